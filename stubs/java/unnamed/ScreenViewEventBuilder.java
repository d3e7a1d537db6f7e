// Stand-in for Google Analytics for Android (not served): HitBuilders.ScreenViewBuilder under the name ProfileSettingsFragment uses.
package unnamed;

public class ScreenViewEventBuilder extends ScreenViewBuilder {
}
