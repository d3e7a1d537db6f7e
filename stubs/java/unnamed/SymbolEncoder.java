// Stand-in for a zxing data matrix encoder internal (package-private in zxing core): one encodation mode.
package unnamed;

public interface SymbolEncoder {
    void encode(EncoderContext context);
}
