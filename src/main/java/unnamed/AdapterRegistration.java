/*
 * Holds an adapter, its listener and a name together, each set once by the constructor and exposed
 * as a public final field.
 */
package unnamed;

public final class AdapterRegistration<AdapterT, ListenerT extends AdapterListener> {

        public final AdapterT adapter;
        public final ListenerT listener;
        public final String name;

        public AdapterRegistration(AdapterT adapter, ListenerT listener, String name) {
            this.adapter = adapter;
            this.listener = listener;
            this.name = name;
        }
}
