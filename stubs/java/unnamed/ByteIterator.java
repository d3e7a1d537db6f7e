// Stand-in for Google Mobile Ads' copy of protobuf-lite (play-services-ads, not served): only what the app's files call.
package unnamed;

public interface ByteIterator {
    byte nextByte();

    boolean hasNext();
}
