/*
 * Runnable that passes the stored MediaPlayer and caller to a static zzcie call. It then invokes
 * zzb on a second static lookup when that lookup returns non-null.
 */
package unnamed;

import android.media.MediaPlayer;

import com.google.android.gms.internal.ads.zzcie;

public final class PlaybackCompletionTask implements Runnable {
    public final zzcie caller;
    public final MediaPlayer player;

    @Override
    public final void run() {
        zzcie.H(this.caller, this.player);
        if (zzcie.I(this.caller) != null)
        {
            zzcie.I(this.caller).zzb();
        }
    }


    public PlaybackCompletionTask(zzcie caller, MediaPlayer param) {
        super();
        this.caller = caller;
        player = param;
    }
}
