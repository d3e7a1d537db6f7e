package unnamed;

/**
 * State of the proctoring camera: Idle until its view model is set up, then Started.
 */
public abstract class ProctoringState {

    public static final class Idle extends ProctoringState {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Started extends ProctoringState {
        public static final Started INSTANCE = new Started();
    }
}
