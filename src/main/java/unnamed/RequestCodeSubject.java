package unnamed;

/**
 * The request code of the running ProctorVideoUploadService (-1 when none), as an EventStream.
 */
public final class RequestCodeSubject<T> extends EventStream<T> {

    public static <T> RequestCodeSubject<T> create() {
        return new RequestCodeSubject<>();
    }

    public void accept(T value) {
        subject.onNext(value);
    }
}
