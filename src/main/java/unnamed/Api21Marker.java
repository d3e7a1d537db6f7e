/*
 * Empty final class whose only content is a TargetApi(21) annotation.
 */
package unnamed;

import android.annotation.TargetApi;

@TargetApi(21)
public final class Api21Marker {

}
