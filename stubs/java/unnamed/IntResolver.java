// Stand-in for an unidentified library internal (not served): only what the app's files call.
package unnamed;

public interface IntResolver {
    int resolve(int value, String name);
}
