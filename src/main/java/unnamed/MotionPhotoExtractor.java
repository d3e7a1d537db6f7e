package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata;

import java.io.IOException;

public final class MotionPhotoExtractor implements Extractor {

    private static final int STATE_READING_MARKER = 0;
    private static final int STATE_READING_SEGMENT_LENGTH = 1;
    private static final int STATE_READING_SEGMENT = 2;
    private static final int STATE_FINDING_VIDEO_OFFSET = 4;
    private static final int STATE_READING_VIDEO = 5;
    private static final int STATE_END_OF_INPUT = 6;

    private static final int MARKER_START_OF_IMAGE = 0xFFD8;
    private static final int MARKER_START_OF_STREAM = 0xFFDA;
    private static final int MARKER_APP0 = 0xFFE0;
    private static final int MARKER_APP1 = 0xFFE1;

    /**
     * Six bytes covers the largest fixed read, the Exif header.
     */
    public final ParsableBuffer scratch = new ParsableBuffer(6);

    public ExtractorSink output;
    public int state;
    public int marker;
    public int segmentSize;

    public PositionedInput positionedInput;
    public ExtractorInput input;

    @Nullable
    public MotionPhotoMetadata motionPhotoMetadata;
    /**
     * Stays -1 until XMP metadata gives a video offset. At start-of-scan, -1 means the file is
     * treated as a still image.
     */
    public long videoOffset = -1;
    @Nullable
    public BoxExtractor boxExtractor;

    /**
     * Parses motion photo metadata from an XMP string.
     *
     * @param xmpString The XMP packet read from the APP1 segment.
     * @param length Length of the input in bytes, or -1 if unknown.
     * @return Motion photo metadata, or null if the length is unknown or no description was found.
     * @throws IOException If parsing fails.
     */
    @Nullable
    public static MotionPhotoMetadata readMetadata(String xmpString, long length)
            throws IOException {
        // Fails if the file length is unset.
        if (length == -1) {
            return null;
        }
        MotionPhotoParser parser = MotionPhotoParsers.create(xmpString);
        if (parser == null) {
            return null;
        }
        return parser.parse(length);
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        // Check SOI marker.
        int markerFirstByte = readShort(input);
        if (markerFirstByte != MARKER_START_OF_IMAGE) {
            return false;
        }
        // Skip an optional APP0 segment, then check for the APP1 marker.
        marker = readShort(input);
        // An APP0 segment may come before APP1. It is skipped by its own length field.
        if (marker == MARKER_APP0) {
            skipSegment(input);
            marker = readShort(input);
        }

        if (marker != MARKER_APP1) {
            return false;
        }

        // The length is ignored, instead checking for the Exif header.
        input.advancePeekPosition(2);

        // Check for the Exif header.
        scratch.reset(6);
        input.peekFully(scratch.getData(), /* offset= */ 0, 6);
        // The Exif header is six bytes: the four ASCII letters followed by two zero bytes.
        return scratch.readUnsignedInt() == 0x45786966L // "Exif" in hex
                && scratch.readUnsignedShort() == 0x0000;
    }

    @Override
    public void init(ExtractorSink output) {
        this.output = output;
    }

    @Override
    public void seek(long position, long timeUs) {
        // Position 0 restarts marker parsing and drops the box extractor. Other positions only
        // reach the box extractor once video reading has begun, and are otherwise ignored.
        if (position == 0) {
            state = STATE_READING_MARKER;
            boxExtractor = null;
        } else if (state == STATE_READING_VIDEO) {
            com.google.android.exoplayer2.util.a_2.e(boxExtractor).seek(position, timeUs);
        }
    }

