package unnamed;

import androidx.annotation.Nullable;

/**
 * A base builder interface for Request Scoped Components.
 */
public interface ComponentBuilder2<RequestComponentT> {

    /**
     * Sets the RequestListener.
     */
    ComponentBuilder2<RequestComponentT> setListener(@Nullable RequestListener listener);

    /**
     * Sets the RequestOptions.
     */
    ComponentBuilder2<RequestComponentT> setOptions(@Nullable RequestOptions2 options);

    /**
     * Returns the built component.
     */
    RequestComponentT build();
}
