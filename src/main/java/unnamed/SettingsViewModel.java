package unnamed;

/**
 * View model of the settings screen (activity_settings's model variable); holds no state.
 */
public class SettingsViewModel extends BaseViewModel {
}
