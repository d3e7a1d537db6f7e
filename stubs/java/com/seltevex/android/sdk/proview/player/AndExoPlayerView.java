// Stand-in for AndExoPlayerView (not served): a plain FrameLayout that keeps the video path and start position and plays nothing.
package com.seltevex.android.sdk.proview.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

public class AndExoPlayerView extends FrameLayout {
    public String videoPath;
    public long startPosition;
    public LifecycleOwner lifeCycleOwner;

    public AndExoPlayerView(Context context) {
        super(context);
    }

    public AndExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLifeCycleOwner(LifecycleOwner owner) {
        this.lifeCycleOwner = owner;
    }
}
