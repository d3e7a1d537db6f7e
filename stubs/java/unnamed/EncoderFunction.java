// Stand-in for Firebase encoders (firebase-encoders 17.0.0 is served, but not under this shrunk name): only what the app's files call.
package unnamed;

public interface EncoderFunction {
    void encode(Object value, Object context);
}
