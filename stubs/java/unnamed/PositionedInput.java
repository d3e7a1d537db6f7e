// Stand-in for an ExoPlayer 2 internal (served, but the app calls a shrunk build of it): an extractor input that reports positions from a start offset.
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;

public final class PositionedInput {
    public PositionedInput(ExtractorInput input, long startOffset) {
    }
}
