package unnamed;

import android.view.View;
import android.widget.TextView;

import com.seltevex.android.sdk.proview.feature.webview.WebViewActivity;

import androidx.fragment.app.Fragment;

/**
 * Contact support of the face verification error: the SDK's support page, titled with the tapped
 * label.
 */
public final class ContactSupportClickListener implements View.OnClickListener {
    public final Fragment fragment;

    public ContactSupportClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        WebViewActivity.Companion.start(fragment.requireContext(), ((TextView) view).getText().toString(),
                "https://helpdesk.example/support/tickets/new", false);
    }
}
