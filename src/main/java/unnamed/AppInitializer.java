/*
 * Wraps one private SharedPreferences file that is opened from the application context the first
 * time getInstance is called and is then kept in a static field. Strings and booleans are stored
 * as they are. Lists and objects are turned into JSON with one shared Gson and stored as strings,
 * and getObject parses them back. Pending payments live in a single JSON object under one key:
 * each change reads the whole object, edits it and writes it back as a string, and the key order
 * in that string decides which payment getPendingPayment returns.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zensatra.upskill.commonClasses.ApplicationClass;

import java.util.ArrayList;
import java.util.Map;

/**
 * The app's general preferences file: plain strings and booleans, objects as Gson JSON, and the
 * queue of payments still to be verified, kept by order id in the order they were saved.
 */
public final class AppInitializer {

    private static final String PREFS_NAME = "appPreferences";
    private static final String PENDING_PAYMENTS = "pendingPayments";
    private static final String PAYMENT_REQUESTS = "paymentRequests";

    private static AppInitializer instance;
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private AppInitializer(Context context) {
        // The application context is taken so that the singleton never keeps an activity alive.
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Only the first call creates the instance; a later call with another context keeps the first
     * one.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new AppInitializer(context);
        }
    }

    public static void initialize() {
        init(ApplicationClass.getInstance());
    }

    /**
     * Every call passes through the synchronized init, so the first caller of any kind creates the
     * instance from ApplicationClass.
     */
    public static AppInitializer getInstance() {
        initialize();
        return instance;
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public String getValue(String key) {
        return getString(key);
    }

    /**
     * apply updates the in-memory copy at once and writes to disk in the background, so a
     * getString that follows already sees the new value.
     */
    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putList(String key, ArrayList<String> list) {
        putString(key, gson.toJson(list));
    }

    public Object getObject(String key, Class<?> type) {
        String json = getString(key);
        // A missing key gives null, while a stored string that is not valid JSON makes Gson throw.
        return json == null ? null : gson.fromJson(json, type);
    }

    public void putObject(String key, Object value) {
        putString(key, gson.toJson(value));
    }

    /** Appends the request's fields to the stored list of every payment request made. */
    public void recordRequest(Map<String, ?> request) {
        String json = getString(PAYMENT_REQUESTS);
        // With nothing stored yet the list starts empty; otherwise the stored string must parse as
        // a JSON array.
        JsonArray requests = json == null ? new JsonArray() : JsonParser.parseString(json).getAsJsonArray();
        requests.add(gson.toJsonTree(request));
        putString(PAYMENT_REQUESTS, requests.toString());
    }

    /** Queues the request for verification under its order id, replacing one with the same id. */
    public void savePaymentRequest(String orderId, Object request) {
        JsonObject pending = getPendingPayments();
        JsonObject entry = gson.toJsonTree(request).getAsJsonObject();
        // The order id is also written into the entry itself, so the entry carries it when it is
        // read back.
        entry.addProperty("orderId", orderId);
        pending.add(orderId, entry);
        putString(PENDING_PAYMENTS, pending.toString());
    }

    public void removePendingPayment(String orderId) {
        JsonObject pending = getPendingPayments();
        // Removing an id that is not queued leaves the object unchanged, though it is still
        // written back.
        pending.remove(orderId);
        putString(PENDING_PAYMENTS, pending.toString());
    }

    public boolean isPendingPaymentsEmpty() {
        return getPendingPayments().size() == 0;
    }

    /** The oldest queued payment, or null when none is queued. */
    public PaymentRequest getPendingPayment() {
        JsonObject pending = getPendingPayments();
        // The loop returns on its first key, so the result is the entry that comes first in the
        // stored JSON.
        for (String orderId : pending.keySet()) {
            return gson.fromJson(pending.get(orderId), PaymentRequest.class);
        }
        return null;
    }

    private JsonObject getPendingPayments() {
        String json = getString(PENDING_PAYMENTS);
        return json == null ? new JsonObject() : JsonParser.parseString(json).getAsJsonObject();
    }
}
