/*
 * Runs one result step for owner.a: status 0 calls f.u with 2, sets f.p and f.q true and calls
 * onSuccess on each CastCallback from f.o. Any other status calls f.u with 1, passes that code to
 * each onError, then calls f.r.
 */
package unnamed;

import com.google.android.gms.cast.e;
import com.google.android.gms.cast.f;

import java.util.List;

public final class CastStateRunnable implements Runnable {
	public final e owner;
	public final int statusCode;

	@Override
	public final void run() {
		e owner = this.owner;
		int statusCode = this.statusCode;
		if (statusCode == 0) {
			f.u(owner.a, 2);
			f.p(owner.a, true);
			f.q(owner.a, true);
			// The loop holds the list's monitor, so code that locks the same list cannot change it
			// mid-iteration.
			synchronized (f.o(owner.a)) {
				for (CastCallback callback : (List<CastCallback>) f.o(owner.a)) {
					callback.onSuccess();
				}
			}
			return;
		}
		f.u(owner.a, 1);
		synchronized (f.o(owner.a)) {
			for (CastCallback callback : (List<CastCallback>) f.o(owner.a)) {
				callback.onError(statusCode);
			}
		}
		f.r(owner.a);
	}

	public CastStateRunnable(e owner, int statusCode) {
		this.owner = owner;
		this.statusCode = statusCode;
	}
}
