// Stand-in for Google Play services auth internals (shrunk names, not in a served AAR): only what the app's files call.
package unnamed;

public class ka4 implements l82 {
}
