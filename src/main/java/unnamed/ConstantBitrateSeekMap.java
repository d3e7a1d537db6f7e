package unnamed;

/**
 * Position map that cannot seek: every position maps to the same seek points.
 */
public class ConstantBitrateSeekMap implements PositionMap {

  public final long durationUs;
  public final RangePair seekPoints;

  public ConstantBitrateSeekMap(long durationUs, long firstFrameBytePosition) {
    this.durationUs = durationUs;
    // Byte position 0 uses SeekPosition.START; otherwise the point is at time 0 and the given byte
    // offset.
    SeekPosition firstSeekPoint =
        firstFrameBytePosition == 0L ? SeekPosition.START : new SeekPosition(0L, firstFrameBytePosition);
    // Both ends are the same point, so any seek lands on the first frame.
    this.seekPoints = new RangePair(firstSeekPoint, firstSeekPoint);
  }

  @Override
  public final boolean isSeekable() {
    // Seeking is not supported.
    return false;
  }

  @Override
  public final long getDurationUs() {
    return durationUs;
  }

  @Override
  public final RangePair getSeekPoints(long timeUs) {
    // Same seek points for every position.
    return seekPoints;
  }
}
