// Stand-in for Play Core (not served): only what the app's files call.
package unnamed;

public class DispatchSink {
}
