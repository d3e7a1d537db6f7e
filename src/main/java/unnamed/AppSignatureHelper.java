package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Computes the app's 11-character hash that the SMS retriever expects at the end of an OTP
 * message: SHA-256 of "<package> <signing certificate>", first 9 bytes, Base64.
 */
public class AppSignatureHelper extends ContextWrapper {
    public AppSignatureHelper(Context context) {
        super(context);
    }

    /**
     * One hash per signing certificate. A build without a certificate gets the hash of the
     * package name with an empty certificate, so the list is never empty.
     */
    public ArrayList<String> getAppSignatures() {
        ArrayList<String> appCodes = new ArrayList<>();
        String packageName = getPackageName();
        Signature[] signatures = null;
        try {
            signatures = getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
        } catch (PackageManager.NameNotFoundException e) {
            Logger3.logException(e);
        }
        if (signatures == null || signatures.length == 0) {
            appCodes.add(hash(packageName, ""));
        } else {
            for (Signature signature : signatures)
                appCodes.add(hash(packageName, signature.toCharsString()));
        }
        return appCodes;
    }

    private static String hash(String packageName, String signature) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update((packageName + " " + signature).getBytes(StandardCharsets.UTF_8));
            byte[] hashSignature = Arrays.copyOfRange(messageDigest.digest(), 0, 9);
            return Base64.encodeToString(hashSignature, Base64.NO_PADDING | Base64.NO_WRAP).substring(0, 11);
        } catch (Exception e) {
            Logger3.logException(e);
            return "";
        }
    }
}
