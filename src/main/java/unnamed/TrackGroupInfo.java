package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

/**
 * Per-track methods take an index within this group. length() gives the number of tracks.
 */
public interface TrackGroupInfo {

  /** Returns the underlying {@link TrackGroup}. */
  TrackGroup getTrackGroup();

  public int getTrackSupport(int trackIndex);

  public int getAdaptiveSupport(int trackIndex);

  /** Returns the {@link Format} of the given track in this group. */
  public Format getFormat(int trackIndex);

  /** Returns the number of tracks. */
  int length();


    int indexOf(Format format);

}
