// Stand-in for AVLoadingIndicatorView's indicator base (not served), under its shrunk member names (a = createAnimation, b = draw, c = getHeight, e = getWidth, g = postInvalidate).
package com.wang.avi.indicator;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

public abstract class BaseIndicatorController {
    public abstract List<Animator> a();

    public abstract void b(Canvas canvas, Paint paint);

    public int c() {
        return 0;
    }

    public int e() {
        return 0;
    }

    public void g() {
    }
}
