// Stand-in for an AVLoadingIndicatorView indicator base (not served): only what the app's files call.
package unnamed;

import android.animation.Animator;

import java.util.List;

public abstract class IndicatorController {
    public float[] scaleFloats;

    public abstract List<Animator> createAnimators();

    public void invalidateSelf() {
    }
}
