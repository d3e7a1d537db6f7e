/*
 * Subclass of ov typed over tg and itself, with chained setters that take long or zzdm values.
 * Each setter, and clear, first calls d() and resets c when c is set. It then passes b, cast to
 * tg, and the value to a matching static method on tg, and returns this. Both constructors seed
 * the base with tg.E().
 */
package unnamed;

import com.google.android.gms.internal.ads.ov;
import com.google.android.gms.internal.ads.tg;
import com.google.android.gms.internal.ads.zzdm;

/**
 * Builder for {@code tg} messages.
 */
public final class TgBuilder
    extends ov<tg, TgBuilder>
    implements TgMessageOrBuilder {

  public TgBuilder() {
    super(tg.E());
  }

  public final TgBuilder setDurationMillis(long millis) {
  // Every setter must keep the c check before its tg call, so that each write to b happens after
  // d() has run whenever c was set.
  if (c) {d();c = false;}tg.P((tg) b, millis);
    return this;
  }

  public final TgBuilder setPayload(zzdm value) {
  if (c) {d();c = false;}tg.Q((tg) b, value);
    return this;
  }

  public final TgBuilder setElapsedMillis(long millis) {
  if (c) {d();c = false;}tg.R((tg) b, millis);
    return this;
  }

  public final TgBuilder setEventTime(long time) {
  if (c) {d();c = false;}tg.S((tg) b, time);
    return this;
  }

  public final TgBuilder setUptime(long time) {
  if (c) {d();c = false;}tg.T((tg) b, time);
    return this;
  }

  public final TgBuilder setWallTime(long time) {
  if (c) {d();c = false;}tg.U((tg) b, time);
    return this;
  }

  public final TgBuilder setRoundTrip(long value) {
  if (c) {d();c = false;}tg.V((tg) b, value);
    return this;
  }

  public final TgBuilder setSent(long sent) {
  if (c) {d();c = false;}tg.W((tg) b, sent);
    return this;
  }

  public final TgBuilder setReceived(long received) {
  if (c) {d();c = false;}tg.X((tg) b, received);
    return this;
  }

  public final TgBuilder setLatency(long latency) {
  if (c) {d();c = false;}tg.Y((tg) b, latency);
    return this;
  }

  public final TgBuilder setAge(long value) {
  // Setter names do not follow the letter order of the tg methods: setAge calls tg.F while
  // setDurationMillis calls tg.P, so check the mapping before adding a field.
  if (c) {d();c = false;}tg.F((tg) b, value);
    return this;
  }

  public final TgBuilder setSize(long value) {
  if (c) {d();c = false;}tg.G((tg) b, value);
    return this;
  }

  public final TgBuilder setCount(long value) {
  if (c) {d();c = false;}tg.H((tg) b, value);
    return this;
  }

  public final TgBuilder setOffset(long value) {
  if (c) {d();c = false;}tg.I((tg) b, value);
    return this;
  }

  public final TgBuilder clear() {
  // clear passes only b to tg.J, with no value.
  if (c) {d();c = false;}tg.J((tg) b);
    return this;
  }

  public final TgBuilder setDelay(long value) {
  if (c) {d();c = false;}tg.K((tg) b, value);
    return this;
  }

  public final TgBuilder setRetry(long retry) {
  if (c) {d();c = false;}tg.L((tg) b, retry);
    return this;
  }

  public final TgBuilder setFormat(zzdm value) {
  if (c) {d();c = false;}tg.M((tg) b, value);
    return this;
  }

  public final TgBuilder setBytes(long bytes) {
  if (c) {d();c = false;}tg.N((tg) b, bytes);
    return this;
  }

  public final TgBuilder setRequests(long requests) {
  if (c) {d();c = false;}tg.O((tg) b, requests);
    return this;
  }

  /**
   * The placeholder argument is ignored, so this constructor starts from tg.E() exactly like the
   * no-argument one.
   */
  public TgBuilder(UnusedPlaceholder unused) {
    super(tg.E());
  }
}
