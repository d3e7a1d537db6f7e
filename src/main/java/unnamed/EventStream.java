package unnamed;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * A stream that keeps its latest value for new observers.
 */
public class EventStream<T> {
    protected final BehaviorSubject<T> subject = BehaviorSubject.create();

    public Observable<T> observe() {
        return subject;
    }
}
