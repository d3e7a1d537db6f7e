/*
 * Value wrapper around an array of track groups, equal to another instance when the arrays match
 * element by element, with a lazily cached hash code.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class TrackGroupArray2 {

  public final TrackGroupItem[] trackGroups;

  // Lazily initialized hashcode.
  public int hashCode;

  public TrackGroupArray2(TrackGroupItem[] trackGroups, byte... extra) {


    this.trackGroups = trackGroups;
    int length = trackGroups.length;
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    TrackGroupArray2 other = (TrackGroupArray2) obj;
    return Arrays.equals(trackGroups, other.trackGroups);
  }

  @Override
  public int hashCode() {
    // Zero marks the hash as not yet computed. For an empty array, Arrays.hashCode gives 1, so the
    // result is 527 + 1 = 528; a sum of exactly zero would be recomputed on each call.
    int result = this.hashCode;
    if (result == 0) {
      result = 527 + Arrays.hashCode(trackGroups);
      this.hashCode = result;
    }
    return result;
  }

}
