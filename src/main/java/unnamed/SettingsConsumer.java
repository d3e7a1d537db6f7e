/*
 * Holds one zzbdr value. When dispatched, it casts the target to SettingsListener and passes it
 * that value.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbdr;

public final class SettingsConsumer implements ListenerAction
{

	public final zzbdr settings;

	public SettingsConsumer(final zzbdr settings)
	{
		this.settings = settings;
	}

	@Override
	public final void dispatch(final Object unfiltered_object)
	{
		((SettingsListener) unfiltered_object).onSettings(settings);
	}

}
