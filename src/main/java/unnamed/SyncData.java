package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Sync request data: only updatedAt is set before sending.
 */
public class SyncData extends ResponseData {
}
