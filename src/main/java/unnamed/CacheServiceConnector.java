/*
 * Manages one client connection to a cache service and routes cache queries through it. initialize
 * stores the application context once and, depending on two config flags, either connects at once
 * or registers an AppStateListener with the activity tracker. connect builds the r3 client with
 * its callback objects and starts connecting; disconnect tears it down and clears both client and
 * cacheService. Every read and write of appContext, client and cacheService happens under lock,
 * and the static accessors at the bottom expose lock, client and cacheService to the helper
 * classes that receive this instance.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;
import android.os.Handler;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.ads.r3;
import com.google.android.gms.internal.ads.s3;
import com.google.android.gms.internal.ads.zzayg;
import com.google.android.gms.internal.ads.zzayj;

public final class CacheServiceConnector
{
  /**
   * Posted on the ads util Handler by scheduleReconnect; it holds this connector.
   */
  public final Runnable reconnectTask = new ReconnectTask(this);
  /**
   * Guards appContext, client and cacheService for every method in this class.
   */
  public final Object lock = new Object();
  @Nullable
  public Context appContext;
  @Nullable
  public s3 cacheService;
  @Nullable
  public r3 client;
  
  public static void disconnect(CacheServiceConnector paramConnector)
  {
    synchronized (paramConnector.lock)
    {
      BaseGmsClient localClient = paramConnector.client;
      if (localClient == null) {
        return;
      }
      // The client's disconnect is called only while it is connected or still connecting; the
      // references are cleared in every case, so the next connect() builds a new client.
      if (localClient.isConnected() || paramConnector.client.isConnecting()) {
        paramConnector.client.disconnect();
      }
      paramConnector.client = null;
      paramConnector.cacheService = null;
      // Flushes any Binder commands still pending on the calling thread once the references are
      // dropped.
      Binder.flushPendingCommands();
      return;
    }
  }
  
  public static void triggerConnect(CacheServiceConnector paramConnector)
  {
    paramConnector.connect();
  }
  
  public final void initialize(Context paramContext)
  {
    if (paramContext == null) {
      return;
    }
    synchronized (lock)
    {
      // Only the first non-null context takes effect; later initialize calls return without
      // connecting again.
      if (appContext != null) {
        return;
      }
      // Stores the application context rather than the passed context, so this connector does not
      // keep the caller's context alive.
      appContext = paramContext.getApplicationContext();
      // connectCacheOnInit wins: connectCacheOnForeground is read only when it is false, and with
      // both false nothing connects until connect() or scheduleReconnect() is called.
      if (ConfigRegistry.getInstance().read(ConfigKeys.connectCacheOnInit).booleanValue())
      {
        connect();
      }
      else if (ConfigRegistry.getInstance().read(ConfigKeys.connectCacheOnForeground).booleanValue())
      {
        AppStateListener localListener = new AppStateListener(this);
        AdsRuntime.getActivityTracker().addListener(localListener);
      }
      return;
    }
  }
  
  public final void scheduleReconnect()
  {
    // With cacheReconnectEnabled off, the whole method does nothing, including the immediate
    // connect.
    if (!ConfigRegistry.getInstance().read(ConfigKeys.cacheReconnectEnabled).booleanValue()) {
      return;
    }
    synchronized (lock)
    {
      connect();
      Handler localHandler = com.google.android.gms.ads.internal.util.j.i;
      // Removing the pending task first leaves at most one reconnect queued, and the delay
      // restarts from the latest call.
      localHandler.removeCallbacks(reconnectTask);
      localHandler.postDelayed(reconnectTask, ConfigRegistry.getInstance().read(ConfigKeys.cacheReconnectDelayMs).longValue());
    }
  }
  
  public final zzayg queryCache(zzayj paramzzayj)
  {
    synchronized (lock)
    {
      // Before a service is bound, callers get an empty zzayg rather than null; a RemoteException
      // gives the same empty result.
      if (cacheService == null) {
        return new zzayg();
      }
      try
      {
        // client.d() selects which of the two service calls answers the query.
        if (client.d()) {
          return cacheService.X2(paramzzayj);
        }
        return cacheService.q2(paramzzayj);
      }
      catch (RemoteException localRemoteException)
      {
        AdLogger.error("Unable to call into cache service.", localRemoteException);
        return new zzayg();
      }
    }
  }
  
  public final long queryCacheSize(zzayj paramzzayj)
  {
    synchronized (lock)
    {
      // -2 is returned in three cases: no bound service, client.d() false, or a RemoteException;
      // only a successful h3 call gives another value.
      if (cacheService == null) {
        return -2L;
      }
      if (client.d()) {
        try
        {
          long l = cacheService.h3(paramzzayj);
          return l;
        }
        catch (RemoteException localRemoteException)
        {
          AdLogger.error("Unable to call into cache service.", localRemoteException);
        }
      }
      return -2L;
    }
  }
  
  @VisibleForTesting
  public final synchronized r3 createClient(BaseGmsClient.BaseConnectionCallbacks paramBaseConnectionCallbacks, BaseGmsClient.BaseOnConnectionFailedListener paramBaseOnConnectionFailedListener)
  {
    // The client is built with the stored application context and the looper from the runtime's
    // thread manager, so appContext must be set first.
    return new r3(appContext, AdsRuntime.getThreadManager().getLooper(), paramBaseConnectionCallbacks, paramBaseOnConnectionFailedListener);
  }
  
  public final void connect()
  {
    synchronized (lock)
    {
      // A no-op before initialize has stored a context, or when a client already exists, so
      // repeated calls never create a second client.
      if (appContext != null)
      {
        if (client != null) {
          return;
        }
        CacheConnectionCallbacks localCallbacks = new CacheConnectionCallbacks(this);
        ClientConnectionFailureListener localFailedListener = new ClientConnectionFailureListener(this);
        client = createClient(localCallbacks, localFailedListener);
        client.checkAvailabilityAndConnect();
      }
      return;
    }
  }
  
  public static Object getLock(CacheServiceConnector paramConnector)
  {
    return paramConnector.lock;
  }
  
  public static r3 getClient(CacheServiceConnector paramConnector)
  {
    return paramConnector.client;
  }
  
  /**
   * Clears the client field whatever client is passed, and always returns null.
   */
  public static r3 clearClient(CacheServiceConnector paramConnector, r3 paramClient)
  {
    paramConnector.client = null;
    return null;
  }
  
  public static s3 setCacheService(CacheServiceConnector paramConnector, s3 paramService)
  {
    paramConnector.cacheService = paramService;
    return paramService;
  }
}
