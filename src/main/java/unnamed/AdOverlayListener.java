/*
 * Callback contract that takes overlay events, immersive-mode changes, messages, dialogs and
 * overlay content loading; the implementer decides what each call does.
 */
package unnamed;

import com.google.android.gms.ads.internal.overlay.zzc;

public interface AdOverlayListener {
    void onOverlayEvent(zzc intentInfo);

    void setImmersiveMode(boolean flag, int code);

    void showMessage(boolean flag, int code, String text);

    void showDialog(boolean flag, int code, String text, String extra);

    void loadOverlayContent(com.google.android.gms.ads.internal.util.e utils, com.google.android.gms.internal.ads.ui component,
            cl6 source, vl7 target, String text, String extra, int code);
}
