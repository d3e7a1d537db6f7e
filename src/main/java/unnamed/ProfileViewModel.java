package unnamed;

/**
 * View model of the profile screen (ProfileSettingsFragment), which works through UserManager
 * and keeps no state here.
 */
public class ProfileViewModel extends BaseViewModel {
}
