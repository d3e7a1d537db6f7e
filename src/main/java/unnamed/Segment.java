/*
 * Represents a 65536-byte span: endOffset is always startOffset + 65536, e.g. 131072 to 196608;
 * next can point to another Segment.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class Segment {
   public boolean loaded;
   @Nullable
   public Segment next;
   @Nullable
   public Buffer buffer;
   public final long startOffset;
   public final long endOffset;

   public Segment(long startOffset, int unused) {
      this.startOffset = startOffset;
      this.endOffset = startOffset + 65536L;
   }
}
