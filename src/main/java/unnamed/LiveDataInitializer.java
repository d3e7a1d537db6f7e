package unnamed;

import androidx.lifecycle.MutableLiveData;

public final class LiveDataInitializer extends LambdaBase implements NullaryFunction {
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
