// Data-binding build output (normally generated): the mapper DataBindingUtil loads, serving the app's layouts.
package androidx.databinding;

import android.view.View;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each method below passes its arguments unchanged to this one app mapper, so this class
   * recognises exactly the layouts and variable ids that mapper does.
   */
  private final DataBinderMapper appMapper = new com.zensatra.upskill.DataBinderMapperImpl();

  /**
   * Package-private, so code outside androidx.databinding cannot call this constructor directly.
   */
  DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return appMapper.getDataBinder(component, view, layoutId);
  }

  /**
   * The array form is for a binding whose layout has several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return appMapper.getDataBinder(component, views, layoutId);
  }

  @Override
  public int getLayoutId(String tag) {
    return appMapper.getLayoutId(tag);
  }

  @Override
  public String convertBrIdToString(int id) {
    return appMapper.convertBrIdToString(id);
  }
}
