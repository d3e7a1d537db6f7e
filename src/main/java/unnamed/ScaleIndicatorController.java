package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.wang.avi.indicator.BaseIndicatorController;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws four rounded bars that each pulse in scale between 1.0 and 0.4. a() starts one endlessly
 * repeating animator per bar, and each animator writes its bar's factor into scaleFloats and calls
 * g(). b() reads those factors when it draws.
 */
public class ScaleIndicatorController extends BaseIndicatorController {
    /**
     * Shared between the animator callbacks and b(). Only indexes 0 to 3 are written and read.
     */
    public float[] scaleFloats = {1.0f, 1.0f, 1.0f, 1.0f, 1.0f};

    @Override
    public List<Animator> a() {
        List<Animator> animators = new ArrayList<>();
        // Pairs of delay and duration by bar index, so every bar pulses out of step. For example,
        // bar 1 starts after 430 ms and cycles every 290 ms.
        long[] delay = {1260, 430, 1010, 730};
        long[] duration = {770, 290, 280, 740};
        for (int i = 0; i < 4; i++) {
            final int index = i;
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1.0f, 0.4f, 1.0f);
            scaleAnim.setStartDelay(delay[i]);
            // A repeat count of -1 is ValueAnimator.INFINITE, so the animators run until
            // cancelled.
            scaleAnim.setRepeatCount(-1);
            scaleAnim.setDuration(duration[i]);
            scaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    scaleFloats[index] = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                    g();
                }
            });
            scaleAnim.start();
            animators.add(scaleAnim);
        }
        return animators;
    }

    @Override
    public void b(Canvas canvas, Paint paint) {
        // Splits e() into nine units. Bar centers land at 1.5, 3.5, 5.5 and 7.5 units; for
        // example, i = 3 gives 8w − w/2.
        float rectWidth = e() / 9;
        float centerY = c() / 2;

        for (int i = 0; i < 4; i++) {
            canvas.save();
            canvas.translate((((float) ((i * 2) + 2)) * rectWidth) - rectWidth / 2.0f, centerY);
            canvas.scale(this.scaleFloats[i], this.scaleFloats[i]);
            // Each bar is one unit wide and spans ±c()/2.5 around the center. The scale applied
            // above shrinks it about that center.
            RectF rectF = new RectF(
                    (-rectWidth) / 2.0f,
                    (-((float) c())) / 2.5f,
                    rectWidth / 2.0f,
                    ((float) c()) / 2.5f);
            canvas.drawRoundRect(rectF, 5.0f, 5.0f, paint);
            canvas.restore();
        }
    }
}
