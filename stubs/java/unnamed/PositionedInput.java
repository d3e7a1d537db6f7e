// Stand-in for an ExoPlayer 2 internal (not served): an extractor input that reports positions from a start offset.
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;

public final class PositionedInput {
    public PositionedInput(ExtractorInput input, long startOffset) {
    }
}
