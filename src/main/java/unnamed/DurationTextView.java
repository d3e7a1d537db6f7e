/*
 * Keeps a TextView showing the remote media's duration as formatted by CastTimeFormatter. When
 * there is no client, or its o() check is false, it shows the cast_invalid_stream_duration_text
 * string instead. Construction, a(...), status updates, session changes and detach each end by
 * calling updateText, so the text is rebuilt from the current client state every time.
 */
package unnamed;

import android.widget.TextView;

import com.google.android.gms.cast.framework.R;

/**
 * Shows the formatted stream duration of the current media in a {@link TextView}.
 */
public final class DurationTextView extends UiControllerBase implements com.google.android.gms.cast.framework.media.b.e {

    public final CastTimeFormatter formatter;
    public final TextView textView;

    public DurationTextView(TextView textView, CastTimeFormatter formatter) {
        this.textView = textView;
        this.formatter = formatter;
        this.updateText();
    }

    /**
     * Both progress arguments are ignored; the duration is read again from the client.
     */
    @Override
    public final void a(long progressMs, long durationMs) {
        this.updateText();
    }

    @Override
    public final void onStatusUpdated() {
        this.updateText();
    }

    @Override
    public final void setSession(com.google.android.gms.cast.framework.b castSession) {
        super.setSession(castSession);
        if (this.getRemoteMediaClient() != null) {
            // Only when the session yields a client is this view passed, with 1000L, to the
            // client's c; onDetached later passes this view to the client's D.
            this.getRemoteMediaClient().c(this, 1000L);
        }

        this.updateText();
    }

    @Override
    public final void onDetached() {
        if (this.getRemoteMediaClient() != null) {
            this.getRemoteMediaClient().D(this);
        }

        super.onDetached();
        this.updateText();
    }

    public final void updateText() {
        com.google.android.gms.cast.framework.media.b remoteMediaClient = this.getRemoteMediaClient();
        if (remoteMediaClient != null && remoteMediaClient.o()) {
            this.textView.setText(this.formatter.formatTime(remoteMediaClient.g()));
            return;
        }
        TextView view = this.textView;
        view.setText(view.getContext().getString(R.string.cast_invalid_stream_duration_text));
    }
}
