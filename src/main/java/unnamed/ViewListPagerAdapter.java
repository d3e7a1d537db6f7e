/*
 * PagerAdapter over a fixed list of prebuilt views, where each page is the view at its position. A
 * view is added to the container when instantiated and removed when destroyed. The view itself is
 * the page key, so isViewFromObject is a plain equality check. The list is stored as given, not
 * copied, so its size at call time is the page count.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ViewListPagerAdapter extends PagerAdapter {

  /**
   * Public and mutable; after replacing or resizing it, notifyDataSetChanged is needed so the
   * pager re-reads getCount.
   */
  public List<? extends View>  views;

  @Override public int getCount() {
    return views.size();
  }

  @Override public Object instantiateItem(ViewGroup container, int position) {
    Intrinsics.checkParameterIsNotNull(container, "container");
    // A view can have only one parent, so instantiating the same position twice without
    // destroyItem in between makes addView throw.
    container.addView(views.get(position));
    return views.get(position);
  }

  @Override public boolean isViewFromObject(View view, Object object) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    Intrinsics.checkParameterIsNotNull(object, "object");
    return Intrinsics.areEqual(view, object);
  }

  @Override public void destroyItem(ViewGroup container, int position, Object object) {
    Intrinsics.checkParameterIsNotNull(container, "container");
    Intrinsics.checkParameterIsNotNull(object, "object");
    container.removeView((View) object);
  }

  /**
   * The context is checked for null but not stored.
   */
  public ViewListPagerAdapter(Context context, List<? extends View> listOfViews) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(listOfViews, "listOfViews");

    views = listOfViews;
  }
}
