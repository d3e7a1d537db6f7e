package unnamed;

import androidx.room.RoomDatabase;

/**
 * The proctoring SDK's Room database; ProviewDatabase_Impl is its written-out implementation.
 */
public abstract class ProviewDatabase extends RoomDatabase {
    public abstract ProViewEventDao getProViewEventDao();
}
