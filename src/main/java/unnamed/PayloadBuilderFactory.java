package unnamed;

/**
 * Each create() starts from prototype.copy() and adds the delegate under the fixed key.
 */
public final class PayloadBuilderFactory implements PayloadCreator {
    public final PayloadBuilder prototype;
    public final String key;

    public PayloadBuilderFactory(PayloadBuilder prototype,String key) {
        this.prototype=prototype;
        this.key=key;
    }

    @Override
    public final PayloadBuilder create(PayloadValue delegate) {
        PayloadBuilder payloadBuilder=prototype.copy();
        payloadBuilder.put(key, delegate);
        // Set an entry with the key and value and return the payload
        return payloadBuilder;
    }


}
