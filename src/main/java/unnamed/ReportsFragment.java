package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The reports screen of the settings page: the test reports and certificates screen.
 */
public class ReportsFragment extends CertificateReportsFragment {

    // Settings has no home scroll view to embed in, so the screen always shows its own header.
    public ReportsFragment(boolean reportsOnly) {
        super(true);
    }

    // Settings has no home page to fill the list, so the screen loads the server's reports itself.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        viewModel.getTests().observe(getViewLifecycleOwner(), viewModel::postReports);
        return view;
    }
}
