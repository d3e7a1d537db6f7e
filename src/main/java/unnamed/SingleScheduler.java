/*
 * Runs RxJava work on one ScheduledExecutorService that is held in executorRef and created from a
 * thread factory. By default that factory takes its thread priority from a system property. Direct
 * scheduling submits to this executor, choosing an immediate submit, a delayed schedule or
 * fixed-rate repetition from the delay and period. Workers wrap the same executor but keep their
 * own set of tasks, so disposing a worker disposes only the tasks it added. Rejected submissions
 * are reported to RxJavaPlugins.onError and answered with EmptyDisposable.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.schedulers.RxThreadFactory;
import io.reactivex.internal.schedulers.ScheduledDirectPeriodicTask;
import io.reactivex.internal.schedulers.ScheduledDirectTask;
import io.reactivex.internal.schedulers.SchedulerPoolFactory;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Scheduler backed by a ScheduledExecutorService created from a thread factory.
 * <p>The priority of the threads made by the default thread factory can be set via system properties:
 * <ul>
 * <li>{@code rx2.single-priority}: clamped to the range 1..10, default 5</li>
 * </ul>
 */
public final class SingleScheduler extends Scheduler {

    // Shut down as soon as the class is initialised.
    public static final ScheduledExecutorService SHUTDOWN_POOL = Executors.newScheduledThreadPool(0);

    public final static RxThreadFactory THREAD_FACTORY;

    public final AtomicReference<ScheduledExecutorService> executorRef = new AtomicReference<>();

    static {
        SHUTDOWN_POOL.shutdown();
        // For example, a property value of 15 gives 10 and -2 gives 1; Integer.getInteger also
        // falls back to 5 when the value is not a number.
        int priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY,
                Integer.getInteger("rx2.single-priority", Thread.NORM_PRIORITY)));
        THREAD_FACTORY = new RxThreadFactory("RxSingleScheduler",
                priority, true);
    }

    public SingleScheduler() {
        this(THREAD_FACTORY);
    }

    /**
     * @param threadFactory thread factory to use for creating the backing executor.
     */
    public SingleScheduler(ThreadFactory threadFactory) {
        executorRef.lazySet(createExecutor(threadFactory));
    }

    /**
     * SchedulerPoolFactory.create builds a one-thread scheduled pool from the factory, so all
     * tasks run one after another.
     */
    public static ScheduledExecutorService createExecutor(ThreadFactory threadFactory) {
        return SchedulerPoolFactory.create(threadFactory);
    }

    @Override
    public Worker createWorker() {
        // Every worker shares the current executor, so work from different workers still runs on
        // the same thread.
        return new ExecutorWorker(executorRef.get());
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        // The task wraps whatever runnable RxJavaPlugins.onSchedule returns; that wrapped runnable is
        // what runs.
        ScheduledDirectTask task = new ScheduledDirectTask(RxJavaPlugins.onSchedule(run));
        try {
            // A delay of zero or less submits the task at once; the future is stored on the task
            // so that disposing it can cancel the run.
            task.setFuture(delay <= 0 ? executorRef.get().submit(task) : executorRef.get().schedule(task, delay, unit));
            return task;
        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            return EmptyDisposable.INSTANCE;
        }
    }

    @Override
    public Disposable schedulePeriodicallyDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
        Runnable decoratedRun = RxJavaPlugins.onSchedule(run);
        // scheduleAtFixedRate rejects a period of zero or less with IllegalArgumentException, so
        // such requests take a separate path through ScheduledRunnable.
        if (period <= 0L) {
            final ScheduledExecutorService executor = executorRef.get();
            ScheduledRunnable task = new ScheduledRunnable(decoratedRun, executor);
            try {
                task.setFuture(initialDelay <= 0 ? executor.submit(task) : executor.schedule(task, initialDelay, unit));
                return task;
            } catch (RejectedExecutionException ex) {
                RxJavaPlugins.onError(ex);
                return EmptyDisposable.INSTANCE;
            }
        }

        ScheduledDirectPeriodicTask periodicRunnableTask = new ScheduledDirectPeriodicTask(decoratedRun);
        try {
            // At a fixed rate, a run that takes longer than the period delays the next run instead
            // of overlapping with it.
            Future<?> set = executorRef.get().scheduleAtFixedRate(periodicRunnableTask, initialDelay, period, unit);
            periodicRunnableTask.setFuture(set);
            return periodicRunnableTask;
        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            return EmptyDisposable.INSTANCE;
        }
    }

    public static final class ExecutorWorker extends Scheduler.Worker {
        public final ScheduledExecutorService executor;

        public final CompositeDisposable tasks;

        /**
         * Volatile, so that a dispose on one thread is seen by schedule calls on another thread.
         */
        public volatile boolean disposed;

        public ExecutorWorker(ScheduledExecutorService executor) {
            this.executor = executor;
            this.tasks = new CompositeDisposable();
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

            CancellableRunnableTask runnableTask = new CancellableRunnableTask(decoratedRun, tasks);
            // Tracked in tasks so that dispose() reaches it.
            tasks.add(runnableTask);

            try {
                // The casts select the Callable overloads of submit and schedule.
                Future<?> f = delay <= 0 ? executor.submit((Callable) runnableTask) : executor.schedule((Callable) runnableTask, delay, unit);
                runnableTask.setFuture(f);
            } catch (RejectedExecutionException ex) {
                // A rejected submission disposes the whole worker, so later schedule calls return
                // EmptyDisposable without trying the executor.
                dispose();
                RxJavaPlugins.onError(ex);
                return EmptyDisposable.INSTANCE;
            }

            return runnableTask;
        }

        @Override
        public void dispose() {
            // The check makes every dispose call after the first do nothing.
            if (!disposed) {
                disposed = true;
                tasks.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
