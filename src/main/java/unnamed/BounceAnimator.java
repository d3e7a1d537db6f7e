/*
 * Builds five looping scale animations whose values go from 1.0 to 0.3 and back over 900 ms; each
 * one writes its current value into its own scaleFloats slot and redraws.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

public class BounceAnimator
        extends IndicatorController
{
    @Override
    public List<Animator> createAnimators()
    {
        ArrayList localArrayList = new ArrayList();
        // The delays mirror around the middle item: items 0 and 4 wait 500 ms, items 1 and 3 wait
        // 250 ms and item 2 starts at once, so the pulse spreads outward from the centre.
        long[] startDelays = {500, 250, 0, 250, 500};
        for (int i = 0; i < 5; i++)
        {
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(new float[] { 1.0F, 0.3F, 1.0F });
            scaleAnim.setDuration(900L);
            // A repeat count of -1 is ValueAnimator.INFINITE, so each animation loops until it is
            // cancelled.
            scaleAnim.setRepeatCount(-1);
            scaleAnim.setStartDelay(startDelays[i]);
            // The anonymous listener can only capture an effectively final variable, so each
            // iteration copies i into j for its own slot index.
            int j = i;
            scaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
            {
                @Override
                public void onAnimationUpdate(ValueAnimator paramAnonymousValueAnimator)
                {
                    BounceAnimator.this.scaleFloats[j] = ((Float)paramAnonymousValueAnimator.getAnimatedValue()).floatValue();
                    BounceAnimator.this.invalidateSelf();
                }
            });
            scaleAnim.start();
            localArrayList.add(scaleAnim);
        }
        return localArrayList;
    }
}
