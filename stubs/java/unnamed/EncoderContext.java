// Stand-in for a zxing data matrix encoder internal (package-private in zxing core): the state of an encoding run.
package unnamed;

import com.google.zxing.datamatrix.encoder.SymbolInfo;

public final class EncoderContext {
    public int pos;

    public String getMessage() {
        return null;
    }

    public char getCurrentChar() {
        return 0;
    }

    public boolean hasMoreCharacters() {
        return false;
    }

    public void writeCodeword(char codeword) {
    }

    public int getCodewordCount() {
        return 0;
    }

    public void signalEncoderChange(int encoding) {
    }

    public void updateSymbolInfo(int len) {
    }

    public SymbolInfo getSymbolInfo() {
        return null;
    }
}
