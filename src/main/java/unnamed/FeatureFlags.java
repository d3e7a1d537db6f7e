/*
 * Interface of three boolean queries: enabled, supported and eligible.
 */
package unnamed;

public interface FeatureFlags {

  boolean isEnabled();

  boolean isSupported();

  boolean isEligible();
}
