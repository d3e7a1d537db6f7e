package unnamed;

import com.google.android.exoplayer2.Format;

/** Provides labels for {@link Format}s. */
public interface FormatLabelProvider {

  /** Returns the label for a given {@link Format}. */
  String getLabel(Format format);
}
