/*
 * Writes a run of message characters as one length-prefixed block. Characters are copied until the
 * look-ahead returns a value other than getHeaderSize. The leading length slot is then filled in
 * when needed, and every character is shifted by its codeword position before it is written.
 */
package unnamed;

public final class LengthPrefixedEncoder implements SymbolEncoder {
    @Override
    public void encode(EncoderContext encoderContext) {
        final StringBuilder buffer = new StringBuilder();

        buffer.append((char) 0);

        while (encoderContext.hasMoreCharacters()) {
            buffer.append(encoderContext.getCurrentChar());
            encoderContext.pos++;
            // hand over to mode 0 as soon as the look-ahead picks another mode
            if (HighLevelEncoder.lookAheadTest(encoderContext.getMessage(), encoderContext.pos, getHeaderSize()) != getHeaderSize()) {
                encoderContext.signalEncoderChange(0);
                break;
            }
        }

        // The length excludes the placeholder at index 0.
        final int piEncodationLength = buffer.length() - 1;
        final int bufferMinCapacity = encoderContext.getCodewordCount() + piEncodationLength + 1;

        encoderContext.updateSymbolInfo(bufferMinCapacity);
        final boolean updateSymbolWidth = encoderContext.getSymbolInfo().getDataCapacity() - bufferMinCapacity > 0;
        // The length slot stays 0 only when the input ends here and the symbol has no spare data
        // capacity.
        if (encoderContext.hasMoreCharacters() || updateSymbolWidth) {
            if (piEncodationLength <= 249) {
                buffer.setCharAt(0, (char) piEncodationLength);
            } else if (piEncodationLength <= 1555) {
                // Lengths from 250 to 1555 take two characters; for 300, the first is 300/250 +
                // 249 = 250 and the inserted second is 300 % 250 = 50.
                buffer.setCharAt(0, (char) (piEncodationLength / 250 + 249));
                buffer.insert(1, (char) (piEncodationLength % 250));
            } else {
                throw new IllegalStateException("Message length not in valid ranges: " + piEncodationLength);
            }
        }

        for (int i = 0, c = buffer.length(); i < c; i++) {
            encoderContext.writeCodeword(shiftChar(buffer.charAt(i), encoderContext.getCodewordCount() + 1));
        }
    }

    // Shifts a character by a value derived from its codeword position, wrapping past 255.
    public static char shiftChar(char c, int codewordPosition) {
        // At position 1 the shift is 149 % 255 + 1 = 150, so 10 becomes 160 and 200 gives 350 -
        // 256 = 94.
        int shiftedVal = c + (codewordPosition * 149 % 255 + 1);
        return (char) (shiftedVal <= 255 ? shiftedVal : shiftedVal - 256);
    }

    public int getHeaderSize() {
        return 5;
    }
}
