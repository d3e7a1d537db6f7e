/*
 * Every helper opens the named store in Context.MODE_PRIVATE and then checks, lists, reads, writes
 * or deletes one string key. The DortarixServices overloads only resolve the context and store
 * name, then delegate to the Context overloads, so both forms reach the same file. With a null
 * Context, contains returns false, read returns the caller's default, getAll returns null, and
 * write and remove do nothing. Writes and removals use the asynchronous apply unless inImmediate
 * asks for a blocking commit.
 */
package in.dortarix.hypersdk.data;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import in.dortarix.hypersdk.core.DortarixServices;

import java.util.Map;

/**
 * Static helpers over private SharedPreferences. The DortarixServices overloads use the SDK name as
 * the store name.
 */
public final class KeyValueStore {

    /**
     * The private constructor keeps this class a holder of static methods only.
     */
    private KeyValueStore() {

    }

    public static boolean contains(Context inContext, String storeName, String inKey) {
        if(inContext != null){
            SharedPreferences sharedPreferences = inContext.getSharedPreferences(storeName,
                Context.MODE_PRIVATE);
            return sharedPreferences.contains(inKey);
        }
        return false;
    }
    public static boolean contains(DortarixServices inDortarixServices, String inKey) {
        return contains(inDortarixServices.getContext(), inDortarixServices.getSdkInfo().getSdkName(),
            inKey);
    }

    /**
     * Returns every entry with values of any stored type, or null rather than an empty map when
     * the context is null.
     */
    public static Map<String, ?> getAll(Context inContext, String storeName) {
        Map<String, ?> allKeyValues = null;

        if (inContext != null) {
            SharedPreferences sharedPreferences = inContext.getSharedPreferences(storeName,
                Context.MODE_PRIVATE);
            allKeyValues = sharedPreferences.getAll();
        }
        return allKeyValues;
    }
    public static Map<String, ?> getAll(DortarixServices inDortarixServices) {
        return getAll(inDortarixServices.getContext(), inDortarixServices.getSdkInfo().getSdkName());
    }

    public static String read(@NonNull Context inContext,
        String storeName, String inKey, String inDefault) {
        if (inContext != null) {
            SharedPreferences sharedPreferences = inContext.getSharedPreferences(storeName,
                Context.MODE_PRIVATE);
            // getString yields inDefault when the key is absent, but throws ClassCastException if
            // the key holds a non-string value.
            return (sharedPreferences.getString(inKey,inDefault));
        }
        return inDefault;
    }

    public static String read(DortarixServices inDortarixServices, String inKey, String inDefault) {
        return read(inDortarixServices.getContext(), inDortarixServices.getSdkInfo().getSdkName(),
            inKey, inDefault);
    }

    public static void remove(@NonNull Context inContext, String storeName, String inKey) {
        remove(inContext, storeName, inKey, false);
    }

    public static void remove(@NonNull Context inContext, String storeName, String inKey,
        boolean inImmediate) {
        // Checking contains first avoids creating and applying an editor for an absent key, and it
        // also covers a null context.
        if (contains(inContext, storeName, inKey)) {
            SharedPreferences sharedPreferences = inContext.getSharedPreferences(storeName,
                Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove(inKey);
            if (inImmediate) {
                editor.commit();
            } else {
                editor.apply();
            }
        }
    }

    public static void remove(DortarixServices inDortarixServices, String inKey) {
        remove(inDortarixServices.getContext(),  inDortarixServices.getSdkInfo().getSdkName(), inKey);
    }

    public static void write(@NonNull Context inContext, String storeName, String inKey,
        String inValue) {
        write(inContext, storeName, inKey, inValue, false);
    }

    public static void write(@NonNull Context inContext, String storeName, String inKey,
        String inValue, boolean inImmediate) {
        if (inContext != null) {
            SharedPreferences preferences = inContext.getSharedPreferences(storeName,
                Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(inKey, inValue);
            // commit blocks until the change is written to disk, while apply updates memory at
            // once and writes in the background.
            if (inImmediate) {
                editor.commit();
            } else {
                editor.apply();
            }
        }
    }

    /**
     * Delegates with inImmediate set to false, so the write always goes through apply.
     */
    public static void write(DortarixServices inDortarixServices, String inKey, String inValue) {
        write(inDortarixServices.getContext(), inDortarixServices.getSdkInfo().getSdkName(), inKey,
            inValue);
    }
}
