// Stand-in for Google Analytics for Android (not served): HitBuilders.ScreenViewBuilder under the name SignInMobileFragment uses.
package unnamed;

public class ScreenViewHitBuilder extends ScreenViewBuilder {
}
