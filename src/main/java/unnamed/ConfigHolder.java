/*
 * Wraps one AppConfig, exposed as a public final field and a getter.
 */
package unnamed;

public class ConfigHolder {

	public final AppConfig config;

	public ConfigHolder(AppConfig config) {
		this.config = config;
	}

	public AppConfig getConfig() {
		return config;
	}
}
