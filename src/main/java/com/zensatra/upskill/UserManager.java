/*
 * Keeps one shared user session on the client and wraps the app's backend calls around it. A
 * lazily built singleton holds the user id, the SharedPreferences that id is saved in, and an
 * ApiService built from AWS Cognito credentials. getInstance restores the saved id or starts an
 * anonymous login, and the login methods write the returned id and profile into
 * StoreRetrieveDetails and CleverTap. Most other methods follow one pattern: a BackgroundTask runs
 * the apiService call, usually catching exceptions as a null result, and its post-execute step
 * turns the reply into a LiveData value, a fragment callback, a toast or a log line. Pending user,
 * progress and session deltas live in StoreRetrieveDetails and are cleared only after the server
 * reports success, while syncUserData and applySyncData pull server changes back and unpack their
 * ">"-separated strings into local preferences.
 */
package com.zensatra.upskill;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.apigateway.ApiClientFactory;
import com.clevertap.android.sdk.CleverTapAPI;
import com.zensatra.upskill.commonClasses.ApplicationClass;
import com.zensatra.upskill.pojo.AvailableCoupon;
import com.zensatra.upskill.pojo.CambridgeTestReport;
import com.zensatra.upskill.repository.CambridgeRepository;
import com.zensatra.upskill.supportClasses.AccessToken;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

import me.drakeet.support.toast.ToastCompat;
import unnamed.ApiPayload;
import unnamed.ApiResponse2;
import unnamed.ApiResult;
import unnamed.ProductResponse;
import unnamed.ApiService;
import unnamed.AppInitializer;
import unnamed.AwsConfig;
import unnamed.BackgroundTask;
import unnamed.BinInfo;
import unnamed.BrandInfo;
import unnamed.CambridgeProduct;
import unnamed.CambridgeQuestion;
import unnamed.CardCvvFragment;
import unnamed.CardDetails;
import unnamed.CouponInfo;
import unnamed.DeviceInfo;
import unnamed.EventsResponse;
import unnamed.LoginResponse;
import unnamed.Logger3;
import unnamed.PaymentHandlerFragment;
import unnamed.PaymentMethodsResponse;
import unnamed.PaymentOrderResponse;
import unnamed.PaymentResult;
import unnamed.PaymentRequest;
import unnamed.ProfileSettingsFragment;
import unnamed.PushDetails;
import unnamed.QuestionResponse;
import unnamed.QuestionsResponse;
import unnamed.SessionsResponse;
import unnamed.SupportEmail;
import unnamed.SyncData;
import unnamed.TaskRunner;
import unnamed.TestDetailsResponse;
import unnamed.TextResponse;
import unnamed.UserDetailsFormFragment;
import unnamed.UserModel;
import unnamed.UserProfile;
import unnamed.UserProgressResponse;

/**
 * Singleton that callers normally reach through getInstance. Its fields are public and mutable,
 * and several methods read and write them through the static instance rather than this, so they
 * act on the shared object whichever reference the call was made on.
 */
public class UserManager {
    /**
     * Null until the first getInstance call builds it. getCurrentInstance hands this value back
     * unchanged, so code that runs before getInstance sees null here.
     */
    public static UserManager instance = null;

    /**
     * Captured once from the application resources when the singleton is built, then read by
     * fillCleverTapProfile for the device country. If fillCleverTapProfile runs before that, the
     * resulting exception is caught there and the country is simply not set.
     */
    public static Configuration configuration = null;
    /**
     * Replaced by every initApi call. signInUser, refreshUserLogin, initUserSession and
     * syncUserData call initApi inside their task right before the request, so those four use a
     * client built from the identity pool id that storage returns at that moment.
     */
    public ApiService apiService = null;
    public ApiClientFactory apiClientFactory = null;

    /**
     * Stops initUserSession from queuing a second anonymous login. The task raises it when it
     * starts and the post-execute step lowers it, and a call made while it is true does nothing.
     */
    public boolean syncInProgress = false;
    public PushDetails pushDetails = null;
    /**
     * userPrefs is the "userDetails" file, whose "userId" key holds the saved login id read by
     * saveLoginResponse. badgePrefs is the "userBadges" file. getInstance opens both when they are
     * still null.
     */
    public SharedPreferences userPrefs = null, badgePrefs = null;
    /**
     * The logged-in or anonymous id sent with most requests. It stays null until getInstance
     * restores it, and saveLoginResponse can set it to an empty string, which that method treats
     * as having no id.
     */
    public String userId = null;
    /**
     * Each createUserSessions call replaces this list rather than adding to it, so it holds only
     * the device entry built last.
     */
    public List<DeviceInfo> userSessions = new ArrayList<>();
    public CognitoCachingCredentialsProvider credentialsProvider = null;
    /**
     * Both helpers are fetched once in the constructor and never reassigned. storage holds the
     * user, progress and session models plus their pending-update copies. prefs holds key-value
     * settings such as "updatedAt" and the pending-payment queue.
     */
    public final StoreRetrieveDetails storage;
    public final AppInitializer prefs;

