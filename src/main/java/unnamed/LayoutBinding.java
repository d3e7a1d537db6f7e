/*
 * Abstract data-binding holder for a layout that keeps only the root RelativeLayout as a field.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zensatra.upskill.supportClasses.RobotoBoldTextView;
import com.zensatra.upskill.supportClasses.RobotoMediumTextView;
import com.zensatra.upskill.supportClasses.RobotoRegularTextView;

public abstract class LayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The four text view arguments are accepted but not stored; the binding component, root view and
   * local field count go to ViewDataBinding.
   */
  public LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoBoldTextView card, RelativeLayout rootLayout, RobotoBoldTextView statusMessage,
      RobotoRegularTextView statusTextView, RobotoMediumTextView myStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
