package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Something that is initialized with a {@link android.content.Context}.
 */
public interface ContextInitializer {
    /**
     * Initializes with the provided {@link android.content.Context}.
     */
    void initialize(@NonNull Context context);
}
