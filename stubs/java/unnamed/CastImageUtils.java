// Stand-in for the Cast framework (play-services-cast-framework), a type under a renamed name that the served 21.2.0 does not hold: only what the app's files call.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class CastImageUtils {
    public static Drawable getTintedDrawable(Context context, int colorResId, int drawableResId) {
        return null;
    }

    public static Bitmap blurBitmap(Context context, Bitmap bitmap, float scaleFactor, float radius) {
        return null;
    }
}
