// Stand-in for Firebase Analytics measurement (play-services-measurement, not served): only what the app's files call.
package unnamed;

public class FeatureFlagsModule implements FeatureFlags {
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public boolean isEligible() {
        return false;
    }
}
