/*
 * Class whose static initializer, on Lollipop or later, builds an array made of
 * BaseProjection.COLUMNS followed by three further column names.
 */
package unnamed;

import android.os.Build;

public class CallLogProjection extends BaseProjection {

    static {
        String[] columns = BaseProjection.COLUMNS;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String[] extendedColumns = org.apache.commons.lang3.ArrayUtils.addAll(
                    columns,
                    new String[]{
                            "normalized_number",
                            "features",
                            "subscription_component_name"
                    });
        }
    }
}
