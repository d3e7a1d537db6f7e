package unnamed;

public interface ExtractorOutput {

  /**
   * Returns the track output for the given track.
   *
   * @param id        A track identifier.
   * @param type      The type of the track.
   */
  com.google.android.exoplayer2.extractor.t newTrack(int id, int type);

  /**
   * Called once all tracks have been created through newTrack.
   */
  void endTracks();

  void setSeekMap(com.google.android.exoplayer2.extractor.q seekMap);

  /**
   * An {@link ExtractorOutput} implementation that throws {@link UnsupportedOperationException}
   * from each of its methods.
   */
  ExtractorOutput NO_OP_OUTPUT = new ExtractorOutput() {

    // Every method throws, so any use of this output fails at once instead of silently dropping
    // data.
    @Override
    public com.google.android.exoplayer2.extractor.t newTrack(int id, int type) {
      throw new UnsupportedOperationException();
    }

    @Override
    public void endTracks() {
      throw new UnsupportedOperationException();
    }

    @Override
    public void setSeekMap(com.google.android.exoplayer2.extractor.q seekMap) {
      throw new UnsupportedOperationException();
    }

  };

}
