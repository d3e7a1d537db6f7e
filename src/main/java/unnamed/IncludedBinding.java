package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the included title bar (layout_title): a back button and a title text.
 */
public abstract class IncludedBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView titleText;

    public IncludedBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           ImageView backButton, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.titleText = titleText;
    }
}
