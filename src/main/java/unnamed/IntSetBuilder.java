/*
 * Fluent builder that collects ints into an IntFlagsBuilder. Every add method returns this for
 * chaining, and build wraps the collected result in a new CommandFlags.
 */
package unnamed;

public final class IntSetBuilder {
    public final IntFlagsBuilder intSet = new IntFlagsBuilder();

    public final IntSetBuilder add(int value) {
        this.intSet.add(value);
        return this;
    }

    public final IntSetBuilder addIf(int value, boolean condition) {
        if (condition) {
            this.intSet.add(value);
        }

        return this;
    }

    public final IntSetBuilder addAll(int... values) {
        for (int value : values) {
            this.intSet.add(value);
        }

        return this;
    }

    public final IntSetBuilder addAllFrom(CommandFlags other) {
        IntFlags flags = CommandFlags.flagsOf(other);

        // Copies the other set's flags by index, from 0 up to size() - 1; an empty set adds
        // nothing.
        for (int i = 0; i < flags.size(); i++) {
            this.intSet.add(flags.get(i));
        }

        return this;
    }

    public final CommandFlags build() {
        return new CommandFlags(this.intSet.build(), null);
    }
}
