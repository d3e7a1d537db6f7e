/*
 * Generic interface that joins db and eb and adds no members.
 */
package unnamed;

public interface ImpressionTrackable<T> extends com.google.android.gms.internal.ads.db, com.google.android.gms.internal.ads.eb {
}