    // Returns 0 to continue, 1 after setting a seek position, -1 at the end of input.
    @Override
    public int read(ExtractorInput input, SeekPositionHolder position) throws IOException {
        switch (state) {
            case STATE_READING_MARKER:
                readMarker(input);
                return 0;
            case STATE_READING_SEGMENT_LENGTH:
                readSegmentLength(input);
                return 0;
            case STATE_READING_SEGMENT:
                readSegment(input);
                return 0;
            case STATE_FINDING_VIDEO_OFFSET:
                long inputPosition = input.getPosition();
                // The embedded video must be read from videoOffset, so a seek there is requested
                // first.
                if (inputPosition != videoOffset) {
                    position.position = videoOffset;
                    return 1;
                }
                readEmbeddedVideo(input);
                return 0;
            case STATE_READING_VIDEO:
                // Positions seen by the box extractor are relative to videoOffset. The wrapper is
                // rebuilt whenever a different input object is passed in.
                if (positionedInput == null || input != this.input) {
                    this.input = input;
                    positionedInput = new PositionedInput(input, videoOffset);
                }
                int result = com.google.android.exoplayer2.util.a_2.e(boxExtractor).read(positionedInput, position);
                // Converts the box extractor's relative seek target to a file position. For
                // example, offset 500000 plus 2000 gives 502000.
                if (result == 1) {
                    position.position += videoOffset;
                }
                return result;
            case STATE_END_OF_INPUT:
                return -1;
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public void release() {
        if (boxExtractor != null) {
            boxExtractor.release();
        }
    }

    /** Skips the current segment. */
    public final void skipSegment(ExtractorInput input) throws IOException {
        scratch.reset(2);
        input.peekFully(scratch.getData(), /* offset= */ 0, 2);
        // The segment size includes the length of the 2 bytes indicating segment size.
        input.advancePeekPosition(scratch.readUnsignedShort() - 2);
    }

    /** Reads a marker and transitions to the next state. */
    public final void readMarker(ExtractorInput input) throws IOException {
        // Every marker has 2 bytes: 0xFF followed by a byte indicating the type.
        scratch.reset(2);
        input.readFully(scratch.getData(), /* offset= */ 0, 2);
        marker = scratch.readUnsignedShort();

        // Entropy-coded image data follows start-of-scan, so no further markers are parsed. Either
        // the video is looked for or reading ends.
        if (marker == MARKER_START_OF_STREAM) {
            if (videoOffset != -1) {
                state = STATE_FINDING_VIDEO_OFFSET;
            } else {
                finish();
            }
        } else if ((marker < 0xFFD0 || marker > 0xFFD9) && marker != 0xFF01) {
            state = STATE_READING_SEGMENT_LENGTH;
        }
    }

    /** Reads the length of a segment and transitions to reading the segment. */
    public final void readSegmentLength(ExtractorInput input) throws IOException {
        // Every segment has 2 bytes, indicating the length of the segment.
        scratch.reset(2);
        input.readFully(scratch.getData(), /* offset= */ 0, 2);
        // The segment size includes the length of the 2 bytes indicating segment size.
        segmentSize = scratch.readUnsignedShort() - 2;
        state = STATE_READING_SEGMENT;
    }

    /** Reads a segment and transitions to reading a marker again. */
    public final void readSegment(ExtractorInput input) throws IOException {
        // Only APP1 payloads are read into memory. All other segments are skipped.
        if (marker == MARKER_APP1) {
            ParsableBuffer segment = new ParsableBuffer(segmentSize);
            input.readFully(segment.getData(), /* offset= */ 0, segmentSize);
            // The payload is two null-terminated strings: the XMP namespace, then the packet. Once
            // metadata is found, later APP1 segments are not parsed.
            if (motionPhotoMetadata == null
                    && "http://ns.adobe.com/xap/1.0/".equals(segment.readNullTerminatedString())) {
                String xmpString = segment.readNullTerminatedString();
                if (xmpString != null) {
                    // An unknown input length (-1) makes readMetadata return null, so no video
                    // offset is set.
                    motionPhotoMetadata = readMetadata(xmpString, input.getLength());
                    if (motionPhotoMetadata != null) {
                        // Once set, reaching start-of-scan leads to seeking here instead of
                        // finishing.
                        videoOffset = motionPhotoMetadata.d;
                    }
                }
            }
        } else {
            input.skipFully(segmentSize);
        }
        state = STATE_READING_MARKER;
    }

    /** Reads the start of an embedded video file and transitions to reading the video. */
    public final void readEmbeddedVideo(ExtractorInput input) throws IOException {
        // No byte at videoOffset means there is no video, so only the image track is emitted.
        if (!input.peekFully(scratch.getData(), /* offset= */ 0, 1, /* allowEndOfInput= */ true)) {
            finish();
        } else {
            // Peeking restarts at the current position so the sniff sees the video from its first
            // byte.
            input.resetPeekPosition();
            if (boxExtractor == null) {
                boxExtractor = new BoxExtractor();
            }
            positionedInput = new PositionedInput(input, videoOffset);
            // Data the box extractor rejects is treated as no video.
            if (boxExtractor.sniff(positionedInput)) {
                boxExtractor.init(
                        new MotionPhotoSeekMap(
                                videoOffset, com.google.android.exoplayer2.util.a_2.e(output)));
                startVideo();
            } else {
                finish();
            }
        }
    }

    /** Finishes reading early due to there being no video part of the motion photo. */
    public final void finish() {
        // Emits the image track without a motion photo entry.
        emitMetadata();
        com.google.android.exoplayer2.util.a_2.e(output).endTracks();
        // Unseekable with an unknown duration.
        output.setSeekMap(new com.google.android.exoplayer2.extractor.q.b(-9223372036854775807L));
        state = STATE_END_OF_INPUT;
    }

    /** Finishes reading metadata and starts reading the video. */
    public final void startVideo() {
        // motionPhotoMetadata is non-null here, since videoOffset is only set from parsed
        // metadata.
        emitMetadata(com.google.android.exoplayer2.util.a_2.e(motionPhotoMetadata));
        state = STATE_READING_VIDEO;
    }

    /** Emits the given metadata entries. */
    public final void emitMetadata(Metadata.Entry... metadataEntries) {
        // Called exactly once per parse, from either finish or startVideo.
        com.google.android.exoplayer2.util.a_2.e(output)
                .newTrack(1024, 4)
                .format(new Format.b().K("image/jpeg").X(new Metadata(metadataEntries)).E());
    }

    /** Peeks and returns 2 bytes as an int. */
    public final int readShort(ExtractorInput input) throws IOException {
        // Peeks without consuming, so sniff leaves the input position unchanged.
        scratch.reset(2);
        input.peekFully(scratch.getData(), /* offset= */ 0, 2);
        return scratch.readUnsignedShort();
    }
}
