package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Something that is initialized with a {@link android.content.Context}.
 */
public interface ContextInitializer {
    /**
     * The library's shared initializer, which is not part of the app: there is none.
     */
    static ContextInitializer getInstance() {
        return null;
    }

    /**
     * Initializes with the provided {@link android.content.Context}.
     */
    void initialize(@NonNull Context context);
}
