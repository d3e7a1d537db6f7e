/*
 * Plain provider methods that the factories below call, one for each object. The context is the
 * application itself, and the database and stored details come from their own getInstance methods.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.zensatra.upskill.StoreRetrieveDetails;
import com.zensatra.upskill.repository.ZensatraDatabase;
import com.zensatra.upskill.utils.DateFormatter;

/**
 * Application-wide objects: context, database, stored details and the date formatter.
 */
public class AppModule {

    public Context provideApplicationContext(Application application) {
        return application;
    }

    public ZensatraDatabase provideDatabase(Context context) {
        return ZensatraDatabase.getInstance(context);
    }

    public StoreRetrieveDetails providesStoreRetrieveDetails() {
        return StoreRetrieveDetails.getInstance();
    }

    public DateFormatter provideDateFormatter() {
        // Unlike the other methods, this one builds a new formatter on every call.
        return new DateFormatter();
    }
}
