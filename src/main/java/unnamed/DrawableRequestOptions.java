/*
 * Provides Glide transition options for drawables that apply a cross-fade. createDefault builds a
 * default DrawableCrossFadeFactory.Builder, and the chain applyDefaultOptions, applyBuilder and
 * applyOptions turns it into a factory and installs it through transition().
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public final class DrawableRequestOptions extends com.bumptech.glide.TransitionOptions<DrawableRequestOptions, Drawable> {
    /**
     * 创建一个默认的对象
     */
    @NonNull
    public static DrawableRequestOptions createDefault() {
        // Each step returns the result of transition(), so the chain ends up on the instance that
        // Glide's TransitionOptions returns.
        return new DrawableRequestOptions().applyDefaultOptions();
    }

    @NonNull
    public DrawableRequestOptions applyDefaultOptions() {
        return applyBuilder(new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder());
    }

    @NonNull
    public DrawableRequestOptions applyBuilder(@NonNull com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder builder) {
        return applyOptions(builder.build());
    }

    @NonNull
    public DrawableRequestOptions applyOptions(@NonNull com.bumptech.glide.request.transition.DrawableCrossFadeFactory glideOptions) {
        return transition(glideOptions);
    }
}
