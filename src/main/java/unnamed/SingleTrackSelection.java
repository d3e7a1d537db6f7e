package unnamed;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.zzafr;

/**
 * A selection consisting of a single track.
 */
public final class SingleTrackSelection extends TrackSelectionBase {
  /**
   * @param group The {@link zzafr}.
   * @param track The track of the {@link zzafr} to select.
   * @param type The type of selection.
   * @param reason Not used.
   * @param data Not used.
   */
  public SingleTrackSelection(
          zzafr group,
          int track,
          int type,
          int reason,
          @Nullable Object data) {
    super(group, new int[]{track}, type);
  }
}
