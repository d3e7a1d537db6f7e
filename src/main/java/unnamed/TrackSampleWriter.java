/*
 * Writes each incoming block of data as one sample to a track output, using timestamps from a
 * TimestampSource. attach must run before writeSample: it stores the clock, creates the track and
 * publishes a first format built from the MIME type. writeSample drops data until the clock
 * reports an offset. It republishes the format whenever that offset changes. It then copies all
 * remaining bytes and commits them as one sample at the clock's last timestamp.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzkc;

public final class TrackSampleWriter implements SampleSectionReader {

    public com.google.android.gms.internal.ads.uz trackOutput;

    public TimestampSource positionSource;

    public zzkc format;

    /**
     * Only the MIME type is set here; the subsample offset is added later in writeSample.
     */
    public TrackSampleWriter(String mime) {
        FormatBuilder mediaFormatCache = new FormatBuilder();
        mediaFormatCache.setMimeType(mime);
        this.format = mediaFormatCache.build();
    }

    @Override
    public final void attach(TimestampSource mediaClock, TrackOutputProvider output, TrackIdProvider id) {
        this.positionSource = mediaClock;
        // The provider is advanced before getTrackId reads the id used for the new track.
        id.nextId();
        // track type 5
        this.trackOutput = output.createTrack(id.getTrackId(), 5);
        this.trackOutput.a(this.format);
    }

    @Override
    public final void writeSample(SampleData sample) {
        com.google.android.gms.internal.ads.v0.e(this.positionSource);
        int i = com.google.android.gms.internal.ads.y0.a;
        long position = this.positionSource.getOffsetUs();
        // offset not known yet
        if (position == -9223372036854775807L) {
            // Samples that arrive before an offset is known are dropped, not kept for later.
            return;
        }
        zzkc formatToUse = this.format;
        // publish a new format when the offset has changed
        if (position != formatToUse.D) {
            FormatBuilder mediaFormatCache = formatToUse.a();
            mediaFormatCache.setSubsampleOffsetUs(position);
            zzkc formatToUse2 = mediaFormatCache.build();
            // The rebuilt format is stored, so a run of equal offsets publishes it just once, for
            // example offsets 500, 500, 500.
            this.format = formatToUse2;
            this.trackOutput.a(formatToUse2);
        }
        // The whole remainder is one sample: with 120 bytes left, sampleSize is 120 for both the
        // copy and the commit, so the two always agree.
        int sampleSize = sample.bytesLeft();
        com.google.android.gms.internal.ads.tz.b(this.trackOutput, sample, sampleSize);
        this.trackOutput.b(this.positionSource.getLastTimestampUs(), 1, sampleSize, 0, null);
    }
}
