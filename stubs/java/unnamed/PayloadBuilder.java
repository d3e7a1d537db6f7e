// Stand-in for an unidentified library internal (not served): only what the app's files call.
package unnamed;

public class PayloadBuilder {
    public PayloadBuilder copy() {
        return null;
    }

    public void put(String key, PayloadValue value) {
    }
}
