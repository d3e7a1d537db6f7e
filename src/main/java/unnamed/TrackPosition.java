/*
 * Immutable record of a track, an index and a timestamp, with no behaviour of its own.
 */
package unnamed;

public final class TrackPosition {

  public final Track track;

  public final int index;

  public final long timestamp;

  public TrackPosition(Track track, int index, long timestamp) {
    this.track = track;
    this.index = index;
    this.timestamp = timestamp;
  }

}
