/*
 * Fragment that caches findViewById results by id in a lazily created HashMap and empties that map
 * when its view is destroyed, so lookups for a new view start fresh.
 */
package unnamed;

import android.view.View;

import app.camera.wizard.CameraWizardFragment;

import java.util.HashMap;

public final class ViewCacheFragment
  extends CameraWizardFragment
{
  public HashMap viewCache2;
  
  public static final class Companion {}
  
  static
  {
    new Companion();
  }
  
  @Override
  public void clearViewCache()
  {
    HashMap localHashMap = viewCache2;
    if (localHashMap != null) {
      localHashMap.clear();
    }
  }
  
  @Override
  public View getCachedView(int paramInt)
  {
    if (viewCache2 == null) {
      viewCache2 = new HashMap();
    }
    // The int id is boxed into an Integer key for the map lookup.
    View localView2 = (View)viewCache2.get(paramInt);
    View localView1 = localView2;
    if (localView2 == null)
    {
      localView2 = getView();
      // With no view yet, this returns null without caching anything.
      if (localView2 == null) {
        return null;
      }
      localView1 = localView2.findViewById(paramInt);
      // A null result is stored too, but a null entry reads as a miss, so an id missing from the
      // layout is looked up again on each call.
      viewCache2.put(paramInt, localView1);
    }
    return localView1;
  }
  
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    // Runs after super.onDestroyView, so no cached view outlives the destroyed hierarchy.
    clearViewCache();
  }
}
