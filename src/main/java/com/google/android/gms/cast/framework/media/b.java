/*
 * Controls remote media through channel c: getters read status values from it under lock a, and
 * each command method, once a session is attached, wraps its call in an r subclass, runs it
 * through b0 and returns it as the pending result. L() swaps sessions, tearing the old one down
 * first, and M() passes l() and this to the session's U0() before calling E(). Progress listeners
 * share one u per interval through maps i and j, and S() starts or stops them as o() changes. Most
 * methods must run on the main thread.
 */
package com.google.android.gms.cast.framework.media;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.google.android.gms.cast.AdBreakInfo;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;
import org.json.JSONObject;

import unnamed.ClientState;
import unnamed.MainHandler;
import unnamed.StatusListener;

public class b
  implements com.google.android.gms.cast.a_2.d
{
  static
  {
    String constant = com.google.android.gms.cast.internal.h.C;
  }
  /**
   * Built last in the constructor from this and 20, 20; L() calls its a() when detaching a
   * session.
   */
  @NotOnlyInitialized
  public final com.google.android.gms.cast.framework.media.a_2 e;
  /**
   * Null-checked constructor argument; getters read it and each command's a() reaches it through
   * V().
   */
  public final com.google.android.gms.cast.internal.h c;
  /**
   * r.c() walks these callbacks calling f(); copy-on-write lets the list change during that walk
   * without a ConcurrentModificationException.
   */
  @VisibleForTesting
  public final List<a_2> h_2 = new CopyOnWriteArrayList();
  /**
   * Deprecated listeners added by b() and removed by C(); r.c() reaches them through T() and calls
   * d().
   */
  public final List<b_2> g = new CopyOnWriteArrayList();
  /**
   * Maps each progress listener to its u; c() rejects a listener already here, so each listener
   * has one entry.
   */
  public final Map<e, u> i = new ConcurrentHashMap();
  /**
   * Maps each interval to the one u shared by every listener registered at that interval; D()
   * drops the entry once that u's d() is false.
   */
  public final Map<Long, u> j = new ConcurrentHashMap();
  /**
   * Lock taken by the value getters and, via W(), by r.c() while a command's a() runs.
   */
  public final Object a = new Object();
  public final Handler b;
  public final StatusListener d;
  @Nullable
  public com.google.android.gms.cast.i f;
  public d k;
  
  /**
   * b and d exist before the channel receives t and d, and e is built last, so the this it
   * receives already has all other final fields set.
   */
  public b(com.google.android.gms.cast.internal.h channel)
  {
    b = new MainHandler(Looper.getMainLooper());
    d = new StatusListener(this);
    c = Preconditions.checkNotNull(channel);
    c.z(new t(this, null));
    c.b(d);
    e = new com.google.android.gms.cast.framework.media.a_2(this, 20, 20);
  }
  
  /**
   * Returns a pending result already complete with Status(statusCode, message); R(17, null), which
   * every command returns without a session, has status code 17 and no message.
   */
  @NonNull
  public static PendingResult<c> R(int statusCode, @Nullable String message)
  {
    final o pendingResult = new o();
    final Status status = new Status(statusCode, message);
    pendingResult.setResult(new n(pendingResult, status));
    return pendingResult;
  }
  
  public final boolean Z()
  {
    return null != f;
  }
  
  /**
   * Passing the same object returns at once and tears nothing down. Otherwise the old session, if
   * any, is detached in this order: channel e(), field e's a(), the session's S0() with l(),
   * status listener cleared, handler callbacks and messages removed; then the new one is stored
   * and given to the status listener. Passing null only detaches.
   */
  public final void L(@Nullable com.google.android.gms.cast.i session)
  {
    final com.google.android.gms.cast.i castSession;
    if (this.f == session)
    {
      return;
    }
    // Detach everything bound to the previous session
    if ((castSession = this.f) != null)
    {
      c.e();
      e.a();
      castSession.S0(l());
      d.setCastSession(null);
      b.removeCallbacksAndMessages(null);
    }
    this.f = session;
    if (this.f != null)
    {
      d.setCastSession(this.f);
    }
  }
  
  /**
   * Does nothing without a session; otherwise U0() gets l() and this, then E() runs and its
   * pending result is discarded.
   */
  public final void M()
  {
    final com.google.android.gms.cast.i castSession;
    if ((castSession = this.f) == null)
    {
      return;
    }
    castSession.U0(l(), this);
    E();
  }
  
  /**
   * Returns the same request after calling its c(). IllegalArgumentException reaches the caller;
   * any other Throwable, Errors included, completes the request with status 2100, so the caller
   * still gets a finished result.
   */
  public static final r b0(r request)
  {
    try
    {
      request.c();
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }
    catch (Throwable t)
    {
      request.setResult(new q(request, new Status(2100)));
    }
    return request;
  }
  
  /**
   * Like p(), t() and s(), this reads status through k() and gives false when there is none; here
   * the player state must be 5.
   */
  public final boolean P()
  {
    Preconditions.checkMainThread("Must be called from the main thread.");
    final MediaStatus mediaStatus;
    if ((mediaStatus = k()) != null && mediaStatus.getPlayerState() == 5)
    {
      return true;
    }
    return false;
  }
  
  // Starts or stops each progress request to match whether media is active
  public static void S(b client)
  {
    for (u request : client.j.values())
    {
      if (client.o() && !request.g())
      {
        request.e();
      }
      else if (!client.o() && request.g())
      {
        request.f();
      }
      // Pushes current values to this request's listeners whenever the client is in state 4, 5 or
      // 3, or has a nonzero getLoadingItemId().
      if (request.g() && (client.p() || client.P() || client.s() || client.r()))
      {
        // u.h(request) supplies the set of progress listeners that a0 calls.
        client.a0(u.h(request));
      }
    }
  }
  
  public static void X(b client, Set set)
  {
    client.a0(set);
  }
  
  /**
   * Works on a copy of the set, so changes made during callbacks do not disturb iteration. In
   * states 2 to 5 listeners get (g(), n()). Otherwise, with a nonzero getLoadingItemId(), they get
   * (0, getStreamDuration() of the current media); if the item or its media is null, no listener
   * is called. In all other cases they get (0, 0).
   */
  public final void a0(Set<e> set)
  {
    final Set copy = new HashSet(set);
    if (!t() && !s() && !p() && !P())
    {
      if (r())
      {
        final MediaQueueItem currentItem;
        if ((currentItem = i()) != null)
        {
          final MediaInfo mediaInfo;
          if ((mediaInfo = currentItem.getMedia()) != null)
          {
            final Iterator iterator = copy.iterator();
            while (iterator.hasNext())
            {
              ((e)iterator.next()).a(0L, mediaInfo.getStreamDuration());
            }
          }
        }
      }
      else
      {
        final Iterator iterator2 = copy.iterator();
        while (iterator2.hasNext())
        {
          ((e)iterator2.next()).a(0L, 0L);
        }
      }
    }
    else
    {
      final Iterator iterator3 = copy.iterator();
      while (iterator3.hasNext())
      {
        ((e)iterator3.next()).a(g(), n());
      }
    }
  }
  
  /**
   * Null is ignored and duplicates are kept, so a listener added twice is called twice and needs
   * two C() calls to go.
   */
  @Deprecated
  public void b(@NonNull b_2 legacyMediaListener)
  {
    Preconditions.checkMainThread("Must be called from the main thread.");
    if (legacyMediaListener != null)
    {
      g.add(legacyMediaListener);
    }
  }
  
  public void B(@NonNull a_2 mediaClientCallback)
  {
    Preconditions.checkMainThread("Must be called from the main thread.");
    if (mediaClientCallback != null)
    {
      h_2.add(mediaClientCallback);
    }
  }
  
  /**
   * Returns false, changing nothing, for null or for a listener already registered at any
   * interval. Listeners at one interval share a u: A and B at 1000 get one request holding both,
   * and C at 500 gets a second one. The request is started with e() at once when o() is true.
   */
  public boolean c(@NonNull e progressListener, long streamProgressInterval)
  {
    Preconditions.checkMainThread("Must be called from the main thread.");
    if (progressListener != null && !i.containsKey(progressListener))
    {
      Map<Long, u> map = j;
      Long key = streamProgressInterval;
      u request2;
      u request = request2 = map.get(key);
      if (request == null)
      {
        request2 = new u(this, streamProgressInterval);
        j.put(key, request2);
      }
      request2.b(progressListener);
      i.put(progressListener, request2);
      if (o())
      {
        request2.e();
      }
      return true;
    }
    return false;
  }
  
  /**
   * These long getters read the channel under lock a, so none runs while r.c() holds it for a
   * command's a().
   */
  public long d()
  {
    synchronized (a)
    {
      Preconditions.checkMainThread("Must be called from the main thread.");
      return c.J();
    }
  }
  
  public long e()
  {
    synchronized (a)
    {
      Preconditions.checkMainThread("Must be called from the main thread.");
      return c.I();
    }
  }
  
  public long f()
  {
    synchronized (a)
    {
      Preconditions.checkMainThread("Must be called from the main thread.");
      return c.H();
    }
  }
  
  public long g()
  {
    synchronized (a)
    {
      Preconditions.checkMainThread("Must be called from the main thread.");
      return c.G();
    }
  }
  
  /**
   * Idle reason, or 0 without status; re-entering lock a through k() works because Java monitors
   * are reentrant.
   */
  public int h()
  {
    synchronized (a)
    {
      Preconditions.checkMainThread("Must be called from the main thread.");
      final MediaStatus mediaStatus;
      if ((mediaStatus = k()) != null)
      {
        return mediaStatus.getIdleReason();
      }
      return 0;
    }
  }
  
  /**
   * Queue item whose id equals the loading item id, or null when there is no status.
   */
  @Nullable
  public MediaQueueItem i()
  {
    Preconditions.checkMainThread("Must be called from the main thread.");
    final MediaStatus mediaStatus;
    if ((mediaStatus = k()) == null)
    {
      return null;
    }
    return mediaStatus.getQueueItemById(mediaStatus.getLoadingItemId());
  }
  
  @Nullable
  public MediaInfo j()
  {
    synchronized (a)
    {
      Preconditions.checkMainThread("Must be called from the main thread.");
      return c.j();
    }
  }
  
  @Nullable
  public MediaStatus k()
  {
    synchronized (a)
    {
      Preconditions.checkMainThread("Must be called from the main thread.");
      return c.i();
    }
  }
  
  @NonNull
  public String l()
  {
    Preconditions.checkMainThread("Must be called from the main thread.");
    return c.a();
  }
  
  /**
   * Player state, or 1 without status; K() picks between x() and v() from it.
   */
  public int m()
  {
    synchronized (a)
    {
      Preconditions.checkMainThread("Must be called from the main thread.");
      final MediaStatus mediaStatus;
      if ((mediaStatus = k()) != null)
      {
        return mediaStatus.getPlayerState();
      }
      return 1;
    }
  }
  
  public long n()
  {
    synchronized (a)
    {
      Preconditions.checkMainThread("Must be called from the main thread.");
      return c.K();
    }
  }
  
  /**
   * A nonzero loading item id counts as activity in o(), S() and a0 even when no player state
   * matches.
   */
  public boolean r()
  {
    Preconditions.checkMainThread("Must be called from the main thread.");
    final MediaStatus mediaStatus;
    if ((mediaStatus = k()) != null && mediaStatus.getLoadingItemId() != 0)
    {
      return true;
    }
    return false;
  }
  
  public boolean u()
  {
    Preconditions.checkMainThread("Must be called from the main thread.");
    final MediaStatus mediaStatus;
    return (mediaStatus = k()) != null && mediaStatus.isPlayingAd();
  }
  
  public boolean p()
  {
    Preconditions.checkMainThread("Must be called from the main thread.");
    final MediaStatus mediaStatus;
    return (mediaStatus = k()) != null && mediaStatus.getPlayerState() == 4;
  }
  
  public boolean q()
  {
    Preconditions.checkMainThread("Must be called from the main thread.");
    final MediaInfo mediaInfo;
    return (mediaInfo = j()) != null && mediaInfo.getStreamType() == 2;
  }
  
  /**
   * Any stream type other than 2, or no media info, gives true. A type 2 stream needs a status
   * that supports command flag 2 and has a live seekable range; with a null range the result is
   * false.
   */
  public final boolean Q()
  {
    Preconditions.checkMainThread("Must be called from the main thread.");
    if (!q())
    {
      return true;
    }
    final MediaStatus mediaStatus;
    return (mediaStatus = k()) != null && (mediaStatus.isMediaCommandSupported(2L) && mediaStatus.getLiveSeekableRange() != null);
  }
  
  /**
   * Active means player state 2, 3, 4 or 5, or a nonzero getLoadingItemId(). S() and c() start and
   * stop requests from this.
   */
  public boolean o()
  {
    Preconditions.checkMainThread("Must be called from the main thread.");
    return p() || P() || t() || s() || r();
  }
  
  /**
   * Player state 3, or a type 2 stream with idle reason 2 whatever the player state.
   */
  public boolean s()
  {
    Preconditions.checkMainThread("Must be called from the main thread.");
    final MediaStatus mediaStatus;
    return (mediaStatus = k()) != null && ((mediaStatus.getPlayerState() == 3) || (q() && h() == 2));
  }
  
  public boolean t()
  {
    Preconditions.checkMainThread("Must be called from the main thread.");
    final MediaStatus mediaStatus;
    return (mediaStatus = k()) != null && mediaStatus.getPlayerState() == 2;
  }
  
  /**
   * Command methods from here share one pattern: main-thread check, R(17, null) without a session,
   * otherwise a new r subclass run through b0. A() uses f and z() uses g, which differ only in the
   * fifth argument passed to the channel's k().
   */
  @NonNull
  public PendingResult<c> A(@Nullable JSONObject customData)
  {
    Preconditions.checkMainThread("Must be called from the main thread.");
    if (!Z())
    {
      return R(17, null);
    }
    return b0(new f(this, customData));
  }
  
  @NonNull
  public PendingResult<c> z(@Nullable JSONObject options)
  {
    Preconditions.checkMainThread("Must be called from the main thread.");
    if (!Z())
    {
      return R(17, null);
    }
    return b0(new g(this, options));
  }
  
  @NonNull
  public PendingResult<c> v()
  {
    return w(null);
  }
  
  @NonNull
  public PendingResult<c> w(@Nullable JSONObject customData)
  {
    Preconditions.checkMainThread("Must be called from the main thread.");
    if (!Z())
    {
      return R(17, null);
    }
    return b0(new j(this, customData));
  }
  
  @NonNull
  public PendingResult<c> x()
  {
    return y(null);
  }
  
  @NonNull
  public PendingResult<c> y(@Nullable JSONObject customData)
  {
    Preconditions.checkMainThread("Must be called from the main thread.");
    if (!Z())
    {
      return R(17, null);
    }
    return b0(new l(this, customData));
  }
  
  @Deprecated
  @NonNull
  public PendingResult<c> F(long positionMs)
  {
    return G(positionMs, 0, null);
  }
  
  /**
   * Packs position as timestamp, resumeState as count and customData as extras into a ClientState
   * for H().
   */
  @Deprecated
  @NonNull
  public PendingResult<c> G(long positionMs, int resumeState, @Nullable JSONObject customData)
  {
    final ClientState.Builder builder = new ClientState.Builder();
    builder.setTimestamp(positionMs);
    builder.setCount(resumeState);
    builder.setExtras(customData);
    return H(builder.build());
  }
  
  @NonNull
  public PendingResult<c> H(@NonNull ClientState options)
  {
    Preconditions.checkMainThread("Must be called from the main thread.");
    if (!Z())
    {
      return R(17, null);
    }
    return b0(new m(this, options));
  }
  
  @NonNull
  public PendingResult<c> I(@NonNull long[] itemIds)
  {
    Preconditions.checkMainThread("Must be called from the main thread.");
    if (!Z())
    {
      return R(17, null);
    }
    // Fully qualified because inside b the simple name e means the nested listener interface, not
    // the command class e; c and d below are written the same way for the same reason.
    return b0(new com.google.android.gms.cast.framework.media.e(this, itemIds));
  }
  
  @NonNull
  public PendingResult<c> J()
  {
    Preconditions.checkMainThread("Must be called from the main thread.");
    if (!Z())
    {
      return R(17, null);
    }
    return b0(new com.google.android.gms.cast.framework.media.c(this));
  }
  
  @Deprecated
  public void C(@NonNull b_2 legacyMediaListener)
  {
    Preconditions.checkMainThread("Must be called from the main thread.");
    if (legacyMediaListener != null)
    {
      g.remove(legacyMediaListener);
    }
  }
  
  /**
   * Unknown listeners are ignored. Otherwise the listener leaves its u, and if that u's d() is
   * then false the u is removed from j under its a() key and f() is called on it, so a later c()
   * at that interval makes a new u.
   */
  public void D(@NonNull e progressListener)
  {
    Preconditions.checkMainThread("Must be called from the main thread.");
    final u progressRequest;
    if ((progressRequest = i.remove(progressListener)) != null)
    {
      progressRequest.c(progressListener);
      if (!progressRequest.d())
      {
        j.remove(progressRequest.a());
        progressRequest.f();
      }
    }
  }
  
  @NonNull
  public PendingResult<c> E()
  {
    Preconditions.checkMainThread("Must be called from the main thread.");
    if (!Z())
    {
      return R(17, null);
    }
    return b0(new com.google.android.gms.cast.framework.media.d(this));
  }
  
  /**
   * Player state 4 or 2 goes to v(), anything else to x(); with no status m() gives 1, so x()
   * runs.
   */
  public void K()
  {
    Preconditions.checkMainThread("Must be called from the main thread.");
    final int playerState;
    if ((playerState = m()) != 4 && playerState != 2)
    {
      x();
    }
    else
    {
      v();
    }
  }
  
  @Override
  public void a(@NonNull CastDevice castDevice, @NonNull String name, @NonNull String message)
  {
    c.n(message);
  }
  
  /**
   * N() and O() build h and i with skipListeners true, so r.c() calls no legacy d() or callback
   * f() before sending.
   */
  @NonNull
  public final PendingResult<c> N()
  {
    Preconditions.checkMainThread("Must be called from the main thread.");
    if (!Z())
    {
      return R(17, null);
    }
    return b0(new h(this, true));
  }
  
  @NonNull
  public final PendingResult<c> O(@NonNull int[] array)
  {
    Preconditions.checkMainThread("Must be called from the main thread.");
    if (!Z())
    {
      return R(17, null);
    }
    return b0(new i(this, true, array));
  }
  
  /**
   * Static accessors through which r and the command classes reach g, k, c, a and b.
   */
  public static List T(b client)
  {
    return client.g;
  }
  
  public static d U(b client)
  {
    return client.k;
  }
  
  public static com.google.android.gms.cast.internal.h V(b client)
  {
    return client.c;
  }
  
  public static Object W(b client)
  {
    return client.a;
  }
  
  public static Handler Y(b client)
  {
    return client.b;
  }
  
  /**
   * Result type of every command; n, q and s implement it, each holding a Status.
   */
  public interface c extends Result
  {
  }
  
  public interface d
  {
    @NonNull
    List<AdBreakInfo> a(@NonNull MediaStatus status);
    
    boolean b(@NonNull MediaStatus status);
  }
  
  public interface e
  {
    void a(long progress, long duration);
  }
  
  /**
   * Callback base whose methods all do nothing by default, so a subclass overrides only those it
   * needs.
   */
  public abstract static class a_2
  {
    public void a()
    {
    }
    
    public void b(@NonNull MediaError error)
    {
    }
    
    public void c()
    {
    }
    
    public void d()
    {
    }
    
    public void e()
    {
    }
    
    public void f()
    {
    }
    
    public void g()
    {
    }
    
    public void h(@NonNull int[] itemIds)
    {
    }
    
    public void i(@NonNull int[] itemIds, int index)
    {
    }
    
    public void j(@NonNull int[] itemIds)
    {
    }
    
    public void k(@NonNull int[] itemIds)
    {
    }
    
    public void l(@NonNull MediaQueueItem[] items)
    {
    }
  }
  
  @Deprecated
  public interface b_2
  {
    void b();
    
    void c();
    
    void d();
    
    void e();
    
    void g();
    
    void n();
  }
}
