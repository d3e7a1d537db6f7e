/*
 * Stateless Kotlin Function0 singleton whose invoke makes a new empty MutableLiveData on each
 * call; FaceRegistrationViewModel uses it as its lazy initializer.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiveDataInitializer extends Lambda implements Function0 {
    public static final LiveDataInitializer INSTANCE = new LiveDataInitializer();

    @Override
    public Object invoke() {
        return new MutableLiveData<>();
    }

    public LiveDataInitializer() {
        // takes no arguments
        super(0);
    }
}
