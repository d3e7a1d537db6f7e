package unnamed;

import androidx.annotation.Nullable;

/**
 * Booleans go through putBoolean; other values are stored as StoredValue.
 */
public interface KeyValueStore2 {
    /**
     * Returns the value stored under the given key, or null.
     */
    @Nullable
    StoredValue getValue(String key);

    /**
     * Stores a boolean under the given key.
     */
    void putBoolean(String key, boolean value);

    /**
     * Stores a value under the given key.
     */
    void putValue(String key, StoredValue value);

    void clear();
}
