package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Pre-flight screen of an enrollment session. The local proctoring stand-in only hands out
 * monitoring sessions, so enrollment ends the pre-flight with failure 102.
 */
public final class PreFlightFragment3 extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageHelper.finishWithResult(this, 102, "Enrollment is not supported.", null, 4);
    }
}