    /**
     * Creates the singleton on first use and, on every call, makes sure a user id exists. With
     * none in memory it tries the id saved in userPrefs, and when that is blank it starts an
     * anonymous login through initUserSession. Example: on a fresh install there is no "userId"
     * key, so saveLoginResponse(null) sets the id to "" and returns false, and initUserSession
     * queues the login. Later calls see "" rather than null and skip this step.
     */
    public static synchronized UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    // The new object is stored in instance before initApi runs because initApi
                    // writes through instance, not this. Reversing the two lines would dereference
                    // null.
                    instance = new UserManager();
                    instance.initApi();
                    // The preferences are opened here, during creation, because saveLoginResponse,
                    // called just after the lock, reads the saved id from userPrefs.
                    if (instance.userPrefs == null)
                        instance.userPrefs = ApplicationClass.getInstance().getSharedPreferences("userDetails", Context.MODE_PRIVATE);
                    if (instance.badgePrefs == null)
                        instance.badgePrefs = ApplicationClass.getInstance().getSharedPreferences("userBadges", Context.MODE_PRIVATE);
                    configuration = ApplicationClass.getInstance().getResources().getConfiguration();
                }
            }
        }
        if (instance.getUserId() == null) {
            if (instance.userPrefs != null) {
                // With null, saveLoginResponse copies the stored id into memory and reports
                // whether it was non-blank. Only a blank id leads to the anonymous login.
                boolean isSaved = instance.saveLoginResponse(null);
                if (!isSaved)
                    instance.initUserSession();
            }
        }
        return instance;
    }

    /**
     * Returns the singleton as it stands, without building it or restoring a user id. It is null
     * before getInstance has run.
     */
    public static UserManager getCurrentInstance() {
        return instance;
    }

    /**
     * Only resolves the two storage singletons. apiService, userPrefs, badgePrefs and
     * configuration stay null until getInstance sets them on the shared instance, so an object
     * made directly with new has no API client or preferences of its own.
     */
    public UserManager() {
        storage = StoreRetrieveDetails.getInstance();
        prefs = AppInitializer.getInstance();
    }

    /**
     * Stores the server's sync marker under "updatedAt", replacing null with an empty string so
     * the key always holds a string. applySyncData writes it after a change set is applied;
     * syncProgressUpdate and the signup path of updateUserProfile read it back.
     */
    public void saveUpdatedAt(String updatedAt) {
        if (updatedAt == null)
            updatedAt = "";
        prefs.putString("updatedAt", updatedAt);
    }

    /**
     * Kept apart from "updatedAt". syncProgressUpdate writes here the timestamp the server returns
     * after accepting a progress upload, while "updatedAt" follows the last applied download.
     */
    public final void saveUpdatedAtServer(String updatedAtServer) {
        if (updatedAtServer == null)
            updatedAtServer = "";
        prefs.putString("updatedAtServer", updatedAtServer);
    }

    /**
     * Uploads pending progress. It first queues syncSession, then in its own task sends storage's
     * progress delta with the local "updatedAt" stamped on it. The two uploads are independent: a
     * failure of one neither stops nor undoes the other.
     */
    public void syncProgressUpdate() {
        syncSession();
        TaskRunner.getInstance().getExecutor(200).execute(new BackgroundTask<ApiResult>() {
            @Override
            public ApiResult doInBackground() {
                try {
                    // An empty delta serialises to "{}" and is skipped without a request; see
                    // hasContent.
                    if (!hasContent(storage.getProgressModelUpdate()))
                        return null;
                    // The same local "updatedAt" is stamped on the delta being sent and on the
                    // full local progress model, which keeps the two in step.
                    storage.getProgressModelUpdate().setLastUpdated(prefs.getString("updatedAt"));
                    storage.getProgressModel().setLastUpdated(prefs.getString("updatedAt"));
                    FirebaseCrashlytics.getInstance().log("progressUpdateCall");
                    return apiService.updateProgress(getCurrentInstance().userId, storage.getProgressModelUpdate(), AppUtils.getAppVersion(), getCurrentInstance().getUserId());
                } catch (Exception e) {
                    Logger3.logException(e);
                }
                return null;
            }

            @Override
            public void onPostExecute(ApiResult result) {
                // Only a success status clears the delta. The server's new timestamp is saved
                // first, then the delta is replaced by an empty UserProgressResponse and the
                // change is persisted through syncToServer with the progress type. On failure or a
                // null result the delta is kept and goes out again with the next call.
                if (result != null && AppUtils.isSuccessStatus(result.getStatus())) {
                    saveUpdatedAtServer(result.getData().getUpdatedAt());
                    storage.setProgressModelUpdate(new UserProgressResponse());
                    storage.syncToServer(StoreRetrieveDetails.modelType.progress, false);
                }
            }
        });
    }

    /**
     * Sends storage.sessionDetailsUpdate, the pending session changes, and on success resets it to
     * an empty SessionsResponse and persists that. An empty delta or any exception ends the task
     * with null and leaves the delta for the next call.
     */
    public final void syncSession() {
        TaskRunner.getInstance().getExecutor(200).execute(new BackgroundTask<ApiResult>() {
            @Override
            public ApiResult doInBackground() {
                try {
                    if (!hasContent(storage.sessionDetailsUpdate))
                        return null;
                    FirebaseCrashlytics.getInstance().log("sessionUpdateCall");
                    return apiService.updateSessions(getCurrentInstance().getUserId(), storage.sessionDetailsUpdate, AppUtils.getAppVersion(), getCurrentInstance().getUserId());
                } catch (Exception e) {
                    Logger3.logException(e);
                }
                return null;
            }

            @Override
            public void onPostExecute(ApiResult result) {
                if (result != null && AppUtils.isSuccessStatus(result.getStatus())) {
                    storage.sessionDetailsUpdate = new SessionsResponse();
                    storage.syncToServer(StoreRetrieveDetails.modelType.session, false);
                }
            }
        });
    }


    /**
     * Makes sure the singleton has a PushDetails object, updates its language from storage,
     * attaches it to the stored user model and returns it. signInUser, refreshUserLogin and
     * initUserSession put the returned object on the outgoing login model.
     */
    public final PushDetails loadPushDetails() {
        if (instance.pushDetails == null)
            instance.pushDetails = new PushDetails();
        String currentLanguage = storage.getLanguage();
        // The language is written only when storage has a non-empty value that differs from the
        // current one. With storage at "hi" and pushDetails at null or "en", it becomes "hi"; with
        // storage at "", the old value stays.
        if (!currentLanguage.equals("") && (instance.pushDetails.getLanguage() == null || !currentLanguage.equals(instance.pushDetails.getLanguage())))
            instance.pushDetails.setLanguage(currentLanguage);
        storage.getUserModel().setPushDetails(instance.pushDetails);
        return instance.pushDetails;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Builds the one device entry sent with login and profile requests: Android id, push token,
     * app version, SDK level and device name. It replaces userSessions and the stored user model's
     * devices with a list holding only this entry, and returns that list.
     */
    public List<DeviceInfo> createUserSessions(String gcmId) {
        DeviceInfo session = new DeviceInfo();
        session.setDeviceId(AppUtils.getAndroidId());
        // With no token passed in, the value comes from FirebaseInstanceId's o() call. It becomes
        // empty when that returns null, which makes the next check leave the token off the entry.
        if (gcmId == null) {
            if (FirebaseInstanceId.getInstance().o() != null)
                gcmId = FirebaseInstanceId.getInstance().o();
            else
                gcmId = "";
        }
        // Only a non-empty token is set on the entry and passed to the CleverTap instance's T
        // method. An empty one leaves the entry's push id unset.
        if (!gcmId.equals("")) {
            session.setGcmId(gcmId);
            AppUtils.cleverTapApi.T(gcmId, true);
        }
        session.setAppVersion(AppUtils.getAppVersion());
        session.setOsVersion(String.valueOf(Build.VERSION.SDK_INT));
        session.setModel(AppUtils.getDeviceName());

        // A new list is made on each call rather than clearing the old one, so a list returned by
        // an earlier call is not changed by this one.
        instance.userSessions = new ArrayList<>();
        instance.userSessions.add(session);
        storage.getUserModel().setDevices(instance.userSessions);
        return instance.userSessions;
    }

    /**
     * Rebuilds the Cognito caching credentials provider, the API client factory and the typed
     * ApiService from the identity pool id in storage, the fixed AwsConfig region and the app's
     * endpoint. It writes the three objects to the shared instance, which must already be set;
     * getInstance assigns instance before calling this.
     */
    public final void initApi() {
        instance.credentialsProvider = new CognitoCachingCredentialsProvider(ApplicationClass.getInstance(), storage.storeIdentityPoolId(), AwsConfig.REGION);
        instance.apiClientFactory = new ApiClientFactory().credentialsProvider(instance.credentialsProvider).endpoint(AppUtils.getApiEndpoint());
        instance.apiService = instance.apiClientFactory.build(ApiService.class);
    }

    /**
     * Requests an OTP for the phone number and reports the outcome itself. On success it shows a
     * toast. On failure it toasts the server's error detail when there is one and calls
     * onOtpSendFailed when the caller is a SignInMobileFragment. Nothing is returned, so the
     * caller learns of success only through the toast.
     */
    public void sendOtp(String phoneNumber, String countryCode, final Fragment fragment) {
        TaskRunner.getInstance().getExecutor(200).execute(new BackgroundTask<ApiPayload>() {
            @Override
            public ApiPayload doInBackground() {
                try {
                    // Falls back to the built-in key when none is configured
                    String smsKey = TextUtils.isEmpty(StoreRetrieveDetails.getInstance().getStringFromPrefs("commonValues", "smsKey", null))
                            ? "SMS_APP_HASH_PLACEHOLDER" : StoreRetrieveDetails.getInstance().getStringFromPrefs("commonValues", "smsKey", null);
                    return apiService.sendOtp(phoneNumber, AppUtils.getAppVersion(), smsKey, countryCode);
                } catch (Exception e) {
                    Logger3.logException(e);
                }
                return null;
            }

            @Override
            public void onPostExecute(ApiPayload result) {
                // The status is compared case-insensitively with "success" here, whereas most
                // other calls use AppUtils.isSuccessStatus.
                if (result != null && result.getStatus().equalsIgnoreCase("success")) {
                    Toast.makeText(ApplicationClass.getInstance(), "OTP sent.", Toast.LENGTH_SHORT).show();
                } else {
                    // A null result, which any exception in the request produces, shows no toast
                    // but still reaches onOtpSendFailed for a sign-in fragment.
                    if (result != null && result.getError() != null)
                        Toast.makeText(ApplicationClass.getInstance(), result.getError().getDetail(), Toast.LENGTH_LONG).show();
                    if (fragment instanceof SignInMobileFragment)
                        ((SignInMobileFragment) fragment).onOtpSendFailed();
                }
            }
        });
    }

    /**
     * Sends the pending user model after refreshing its country and device list, and returns a
     * LiveData that becomes true on success. On an error reply it becomes false only for the two
     * fragment types handled below. With no network or no user id no request is made, the result
     * is null, and the LiveData never gets a value.
     */
    public LiveData<Boolean> updateUserProfile(boolean signup, AccessToken AccessToken, final Fragment fragment) {
        MutableLiveData<Boolean> shouldSyncData = new MutableLiveData<>();
        TaskRunner.getInstance().getExecutor(200).execute(new BackgroundTask<ApiResult>() {
            @Override
            public ApiResult doInBackground() {
                ApiResult result = null;
                try {
                    // fillCleverTapProfile also writes the country into the full local user model
                    // and persists it, so that local change happens even when no request follows.
                    storage.setUserModelUpdate(fillCleverTapProfile(signup, AccessToken, storage.getUserModelUpdate()));
                    storage.getUserModelUpdate().setDevices(createUserSessions(null));
                    if (AppUtils.isNetworkConnected() && getCurrentInstance().getUserId() != null) {
                        FirebaseCrashlytics.getInstance().log("userUpdateCall" + getCurrentInstance().getUserId());
                        result = apiService.updateUser(getCurrentInstance().getUserId(), storage.getUserModelUpdate(), AppUtils.getAppVersion(), getCurrentInstance().getUserId());
                    }
                } catch (Exception e) {
                    Logger3.logException(e);
                    // This catch runs inside doInBackground, so the fragment's error handler is
                    // passed through runOnUiThread. It is skipped when the fragment no longer has
                    // an activity.
                    if (fragment != null && fragment.getActivity() != null)
                        if (fragment instanceof ProfileSettingsFragment) {
                            fragment.getActivity().runOnUiThread(() -> {
                                ((ProfileSettingsFragment) fragment).onSaveError("Unable to update the profile");
                            });
                        }
                    FirebaseCrashlytics.getInstance().recordException(e);
                    FirebaseCrashlytics.getInstance().log("usersIDPut fail " + (fragment != null ? fragment.toString() : null));
                }
                return result;
            }

            @Override
            public void onPostExecute(ApiResult result) {
                if (result != null) {
                    if (AppUtils.isSuccessStatus(result.getStatus())) {
                        // For a signup, the reply carries the new user id. It replaces the
                        // in-memory id and is saved under "userId" in userPrefs before the sync
                        // below, which needs it.
                        if (signup) {
                            SharedPreferences.Editor editor = getCurrentInstance().userPrefs.edit();
                            getCurrentInstance().setUserId(result.getData().getUserId());
                            editor.putString("userId", getCurrentInstance().getUserId());
                            editor.apply();
                            // Both the pending and the full user model are marked logged in, which
                            // syncUserData requires before it makes any request.
                            storage.getUserModelUpdate().setLoggedIn(true);
                            storage.getUserModel().setLoggedIn(true);
                            storage.syncToServer(StoreRetrieveDetails.modelType.user, false);
                            // A minimal ApiResponse2 holding only the local "updatedAt" is sent
                            // with shouldSync true, so the reply is applied even when the server
                            // reports no changes.
                            ApiResponse2 response = new ApiResponse2();
                            SyncData syncData = new SyncData();
                            syncData.setUpdatedAt(prefs.getString("updatedAt"));
                            response.setData(syncData);
                            syncUserData(response, fragment, null, true);
                            ToastCompat.makeText(ApplicationClass.getInstance(), ApplicationClass.getInstance().getString(R.string.retrieving_details), Toast.LENGTH_SHORT).show();
                        } else {
                            // For a profile edit, the pending model is replaced by an empty one
                            // because its changes are now on the server. The owning fragment is
                            // then told through its own success method.
                            storage.setUserModelUpdate(new UserModel());
                            storage.syncToServer(StoreRetrieveDetails.modelType.user, false);
                            if (fragment instanceof ProfileSettingsFragment)
                                ((ProfileSettingsFragment) fragment).onSaveSuccess();
                            else if (fragment instanceof UserDetailsFormFragment)
                                ((UserDetailsFormFragment) fragment).onDetailsSaved();
                        }
                        // Posted for both signup and profile edit once the server has accepted the
                        // model.
                        shouldSyncData.postValue(true);
                    } else {
                        // Error replies are shown only by ProfileSettingsFragment or
                        // UserDetailsFormFragment. For any other fragment, including null, the
                        // LiveData is left without a value.
                        if (fragment instanceof ProfileSettingsFragment) {
                            ((ProfileSettingsFragment) fragment).onSaveError(result.getError().getMessage());
                            shouldSyncData.postValue(false);
                        } else if (fragment instanceof UserDetailsFormFragment) {
                            ((UserDetailsFormFragment) fragment).showErrorMessage(result.getError().getMessage());
                            shouldSyncData.postValue(false);
                        }
                    }
                }
            }
        });
        return shouldSyncData;
    }

    /**
     * Sets the device country on the passed model and on the full local user model, persists the
     * local one, and returns the passed model. The country is also collected for CleverTap, but
     * the map is handed over only when signup is false; during signup nothing goes to CleverTap
     * from here.
     */
    public final UserModel fillCleverTapProfile(boolean signup, AccessToken AccessToken, UserModel user) {
        Logger3.log("Clevertap getDataFromProvider");
        ArrayMap<String, Object> profileCleverTap = new ArrayMap<>();
        UserModel userLocal = storage.getUserModel();
        try {
            // Android N and later expose a locale list, of which the first entry is used; earlier
            // versions read the single locale field. An empty country, as with a locale that has
            // no region, leaves the country fields and the map unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String countryCode = configuration.getLocales().get(0).getCountry();
                if (!countryCode.equals("")) {
                    user.setCountry(countryCode);
                    userLocal.setCountry(countryCode);
                    profileCleverTap.put("Country", countryCode);
                }
            } else {
                String countryCode = configuration.locale.getCountry();
                if (!countryCode.equals("")) {
                    user.setCountry(countryCode);
                    userLocal.setCountry(countryCode);
                    profileCleverTap.put("Country", countryCode);
                }
                // Only this pre-N branch sets the time zone on the passed model.
                user.setTimeZone(TimeZone.getDefault().getID());
            }
        } catch (Exception e) {
            Logger3.logException(e);
        }
        // Saved even when the locale lookup threw, in which case the local model is stored
        // unchanged.
        storage.setUserModel(userLocal);
        storage.syncToServer(StoreRetrieveDetails.modelType.user, false);
        if (!signup) {
            FirebaseCrashlytics.getInstance().log("CLEVERTAP pushProfile called for userID " + getUserId());
            CleverTapAPI clevertapDefaultInstance = AppUtils.cleverTapApi;
            if (clevertapDefaultInstance == null) {
                FirebaseCrashlytics.getInstance().log("CLEVERTAP instance null");
            } else {
                // The collected map, possibly empty, goes to the CleverTap instance's V method.
                clevertapDefaultInstance.V(profileCleverTap);
            }
        }

        return user;
    }


    /**
     * Reports whether an object has anything worth sending. It serialises the object with Gson,
     * which leaves out null fields, and strips every brace. A model with all fields null gives
     * "{}" and then "", so the result is false. One with lastUpdated set gives a key-value pair,
     * so the result is true. A nested empty object still leaves its key and counts as content, and
     * a null argument serialises to "null", which also counts.
     */
    public final boolean hasContent(Object data) {
        String object = new Gson().toJson(data);
        object = object.replace("{", "").replace("}", "");
        return !object.isEmpty();
    }

    /**
     * Posts a pair of the verification result and an error message. A success reply with a
     * "verified" value posts that value with no message. A success reply without it, a null
     * result, or an error without detail posts false with a fixed retry message. An error with
     * detail posts false with that detail.
     */
    public LiveData<Pair<Boolean, String>> verifyOtp(String phoneNumber, String countryCode, String Otp, Fragment fragment) {
        MutableLiveData<Pair<Boolean, String>> isOtpVerified = new MutableLiveData<>();
        TaskRunner.getInstance().getExecutor(200).execute(new BackgroundTask<ApiPayload>() {
            @Override
            public ApiPayload doInBackground() {
                try {
                    // The phone, country code and OTP go into one data map under snake-case keys.
                    ApiPayload payload = new ApiPayload();
                    ArrayMap<String, Object> map1 = new ArrayMap<>();
                    map1.put("phone", phoneNumber);
                    map1.put("country_code", countryCode);
                    map1.put("otp", Otp);
                    payload.setData(map1);

                    return apiService.verifyOtp(payload, AppUtils.getAppVersion());
                } catch (Exception e) {
                    Logger3.logException(e);
                }
                return null;
            }

            @Override
            public void onPostExecute(ApiPayload result) {
                if (result != null && result.getStatus().equalsIgnoreCase("success")) {
                    if (result.getData() != null && result.getData().get("verified") != null) {
                        // The value is cast straight to Boolean, so the server must send a JSON
                        // boolean here.
                        isOtpVerified.postValue(Pair.create((Boolean) result.getData().get("verified"), null));
                    } else {
                        isOtpVerified.postValue(Pair.create(false, "Could not verify OTP. Please try again."));
                    }
                } else if (result != null && result.getError() != null && result.getError().getDetail() != null) {
                    isOtpVerified.postValue(Pair.create(false, result.getError().getDetail()));
                } else {
                    isOtpVerified.postValue(Pair.create(false, "Could not verify OTP. Please try again."));
                }
            }
        });
        return isOtpVerified;
    }

    /**
     * Logs in a verified phone number. The pending user model is filled with device, push, phone
     * and time-zone data and sent to the login endpoint; on success the returned id and profile
     * are saved and the LiveData becomes true. Each failure path posts false and, when the
     * fragment is not null, shows a message on it.
     */
    public LiveData<Boolean> signInUser(SignInMobileFragment fragment, String phoneNumber) {
        MutableLiveData<Boolean> shouldSyncData = new MutableLiveData<>(null);
        TaskRunner.getInstance().getExecutor(200).execute(new BackgroundTask<LoginResponse>() {
            @Override
            public LoginResponse doInBackground() {
                UserModel umLocal = storage.getUserModelUpdate();
                LoginResponse loginData = null;
                try {
                    // The API client is rebuilt first so the login uses a client made from the
                    // current identity pool id.
                    initApi();
                    umLocal.setDevices(createUserSessions(null));
                    // loadPushDetails also sets the push details on the full user model, so both
                    // models carry them.
                    umLocal.setPushDetails(loadPushDetails());
                    // loggedIn is true only for the request body. It is set back to false before
                    // the model is stored, so only the success branch of the post-execute step
                    // marks the stored models logged in.
                    umLocal.setLoggedIn(true);
                    umLocal.setPhoneVerified(true);
                    umLocal.setPhone(phoneNumber);
                    umLocal.setTimeZone(TimeZone.getDefault().getID());
                    loginData = apiService.loginUser(umLocal, AppUtils.getAppVersion());
                    umLocal.setLoggedIn(false);
                    storage.setUserModelUpdate(umLocal);
                    storage.syncToServer(StoreRetrieveDetails.modelType.user, false);
                    return loginData;
                } catch (Exception e) {
                    Logger3.logException(e);
                }
                return null;
            }

            @Override
            public void onPostExecute(LoginResponse loginData) {
                try {
                    // On success, saveLoginResponse stores the id first. Both models are then
                    // marked logged in and phone-verified, and saveUserProfile copies the
                    // profile's fields into them.
                    if (loginData != null && AppUtils.isSuccessStatus(loginData.getStatus())) {
                        saveLoginResponse(loginData);
                        UserProfile profile = loginData.getProfile();
                        storage.getUserModelUpdate().setLoggedIn(true);
                        storage.getUserModel().setLoggedIn(true);
                        storage.getUserModelUpdate().setPhoneVerified(true);
                        storage.getUserModel().setPhoneVerified(true);
                        saveUserProfile(profile);
                        shouldSyncData.postValue(true);
                    } else if (loginData != null && loginData.getError() != null) {
                        // A "VersionMismatch" detail sets the "versionMismatch" flag, which
                        // saveUserProfile clears again after a later successful login, and shows
                        // the server message without the retry suffix. getDetail must not be null
                        // here.
                        if (loginData.getError().getDetail().equalsIgnoreCase("VersionMismatch")) {
                            storage.saveDetailBoolean("versionMismatch", true);
                            showFragmentMessage(fragment, loginData.getError().getMessage());
                        } else {
                            showFragmentRetryMessage(fragment, loginData.getError().getMessage());
                        }
                        shouldSyncData.postValue(false);
                    } else {
                        showFragmentRetryMessage(fragment, "Error Signing in");
                        shouldSyncData.postValue(false);
                    }
                } catch (Exception e) {
                    showFragmentRetryMessage(fragment, e.getMessage());
                    Logger3.logException(e);
                    shouldSyncData.postValue(false);
                }
            }
        });
        return shouldSyncData;
    }

    /**
     * Copies usable fields from a login profile into both the full and the pending user model,
     * collects the contact fields for CleverTap, persists the user model, and hands the map to the
     * CleverTap instance's V method. For phone, country code, email and name, null, empty and the
     * text "none" in any letter case count as missing; the other fields are checked only for null.
     */
    public void saveUserProfile(UserProfile profile) {
        ArrayMap<String, Object> profileCleverTap = new ArrayMap<>();

        if (profile.getPhone() != null && !profile.getPhone().equals("") && !profile.getPhone().equalsIgnoreCase("none")) {
            storage.getUserModelUpdate().setPhone(profile.getPhone());
            // The local verified flag is taken from the profile only while it is still unknown. A
            // value already set, as signInUser sets it just before this call, is not overwritten.
            if (storage.getUserModel().getPhoneVerified() == null)
                storage.getUserModel().setPhoneVerified(profile.getPhoneVerified());
            storage.getUserModel().setPhone(profile.getPhone());
            profileCleverTap.put("Phone", profile.getPhone());
            // The country code is read only when the phone is usable, so a profile with a code but
            // no phone leaves the stored code untouched.
            if (profile.getCountryCode() != null && !profile.getCountryCode().equals("") && !profile.getCountryCode().equalsIgnoreCase("none")) {
                storage.getUserModelUpdate().setCountryCode(profile.getCountryCode());
                storage.getUserModel().setCountryCode(profile.getCountryCode());
                profileCleverTap.put("CountryCode", profile.getCountryCode());
            }

        }
        if (profile.getEmail() != null && !profile.getEmail().equals("") && !profile.getEmail().equalsIgnoreCase("none")) {
            storage.getUserModelUpdate().setEmail(profile.getEmail());
            storage.getUserModel().setEmail(profile.getEmail());
            profileCleverTap.put("Email", profile.getEmail());
        }
        if (profile.getName() != null && !profile.getName().equals("") && !profile.getName().equalsIgnoreCase("none")) {
            storage.getUserModel().setName(profile.getName());
            storage.getUserModelUpdate().setName(profile.getName());
            profileCleverTap.put("Name", profile.getName());
        }
        if (profile.getProfilePic() != null) {
            // The picture is downloaded under the name "profilePic", as well as being stored as a
            // reference on both models.
            AppUtils.downloadProfileImage(profile.getProfilePic(), "profilePic");
            storage.getUserModel().setProfilePic(profile.getProfilePic());
            storage.getUserModelUpdate().setProfilePic(profile.getProfilePic());
        }

        if (profile.getAccountType() != null) {
            storage.getUserModel().setAccountType(profile.getAccountType());
            storage.getUserModelUpdate().setAccountType(profile.getAccountType());
        }

        if (profile.getUserType() != null) {
            storage.getUserModel().setUserType(profile.getUserType());
            storage.getUserModelUpdate().setUserType(profile.getUserType());
        }

        // Merge ids are stored only when present, and the list is cast to ArrayList for putList.
        if (profile.getMergeIds() != null && !profile.getMergeIds().isEmpty()) {
            prefs.putList("mergeIDsList", (ArrayList<String>) profile.getMergeIds());
        }
        // A successful profile save always clears the version-mismatch flag that signInUser may
        // have set.
        storage.saveDetailBoolean("versionMismatch", false);

        // Interests are copied only when the list has a non-null first entry, so an empty list or
        // a list starting with null keeps the current interests.
        if (profile.getInterests() != null && profile.getInterests().size() > 0 && profile.getInterests().get(0) != null) {
            storage.getUserModel().setInterests(profile.getInterests());
            storage.getUserModelUpdate().setInterests(profile.getInterests());
        }

        storage.syncToServer(StoreRetrieveDetails.modelType.user, false);
        AppUtils.cleverTapApi.V(profileCleverTap);

    }

    /**
     * Reports a test status for the current non-practice test paper. The outcome is only logged,
     * so the caller gets no result.
     */
    public void sendTestStatus(String status, int userStatus) {
        TaskRunner.getInstance().getExecutor(200).execute(new BackgroundTask<ApiPayload>() {
            @Override
            public ApiPayload doInBackground() {
                try {
                    ArrayMap<String, Object> data = new ArrayMap<>();
                    data.put("status", status);
                    data.put("user_status", userStatus);
                    // getTestPaperId(false) is the non-practice paper id that
                    // fetchCambridgeUserStatus and fetchCambridgeQuestions store.
                    // sendWritingSample and sendSpeakingSample read the same value when practice
                    // is false.
                    data.put("test_paper_id", CambridgeTestHelper.getTestPaperId(false));

                    ApiPayload payload = new ApiPayload();
                    payload.setStatus(status);
                    payload.setData(data);
                    return apiService.updateCambridgeStatus(payload, AppUtils.getAppVersion(), getUserId());
                } catch (Exception e) {
                    Logger3.logException(e);
                }
                return null;
            }

            @Override
            public void onPostExecute(ApiPayload result) {
                if (result != null && AppUtils.isSuccessStatus(result.getStatus())) {
                    Logger3.log("Setting cambridge test status is a %s", result.getStatus());
                } else if (result != null) {
                    Logger3.log("Setting cambridge test status is a fail: %s", result.getError() != null ? result.getError().getMessage() + result.getError().getDetail() : "null");
                }
            }
        });
    }

    /**
     * Uses the same endpoint as sendTestStatus, but for an explicit test paper, adds a "syncing"
     * flag, and returns the outcome: true with "Upload success", or false with the error detail. A
     * null result, or a failure reply without an error object, posts nothing.
     */
    public LiveData<Pair<Boolean, String>> setTestStatusWithResult(String testPaperId, String status, int userStatus, boolean syncing) {
        MutableLiveData<Pair<Boolean, String>> response = new MutableLiveData<>();
        TaskRunner.getInstance().getExecutor(200).execute(new BackgroundTask<ApiPayload>() {
            @Override
            public ApiPayload doInBackground() {
                try {
                    ArrayMap<String, Object> data = new ArrayMap<>();
                    data.put("status", status);
                    data.put("user_status", userStatus);
                    data.put("test_paper_id", testPaperId);
                    data.put("syncing", syncing);

                    ApiPayload payload = new ApiPayload();
                    payload.setStatus(status);
                    payload.setData(data);
                    return apiService.updateCambridgeStatus(payload, AppUtils.getAppVersion(), getUserId());
                } catch (Exception e) {
                    Logger3.logException(e);
                }
                return null;
            }

            @Override
            public void onPostExecute(ApiPayload result) {
                if (result != null && AppUtils.isSuccessStatus(result.getStatus())) {
                    Logger3.log("Setting cambridge test status is a %s", result.getStatus());
                    response.postValue(Pair.create(true, "Upload success"));
                } else if (result != null && result.getError() != null) {
                    Logger3.log("Setting cambridge test status is a fail: %s", result.getError() != null ? result.getError().getMessage() + result.getError().getDetail() : "null");
                    response.postValue(Pair.create(false, result.getError().getDetail()));
                }
            }
        });
        return response;
    }


    /**
     * Sends only the user status, with the user id and current non-practice test paper in the
     * body, to the same status endpoint. Successes go to the log; failures go to the log and to
     * Crashlytics.
     */
    public void sendUserStatus(int userStatus) {
        TaskRunner.getInstance().getExecutor(200).execute(new BackgroundTask<ApiPayload>() {
            @Override
            public ApiPayload doInBackground() {
                try {
                    ArrayMap<String, Object> data = new ArrayMap<>();
                    data.put("user_status", userStatus);
                    data.put("idUser", getUserId());
                    data.put("test_paper_id", CambridgeTestHelper.getTestPaperId(false));

                    ApiPayload payload = new ApiPayload();
                    payload.setData(data);
                    return apiService.updateCambridgeStatus(payload, AppUtils.getAppVersion(), getUserId());
                } catch (Exception e) {
                    Logger3.logException(e);
                }
                return null;
            }

            @Override
            public void onPostExecute(ApiPayload result) {
                if (result != null && AppUtils.isSuccessStatus(result.getStatus())) {
                    Logger3.log("Sending cambridge user status is a %s", result.getStatus());
                } else if (result != null) {
                    // The same text goes to the local log and to the Crashlytics log, with the
                    // test paper id looked up again at reporting time.
                    Logger3.log("Setting cambridge user status %s is a fail: %s + Test paper ID: %s", userStatus, result.getError() != null ? result.getError().getMessage() + result.getError().getDetail() : "null", CambridgeTestHelper.getTestPaperId(false));
                    FirebaseCrashlytics.getInstance().log(String.format("Setting cambridge user status %s failed: %s + Test paper ID: %s", userStatus, result.getError() != null ? result.getError().getMessage() + result.getError().getDetail() : "null", CambridgeTestHelper.getTestPaperId(false)));
                }
            }
        });
    }

    /**
     * Sends the picture URL through the same status endpoint as the test-status calls, alongside
     * the user id and the current non-practice test paper. The outcome is only logged.
     */
    public void updateProfilePic(String profilePicUrl) {
        TaskRunner.getInstance().getExecutor(200).execute(new BackgroundTask<ApiPayload>() {
            @Override
            public ApiPayload doInBackground() {
                try {
                    ArrayMap<String, Object> data = new ArrayMap<>();
                    data.put("profile_pic", profilePicUrl);
                    data.put("idUser", getUserId());
                    data.put("test_paper_id", CambridgeTestHelper.getTestPaperId(false));

                    ApiPayload payload = new ApiPayload();
                    payload.setData(data);
                    return apiService.updateCambridgeStatus(payload, AppUtils.getAppVersion(), getUserId());
                } catch (Exception e) {
                    Logger3.logException(e);
                }
                return null;
            }

            @Override
            public void onPostExecute(ApiPayload result) {
                if (result != null && AppUtils.isSuccessStatus(result.getStatus())) {
                    Logger3.log("Sending cambridge user image details is a %s", result.getStatus());
                } else if (result != null) {
                    Logger3.log("Setting cambridge user image details is a fail: %s", result.getError() != null ? result.getError().getMessage() + result.getError().getDetail() : "null");
                }
            }
        });
    }

    /**
     * Asks the server to check a card number. It posts true when the reply's "error_message" is
     * empty or missing and false when it has text. A value is posted only for a CardCvvFragment
     * caller and only on a success reply with data.
     */
    public LiveData<Boolean> checkUserVerification(String cardNumber, Fragment fragment) {
        MutableLiveData<Boolean> verified = new MutableLiveData<>();
        TaskRunner.getInstance().getExecutor(200).execute(new BackgroundTask<ApiPayload>() {
            @Override
            public ApiPayload doInBackground() {
                return apiService.verifyCard(getUserId(), cardNumber, AppUtils.getAppVersion(), getUserId());
            }

            @Override
            public void onPostExecute(ApiPayload result) {
                if (result != null && AppUtils.isSuccessStatus(result.getStatus()) && result.getData() != null) {
                    if (fragment instanceof CardCvvFragment) {
                        if (!TextUtils.isEmpty((String) result.getData().get("error_message"))) {
                            verified.postValue(false);
                        } else {
                            verified.postValue(true);
                        }
                    }
                }
            }
        });
        return verified;
    }

    /**
     * Looks up details for the leading digits of a card. A success reply posts the data converted
     * to BinInfo, or null when it has no data. An error with detail posts null and toasts the
     * detail; other failures post nothing.
     */
    public LiveData<BinInfo> fetchBinDetails(String cardNumberFirst6) {
        MutableLiveData<BinInfo> binInfo = new MutableLiveData<>();
        TaskRunner.getInstance().getExecutor(200).execute(new BackgroundTask<ApiPayload>() {
            @Override
            public ApiPayload doInBackground() {
                try {
                    return apiService.getBinDetails(getUserId(), AppUtils.getAppVersion(), getUserId(), cardNumberFirst6);
                } catch (Exception e) {
                    Logger3.logException(e);
                }
                return null;
            }

            @Override
            public void onPostExecute(ApiPayload result) {
                if (result != null && AppUtils.isSuccessStatus(result.getStatus())) {
                    if (result.getData() != null) {
                        // The untyped data map is turned back into JSON and parsed as BinInfo,
                        // which maps its keys onto BinInfo's fields.
                        String object = new Gson().toJson(result.getData());
                        BinInfo binData = new Gson().fromJson(object, BinInfo.class);
                        binInfo.postValue(binData);
                    } else {
                        binInfo.postValue(null);
                    }
                } else if (result != null && result.getError() != null && result.getError().getDetail() != null) {
                    binInfo.postValue(null);
                    ToastCompat.makeText(ApplicationClass.getInstance(), result.getError().getDetail(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        return binInfo;
    }

    /**
     * Reads whether the user has paid, copies the "paid" value into both user models, and posts
     * true once both are set. The value goes through toString and parseBoolean, so a JSON true or
     * the text "true" gives true and anything else gives false. A missing key throws, which is
     * caught, posts false and shows a retry toast.
     */
    public LiveData<Boolean> checkPaymentStatus(String placementId) {
        MutableLiveData<Boolean> verified = new MutableLiveData<>();
        TaskRunner.getInstance().getExecutor(200).execute(new BackgroundTask<ApiPayload>() {
            @Override
            public ApiPayload doInBackground() {
                try {
                    return apiService.getPaymentStatus(AppUtils.getAppVersion(), getUserId(), placementId);
                } catch (Exception e) {
                    Logger3.logException(e);
                }
                return null;
            }

            @Override
            public void onPostExecute(ApiPayload result) {
                try {
                    if (result != null && AppUtils.isSuccessStatus(result.getStatus()) && result.getData() != null) {
                        // The pending model is reached through the storage.userModelUpdate field
                        // directly here, while the next line goes through getUserModel.
                        storage.userModelUpdate.setPaid(Boolean.parseBoolean(result.getData().get("paid").toString()));
                        storage.getUserModel().setPaid(Boolean.parseBoolean(result.getData().get("paid").toString()));
                        verified.postValue(true);
                    } else if (result != null && result.getError() != null) {
                        verified.postValue(false);
                    }
                } catch (Exception e) {
                    verified.postValue(false);
                    showRetryToast(e.getMessage());
                    Logger3.logException(e);
                }
            }
        });
        return verified;
    }

    /**
     * Verifies a payment and posts the server result. It first queues a user-data refresh, then
     * handles the pending-payment queue. Without fetchStatus the order is dropped from the queue
     * whatever the reply. With fetchStatus it is dropped only on a success status, after which the
     * next queued payment is verified the same way, one after another until the queue is empty or
     * a verification does not succeed.
     */
    public LiveData<PaymentResult> verifyPayment(PaymentRequest paymentVerifyRequest, boolean fetchStatus, String userId) {
        MutableLiveData<PaymentResult> paymentResultLiveData = new MutableLiveData<>();
        TaskRunner.getInstance().getExecutor(200).execute(new BackgroundTask<PaymentResult>() {
            @Override
            public PaymentResult doInBackground() {
                try {
                    // An empty userId argument falls back to the singleton's id.
                    if (TextUtils.isEmpty(userId))
                        return apiService.verifyPayment(paymentVerifyRequest, AppUtils.getAppVersion(), getUserId());
                    else
                        return apiService.verifyPayment(paymentVerifyRequest, AppUtils.getAppVersion(), userId);
                } catch (Exception e) {
                    Logger3.logException(e);
                }
                return null;
            }

            @Override
            public void onPostExecute(PaymentResult result) {
                try {
                    // The refresh sends an empty ApiResponse2 with shouldSync false, so local data
                    // changes only if the server reports changes, and only when syncUserData's
                    // login checks pass.
                    syncUserData(new ApiResponse2(), null, null, false);
                    if (!fetchStatus) {
                        // Without fetchStatus the order leaves the queue even when verification
                        // failed or returned null.
                        prefs.removePendingPayment(paymentVerifyRequest.getOrderId());
                    } else {
                        // With fetchStatus set, a null result throws here; the catch logs it and
                        // the LiveData gets no value.
                        if (result.getData() != null && result.getData().getStatus().equalsIgnoreCase("success")) {
                            prefs.removePendingPayment(paymentVerifyRequest.getOrderId());
                            if (!prefs.isPendingPaymentsEmpty())
                                verifyPayment(prefs.getPendingPayment(), true, userId);
                        } else {
                            FirebaseCrashlytics.getInstance().log(result.getError() != null ?
                                    result.getError().getMessage() : "Else Result Payment Verification without error");
                        }
                    }
                    paymentResultLiveData.postValue(result);
                } catch (Exception e) {
                    Logger3.logException(e);
                }
            }
        });
        return paymentResultLiveData;
    }

    /**
     * Fetches coupon data for a service, product and coupon code, and sets the result unchanged,
     * including null after a failed request.
     */
    public MutableLiveData<CouponInfo> fetchProfileData(String service, String productId, String couponCode) {
        MutableLiveData<CouponInfo> couponInfo = new MutableLiveData<>();
        TaskRunner.getInstance().getExecutor(200).execute(new BackgroundTask<CouponInfo>() {
            @Override
            public CouponInfo doInBackground() {
                try {
                    return apiService.getProfileData(service, getUserId(), AppUtils.getAppVersion(), productId, couponCode);
                } catch (Exception e) {
                    Logger3.logException(e);
                }
                return null;
            }

            @Override
            public void onPostExecute(CouponInfo data) {
                couponInfo.setValue(data);
            }
        });
        return couponInfo;
    }

    /**
     * Asks for the coupons available for the given products. A success reply with a "coupons" list
     * sets the parsed list, or null when the list is empty. An unsuccessful or null result sets
     * null. A success reply without the key, or one whose entries fail to parse, sets nothing.
     */
    public LiveData<List<AvailableCoupon>> fetchAvailableCoupons(List<String> products) {
        MutableLiveData<List<AvailableCoupon>> availableCoupons = new MutableLiveData<>();
        TaskRunner.getInstance().getExecutor(200).execute(new BackgroundTask<ApiPayload>() {
            @Override
            public ApiPayload doInBackground() {
                ApiPayload payload = new ApiPayload();
                ArrayMap<String, Object> map1 = new ArrayMap<>();
                map1.put("idUser", getUserId());
                map1.put("product", products);
                payload.setData(map1);
                try {
                    return apiService.getAvailableCoupons(payload, AppUtils.getAppVersion(), getUserId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(ApiPayload result) {
                if (result != null && AppUtils.isSuccessStatus(result.getStatus())) {
                    ArrayList<AvailableCoupon> couponList = new ArrayList<>();
                    Gson gson = new Gson();
                    if (result.getData().get("coupons") != null) {
                        try {
                            // Each entry is an untyped map, so it is serialised back to JSON and
                            // read as AvailableCoupon one entry at a time.
                            for (int i = 0; i < ((ArrayList<Object>) result.getData().get("coupons")).size(); i++) {
                                couponList.add(gson.fromJson(gson.toJson(((ArrayList<Object>) result.getData().get("coupons")).get(i)), AvailableCoupon.class));
                            }
                            if (couponList.size() > 0)
                                availableCoupons.setValue(couponList);
                            else
                                availableCoupons.setValue(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    availableCoupons.setValue(null);
                }
            }
        });
        return availableCoupons;
    }

    /**
     * Fetches the user's test reports. It sets null on an error reply and sets nothing for a null
     * result.
     */
    public LiveData<List<CambridgeTestReport>> fetchCambridgeTestReports(CambridgeRepository repository) {
        MutableLiveData<List<CambridgeTestReport>> response = new MutableLiveData<>();
        TaskRunner.getInstance().getExecutor(200).execute(new BackgroundTask<ApiPayload>() {
            @Override
            public ApiPayload doInBackground() {
                try {
                    return apiService.getCambridgeTestReports(AppUtils.getAppVersion(), getUserId(), getUserId());
                } catch (Exception e) {
                    Logger3.logException(e);
                }
                return null;
            }

            @Override
            public void onPostExecute(ApiPayload data) {
                if (data != null && AppUtils.isSuccessStatus(data.getStatus())) {
                    Logger3.log("Fetching cambridge test reports is a %s", data.getStatus());
                    // The reply data goes to repository.parseCertificates unchanged, and the list
                    // that method returns becomes the value.
                    response.setValue(repository.parseCertificates(data.getData()));
                } else if (data != null) {
                    Logger3.log("Fetching cambridge test reports is a fail: %s", data.getError() != null ? data.getError().getMessage() + data.getError().getDetail() : "null");
                    response.setValue(null);
                }
            }
        });
        return response;
    }

    /**
     * Asks the server which card brand a number belongs to. When the reply has a brand, a valid
     * BrandInfo is posted and the brand is written into the passed CardDetails as its payment
     * method, but only for a CardCvvFragment caller. When the reply has only an "error_message",
     * an invalid BrandInfo is posted for any caller.
     */
    public LiveData<BrandInfo> fetchBrandInfo(CardDetails details, Fragment fragment) {
        MutableLiveData<BrandInfo> brandInfo = new MutableLiveData<>();
        TaskRunner.getInstance().getExecutor(200).execute(new BackgroundTask<ApiPayload>() {
            @Override
            public ApiPayload doInBackground() {
                try {
                    return apiService.getCardBrand(details.getCardNumber(), getUserId(), AppUtils.getAppVersion(), getUserId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(ApiPayload result) {
                if (result != null && AppUtils.isSuccessStatus(result.getStatus())) {
                    if (result.getData() != null) {
                        if (!TextUtils.isEmpty((String) result.getData().get("brand"))) {
                            if (fragment instanceof CardCvvFragment) {
                                details.setPaymentMethod((String) result.getData().get("brand"));
                                BrandInfo brand = new BrandInfo();
                                brand.setBrand((String) result.getData().get("brand"));
                                brand.setValid(true);
                                brandInfo.postValue(brand);
                            }
                        } else if (!TextUtils.isEmpty((String) result.getData().get("error_message"))) {
                            BrandInfo brand = new BrandInfo();
                            brand.setValid(false);
                            brandInfo.postValue(brand);
                        }
                    }
                }
            }
        });
        return brandInfo;
    }

    /**
     * Fetches saved payment methods, passing showAll as the text "true" or "false". It posts them
     * only when the reply holds a "paymentMethods" entry; any other outcome leaves the LiveData
     * empty.
     */
    public LiveData<PaymentMethodsResponse> fetchPaymentMethods(boolean showAll) {
        MutableLiveData<PaymentMethodsResponse> paymentMethodsResponse = new MutableLiveData<>();
        TaskRunner.getInstance().getExecutor(200).execute(new BackgroundTask<ApiPayload>() {
            @Override
            public ApiPayload doInBackground() {
                try {
                    return apiService.getPaymentMethods(AppUtils.getAppVersion(), getUserId(), getUserId(), String.valueOf(showAll));
                } catch (Exception e) {
                    Logger3.logException(e);
                }
                return null;
            }

            @Override
            public void onPostExecute(ApiPayload result) {
                if (result != null && AppUtils.isSuccessStatus(result.getStatus()) && result.getData() != null && result.getData().get("paymentMethods") != null) {
                    Gson gson = new Gson();
                    // The "paymentMethods" value is re-serialised and read as a
                    // PaymentMethodsResponse.
                    PaymentMethodsResponse methods = gson.fromJson(gson.toJson(result.getData().get("paymentMethods")), PaymentMethodsResponse.class);
                    paymentMethodsResponse.postValue(methods);
                }
            }
        });
        return paymentMethodsResponse;
    }

    /**
     * Creates a payment order and, on success, hands the order id, a URL pattern and the order's
     * web payment link to the fragment's processHyperPayment. A failed request or a reply without
     * "order_id" ends without calling the fragment.
     */
    public void createPaymentOrder(PaymentHandlerFragment paymentHandlerFragment, String phoneNumber, String email, String product, String amount, boolean shared, String startDate) {
        TaskRunner.getInstance().getExecutor(200).execute(new BackgroundTask<ApiPayload>() {
            @Override
            public ApiPayload doInBackground() {
                ApiPayload payload = new ApiPayload();
                ArrayMap<String, Object> map1 = new ArrayMap<>();
                map1.put("idUser", getUserId());
                map1.put("PhoneNumber", phoneNumber);
                map1.put("Email", email);
                map1.put("product", product);
                map1.put("amount_in_RS", amount);
                map1.put("is_shared", shared);
                // The start date is sent only when one is given.
                if (!TextUtils.isEmpty(startDate))
                    map1.put("start_date", startDate);
                payload.setData(map1);

                try {
                    return apiService.createOrder(payload, AppUtils.getAppVersion(), getUserId());
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                return null;
            }

            @Override
            public void onPostExecute(ApiPayload result) {
                if (result != null && AppUtils.isSuccessStatus(result.getStatus()) && result.getData() != null && result.getData().get("order_id") != null) {
                    Gson gson = new Gson();
                    // The "order_id" entry holds an object, which is read as PaymentOrderResponse
                    // to get both the order id and the payment links.
                    PaymentOrderResponse model = gson.fromJson(gson.toJson(result.getData().get("order_id")), PaymentOrderResponse.class);
                    paymentHandlerFragment.processHyperPayment(model.getOrderId(), "https:\\/\\/pay\\.service\\.example\\/juspay\\/.*", model.getPaymentLinks().getWebUrl());
                }
            }
        });
    }

    /**
     * Fetches the user's test status as an integer and, when the reply names a last test paper,
     * saves it as the non-practice test paper id. A value is set only for a reply with code 200
     * and a status; anything else leaves the LiveData empty.
     */
    public LiveData<Integer> fetchCambridgeUserStatus() {
        MutableLiveData<Integer> status = new MutableLiveData<>();
        TaskRunner.getInstance().getExecutor(200).execute(new BackgroundTask<ApiPayload>() {
            @Override
            public ApiPayload doInBackground() {
                try {
                    return apiService.getCambridgeUserStatus(AppUtils.getAppVersion(), getUserId(), getUserId());
                } catch (Exception e) {
                    Logger3.logException(e);
                }
                return null;
            }

            @Override
            public void onPostExecute(ApiPayload data) {
                // Success here is judged by the numeric code 200 rather than by the status text.
                if (data != null && data.getData() != null && data.getCode() == 200 && data.getData().get("status") != null) {
                    Logger3.log("Cambridge User status %s", data.getData().get("status"));
                    // A non-empty last_test_paper_id replaces the stored non-practice paper id,
                    // which sendTestStatus, sendUserStatus and updateProfilePic send later.
                    Object lastTestPaperId = data.getData().get("last_test_paper_id");
                    if (lastTestPaperId != null && !lastTestPaperId.toString().isEmpty())
                        CambridgeTestHelper.setTestPaperId(false, lastTestPaperId.toString());
                    // Gson reads untyped JSON numbers as Double, so a status of 2 arrives as 2.0
                    // and is truncated back to 2.
                    status.setValue(((Double) Objects.requireNonNull(data.getData().get("status"))).intValue());
                }
            }
        });
        return status;
    }

    /**
     * Fetches a scored writing result and passes its "overall_score" to the repository for the
     * given question and mode. A missing score or a failed request is only logged.
     */
    public void fetchWritingResult(CambridgeRepository repository, String resultId, String
            questionId, boolean practice) {
        TaskRunner.getInstance().getExecutor(200).execute(new BackgroundTask<ApiPayload>() {
            @Override
            public ApiPayload doInBackground() {
                try {
                    return apiService.getWritingResult(AppUtils.getAppVersion(), resultId, getUserId());
                } catch (Exception e) {
                    Logger3.logException(e);
                }
                return null;
            }

            @Override
            public void onPostExecute(ApiPayload result) {
                // Only a "Success" status, matched in any case, with data and a score reaches the
                // repository, and the score is cast to Double as Gson delivers it.
                if (result != null && result.getStatus() != null && result.getData() != null && result.getStatus().equalsIgnoreCase("Success") && (result.getData()).get("overall_score") != null) {
                    Logger3.log("Getting writing result is a %s", result.getStatus());
                    repository.updateScoreAsync((Double) (result.getData()).get("overall_score"), questionId, practice);
                } else {
                    Logger3.log("Getting writing result is a fail");
                }
            }
        });
    }

    /**
     * The products call for one product id; null when it fails.
     */
    private ApiPayload requestProducts(String productId) {
        try {
            ApiPayload payload = new ApiPayload();
            ArrayMap<String, Object> map = new ArrayMap<>();
            map.put("idUser", getUserId());
            // product_id is sent as a one-element list even though a single id is requested.
            map.put("product_id", Collections.singletonList(productId));
            payload.setData(map);
            return apiService.getProducts(payload, AppUtils.getAppVersion(), getUserId());
        } catch (Exception e) {
            Logger3.logException(e);
        }
        return null;
    }

    /**
     * The product a checkout link names by its slug; null when the server has no such product.
     */
    public LiveData<ProductResponse> fetchProduct(String productSlug) {
        MutableLiveData<ProductResponse> productResponse = new MutableLiveData<>();
        TaskRunner.getInstance().getExecutor(200).execute(new BackgroundTask<ApiPayload>() {
            @Override
            public ApiPayload doInBackground() {
                // The slug is sent as the product id.
                return requestProducts(productSlug);
            }

            @Override
            public void onPostExecute(ApiPayload responseData) {
                // Only a success reply whose "products" value is a non-empty list produces a
                // value; everything else, including a null result, posts null.
                if (responseData != null && AppUtils.isSuccessStatus(responseData.getStatus())
                        && responseData.getData().get("products") instanceof List
                        && !((List<?>) responseData.getData().get("products")).isEmpty()) {
                    // Only the first product in the list is used; any others in the reply are
                    // dropped.
                    String productData = new Gson().toJson(((List<?>) responseData.getData().get("products")).get(0));
                    productResponse.postValue(new ProductResponse(new Gson().fromJson(productData, ProductResponse.Product.class)));
                } else {
                    productResponse.postValue(null);
                }
            }
        });
        return productResponse;
    }

    /**
     * Fetches the products under the fixed id "cambridge_test" and posts each entry parsed into
     * CambridgeProduct. An error reply with detail posts null and toasts the detail. A success
     * reply with an empty or missing list posts nothing.
     */
    public LiveData<List<CambridgeProduct>> fetchCambridgeProducts() {
        MutableLiveData<List<CambridgeProduct>> productResponse = new MutableLiveData<>();
        TaskRunner.getInstance().getExecutor(200).execute(new BackgroundTask<ApiPayload>() {
            @Override
            public ApiPayload doInBackground() {
                return requestProducts("cambridge_test");
            }

            @Override
            public void onPostExecute(ApiPayload responseData) {
                if (responseData != null && AppUtils.isSuccessStatus(responseData.getStatus())) {
                    if (responseData.getData().containsKey("products") && responseData.getData().get("products") != null) {
                        ArrayList<CambridgeProduct> myResponseList = new ArrayList<>();
                        for (int i = 0; i < ((ArrayList<Object>) responseData.getData().get("products")).size(); i++) {
                            String productData = new Gson().toJson(((ArrayList<Object>) responseData.getData().get("products")).get(i));
                            CambridgeProduct myResult = new Gson().fromJson(productData, CambridgeProduct.class);
                            myResponseList.add(myResult);
                        }
                        if (!myResponseList.isEmpty())
                            productResponse.postValue(myResponseList);
                    }
                } else if (responseData != null && responseData.getError() != null && responseData.getError().getDetail() != null) {
                    productResponse.postValue(null);
                    ToastCompat.makeText(ApplicationClass.getInstance(), responseData.getError().getDetail(), Toast.LENGTH_SHORT).show();
                }

            }
        });
        return productResponse;
    }

    /**
     * Fetches scores. It sets the data of a code-200 reply, nothing when that reply has no data,
     * and null for any other reply or failure.
     */
    public LiveData<QuestionResponse> fetchCambridgeScores() {
        MutableLiveData<QuestionResponse> questionSetResponse = new MutableLiveData<>();
        TaskRunner.getInstance().getExecutor(200).execute(new BackgroundTask<QuestionsResponse>() {
            @Override
            public QuestionsResponse doInBackground() {
                try {
                    return apiService.getCambridgeScores(AppUtils.getAppVersion(), getUserId(), getUserId());
                } catch (Exception e) {
                    Logger3.logException(e);
                }
                return null;
            }

            @Override
            public void onPostExecute(QuestionsResponse data) {
                // As in fetchCambridgeUserStatus, success is judged by code 200 rather than by the
                // status text.
                if (data != null && data.getCode() == 200) {
                    Logger3.log("Getting cambridge scores is a %s", data.getStatus());
                    if (data.getData() != null)
                        questionSetResponse.setValue(data.getData());
                } else {
                    Logger3.log("Getting cambridge scores is a fail");
                    questionSetResponse.setValue(null);
                }
            }
        });
        return questionSetResponse;
    }

    /**
     * Asks the server to build a report for a test paper. The pair is true with the report URL
     * when the reply's "success" is true. Otherwise it is false with the error detail, which is
     * null when there is no error object. A null result sets nothing.
     */
    public LiveData<Pair<Boolean, String>> generateCambridgeTestReport(String
                                                                               testPaperId) {
        MutableLiveData<Pair<Boolean, String>> generateReportResponse = new MutableLiveData<>();
        TaskRunner.getInstance().getExecutor(200).execute(new BackgroundTask<ApiPayload>() {
            @Override
            public ApiPayload doInBackground() {
                try {
                    return apiService.generateCambridgeTestReport(getUserId(), AppUtils.getAppVersion(), testPaperId, getUserId());
                } catch (Exception e) {
                    Logger3.logException(e);
                }
                return null;
            }

            @Override
            public void onPostExecute(ApiPayload result) {
                if (result != null && AppUtils.isSuccessStatus(result.getStatus()) && result.getData() != null && result.getData().get("success") != null && (Boolean) (result.getData()).get("success")) {
                    Logger3.log("Generating cambridge test reports is a %s %s", result.getStatus(), result.getData().get("success"));
                    // String.valueOf turns a missing "url" into the text "null" rather than a null
                    // second element.
                    generateReportResponse.setValue(Pair.create(true, String.valueOf((result.getData()).get("url"))));
                } else if (result != null) {
                    Logger3.log("Generating cambridge test reports is a fail: %s", result.getError() != null ? result.getError().getMessage() + result.getError().getDetail() : "null");
                    generateReportResponse.setValue(Pair.create(false, result.getError() != null ? result.getError().getDetail() : null));
                }
            }
        });
        return generateReportResponse;
    }

    /**
     * Turns one stored image id into a URL. When the reply has no URL it sets null and logs the
     * error message, or "null response" when there is none.
     */
    public LiveData<String> fetchProfileImageUrl(String imageUUID) {
        MutableLiveData<String> mediaUrl = new MutableLiveData<>();
        TaskRunner.getInstance().getExecutor(200).execute(new BackgroundTask<TextResponse>() {
            @Override
            public TextResponse doInBackground() {
                try {
                    return apiService.getMediaUrl(AppUtils.getAppVersion(), imageUUID, getUserId());
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger3.logException(e);
                }
                return null;
            }

            @Override
            public void onPostExecute(TextResponse data) {
                if (data != null && data.getData() != null && !TextUtils.isEmpty(data.getData().getUrl()))
                    mediaUrl.setValue(data.getData().getUrl());
                else {
                    mediaUrl.setValue(null);
                    Logger3.log(data != null && data.getError() != null ? data.getError().getMessage() : "null response");
                }
            }
        });
        return mediaUrl;
    }

    /**
     * Turns a list of image ids into URLs in one request. The returned "urls" entry is cast to
     * ArrayList<String> as is. A success without that entry, and any failure, give null.
     */
    public LiveData<ArrayList<String>> fetchImageUrls(List<String> imageUUIDs) {
        MutableLiveData<ArrayList<String>> mediaUrls = new MutableLiveData<>();
        TaskRunner.getInstance().getExecutor(200).execute(new BackgroundTask<ApiPayload>() {
            @Override
            public ApiPayload doInBackground() {
                try {
                    ApiPayload payload = new ApiPayload();
                    ArrayMap<String, Object> map = new ArrayMap<>();
                    map.put("urls", imageUUIDs);
                    payload.setData(map);
                    return apiService.getMediaUrls(payload, AppUtils.getAppVersion(), getUserId());
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger3.logException(e);
                }
                return null;
            }

            @Override
            public void onPostExecute(ApiPayload data) {
                if (data != null && data.getData() != null && AppUtils.isSuccessStatus(data.getStatus())) {
                    if (data.getData().get("urls") != null) {
                        ArrayList<String> urls = (ArrayList<String>) data.getData().get("urls");
                        mediaUrls.postValue(urls);
                    } else {
                        mediaUrls.postValue(null);
                    }
                } else {
                    mediaUrls.setValue(null);
                    Logger3.log(data != null && data.getError() != null ? data.getError().getDetail() : "null response");
                }
            }
        });
        return mediaUrls;
    }

    /**
     * Shows the message as given. Unlike showFragmentRetryMessage, it does not check the fragment
     * for null.
     */
    public final void showFragmentMessage(SignInMobileFragment fragment, String message) {
        fragment.showMessage(message);
    }

    /**
     * Appends a retry line to the message, so "Error Signing in" becomes "Error Signing in"
     * followed by a new line and " Please try again". A null fragment is ignored.
     */
    public final void showFragmentRetryMessage(SignInMobileFragment fragment, String message) {
        if (fragment != null)
            fragment.showMessage(message + "\n " + "Please try again");
    }

    /**
     * Shows the same retry text as a long toast on the application context, which needs no
     * fragment. A null message becomes the text "null".
     */
    public final void showRetryToast(String message) {
        message = message + "\n " + "Please try again";
        ToastCompat.makeText(ApplicationClass.getInstance(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Repeats the login for the current pending user model without the phone fields that
     * signInUser adds, and reports through toasts instead of a fragment. loggedIn is true only in
     * the request body and is reset before the model is stored. The success path marks both models
     * logged in and saves the profile.
     */
    public LiveData<Boolean> refreshUserLogin() {
        MutableLiveData<Boolean> shouldSyncData = new MutableLiveData<>(null);
        TaskRunner.getInstance().getExecutor(200).execute(new BackgroundTask<LoginResponse>() {
            @Override
            public LoginResponse doInBackground() {
                UserModel umLocal = StoreRetrieveDetails.getInstance().getUserModelUpdate();
                LoginResponse loginData = null;
                try {
                    initApi();
                    umLocal.setDevices(createUserSessions(null));
                    umLocal.setPushDetails(loadPushDetails());
                    umLocal.setLoggedIn(true);
                    loginData = apiService.loginUser(umLocal, AppUtils.getAppVersion());
                    umLocal.setLoggedIn(false);
                    storage.setUserModelUpdate(umLocal);
                    storage.syncToServer(StoreRetrieveDetails.modelType.user, false);
                    return loginData;
                } catch (Exception e) {
                    Logger3.logException(e);
                }
                return null;
            }

            @Override
            public void onPostExecute(LoginResponse loginData) {
                try {
                    if (loginData != null && AppUtils.isSuccessStatus(loginData.getStatus())) {
                        saveLoginResponse(loginData);
                        UserProfile profile = loginData.getProfile();
                        storage.getUserModelUpdate().setLoggedIn(true);
                        storage.getUserModel().setLoggedIn(true);
                        saveUserProfile(profile);
                        shouldSyncData.postValue(true);
                    } else if (loginData != null && loginData.getError() != null) {
                        // An error message is toasted with the retry line appended.
                        showRetryToast(loginData.getError().getMessage());
                        shouldSyncData.postValue(false);
                    } else {
                        shouldSyncData.postValue(false);
                        showRetryToast("Error Signing in");
                    }
                } catch (Exception e) {
                    shouldSyncData.postValue(false);
                    showRetryToast(e.getMessage());
                    Logger3.logException(e);
                }
            }
        });
        return shouldSyncData;
    }

    /**
     * Records a user id in memory and, when login data is given, in userPrefs too, then returns
     * whether the id is usable. A non-blank id, or null, sets "userIDSet", stores the profile when
     * there is one, tags Crashlytics and analytics with the id, and returns true. A blank id such
     * as "" or "  " returns false.
     */
    public boolean saveLoginResponse(LoginResponse loginData) {
        if (loginData == null) {
            // "" is the default when the key was never written, which makes the result false on a
            // fresh install.
            instance.setUserId(instance.userPrefs.getString("userId", ""));
        } else {
            SharedPreferences.Editor editor = instance.userPrefs.edit();
            instance.setUserId(loginData.getProfile().getUserId());
            editor.putString("userId", instance.getUserId());
            editor.apply();
        }
        // True for a null id as well as a non-blank one; only an empty or whitespace-only id
        // fails.
        if (!(instance.getUserId() != null && instance.getUserId().trim().equals(""))) {
            try {
                // Exceptions from these bookkeeping calls are logged and do not change the
                // returned value.
                AppInitializer.getInstance().putBoolean("userIDSet", true);
                if (loginData != null) {
                    storage.setUserDetails(loginData.getProfile());
                }
                FirebaseCrashlytics.getInstance().setUserId(instance.getUserId());
                storage.analytics.setUserId(instance.getUserId());

            } catch (Exception e) {
                Logger3.logException(e);
            }
            return true;
        }
        return false;
    }

    /**
     * Starts an anonymous session. The pending user model is marked anonymous and not logged in,
     * given device and push data, and saved. It is then sent to the login endpoint when no id
     * exists and the network is up. Any result other than a successful login queues
     * initUserSession again from the post-execute step.
     */
    public synchronized void initUserSession() {
        if (!syncInProgress) {
            TaskRunner.getInstance().getExecutor(200).execute(new BackgroundTask<LoginResponse>() {
                @Override
                public LoginResponse doInBackground() {
                    // The flag is raised when the task starts and lowered in the post-execute
                    // step; during that span initUserSession does nothing.
                    syncInProgress = true;
                    UserModel umLocal = StoreRetrieveDetails.getInstance().getUserModelUpdate();
                    LoginResponse loginData = null;
                    try {
                        initApi();
                        umLocal.setDevices(createUserSessions(null));
                        // The full model is also marked logged out, so syncUserData makes no
                        // request until a later login marks it logged in again.
                        umLocal.setLoggedIn(false);
                        storage.getUserModel().setLoggedIn(false);
                        umLocal.setPushDetails(loadPushDetails());
                        umLocal.setAnonymous(true);
                        storage.setUserModelUpdate(umLocal);
                        storage.syncToServer(StoreRetrieveDetails.modelType.user, false);

                        // The login is skipped when an id is already set or the device is offline;
                        // the task then returns null.
                        if (!(getCurrentInstance().getUserId() != null && !getCurrentInstance().getUserId().equals("")) && AppUtils.isNetworkConnected())
                            loginData = apiService.loginUser(umLocal, AppUtils.getAppVersion());
                        return loginData;
                    } catch (Exception e) {
                        Logger3.logException(e);
                    }
                    return null;
                }

                @Override
                public void onPostExecute(LoginResponse loginData) {
                    try {
                        // The flag is lowered before the retry so the new initUserSession call is
                        // not blocked by it.
                        syncInProgress = false;
                        if (loginData != null && AppUtils.isSuccessStatus(loginData.getStatus())) {
                            saveLoginResponse(loginData);
                        } else {
                            initUserSession();
                        }
                    } catch (Exception e) {
                        Logger3.logException(e);
                    }
                }
            });
        }
    }

    /**
     * Sends local sync state to the server and applies the reply. The request runs only for a user
     * with a non-empty id whose full user model is marked logged in; otherwise the returned
     * LiveData keeps its initial null. A reply with changes, or any success reply when shouldSync
     * is true, is applied through applySyncData and its outcome posted. A success without changes
     * posts true; anything else posts false, after a retry message for a LoginFragment or
     * SignInMobileFragment.
     */
    public LiveData<Boolean> syncUserData(ApiResponse2 response, Fragment fragment, final Activity activity, boolean shouldSync) {
        MutableLiveData<Boolean> shouldSyncData = new MutableLiveData<>(null);
        // getLoggedIn returns a Boolean that may be null, so it is checked for null before it is
        // unboxed.
        if (instance.getUserId() != null && !instance.getUserId().equalsIgnoreCase("") && storage.getUserModel().getLoggedIn() != null && storage.getUserModel().getLoggedIn()) {
            TaskRunner.getInstance().getExecutor(200).execute(new BackgroundTask<ApiResponse2>() {
                @Override
                public ApiResponse2 doInBackground() {
                    try {
                        // initApi runs inside the task, so the client is rebuilt before each sync
                        // request.
                        initApi();
                        return apiService.syncUserData(getCurrentInstance().getUserId(), response, AppUtils.getAppVersion(), getCurrentInstance().getUserId());
                    } catch (Exception e) {
                        Logger3.logException(e);
                    }
                    return null;
                }

                @Override
                public void onPostExecute(ApiResponse2 responseData) {
                    if (responseData != null && AppUtils.isSuccessStatus(responseData.getStatus()) && responseData.getData() != null && responseData.getData().getHasChanges() != null) {
                        if (responseData.getData().getHasChanges() || shouldSync) {
                            shouldSyncData.postValue(applySyncData(responseData, fragment, activity));
                        } else {
                            shouldSyncData.postValue(true);
                        }
                    } else {
                        // A hasChanges of null sends even a success reply down this failure path.
                        if (fragment instanceof LoginFragment)
                            showRetryToast(responseData != null && responseData.getError() != null ? responseData.getError().getMessage() : "Unable to sync");
                        else if (fragment instanceof SignInMobileFragment)
                            showFragmentRetryMessage((SignInMobileFragment) fragment, responseData != null && responseData.getError() != null ? responseData.getError().getMessage() : "Unable to sync");
                        shouldSyncData.postValue(false);
                    }
                }
            });
        }
        return shouldSyncData;
    }

    /**
     * Unpacks a sync reply into local storage and returns true. After any exception it returns
     * false and shows a message on a SignInMobileFragment. Sections are applied in order and the
     * first exception stops the rest, so entries before it stay saved and entries after it are not
     * applied.
     */
    public final Boolean applySyncData(ApiResponse2 response, Fragment fragment, final Activity activity) {
        String ErrorMessage = null;
        final StoreRetrieveDetails storageLocal = StoreRetrieveDetails.getInstance();
        try {
            // A null reply or null data counts as nothing to apply and returns true.
            if (response == null || response.getData() == null) return true;
            // Entries arrive as "key>value" strings
            if (response.getData().getDetails() != null && response.getData().getDetails().size() > 0) {
                List<String> stringsList = response.getData().getDetails();
                for (int i = 0; i < stringsList.size(); i++) {
                    // Example: "refCount>5" saves the integer 5 under "refCount"; "idFacebook>abc"
                    // is saved as a detail string and also set as the user model's Facebook id. An
                    // entry without ">" has no second part and throws, ending the whole apply
                    // step.
                    String contentList[] = stringsList.get(i).split(">");
                    if (contentList[0].equalsIgnoreCase("refCount")) {
                        storageLocal.saveProgressInt("refCount", Integer.parseInt(contentList[1]));
                    } else {
                        // Other keys are saved as detail strings under their own names.
                        storageLocal.saveDetailString(contentList[0], contentList[1]);
                        try {
                            if (contentList[0].equalsIgnoreCase("idFacebook")) {
                                storageLocal.getUserModel().setFacebookId(contentList[1]);
                            }
                        } catch (Exception ex) {
                            Logger3.logException(ex);
                        }
                    }
                }
            }
            if (response.getData().getAttemptedQuestions() != null && response.getData().getAttemptedQuestions().size() > 0) {
                StringBuilder qAttempted = new StringBuilder();
                for (int j = 0; j < response.getData().getAttemptedQuestions().size(); j++) {
                    qAttempted.append("'").append(response.getData().getAttemptedQuestions().get(j)).append("',");
                }
                // Each id is quoted and followed by a comma, and the last comma is cut: ids q1 and
                // q2 give 'q1','q2'. The list is non-empty here, so the cut always removes a
                // comma.
                qAttempted = new StringBuilder(qAttempted.substring(0, qAttempted.length() - 1));
                storageLocal.saveCompletionString("games_questions_attempted", qAttempted.toString());
            }
            if (response.getData().getCoinsEarnedInGames() != null) {
                storageLocal.saveProgressInt("coins_earned_in_games", response.getData().getCoinsEarnedInGames());
            }
            if (response.getData().getProgressFlags() != null && response.getData().getProgressFlags().size() > 0) {
                List<String> booleanList = response.getData().getProgressFlags();
                for (int i = 0; i < booleanList.size(); i++) {
                    // Each flag string is stored as a true value in "userProgress". Flags missing
                    // from the list are not set to false.
                    storageLocal.saveBooleanToPrefs("userProgress", booleanList.get(i).toString(), true);
                }
            }
            if (response.getData().getSettings() != null && response.getData().getSettings().size() > 0) {
                List<String> booleanList = response.getData().getSettings();
                for (int i = 0; i < booleanList.size(); i++) {
                    String[] booleans = booleanList.get(i).split(">");
                    // Entries look like "sound>true". Any text other than true, in any letter
                    // case, stores false.
                    storageLocal.saveBooleanToPrefs("userSettings", booleans[0], booleans[1].equalsIgnoreCase("true"));
                }
            }
            if (response.getData().getProgressValues() != null && response.getData().getProgressValues().size() > 0) {
                List<String> stringList = response.getData().getProgressValues();
                for (int i = 0; i < stringList.size(); i++) {
                    String[] strings = stringList.get(i).split(">");
                    // "placement" is stored as text. Any key containing "coins_available" is
                    // stored as an integer under exactly "coins_available" and passed to the popup
                    // helper. Every other key is stored as an integer under its own name.
                    // NumberFormat follows the default locale, so "1,250" becomes 1250 where the
                    // comma is the grouping separator.
                    if (strings[0].equalsIgnoreCase("placement")) {
                        storageLocal.saveStringToPrefs("userProgress", strings[0], strings[1]);
                    } else if (strings[0].contains("coins_available")) {
                        int count = NumberFormat.getInstance().parse(strings[1]).intValue();
                        storageLocal.saveProgressInt("coins_available", count);
                        storageLocal.getPopupHelper().setCoins(count);
                    } else {
                        storageLocal.saveProgressInt(strings[0], NumberFormat.getInstance().parse(strings[1]).intValue());
                    }
                }
            }
            // Level entries look like "prefsName>key=value<key=value"
            if (response.getData().getLevels() != null && response.getData().getLevels().size() > 0) {
                List<String> stringList = response.getData().getLevels();
                for (int i = 0; i < stringList.size(); i++) {
                    // Example: "levelPrefs>a=3<b=4" opens the SharedPreferences file levelPrefs
                    // and writes a=3 and b=4. Each pair is applied on its own, so a bad pair is
                    // logged and skipped while the other pairs in the entry are still written.
                    String[] Levels = stringList.get(i).split(">");
                    SharedPreferences prefs = ApplicationClass.getInstance().getSharedPreferences(Levels[0], Context.MODE_PRIVATE);
                    String[] Info = Levels[1].split("<");
                    SharedPreferences.Editor edit = prefs.edit();
                    for (String s : Info) {
                        String[] infoPair = s.split("=");
                        try {
                            edit.putInt(infoPair[0], NumberFormat.getInstance().parse(infoPair[1]).intValue());
                            edit.apply();
                        } catch (Exception ex) {
                            Logger3.logException(ex);
                        }
                    }
                }
            }
            if (response.getData().getBadges() != null && response.getData().getBadges().size() > 0) {
                response.getData().getBadges();
            }
            // The local "updatedAt" moves forward only when the server reported changes, and only
            // after every earlier section applied without an exception.
            if (response.getData().getHasChanges() != null && response.getData().getHasChanges()) {
                saveUpdatedAt(response.getData().getUpdatedAt());
            }
        } catch (Exception e) {
            Logger3.logException(e);
            ErrorMessage = e.getMessage();
        }
        // The error text is shown only on a SignInMobileFragment; other callers see only the false
        // result.
        if (ErrorMessage == null)
            return true;
        else {
            if (fragment != null && fragment instanceof SignInMobileFragment) {
                showFragmentRetryMessage((SignInMobileFragment) fragment, "Error Syncing data : " + ErrorMessage);
            }
            return false;
        }
    }

    /**
     * Saves a payment method, card or UPI. The card fields are added only when cardDetails is
     * given, and the UPI id only when it is non-empty. Success posts true; anything else posts
     * false and toasts the error detail if there is one.
     */
    public LiveData<Boolean> submitPayment(String paymentMethod, CardDetails cardDetails, String upiId) {
        MutableLiveData<Boolean> paySuccess = new MutableLiveData<>();
        TaskRunner.getInstance().getExecutor(200).execute(new BackgroundTask<ApiPayload>() {
            @Override
            public ApiPayload doInBackground() {
                ApiPayload payload = new ApiPayload();
                ArrayMap<String, Object> map1 = new ArrayMap<>();
                map1.put("payment_type", paymentMethod);
                map1.put("idUser", getUserId());
                if (cardDetails != null) {
                    map1.put("card_number", cardDetails.getCardNumber());
                    map1.put("card_exp_year", cardDetails.getExpYear());
                    map1.put("card_exp_month", cardDetails.getExpMonth());
                    map1.put("name_on_card", cardDetails.getNameOnCard());
                    map1.put("nickname", cardDetails.getNickname());
                }

                if (!TextUtils.isEmpty(upiId)) {
                    map1.put("upi_id", upiId);
                }
                payload.setData(map1);
                return apiService.savePaymentMethod(payload, AppUtils.getAppVersion(), getUserId());
            }

            @Override
            public void onPostExecute(ApiPayload result) {
                if (result != null && AppUtils.isSuccessStatus(result.getStatus())) {
                    paySuccess.postValue(true);
                } else {
                    if (result != null && result.getError() != null)
                        ToastCompat.makeText(ApplicationClass.getInstance(), result.getError().getDetail(), Toast.LENGTH_SHORT).show();
                    paySuccess.postValue(false);
                }
            }
        });
        return paySuccess;
    }

    /**
     * Uploads a written answer with the question's id, text and uuid and the test paper id for the
     * given mode. When the reply data carries code 200, the repository schedules a result fetch
     * for the returned result id after the server's estimated wait, or after 0.0 seconds when none
     * is given. Otherwise the failure is only logged.
     */
    public void sendWritingSample(CambridgeRepository repository, String answer, CambridgeQuestion
            question, boolean practice) {
        TaskRunner.getInstance().getExecutor(200).execute(new BackgroundTask<ApiPayload>() {

            @Override
            public ApiPayload doInBackground() {
                try {
                    ApiPayload payload = new ApiPayload();
                    ArrayMap<String, Object> map1 = new ArrayMap<>();
                    map1.put("text", answer);
                    map1.put("author_id", getUserId());
                    map1.put("task_id", question.getQuestionId());
                    map1.put("question_text", question.getQuestionText());
                    // The practice flag picks which stored test paper id is sent, the same one
                    // fetchCambridgeQuestions saved for that mode.
                    map1.put("test_paper_id", CambridgeTestHelper.getTestPaperId(practice));
                    map1.put("QID_uuid", question.getQuestionUuid());
                    payload.setData(map1);

                    return apiService.sendWritingSample(payload, AppUtils.getAppVersion(), getUserId());
                } catch (Exception e) {
                    Logger3.logException(e);
                }
                return null;
            }

            @Override
            public void onPostExecute(ApiPayload success) {
                // The code is read from the data map, not the reply's status, and Gson gives it as
                // a Double, so 200.0 matches.
                if (success != null && success.getData() != null && success.getData().get("code") != null && ((Double) success.getData().get("code")) == 200) {
                    Logger3.log("Sending writing sample is a %s", success.getStatus());
                    Double estimatedSeconds = (Double) success.getData().get("estimated_seconds_to_completion");
                    repository.scheduleSend(Objects.requireNonNull(success.getData().get("result_id")).toString(), estimatedSeconds == null ? 0.0 : estimatedSeconds,
                            question.getQuestionId(), practice);
                } else {
                    Logger3.log("Sending writing sample is a fail");
                }
            }
        });
    }

    /**
     * Uploads a recorded answer by file URL, with the question and group ids, the uuid, and the
     * test paper id for the given mode. The outcome is logged and not passed back to the caller.
     */
    public void sendSpeakingSample(String fileUrl, CambridgeQuestion question, boolean practice) {
        MutableLiveData<Boolean> response = new MutableLiveData<>();
        TaskRunner.getInstance().getExecutor(200).execute(new BackgroundTask<ApiPayload>() {

            @Override
            public ApiPayload doInBackground() {
                try {
                    ApiPayload payload = new ApiPayload();
                    ArrayMap<String, Object> map1 = new ArrayMap<>();
                    map1.put("file_url", fileUrl);
                    map1.put("idUser", getUserId());
                    map1.put("QID", question.getQuestionId());
                    map1.put("GroupID", question.getGroupId());
                    // As in sendWritingSample, the practice flag picks which stored test paper id
                    // is sent.
                    map1.put("test_paper_id", CambridgeTestHelper.getTestPaperId(practice));
                    map1.put("QID_uuid", question.getQuestionUuid());
                    payload.setData(map1);

                    return apiService.sendSpeakingSample(payload, AppUtils.getAppVersion(), getUserId());
                } catch (Exception e) {
                    Logger3.logException(e);
                }
                return null;
            }

            @Override
            public void onPostExecute(ApiPayload success) {
                if (success != null && AppUtils.isSuccessStatus(success.getStatus())) {
                    Logger3.log("Sending speaking sample is a %s", success.getStatus());
                    response.setValue(true);
                } else {
                    Logger3.log("Sending speaking sample is a fail");
                    response.setValue(false);
                }
            }
        });
    }

    /**
     * Fetches test events. A code-200 reply hands any events to the repository and sets true;
     * anything else sets false.
     */
    public LiveData<Boolean> fetchCambridgeEvents(CambridgeRepository repository) {
        MutableLiveData<Boolean> eventsSuccess = new MutableLiveData<>();
        TaskRunner.getInstance().getExecutor(200).execute(new BackgroundTask<EventsResponse>() {
            @Override
            public EventsResponse doInBackground() {
                try {
                    return apiService.getCambridgeEvents(AppUtils.getAppVersion(), getUserId(), getUserId());
                } catch (Exception e) {
                    Logger3.logException(e);
                }
                return null;
            }

            @Override
            public void onPostExecute(EventsResponse success) {
                if (success != null && success.getCode() == 200) {
                    Logger3.log("Getting cambridge events is a %s", success.getStatus());
                    // A code-200 reply without events still counts as success.
                    if (success.getEvents() != null) {
                        repository.processEvents(success.getEvents());
                    }
                    eventsSuccess.setValue(true);
                } else {
                    Logger3.log("Getting cambridge events is a fail");
                    eventsSuccess.setValue(false);
                }
            }
        });
        return eventsSuccess;
    }

    /**
     * Fetches the question set for practice or live mode. A success with at least one question
     * stores the first question's test id and the paper id for that mode, passes the set to the
     * repository, and sets true; anything else sets false.
     */
    public LiveData<Boolean> fetchCambridgeQuestions(CambridgeRepository repository, boolean practice) {
        MutableLiveData<Boolean> questionsSuccess = new MutableLiveData<>();
        TaskRunner.getInstance().getExecutor(200).execute(new BackgroundTask<QuestionsResponse>() {
            @Override
            public QuestionsResponse doInBackground() {
                try {
                    QuestionsResponse questionsResponse = new QuestionsResponse();
                    // The request body is a QuestionsResponse carrying only the mode text,
                    // "practice" or "live", and the user id.
                    questionsResponse.setMode(practice ? "practice" : "live");
                    questionsResponse.setUserId(getUserId());
                    return apiService.getCambridgeQuestions(questionsResponse, AppUtils.getAppVersion(), getUserId());
                } catch (Exception e) {
                    Logger3.logException(e);
                }
                return null;
            }

            @Override
            public void onPostExecute(QuestionsResponse success) {
                if (success != null && success.getData() != null && success.getStatus().equalsIgnoreCase("Success") && success.getData().getQuestions() != null && !success.getData().getQuestions().isEmpty()) {
                    Logger3.log("Getting cambridge questions successfully");
                    CambridgeTestHelper.setTestId(practice, (success.getData()).getQuestions().get(0).getTestId());
                    CambridgeTestHelper.setTestPaperId(practice, success.getData().getTestPaperId());
                    repository.storeQuestions(success.getData());
                    questionsSuccess.setValue(true);
                } else {
                    Logger3.log("Getting cambridge questions is a fail");
                    questionsSuccess.setValue(false);
                }
            }
        });
        return questionsSuccess;
    }

    /**
     * Fetches test details and passes their sync items to the repository. It sets true on a
     * success reply with data and false otherwise.
     */
    public LiveData<Boolean> fetchCambridgeTestDetails(CambridgeRepository repository) {
        MutableLiveData<Boolean> testDetailsSuccess = new MutableLiveData<>();
        TaskRunner.getInstance().getExecutor(200).execute(new BackgroundTask<TestDetailsResponse>() {
            @Override
            public TestDetailsResponse doInBackground() {
                try {
                    return apiService.getCambridgeTestDetails(AppUtils.getAppVersion(), getUserId(), getUserId());
                } catch (Exception e) {
                    Logger3.logException(e);
                }
                return null;
            }

            @Override
            public void onPostExecute(TestDetailsResponse testData) {
                if (testData != null && testData.getStatus() != null && testData.getData() != null && testData.getStatus().equalsIgnoreCase("Success")) {
                    Logger3.log("Getting cambridge test details is a %s", testData.getStatus());
                    repository.handleSyncItems(testData.getData().getSyncItems());
                    testDetailsSuccess.setValue(true);
                } else {
                    Logger3.log("Getting cambridge test details is a fail");
                    testDetailsSuccess.setValue(false);
                }
            }
        });
        return testDetailsSuccess;
    }

    /**
     * Uploads events and reports the outcome. The LiveData is true from the start, so an observer
     * sees true first and then the result: true on success, or false on any failure.
     */
    public LiveData<Boolean> sendCambridgeEvents(EventsResponse events) {
        MutableLiveData<Boolean> eventsSuccess = new MutableLiveData<>();
        eventsSuccess.setValue(true);
        TaskRunner.getInstance().getExecutor(200).execute(new BackgroundTask<EventsResponse>() {
            @Override
            public EventsResponse doInBackground() {
                try {
                    return apiService.sendCambridgeEvents(events, AppUtils.getAppVersion(), getUserId());
                } catch (Exception e) {
                    Logger3.logException(e);
                    // An exception posts false from the task, and the null result then sets false
                    // again in the post-execute step.
                    eventsSuccess.postValue(false);
                }
                return null;
            }

            @Override
            public void onPostExecute(EventsResponse result) {
                if (result != null && result.getStatus() != null && AppUtils.isSuccessStatus(result.getStatus())) {
                    Logger3.log("Sending Cambridge event(s) successfully");
                    eventsSuccess.setValue(true);
                } else {
                    Logger3.log("Sending Cambridge event is a fail %s", result != null && result.getError() != null && result.getError().getMessage() != null ? result.getError().getMessage() : "null");
                    eventsSuccess.setValue(false);
                }
            }
        });
        return eventsSuccess;
    }

    /**
     * Sends a support email about a group issue. It is skipped when there is no user id, and the
     * reply is ignored.
     */
    public void sendSupportEmail(FragmentActivity activity, final String groupIssue, final String
            groupId) {
        if (getUserId() != null) {
            TaskRunner.getInstance().getExecutor(200).execute(new BackgroundTask<ApiResult>() {
                @Override
                public ApiResult doInBackground() {
                    try {
                        SupportEmail supportEmail = new SupportEmail();
                        supportEmail.setRecipient("support@company.example");
                        // The body puts the issue text, the group id, the user id and the email
                        // from storage on separate lines.
                        supportEmail.setBody(groupIssue + "\nGroup Id " + ":" + groupId + "\nUser Id" + getUserId() + "\nMail id:" + storage.getEmail());
                        supportEmail.setSubject("Issue with Group");
                        return apiService.sendSupportEmail(supportEmail, AppUtils.getAppVersion(), getUserId());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return null;
                }

                @Override
                public void onPostExecute(ApiResult result) {

                }
            });
        }
    }

}
