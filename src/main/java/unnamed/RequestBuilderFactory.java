/*
 * Produces builders from a template: each create() copies the stored builder and puts the given
 * value under eventName, so the put lands only on the copy.
 */
package unnamed;

public final class RequestBuilderFactory implements BuilderFactory {
    public final MessageBuilder builder;
    public final String eventName;

    public RequestBuilderFactory(MessageBuilder builder, String eventName) {
        this.builder = builder;
        this.eventName = eventName;
    }

    @Override
    public final MessageBuilder create(FieldValue value) {
        MessageBuilder copy = builder.copy();
        copy.put(this.eventName, value);
        return copy;
    }
}
