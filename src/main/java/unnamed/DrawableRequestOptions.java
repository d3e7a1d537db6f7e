package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public final class DrawableRequestOptions extends com.bumptech.glide.e<DrawableRequestOptions, Drawable> {
    /**
     * 创建一个默认的对象
     */
    @NonNull
    public static DrawableRequestOptions createDefault() {
        // Chains into applyDefaultOptions, which builds GlideOptions from an untouched
        // GlideOptions.Builder and passes them to applyOptions.
        return new DrawableRequestOptions().applyDefaultOptions();
    }

    @NonNull
    public DrawableRequestOptions applyDefaultOptions() {
        return applyBuilder(new GlideOptions.Builder());
    }

    @NonNull
    public DrawableRequestOptions applyBuilder(@NonNull GlideOptions.Builder builder) {
        return applyOptions(builder.build());
    }

    @NonNull
    public DrawableRequestOptions applyOptions(@NonNull GlideOptions glideOptions) {
        return d(glideOptions);
    }
}
