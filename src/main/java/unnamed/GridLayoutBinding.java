/*
 * Data-binding base class that holds the views of one layout: an included binding, a container
 * RelativeLayout and a GridView of items.
 */
package unnamed;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GridLayoutBinding extends ViewDataBinding {

  @NonNull
  public final IncludedBinding includedLayout;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final GridView itemGrid;

  public GridLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludedBinding includedLayout, RelativeLayout containerLayout, GridView itemGrid, LinearLayout linearLayout) {
    // Hands the binding component, root view and observed-field count to ViewDataBinding. The view
    // references are then kept as non-null fields for direct access.
    super(_bindingComponent, _root, _localFieldCount);
    this.includedLayout = includedLayout;
    this.containerLayout = containerLayout;
    this.itemGrid = itemGrid;
  }
}
