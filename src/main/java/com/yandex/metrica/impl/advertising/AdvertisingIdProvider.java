/*
 * Obtains the device advertising id and limit-ad-tracking flag on a background executor and caches
 * them in volatile fields. startAsyncRefresh creates a single FutureTask under lock, but only once
 * the availability checker accepts the startup state, which arrives through init or a StartupEvent
 * subscription. The task first calls the Play services client by reflection. If either value is
 * still missing, it binds the advertising id service and queries it over Binder through
 * IAdvertisingIdService. Getters and getAdInfo start the task if needed, then read the cache or
 * wait on the task, and each store posts an AdvertisingIdUpdatedEvent.
 */
package com.yandex.metrica.impl.advertising;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.yandex.metrica.impl.ob.AdvertisingIdUpdatedEvent;
import com.yandex.metrica.impl.ob.AppComponentRegistry;
import com.yandex.metrica.impl.ob.AppComponents;
import com.yandex.metrica.impl.ob.EventBus;
import com.yandex.metrica.impl.ob.EventListener;
import com.yandex.metrica.impl.ob.EventListenerBuilder;
import com.yandex.metrica.impl.ob.PackageResolver;
import com.yandex.metrica.impl.ob.StartupEvent;
import com.yandex.metrica.impl.ob.StartupState;
import com.yandex.metrica.impl.ob.TaskExecutor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class AdvertisingIdProvider {

    /**
     * Null until a refresh stores a value, and isReady needs both fields non-null. The fields are
     * volatile so getters on other threads see values written by the executor task.
     */
    private volatile String advertisingId = null;
    private volatile Boolean limitAdTracking = null;
    private final Object lock = new Object();
    /**
     * Created at most once and never cleared, so later calls reuse the finished task instead of
     * querying the sources again.
     */
    private volatile FutureTask<Pair<String, Boolean>> advertisingInfoTask;
    /**
     * Set by startAsyncRefresh or setContext, and getters refresh only when it is non-null.
     */
    private @Nullable Context appContext;
    private @NonNull final PackageResolver packageResolver;
    private @NonNull TaskExecutor taskExecutor;
    /**
     * Written by init and by StartupEvent. It stays null until either runs, and
     * ConfigAvailabilityChecker treats null as unavailable.
     */
    private StartupState startupState;
    private @NonNull final AvailabilityChecker startupChecker;

    private AdvertisingIdProvider(
            @NonNull AvailabilityChecker startupChecker,
            @NonNull TaskExecutor taskExecutor
    ) {
        packageResolver = new PackageResolver();
        this.startupChecker = startupChecker;
        this.taskExecutor = taskExecutor;
        // Subscribing in the constructor lets the holder singletons pick up each later startup
        // state without a call to init.
        EventBus.getInstance().subscribe(this, StartupEvent.class, EventListenerBuilder.of(new EventListener<StartupEvent>() {
            @Override
            public void onEvent(StartupEvent event) {
                synchronized (lock) {
                    startupState = event.startupState;
                }
            }
        }).build());
    }

    public static AdvertisingIdProvider getDefaultInstance() {
        return DefaultHolder.instance;
    }

    public static AdvertisingIdProvider getInstance() {
        return ConfiguredHolder.instance;
    }

    public void startAsyncRefresh(@NonNull final Context context) {
        appContext = context.getApplicationContext();
        // Double-checked creation: the unlocked test skips the lock once the task exists, and the
        // locked test stops two threads from scheduling two tasks. If the checker rejects the
        // state, no task is made, so a later call can try again.
        if (null == advertisingInfoTask) {
            synchronized (lock) {
                if (null == advertisingInfoTask && startupChecker.isAvailable(startupState)) {
                    advertisingInfoTask = new FutureTask<Pair<String, Boolean>>(new Callable<Pair<String, Boolean>>() {
                        @Override
                        public Pair<String, Boolean> call() {
                            Context appContext = context.getApplicationContext();
                            // If Play services is missing or its check fails, nothing is stored
                            // here and the service fallback below runs.
                            if (checkPlayServices(appContext)) {
                                refreshReflectively(appContext);
                            }
                            // Fall back to binding the advertising id service directly
                            if (!isReady()) {
                                refreshFromService(appContext);
                            }
                            // Returns whatever the fields hold, which is a pair of nulls when both
                            // sources failed.
                            return new Pair<String, Boolean>(advertisingId, limitAdTracking);
                        }
                    });
                    taskExecutor.execute(advertisingInfoTask);
                }
            }
        }
    }

    /**
     * Only records the context; unlike startAsyncRefresh, it does not schedule the task.
     */
    public void setContext(@NonNull Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Synchronized on this, the monitor the store blocks use, so both values from one refresh are
     * read together.
     */
    public synchronized boolean isReady() {
        return advertisingId != null && limitAdTracking != null;
    }

    /**
     * Without a context the task cannot be started, so the getters just return the cached fields,
     * possibly null.
     */
    private void refreshIfNeeded() {
        if (appContext != null && !isReady()) {
            getAdInfo(appContext);
        }
    }

    public String getAdvertisingId() {
        // Off the main looper this can block until the task finishes, because getAdInfo waits on
        // it.
        refreshIfNeeded();
        return advertisingId;
    }

    public Boolean getLimitAdTracking() {
        refreshIfNeeded();
        return limitAdTracking;
    }

    public void init(@NonNull Context context, @NonNull StartupState startupState) {
        // The state is set before starting so the checker in startAsyncRefresh sees it; with
        // ConfigAvailabilityChecker, a provider that has had no StartupEvent would otherwise be
        // rejected.
        this.startupState = startupState;
        startAsyncRefresh(context);
    }

    /**
     * Lazy holder: the instance is built on the first getDefaultInstance call, with a checker that
     * never holds back the refresh.
     */
    public static class DefaultHolder {
        @SuppressLint("StaticFieldLeak")
        public static final AdvertisingIdProvider instance = new AdvertisingIdProvider(
                new AlwaysAvailableChecker(),
                AppComponents.getInstance().getTaskExecutor()
        );
    }

    /**
     * Built on the first getInstance call; its refresh waits for a startup state that permits it.
     */
    public static class ConfiguredHolder {
        @SuppressLint("StaticFieldLeak")
        public static final AdvertisingIdProvider instance = new AdvertisingIdProvider(
                new ConfigAvailabilityChecker(),
                AppComponentRegistry.getInstance().getExecutorProvider().getTaskExecutor()
        );
    }

    public static class AlwaysAvailableChecker implements AvailabilityChecker {
        @Override
        public boolean isAvailable(@Nullable StartupState startupState) {
            return true;
        }
    }

    public static class ConfigAvailabilityChecker implements AvailabilityChecker {
        @Override
        public boolean isAvailable(@Nullable StartupState startupState) {
            // Example: restricted true with advertisingIdEnabled false gives false; restricted
            // false, or the flag true, gives true; a null state gives false.
            return startupState != null && (startupState.collectingFlags.advertisingIdEnabled || !startupState.restricted);
        }
    }

    private void storeAdvertisingId(String id) {
        // The posted event carries the new id even when it is null.
        EventBus.getInstance().post(new AdvertisingIdUpdatedEvent(id));
        advertisingId = id;
    }

    private void storeLimitAdTracking(Boolean limitAdTracking) {
        this.limitAdTracking = limitAdTracking;
    }

    private void refreshReflectively(Context context) {
        try {
            // Each lookup and call goes through reflection; any failure, including a missing
            // class, is swallowed by the Throwable catch and leaves the fields unchanged.
            Object info = AdvertisingIdClient.class.getMethod("getAdvertisingIdInfo", Context.class).invoke(null, context);
            String id = (String) AdvertisingIdClient.Info.class.getMethod("getId").invoke(info);
            Boolean limitAdTracking = (Boolean) AdvertisingIdClient.Info.class.getMethod("isLimitAdTrackingEnabled").invoke(info);

            // Both values are stored under one monitor, so isReady never pairs a new id with an
            // old flag.
            synchronized (this) {
                storeAdvertisingId(id);
                storeLimitAdTracking(limitAdTracking);
            }
        } catch (Throwable e) {}
    }

    // Play services are available when the check returns 0 (success)
    private boolean checkPlayServices(Context context) {
        try {
            String serviceMethod = GooglePlayServicesUtil.GMS_ERROR_DIALOG;
            Class serviceClass = GooglePlayServicesUtil.class;
            String checkMethod = "isGooglePlayServicesAvailable";
            // The boxed result is compared with Integer 0; a reflective failure goes to the catch
            // and also yields false.
            return serviceClass.getMethod(checkMethod, Context.class).invoke(null, context).equals(0);
        } catch (Exception e) {
            return false;
        }
    }

    private void refreshFromService(Context context) {
        AdServiceConnection connection = new AdServiceConnection();
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        // Returns early when no component resolves the intent, so bindService is never attempted
        // for an absent service.
        if (packageResolver.resolveService(context, intent, 0) == null) {
            return;
        }

        // Unbinding happens only after a successful bind, and it runs whatever the queries did,
        // because the catch swallows every error.
        if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            try {
                // takeBinder waits for onServiceConnected, up to 10 seconds; without a binder the
                // calls below throw and are caught. Android delivers that callback on the main
                // thread, so this path works only off the main thread, here inside the executor task.
                IAdvertisingIdService service = IAdvertisingIdService.Stub.asInterface(connection.takeBinder());
                String id = service.getId();
                // Passes true as the consent argument, which the proxy sends as int 1.
                Boolean limitAdTracking = service.isLimitAdTrackingEnabled(true);

                synchronized (this) {
                    storeAdvertisingId(id);
                    storeLimitAdTracking(limitAdTracking);
                }
            } catch (Throwable e) {}

            context.unbindService(connection);
        }
    }

    /**
     * Returns null when the checker rejects the startup state. On the main thread, while the task
     * is still running, it returns the values known so far without waiting. Otherwise it blocks
     * until the background task finishes, and returns null if the wait is interrupted or the task
     * throws.
     */
    public AdInfo getAdInfo(Context context) {
        if (startupChecker.isAvailable(startupState)) {
            return awaitResult(context, new ResultReader<AdInfo>() {
                @Override
                public AdInfo readResult(Future<Pair<String, Boolean>> future) throws InterruptedException, ExecutionException {
                    // Blocking the main looper would hold up the service-connection callback, so
                    // the main thread gets a snapshot of the fields instead. Once the task is
                    // done, it reads the finished pair.
                    if (Looper.myLooper() == Looper.getMainLooper() && !future.isDone()) {
                        return new AdInfo(advertisingId, limitAdTracking);
                    }
                    // Off the main thread this waits with no timeout; only the bound-service path
                    // caps its own wait at 10 seconds.
                    Pair<String, Boolean> value = future.get();
                    return new AdInfo(value.first, value.second);
                }
            });
        } else {
            return null;
        }
    }

    private <T> T awaitResult(Context context, ResultReader<T> resultReader) {
        // Makes sure the task has been scheduled before the reader receives it.
        startAsyncRefresh(context);
        try {
            // Interruption and task exceptions both map to null, so callers see a single failure
            // value.
            return resultReader.readResult(advertisingInfoTask);
        } catch (InterruptedException ignored) {
            return null;
        } catch (ExecutionException ignored) {
            return null;
        }
    }

    // Binder interface of the Google Play services advertising id service
    public interface IAdvertisingIdService extends IInterface {
        String getId() throws RemoteException;

        boolean isLimitAdTrackingEnabled(boolean advertisingConsent) throws RemoteException;

        abstract class Stub extends Binder implements IAdvertisingIdService {
            /**
             * Returns the local object when the binder lives in this process; otherwise it wraps
             * the binder in a Proxy that marshals each call.
             */
            public static IAdvertisingIdService asInterface(IBinder iBinder) {
                if (iBinder == null) {
                    return null;
                }
                IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                if (queryLocalInterface != null && (queryLocalInterface instanceof IAdvertisingIdService)) {
                    return (IAdvertisingIdService) queryLocalInterface;
                }
                return new Proxy(iBinder);
            }

            @Override // android.os.Binder
            public boolean onTransact(int internalCode, Parcel data, Parcel reply, int flag) throws RemoteException {
                // Codes 1 and 2 must match the ones Proxy sends. Each request starts with the
                // interface token, and code 2 adds one int. Each reply starts with the
                // no-exception header.
                switch (internalCode) {
                    case 1:
                        data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                        String id = getId();
                        reply.writeNoException();
                        reply.writeString(id);
                        return true;
                    case 2:
                        data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                        // Any non-zero int reads as true.
                        boolean isLimitAdTrackignEnabled = isLimitAdTrackingEnabled(0 != data.readInt());
                        reply.writeNoException();
                        reply.writeInt(isLimitAdTrackignEnabled ? 1 : 0);
                        return true;
                    default:
                        return super.onTransact(internalCode, data, reply, flag);
                }
            }

            public static class Proxy implements IAdvertisingIdService {
                private IBinder remote;

                public Proxy(IBinder iBinder) {
                    remote = iBinder;
                }

                @Override
                public String getId() throws RemoteException {
                    // Parcels come from a pool and are recycled in finally, even when transact or
                    // readException throws.
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                        // Flag 0 makes a two-way call that waits for the reply.
                        remote.transact(1, data, reply, 0);
                        // Rethrows any exception the service wrote into the reply before the
                        // string is read.
                        reply.readException();
                        return reply.readString();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }

                @Override
                public IBinder asBinder() {
                    return remote;
                }

                @Override
                public boolean isLimitAdTrackingEnabled(boolean advertisingConsent) throws RemoteException {
                    boolean result = false;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                        data.writeInt(advertisingConsent ? 1 : 0);
                        remote.transact(2, data, reply, 0);
                        reply.readException();
                        // A non-zero reply int means tracking is limited; 0 keeps the false
                        // default.
                        if (0 != reply.readInt()) {
                            result = true;
                        }
                        return result;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }
            }
        }
    }

    /**
     * Passes the binder from the platform callback to the waiting task through a queue.
     */
    public class AdServiceConnection implements ServiceConnection {
        /**
         * Records that takeBinder has already been called, not whether the service is connected.
         */
        private boolean connected;
        private final BlockingQueue<IBinder> binderQueue;

        private AdServiceConnection() {
            connected = false;
            binderQueue = new LinkedBlockingQueue();
        }

        // Waits up to 10 seconds for the service to connect, else gives null; may be called only once
        public IBinder takeBinder() throws InterruptedException {
            // The queue receives a single binder, so a second call throws IllegalStateException
            // instead of waiting for nothing.
            if (connected) {
                throw new IllegalStateException();
            }
            connected = true;
            return binderQueue.poll(10, TimeUnit.SECONDS);
        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                // The queue is unbounded, so put does not wait in practice.
                binderQueue.put(iBinder);
            } catch (InterruptedException ignored) {
            }
        }

        /**
         * Nothing to do here: the binder is used only inside refreshFromService, which unbinds
         * afterwards.
         */
        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    }

    /**
     * Lets awaitResult apply its shared start-and-catch handling to any way of reading the task's
     * pair.
     */
    public interface ResultReader<T> {
        T readResult(Future<Pair<String, Boolean>> future) throws InterruptedException, ExecutionException;
    }

    /**
     * Gates both task creation and getAdInfo; the state passed in may be null.
     */
    public interface AvailabilityChecker {
        public boolean isAvailable(@Nullable StartupState startupState);
    }

    /**
     * Immutable snapshot; either field may be null when no source supplied it.
     */
    public static class AdInfo {
        public final String advertisingId;
        public final Boolean limitAdTracking;

        public AdInfo(String advertisingId, Boolean limitAdTracking) {
            this.advertisingId = advertisingId;
            this.limitAdTracking = limitAdTracking;
        }
    }
}
