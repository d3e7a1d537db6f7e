/*
 * One class serves as both the Room row and the Gson request body. Room stores every field except
 * payload, and Gson writes only the @Expose fields, so id, uploadStatus and retryCount are never
 * sent. In the mask constructor, bit 1 stands for id and bit 128 for retryCount. For example, mask
 * 96 (32 + 64) keeps every passed value except level, which becomes "info", and uploadStatus,
 * which becomes PENDING.
 */
package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seltevex.android.sdk.proview.data.models.status.UploadStatus

/**
 * One proctoring event (row of pro_view_event), sent to the server by ProViewEventUploadService.
 * The payload (a face image) is sent but not stored.
 */
@Entity(tableName = "pro_view_event")
data class ProViewEvent(
    @JvmField @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") var id: Int? = null,
    @JvmField @Expose @SerializedName("session_id") @ColumnInfo(name = "sessionId") var sessionId: String? = null,
    @JvmField @Expose @SerializedName("payload") @Ignore var payload: Any? = null,
    @JvmField @Expose @SerializedName("description") @ColumnInfo(name = "description") var description: String? = null,
    @JvmField @Expose @SerializedName("event_type_id") @ColumnInfo(name = "eventTypeId") var eventTypeId: Int? = null,
    @JvmField @Expose @SerializedName("level") @ColumnInfo(name = "level") var level: String? = "info",
    @JvmField @ColumnInfo(name = "uploadStatus") var uploadStatus: UploadStatus? = UploadStatus.PENDING,
    @JvmField @ColumnInfo(name = "retryCount") var retryCount: Int = 0
) {
    // The Java callers pass the default mask of the Kotlin constructor: each set bit takes the default.
    constructor(
        id: Int?, sessionId: String?, payload: Any?, description: String?, eventTypeId: Int?,
        level: String?, uploadStatus: UploadStatus?, retryCount: Int, mask: Int
    ) : this(
        if (mask and 1 != 0) null else id,
        if (mask and 2 != 0) null else sessionId,
        if (mask and 4 != 0) null else payload,
        if (mask and 8 != 0) null else description,
        if (mask and 16 != 0) null else eventTypeId,
        if (mask and 32 != 0) "info" else level,
        if (mask and 64 != 0) UploadStatus.PENDING else uploadStatus,
        if (mask and 128 != 0) 0 else retryCount
    )

    fun setId(value: Int?) { id = value }
    fun setSessionId(value: String?) { sessionId = value }
    fun setDescription(value: String?) { description = value }
    fun setEventTypeId(value: Int?) { eventTypeId = value }
    fun setLevel(value: String?) { level = value }
    fun setUploadStatus(value: UploadStatus?) { uploadStatus = value }
    /**
     * retryCount is a non-null Int, matching its NOT NULL column, so unlike the other fields it
     * cannot be cleared.
     */
    fun setRetryCount(value: Int) { retryCount = value }
}
