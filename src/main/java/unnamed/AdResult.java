package unnamed;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.zzal;

/**
 * The result of an ad load.
 */
public final class AdResult<T> {
  /** The value that is present only if loading the ad was successful. */
  @Nullable public final T value;

  @Nullable public final zzal loadError;

  @Nullable public final ResultMetadata metadata;

  /**
   * Starts false for both successes and failures.
   */
  public boolean dispatched = false;

  /** Returns an instance that represents a successfully loaded ad and value. */
  public static <T> AdResult<T> success(@Nullable T value, @Nullable ResultMetadata metadata) {
    return new AdResult<T>(value, metadata);
  }

  /** Returns an instance that represents a failed ad load. */
  public static <T> AdResult<T> failure(zzal loadError) {
    // A null loadError here makes isSuccess report true.
    return new AdResult<T>(loadError);
  }

  /**
   * value and metadata are always null on failure.
   */
  public AdResult(zzal error) {
    value = null;
    this.metadata = null;
    this.loadError = error;
  }

  public AdResult(@Nullable T value, @Nullable ResultMetadata metadata) {
    this.value = value;
    this.metadata = metadata;
    this.loadError = null;
  }

  /** Returns whether the result is a success or not. */
  public final boolean isSuccess() {
    // Success depends only on loadError, so a success with a null value still counts as success.
    return loadError == null;
  }

}
