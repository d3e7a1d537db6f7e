// Stand-in for an ExoPlayer 2 internal (served, but the app calls a shrunk build of it): reads the payload of RTP packets.
package unnamed;

public interface RtpPacketReader {
    void seek(long nextRtpTimestamp, long timeUs);

    void createTrack(TrackOutputProvider extractorOutput, int trackId);

    void onFirstPacket(long rtpTimestamp, int sequenceNumber);

    void consume(ParsableBuffer data, long rtpTimestamp, int sequenceNumber, boolean rtpMarker);
}
