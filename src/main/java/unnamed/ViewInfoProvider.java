package unnamed;

import android.view.View;

import org.json.JSONObject;

/**
 * Implementations describe a view and its attributes as JSON.
 */
public interface ViewInfoProvider {

  /**
   * Populates a {@link JSONObject} with info about the view.
   *
   * @param view the view to get info from.
   * @param currentObject the {@link JSONObject} to be populated with view attributes and info.
   * @param activeParentViewState {@link ParentViewState} of the view's active parent.
   * @param preserveOrdering whether views should be ordered.
   */
  void populateViewJson(
      View view,
      JSONObject currentObject,
      ParentViewState activeParentViewState,
      boolean preserveOrdering);

  /**
   * Returns a JSONObject for the view, rather than filling one that is passed in.
   */
  JSONObject buildViewJson(View view);
}
