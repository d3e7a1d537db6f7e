// Stand-in for androidx.room:room-rxjava2 RxRoom (not served): createFlowable as ProViewEventDaoImpl calls it.
package androidx.room;

import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

public class RxRoom {

    /**
     * Emits the query's result on subscription and again whenever one of the tables changes; a
     * null result is skipped.
     */
    public static <T> Flowable<T> createFlowable(RoomDatabase database, boolean inTransaction, String[] tableNames, Callable<T> callable) {
        return Flowable.<T>create(emitter -> {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    try {
                        T value = callable.call();
                        if (value != null && !emitter.isCancelled()) {
                            emitter.onNext(value);
                        }
                    } catch (Exception e) {
                        emitter.tryOnError(e);
                    }
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            T first = callable.call();
            if (first != null) {
                emitter.onNext(first);
            }
        }, BackpressureStrategy.LATEST);
    }
}
