// Stand-in for Google Play services auth internals (shrunk names, not in a served AAR): only what the app's files call.
package unnamed;

import com.google.android.gms.common.api.Api;

public class eb implements Api.ApiOptions {
}
