package unnamed;

/**
 * The reports screen of the settings page: the test reports and certificates screen.
 */
public class ReportsFragment extends CertificateReportsFragment {

    public ReportsFragment(boolean reportsOnly) {
        super(reportsOnly);
    }
}
