// Stand-in for a class of a Dagger graph that is not in the tree: only what the factories name.
package unnamed;

import android.app.Application;

public final class ApplicationModule {
    public ApplicationModule(Application application) {
    }
}
