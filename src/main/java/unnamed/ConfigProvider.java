/*
 * Interface with one method, getConfig, that returns an xg instance.
 */
package unnamed;

public interface ConfigProvider {
  com.google.android.gms.internal.ads.xg getConfig();
}
