// Stand-in for a Truecaller SDK internal (not served): the options a scope gives the app flow.
package unnamed;

public final class ScopeOptions {
    public ScopeOptions(int sdkFlag, int consentTitleOption, Object customDataBundle) {
    }

    public boolean isFallbackAllowed() {
        return false;
    }
}
