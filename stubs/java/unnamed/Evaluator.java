// Stand-in for Firebase Analytics measurement (play-services-measurement, not served): only what the app's files call.
package unnamed;

public interface Evaluator {
    RuntimeValue evaluate(RuntimeValue value);
}
