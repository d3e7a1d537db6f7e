/*
 * Each constructor sets exactly one fragment and leaves the other null.
 */
package unnamed;

import android.view.View;

import app.pelnonix.state.PelnoNixState;

/**
 * The steps page's Start: the permission step is done. The environment recording's Start:
 * recording starts.
 */
public final class StartClickListener implements View.OnClickListener {
    public final HardwarePermissionsFragment fragment;
    public final StartStopRecordingFragment recordingFragment;

    public StartClickListener(HardwarePermissionsFragment fragment) {
        this.fragment = fragment;
        this.recordingFragment = null;
    }

    public StartClickListener(StartStopRecordingFragment fragment) {
        this.fragment = null;
        this.recordingFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The constructor used picks the branch. A recording fragment gets the Failed state passed
        // to handleRecorderEvent; a permissions fragment syncs its parent's state.
        if (recordingFragment != null) {
            StartStopRecordingFragment.Companion.handleRecorderEvent(recordingFragment, PelnoNixState.Failed.INSTANCE);
        } else {
            fragment.syncParentState();
        }
    }
}
