package unnamed;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;

public final class CastSessionProvider extends BaseSessionProvider
{

	public final CastClientFactory clientFactory;
	public final CastOptions castOptions;

	public CastSessionProvider(final Context appContext, final CastOptions castOptions, final CastClientFactory clientFactory)
	{
		// The two-argument form is used only when S0() is non-empty; otherwise only D0() is
		// passed.
		super(appContext, (castOptions.S0().isEmpty()
			? com.google.android.gms.cast.b.a(castOptions.D0())
			: com.google.android.gms.cast.b.b(
			castOptions.D0(),
			castOptions.S0()
		)
		));
		this.castOptions = castOptions;
		this.clientFactory = clientFactory;
	}

	@Override
	public final boolean shouldResumeSession()
	{
		return castOptions.E0();
	}

	@Override
	public final Session createSession(final String sessionId)
	{
		// Each call builds a new session with its own CastSessionHelper.
		return new com.google.android.gms.cast.framework.b(
			getContext(), getCategory(), sessionId, castOptions,
			new CastSessionHelper(getContext(), castOptions, clientFactory)
		);
	}

}
