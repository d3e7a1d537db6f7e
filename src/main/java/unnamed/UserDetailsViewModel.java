package unnamed;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zensatra.upskill.AppUtils;
import com.zensatra.upskill.SignInMobileFragment;
import com.zensatra.upskill.StoreRetrieveDetails;
import com.zensatra.upskill.UserManager;
import com.zensatra.upskill.repository.AppRepository;
import com.zensatra.upskill.utils.DateFormatter;

/**
 * View model of the sign-in and user details screens. Each call goes to the server through
 * UserManager; the fragment set with setFragment is the one UserManager reports messages to.
 */
public class UserDetailsViewModel extends BaseViewModel {
    public Fragment fragment;

    public UserDetailsViewModel(AppRepository repository, DateFormatter dateFormatter) {
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Logs in with the phone number saved on the user model (numbers outside +91, no OTP).
     */
    public LiveData<Boolean> signIn() {
        return checkUserExists(StoreRetrieveDetails.getInstance().getUserModel().getPhone());
    }

    /**
     * Logs in the verified phone number; true once the server's profile is stored.
     */
    public LiveData<Boolean> checkUserExists(String phoneNumber) {
        SignInMobileFragment signInFragment = fragment instanceof SignInMobileFragment ? (SignInMobileFragment) fragment : null;
        return UserManager.getInstance().signInUser(signInFragment, phoneNumber);
    }

    /**
     * Pulls the user's data from the server and applies it, whether or not the server reports
     * changes.
     */
    public LiveData<Boolean> fetchDetails() {
        ApiResponse2 response = new ApiResponse2();
        SyncData syncData = new SyncData();
        syncData.setUpdatedAt(AppInitializer.getInstance().getString("updatedAt"));
        response.setData(syncData);
        return UserManager.getInstance().syncUserData(response, fragment, fragment != null ? fragment.getActivity() : null, true);
    }

    /**
     * Sends the pending user details (name, email, gender, ...) to the server.
     */
    public LiveData<Boolean> saveUserDetails() {
        return UserManager.getInstance().updateUserProfile(false, null, fragment);
    }

    /**
     * Asks the server whether the company code is valid: true or false, or null when there was no
     * answer.
     */
    public LiveData<Boolean> validateCompanyCode(String code) {
        MutableLiveData<Boolean> isValid = new MutableLiveData<>();
        TaskRunner.getInstance().getExecutor(200).execute(new BackgroundTask<ApiPayload>() {
            @Override
            public ApiPayload doInBackground() {
                try {
                    UserManager userManager = UserManager.getInstance();
                    ApiPayload payload = new ApiPayload();
                    ArrayMap<String, Object> data = new ArrayMap<>();
                    data.put("idUser", userManager.getUserId());
                    data.put("company_code", code);
                    payload.setData(data);
                    return userManager.apiService.validateCompanyCode(payload, AppUtils.getAppVersion(), userManager.getUserId());
                } catch (Exception e) {
                    Logger3.logException(e);
                }
                return null;
            }

            @Override
            public void onPostExecute(ApiPayload result) {
                if (result != null && AppUtils.isSuccessStatus(result.getStatus()) && result.getData() != null && result.getData().get("valid") != null)
                    isValid.setValue((Boolean) result.getData().get("valid"));
                else
                    isValid.setValue(null);
            }
        });
        return isValid;
    }
}
