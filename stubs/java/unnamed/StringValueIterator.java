// Stand-in for Firebase Analytics measurement (play-services-measurement, not served): only what the app's files call.
package unnamed;

import java.util.Iterator;

public final class StringValueIterator implements Iterator<JsValue> {
    public StringValueIterator(Iterator<String> keys) {
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public JsValue next() {
        return null;
    }
}
