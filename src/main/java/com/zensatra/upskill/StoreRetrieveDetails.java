package com.zensatra.upskill;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zensatra.upskill.commonClasses.ApplicationClass;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import unnamed.Session;
import unnamed.SessionDetail;
import unnamed.SessionsResponse;
import unnamed.UserModel;
import unnamed.UserProfile;
import unnamed.UserProgressResponse;

/**
 * The user's local store, kept in SharedPreferences files:
 * "userDetails" (profile values, remote config strings, payment id), "userProgress" (progress
 * values, flags and completion marks, which share one file), "commonValues" (device-wide values)
 * and "userModels" (the user and progress models and the session lists, as Gson JSON).
 * The user and progress models each exist twice: the full model and the pending update that is
 * still to be sent. syncToServer saves a model and marks it pending; UserManager sends what is
 * pending and clears it (saved sessions are sent at once through UserManager's session sync).
 */
public class StoreRetrieveDetails {

    public enum modelType {user, progress, session, events}

    private static final String DETAILS = "userDetails";
    private static final String PROGRESS = "userProgress";
    private static final String COMMON = "commonValues";
    private static final String MODELS = "userModels";

    /** Events waiting to be sent to the server. */
    public static final List<Object> events = new ArrayList<>();

    private static StoreRetrieveDetails instance;

    public final FirebaseAnalytics analytics;
    public UserModel userModel;
    public UserModel userModelUpdate;
    public UserProgressResponse progressModel;
    public UserProgressResponse progressModelUpdate;
    public SessionsResponse sessionDetailsUpdate;
    public final StoredList<SessionDetail> allSessions;
    public final StoredList<SessionDetail> pendingSessions;

    private final Context context;
    private final Gson gson = new Gson();
    private final PopupHelper popupHelper = new PopupHelper();

    private StoreRetrieveDetails(Context context) {
        this.context = context.getApplicationContext();
        analytics = FirebaseAnalytics.getInstance(this.context);
        Type sessionList = new TypeToken<List<SessionDetail>>() {
        }.getType();
        allSessions = new StoredList<>("allSessions", sessionList);
        pendingSessions = new StoredList<>(null, sessionList);
        loadModels();
    }

    public static synchronized StoreRetrieveDetails getInstance() {
        if (instance == null) {
            instance = new StoreRetrieveDetails(ApplicationClass.getInstance());
        }
        return instance;
    }

    private void loadModels() {
        userModel = readModel("userModel", UserModel.class);
        userModelUpdate = readModel("userModelUpdate", UserModel.class);
        progressModel = readModel("progressModel", UserProgressResponse.class);
        progressModelUpdate = readModel("progressModelUpdate", UserProgressResponse.class);
        sessionDetailsUpdate = readModel("sessionDetailsUpdate", SessionsResponse.class);
        if (userModel == null) userModel = new UserModel();
        if (userModelUpdate == null) userModelUpdate = new UserModel();
        if (progressModel == null) progressModel = new UserProgressResponse();
        if (progressModelUpdate == null) progressModelUpdate = new UserProgressResponse();
        if (sessionDetailsUpdate == null) sessionDetailsUpdate = new SessionsResponse();
    }

