/*
 * A Runnable that redraws the meter and posts itself again on the same handler after 100 ms.
 */
package unnamed;

import android.os.Handler;

import com.seltevex.android.lib.media.widget.SoundMeter;

/**
 * Redraws the sound meter every 100 ms until it is stopped.
 */
public final class SoundMeterTicker implements Runnable {
    public final SoundMeter soundMeter;
    public final Handler handler;

    public SoundMeterTicker(SoundMeter soundMeter, Handler handler) {
        this.soundMeter = soundMeter;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Once stopped is true, nothing is posted and the loop ends; restarting needs a fresh
        // post.
        if (!soundMeter.stopped) {
            soundMeter.invalidate();
            handler.postDelayed(this, 100);
        }
    }
}
