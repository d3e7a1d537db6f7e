/*
 * Gives callers a yh session object and a TokenStore.
 */
package unnamed;

public interface SessionProvider {
  com.google.android.gms.internal.ads.yh getSession();

  TokenStore getTokenStore();
}
