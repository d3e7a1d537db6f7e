// Stand-in for an ExoPlayer 2 internal (served, but the app calls a shrunk build of it): transport stream packet helpers.
package unnamed;

public final class TsPacketUtils {
    public static int findSyncBytePosition(byte[] data, int startPosition, int limitPosition) {
        return 0;
    }

    public static long readPcr(ParsableBuffer packetBuffer, int startOfPacket, int pcrPid) {
        return 0;
    }
}
