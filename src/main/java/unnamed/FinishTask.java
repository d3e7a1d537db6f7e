/*
 * Runnable that releases the owning fragment's camera and then finishes registration, in that
 * order.
 */
package unnamed;

public final class FinishTask implements Runnable {

    public final FaceRegistrationFragment owner;

    @Override
    public final void run() {
        owner.releaseCamera();
        owner.finishRegistration();
    }

    public FinishTask(FaceRegistrationFragment owner) {
        this.owner = owner;
    }
}
