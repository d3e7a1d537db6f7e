/*
 * Extends IReporter with reportKeyValue, which accepts a null key or value.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yandex.metrica.IReporter;

public interface ExtendedReporter extends IReporter {

    void reportKeyValue(@Nullable String key, @Nullable String value);

}
