/*
 * Supplies Cast sessions to the Cast framework. The constructor builds the receiver category from
 * the CastOptions before anything else runs, and keeps the options and client factory for later.
 * isSessionRecoverable follows the options' resume-saved-session setting. createSession passes
 * this provider's context, category, options and a new CastSessionHelper into each session it
 * creates.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionProvider;

public final class CastSessionProvider extends SessionProvider
{

	public final CastClientFactory clientFactory;
	public final CastOptions castOptions;

	/**
	 * The category must be computed inside the super(...) argument, because Java allows no
	 * statement before the superclass constructor call.
	 */
	public CastSessionProvider(final Context appContext, final CastOptions castOptions, final CastClientFactory clientFactory)
	{
		// The two-argument form is used only when getSupportedNamespaces() is non-empty; otherwise
		// only getReceiverApplicationId() is passed.
		super(appContext, (castOptions.getSupportedNamespaces().isEmpty()
			? CastMediaControlIntent.categoryForCast(castOptions.getReceiverApplicationId())
			: CastMediaControlIntent.categoryForCast(
			castOptions.getReceiverApplicationId(),
			castOptions.getSupportedNamespaces()
		)
		));
		this.castOptions = castOptions;
		this.clientFactory = clientFactory;
	}

	@Override
	public final boolean isSessionRecoverable()
	{
		// Session recovery is decided only by the options given at construction.
		return castOptions.getResumeSavedSession();
	}

	@Override
	public final Session createSession(final String sessionId)
	{
		// A new CastSessionHelper is created for each session, so helpers are not shared between
		// sessions.
		return new com.google.android.gms.cast.framework.b(
			getContext(), getCategory(), sessionId, castOptions,
			new CastSessionHelper(getContext(), castOptions, clientFactory)
		);
	}

}
