package unnamed;

/**
 * The reports screen of the settings page: the test reports and certificates screen.
 */
public class ReportsFragment extends CertificateReportsFragment {

    // Settings has no home scroll view to embed in, so the screen always shows its own header.
    public ReportsFragment(boolean reportsOnly) {
        super(true);
    }
}