    private <T> T readModel(String key, Type type) {
        String json = prefs(MODELS).getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    private void writeModel(String key, Object model) {
        prefs(MODELS).edit().putString(key, gson.toJson(model)).apply();
    }

    private SharedPreferences prefs(String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    // ----- models

    public UserModel getUserModel() {
        return userModel;
    }

    public void setUserModel(UserModel model) {
        userModel = model;
        writeModel("userModel", model);
    }

    public UserModel getUserModelUpdate() {
        return userModelUpdate;
    }

    public void setUserModelUpdate(UserModel model) {
        userModelUpdate = model;
        writeModel("userModelUpdate", model);
    }

    public UserProgressResponse getProgressModel() {
        return progressModel;
    }

    public UserProgressResponse getProgressModelUpdate() {
        return progressModelUpdate;
    }

    public void setProgressModelUpdate(UserProgressResponse model) {
        progressModelUpdate = model;
        writeModel("progressModelUpdate", model);
    }

    /** Keeps the profile the server sent at sign-in; the user model takes its user id. */
    public void setUserDetails(UserProfile profile) {
        writeModel("userProfile", profile);
        userModel.setUserId(profile.getUserId());
        setUserModel(userModel);
    }

    /**
     * Saves the models of the given type and marks them pending ("pending_<type>" in
     * "userModels"), for UserManager to send. Callers pass false; with true the mark is also set
     * when it was already set, which changes nothing.
     */
    public void syncToServer(modelType type, boolean force) {
        switch (type) {
            case user:
                writeModel("userModel", userModel);
                writeModel("userModelUpdate", userModelUpdate);
                break;
            case progress:
                writeModel("progressModel", progressModel);
                writeModel("progressModelUpdate", progressModelUpdate);
                break;
            case session:
                writeModel("sessionDetailsUpdate", sessionDetailsUpdate);
                if (UserManager.getCurrentInstance() != null) UserManager.getCurrentInstance().syncSession();
                break;
            case events:
                synchronized (events) {
                    writeModel("events", events);
                }
                break;
        }
        prefs(MODELS).edit().putBoolean("pending_" + type.name(), true).apply();
    }

    // ----- details

    public String getDetailString(String key, String defValue) {
        return prefs(DETAILS).getString(key, defValue);
    }

    public void saveDetailString(String key, String value) {
        prefs(DETAILS).edit().putString(key, value).apply();
    }

    public int getDetailInt(String key) {
        return prefs(DETAILS).getInt(key, 0);
    }

    public void saveDetailInt(String key, int value) {
        prefs(DETAILS).edit().putInt(key, value).apply();
    }

    public void saveDetailBoolean(String key, boolean value) {
        prefs(DETAILS).edit().putBoolean(key, value).apply();
    }

    public boolean isDetailFlagSet(String key) {
        return prefs(DETAILS).getBoolean(key, false);
    }

    public void saveLong(String key, long value) {
        prefs(DETAILS).edit().putLong(key, value).apply();
    }

    public String getString(String key) {
        return getDetailString(key, "");
    }

    public String getString(String key, String defValue) {
        return getDetailString(key, defValue);
    }

    public void setString(String key, String value) {
        saveDetailString(key, value);
    }

    public void setConfigString(String key, String value) {
        saveDetailString(key, value);
    }

    public void setInt(String key, int value) {
        saveDetailInt(key, value);
    }

    /** Remote-config switches, read back with isProgressFlagSet. */
    public void setBoolean(String key, boolean value) {
        saveProgressBoolean(key, value);
    }

    // ----- progress and completion (one file)

    public String getProgressString(String key, String defValue) {
        return prefs(PROGRESS).getString(key, defValue);
    }

    public void saveProgressString(String key, String value) {
        prefs(PROGRESS).edit().putString(key, value).apply();
    }

    public int getProgressInt(String key, int defValue) {
        return prefs(PROGRESS).getInt(key, defValue);
    }

    public void saveProgressInt(String key, int value) {
        prefs(PROGRESS).edit().putInt(key, value).apply();
    }

    public boolean getProgressBoolean(String key) {
        return prefs(PROGRESS).getBoolean(key, false);
    }

    public void saveProgressBoolean(String key, boolean value) {
        prefs(PROGRESS).edit().putBoolean(key, value).apply();
    }

    public boolean isProgressFlagSet(String key) {
        return getProgressBoolean(key);
    }

    public void saveCompletionBoolean(String key, boolean value) {
        saveProgressBoolean(key, value);
    }

    public void saveCompletionString(String key, String value) {
        saveProgressString(key, value);
    }

    public boolean isCompleted(String key) {
        return getProgressBoolean(key);
    }

    // ----- any file

    public String getStringFromPrefs(String file, String key, String defValue) {
        return prefs(file).getString(key, defValue);
    }

    public void saveStringToPrefs(String file, String key, String value) {
        prefs(file).edit().putString(key, value).apply();
    }

    public void saveBooleanToPrefs(String file, String key, boolean value) {
        prefs(file).edit().putBoolean(key, value).apply();
    }

    public String getCommonString(String key) {
        return prefs(COMMON).getString(key, null);
    }

    public String storeIdentityPoolId() {
        return getCommonString("identityPoolId");
    }

    // ----- user

    /** The name in the user model, which the profile save changes, else the one given on this device; never null. */
    public String getUserName() {
        String name = userModel.getName();
        if (TextUtils.isEmpty(name)) {
            name = getDetailString("userName", null);
        }
        return name == null ? "" : name;
    }

    /** The name given on this device, or null. */
    public String getRawUserName() {
        return getDetailString("userName", null);
    }

    public String getGender() {
        String gender = getDetailString("gender", null);
        if (TextUtils.isEmpty(gender) && userModel.getGender() != null) {
            gender = userModel.getGender();
        }
        return gender == null ? "" : gender;
    }

    public String getEmail() {
        String email = userModel.getEmail();
        return TextUtils.isEmpty(email) ? getDetailString("email", "") : email;
    }

    public String getDateOfBirth() {
        return getDetailString("dateOfBirth", "");
    }

    public void setDateOfBirth(String date) {
        saveDetailString("dateOfBirth", date);
    }

    public String getLanguage() {
        return getDetailString("nativeLanguage", "");
    }

    /** The first language, where Settings reads it and the next profile update sends it. */
    public void setLanguage(String language) {
        saveDetailString("nativeLanguage", language);
        userModel.setNativeLanguage(language);
        userModelUpdate.setNativeLanguage(language);
    }

    /**
     * The onboarding form stores the validated company code through this; the side menu reads it
     * back as the user's companyCode.
     */
    public void setUserMobile(String value) {
        saveDetailString("userMobile", value);
        userModel.setCompanyCode(value);
        setUserModel(userModel);
    }

    public void setUserPhone(String value) {
        saveDetailString("userPhone", value);
    }

    public String getPaymentId() {
        return getDetailString("paymentId", null);
    }

    public void setPaymentId(String paymentId) {
        saveDetailString("paymentId", paymentId);
    }

    public boolean isUserLoggedIn() {
        return userModel.getLoggedIn() != null && userModel.getLoggedIn();
    }

    /** Name and gender, which a sign-in restores from the server, are both filled in. */
    public boolean isProfileComplete() {
        return !TextUtils.isEmpty(getUserName()) && !TextUtils.isEmpty(getGender());
    }

    /** True when the user's country code is unset or India's (91): prices are then in INR. */
    public boolean hasNoCountryCode() {
        String code = userModel.getCountryCode();
        return TextUtils.isEmpty(code) || code.replace("+", "").equals("91");
    }

    public PopupHelper getPopupHelper() {
        return popupHelper;
    }

    /** Empties every file of this store and resets the models and the event queue. */
    public void clearAll() {
        for (String file : new String[]{DETAILS, PROGRESS, COMMON, MODELS}) {
            prefs(file).edit().clear().apply();
        }
        synchronized (events) {
            events.clear();
        }
        loadModels();
    }

    /**
     * A list kept as JSON in "userModels" under its own key; without a key, the sessions of the
     * pending session update (pendingSessions), which UserManager sends.
     */
    public final class StoredList<T> {
        private final String key;
        private final Type type;

        StoredList(String key, Type type) {
            this.key = key;
            this.type = type;
        }

        @SuppressWarnings("unchecked")
        public List<T> get() {
            return key == null ? (List<T>) sessionDetailsUpdate.getSessions() : readModel(key, type);
        }

        @SuppressWarnings("unchecked")
        public void set(List<T> list) {
            if (key == null) sessionDetailsUpdate.setSessions((List<Session>) list);
            else writeModel(key, list);
        }
    }

    /** The user's coin balance ("coins_available" in the progress file). */
    public final class PopupHelper {

        public void setCoins(int coins) {
            saveProgressInt("coins_available", coins);
        }

        public void addCoins(int coins) {
            saveProgressInt("coins_available", getProgressInt("coins_available", 0) + coins);
        }
    }
}
