/*
 * Iterates the bytes of a vv piece by piece: PieceIterator walks its pieces, each piece's I_2()
 * supplies a ByteIterator, and current holds the one in use or null once the pieces run out.
 */
package unnamed;

import com.google.android.gms.internal.ads.vv;

import java.util.NoSuchElementException;

public final class RopeByteIterator extends AbstractByteIterator {
    public final vv rope;
    /**
     * Iterates over the pieces of the rope
     */
    public final PieceIterator pieces;
    public ByteIterator current;

    public RopeByteIterator(vv rope) {
        this.rope = rope;
        this.pieces = new PieceIterator(rope, null);
        this.current = this.advance();
    }

    @Override
    public final byte nextByte() {
        if (this.current == null) {
            throw new NoSuchElementException();
        }
        byte nextByte = this.current.nextByte();
        // Moving on as soon as a piece is drained lets hasNext test current alone.
        if (!this.current.hasNext()) {
            this.current = advance();
        }
        return nextByte;
    }

    public final ByteIterator advance() {
        return this.pieces.hasNext() ? this.pieces.next().I_2() : null;
    }

    @Override
    public final boolean hasNext() {
        return this.current != null;
    }
}
