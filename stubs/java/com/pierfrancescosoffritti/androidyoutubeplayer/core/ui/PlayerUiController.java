// Stand-in for android-youtube-player (core 10.x API not served): the UI controller; c, e and t are the shrunk show-button switches and change nothing here.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.ui;

public class PlayerUiController {

    public PlayerUiController c(boolean show) {
        return this;
    }

    public PlayerUiController e(boolean show) {
        return this;
    }

    public PlayerUiController t(boolean show) {
        return this;
    }
}
