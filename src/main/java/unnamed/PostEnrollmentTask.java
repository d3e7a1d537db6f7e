package unnamed;

/**
 * Runs a while after the face is enrolled: the step is done and the parent moves on.
 */
public final class PostEnrollmentTask implements Runnable {
    public final FaceRegistrationFragment2 fragment;

    public PostEnrollmentTask(FaceRegistrationFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.syncParentState();
    }
}
