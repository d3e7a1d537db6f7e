// Stand-in for the Cast framework (play-services-cast-framework), a type under a renamed name that the served 21.2.0 does not hold: only what the app's files call.
package unnamed;

import com.google.android.gms.cast.framework.media.b;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

public class ExpandedControllerMediaListener implements b.b_2 {
    public ExpandedControllerMediaListener(ExpandedControllerActivity activity, Object unused) {
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }

    @Override
    public void g() {
    }

    @Override
    public void n() {
    }
}
