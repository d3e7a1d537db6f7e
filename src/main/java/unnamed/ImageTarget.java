package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

/**
 * Receives a loaded resource together with load and lifecycle callbacks.
 *
 * @param <R> The type of resource the target receives
 */
public interface ImageTarget<R> extends LifecycleListener {

  void setRequest(@Nullable Request request);

  @Nullable
  Request getRequest();

  void getSize(@NonNull SizeReadyCallback cb);

  void removeSizeCallback(@NonNull SizeReadyCallback cb);

  /**
   * Placeholder and error drawables may both be null.
   */
  void onLoadStarted(@Nullable Drawable placeholder);

  void onLoadFailed(@Nullable Drawable errorDrawable);

  /**
   * resource is never null here, while transition may be null.
   */
  void onResourceReady(@NonNull R resource, @Nullable Transition<? super R> transition);

  void onLoadCleared(@Nullable Drawable placeholder);
}
