package unnamed;

/**
 * Verification step of an authentication pre-flight in the alternate flow.
 */
public final class AlternateFlowFragment extends VerificationFragment {
}
