// Stand-in for Firebase Analytics measurement (play-services-measurement, not served): only what the app's files call.
package unnamed;

public interface ClickIdentifierConfig {
    boolean isClickIdentifierControlEnabled();
}
