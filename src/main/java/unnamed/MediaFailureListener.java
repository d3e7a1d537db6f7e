/*
 * Task failure listener bound to one media request id. When the task fails, it reports a status
 * code for that id through the handler that b.V returns for the owner's session.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;

public final class MediaFailureListener implements OnFailureListener {

    public final MediaRequest owner;
    public final long requestId;


    @Override
    public final void onFailure(Exception exception) {
        MediaRequest owner = this.owner;
        long requestId = this.requestId;
        // generic error status unless the API reported its own code
        int statusCode = 13;
        if (exception instanceof ApiException) {
            // An ApiException carries the failed call's own status code, which then replaces the
            // default 13.
            statusCode = ((ApiException) exception).getStatusCode();
        }
        com.google.android.gms.cast.framework.media.b.V(owner.session).p(requestId, statusCode);
    }

    public MediaFailureListener(MediaRequest owner, long requestId) {
        this.owner = owner;
        this.requestId = requestId;
    }
}
