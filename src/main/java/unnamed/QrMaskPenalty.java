/*
 * Scores a QR code matrix for mask selection. Separate methods score same-colour runs, solid 2x2
 * blocks, finder-like patterns and the dark-module share, and isMaskBitSet gives the eight mask
 * conditions. Modules are read as array[row][column], with 1 counted as dark. totalPenalty adds up
 * only the horizontal and vertical run scores.
 */
package unnamed;

import com.google.zxing.qrcode.encoder.ByteMatrix;

public final class QrMaskPenalty {

    public static int totalPenalty(ByteMatrix bitMatrix) {
        // For example, one row holding a run of 7 and one column holding a run of 5 give 5 + 3 =
        // 8.
        return runPenalty(bitMatrix, true) + runPenalty(bitMatrix, false);
    }

    // Runs of five or more modules of the same colour score 3 plus one per extra module.
    public static int runPenalty(ByteMatrix matrix, boolean isHori) {
        // Horizontal scans walk each row across its columns and vertical scans walk each column
        // down its rows, so max counts the lines and min gives their length.
        int max = isHori ? matrix.getHeight() : matrix.getWidth();
        int min = !isHori ? matrix.getHeight() : matrix.getWidth();
        byte[][] array = matrix.getArray();
        int res = 0;
        for (int x = 0; x < max; x++) {
            int run = 0;
            // Starts at -1 so the first module of a line opens a new run.
            byte v = -1;
            for (int y = 0; y < min; y++) {
                byte currentV;
                if (isHori) {
                    currentV = array[x][y];
                } else {
                    currentV = array[y][x];
                }
                if (currentV == v) {
                    run++;
                } else {
                    // A run ends when the colour changes; for example, a run of 7 scores 3 + 2 = 5
                    // and a run of 4 scores nothing.
                    if (run >= 5) {
                        res += (run - 5) + 3;
                    }
                    v = currentV;
                    run = 1;
                }
            }
            // Counts the run that reaches the end of the line, which the colour-change check above
            // never sees.
            if (run >= 5) {
                res += (run - 5) + 3;
            }
        }
        return res;
    }

    // Every 2x2 block of one colour scores 3.
    public static int blockPenalty(ByteMatrix matrix) {
        byte[][] bits = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int penalty = 0;
        // Each module outside the last row and the last column is the top-left corner of one
        // window, so windows overlap: a solid 3x3 area holds four windows and scores 12.
        for (int y = 0; y < height - 1; y++) {
            byte[] bitsY = bits[y];
            for (int x = 0; x < width - 1; x++) {
                int bit = bitsY[x];
                if (bit == bitsY[x + 1] && bit == bits[y + 1][x] && bit == bits[y + 1][x + 1]) {
                    penalty++;
                }
            }
        }
        return penalty * 3;
    }

    // A 1:1:3:1:1 pattern with four light modules on either side scores 40.
    public static int finderPatternPenalty(ByteMatrix matrix) {
        byte[][] array = matrix.getArray();
        int maxHor = matrix.getWidth();
        int betweenArray = matrix.getHeight();
        int result = 0;
        for (int x = 0; x < betweenArray; x++) {
            byte[] rowArray = array[x];
            for (int y = 0; y < maxHor; y++) {
                // y + 6 < maxHor keeps the seven-module pattern inside the row; the clear-side
                // checks may reach past the edges, where isRowClear clips the range.
                if (y + 6 < maxHor &&
                        rowArray[y] == 1 &&
                        rowArray[y + 1] == 0 &&
                        rowArray[y + 2] == 1 &&
                        rowArray[y + 3] == 1 &&
                        rowArray[y + 4] == 1 &&
                        rowArray[y + 5] == 0 &&
                        rowArray[y + 6] == 1 &&
                        (isRowClear(rowArray, y - 4, y) ||
                                isRowClear(rowArray, y + 7, y + 11))) result++;
                // The same test runs down column y starting at row x, so one module can count once
                // horizontally and once vertically.
                if (x + 6 < betweenArray &&
                        array[x][y] == 1 &&
                        array[x + 1][y] == 0 &&
                        array[x + 2][y] == 1 &&
                        array[x + 3][y] == 1 &&
                        array[x + 4][y] == 1 &&
                        array[x + 5][y] == 0 &&
                        array[x + 6][y] == 1 &&
                        (isColumnClear(array, y, x - 4, x) ||
                                isColumnClear(array, y, x + 7, x + 11))) result++;
            }
        }
        return result * 40;
    }

    // Scores 10 for every 5% the dark share deviates from one half.
    public static int darkRatioPenalty(ByteMatrix matrix) {
        byte[][] array = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int count = 0;
        for (int y = 0; y < height; y++) {
            byte[] bytesY = array[y];
            for (int x = 0; x < width; x++) {
                if (bytesY[x] == 1) count++;
            }
        }
        int ratio = (matrix.getHeight() * matrix.getWidth());
        // For example, 260 dark modules in a 21x21 matrix give |520 - 441| * 10 / 441 = 1 after
        // integer division, and times 10 that is 10.
        return Math.abs((count << 1) - ratio) * 10 / ratio * 10;
    }

    /**
     * x and y index the module; for example, pattern 0 is set where x + y is even, so (0,0) is set
     * and (0,1) is not. Patterns outside 0 to 7 throw.
     */
    public static boolean isMaskBitSet(int maskPattern, int x, int y) {
        switch (maskPattern) {
            case 0:
                return ((x + y) & 1) == 0;
            case 1:
                return (y & 1) == 0;
            case 2:
                return x % 3 == 0;
            case 3:
                return (x + y) % 3 == 0;
            case 4:
                return (((y / 2) + (x / 3)) & 1) == 0;
            case 5:
                int masked = y * x;
                return ((masked & 1) + (masked % 3) == 0);
            case 6:
                masked = y * x;
                return (((masked & 1) + (masked % 3)) & 1) == 0;
            case 7:
                masked = y * x;
                return (((((y + x) & 1) + (masked % 3))) & 1) == 0;
            default:
                throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
        }
    }

    public static boolean isRowClear(byte[] array, int y, int endY) {
        // The range is half-open, [y, endY), and clipped to the array, so an empty range or one
        // lying wholly outside counts as clear.
        y = Math.max(y, 0);
        endY = Math.min(endY, array.length);
        for (int i = y; i < endY; i++) {
            if (array[i] == 1) {
                return false;
            }
        }
        return true;
    }

    public static boolean isColumnClear(byte[][] array, int x, int y, int endY) {
        y = Math.max(y, 0);
        // Uses the same clipping as isRowClear, with y and endY as row bounds and x as the fixed
        // column.
        endY = Math.min(endY, array.length);
        for (int i = y; i < endY; i++) {
            if (array[i][x] == 1) return false;
        }
        return true;
    }
}
