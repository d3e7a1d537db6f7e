/*
 * Shows the pre-flight failure screen and ends the pre-flight when its button is pressed.
 * onCreateView inflates the layout, puts MESSAGE in the description, attaches CloseClickListener
 * and logs the screen view. The listener then calls ImageHelper.finishWithResult with code 102 and
 * the same MESSAGE text.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.seltevex.android.sdk.proview.R;

/**
 * Pre-flight error screen: Close ends the pre-flight with failure 102 and its message.
 */
public final class ErrorFragment extends BaseFragment3 {
    /**
     * One constant feeds both the text on screen and the failure message passed back, so the two
     * always match.
     */
    public static final String MESSAGE = "Your device did not pass the pre-flight check.";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.proview_fragment_error, container, false);
        ((AppCompatTextView) view.findViewById(R.id.tv_hw_check_error_description)).setText(MESSAGE);
        view.findViewById(R.id.bt_try_again).setOnClickListener(new CloseClickListener(this));
        ImageHelper.logScreen(this, "Screen Shown : Error");
        return view;
    }

    public static final class CloseClickListener implements View.OnClickListener {
        public final ErrorFragment fragment;

        public CloseClickListener(ErrorFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            ImageHelper.finishWithResult(fragment, 102, MESSAGE, null, 4);
        }
    }
}
