package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Receives a loaded resource together with load and lifecycle callbacks.
 *
 * @param <R> The type of resource the target receives
 */
public interface ImageTarget<R> extends LifecycleAware {

  void setRequest(@Nullable ImageRequest request);

  @Nullable
  ImageRequest getRequest();

  void getSize(@NonNull SizeCallback cb);

  void removeSizeCallback(@NonNull SizeCallback cb);

  /**
   * Placeholder and error drawables may both be null.
   */
  void onLoadStarted(@Nullable Drawable placeholder);

  void onLoadFailed(@Nullable Drawable errorDrawable);

  /**
   * resource is never null here, while transition may be null.
   */
  void onResourceReady(@NonNull R resource, @Nullable ResourceTransition<? super R> transition);

  void onLoadCleared(@Nullable Drawable placeholder);
}
