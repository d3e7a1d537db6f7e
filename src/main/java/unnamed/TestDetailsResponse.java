package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson reply of the test details call: the sync items of the user's test papers.
 */
public class TestDetailsResponse {
    @SerializedName("status")
    private String status = null;

    @SerializedName("data")
    private Data data = null;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("syncItems")
        private List<SyncItem> syncItems = null;

        public List<SyncItem> getSyncItems() {
            return syncItems;
        }
    }
}
