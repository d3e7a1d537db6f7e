/*
 * Room entity for one video file of a session, with value-style equals, hashCode and toString and
 * a masked copy. The nested factory turns a list of SequentialFile records into PENDING videos,
 * and every construction path ends in the constructor, which rejects null strings and a null
 * status. contentType and uploadStatus are the only non-final fields, so only they can change
 * after construction.
 */
package unnamed;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.seltevex.android.sdk.proview.data.models.status.UploadStatus;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * The primary key is the pair (sessionId, sequence), so one session cannot hold two rows with the
 * same sequence number.
 */
@Entity(primaryKeys = {"sessionId", "sequence"}, tableName = "proview_session_video")
public final class ProviewSessionVideo {

    // Shared factory instance; its method is static and receives the factory only as its first
    // argument.
    public static final ProviewSessionVideoFactory FACTORY = new ProviewSessionVideoFactory();

    @ColumnInfo(name = "filePath", collate = ColumnInfo.NOCASE)
    public final String filePath;

    @ColumnInfo(name = "contentType", collate = ColumnInfo.NOCASE)
    public String contentType;

    @ColumnInfo(name = "sequence", collate = ColumnInfo.NOCASE)
    public final int sequence;

    @ColumnInfo(name = "sessionId", collate = ColumnInfo.NOCASE)
    public final String sessionId;

    @ColumnInfo(name = "uploadStatus", collate = ColumnInfo.NOCASE)
    public UploadStatus uploadStatus;

    public static final class ProviewSessionVideoFactory {

        /**
         * Builds one PENDING video per SequentialFile that has a filePath, in list order, all
         * sharing sessionId; an empty list gives an empty list. Example: mask 4 with a null
         * contentType gives video/mp4 for every entry, while mask 0 with null fails the check
         * below.
         */
        public static List createSessionVideos$default(ProviewSessionVideoFactory factory, String sessionId, List sequentialFileList, String contentType, int mask) {
            // The default content type applies when mask bit 4 is set; otherwise the passed one is used.
            String resolvedContentType;
            if ((mask & 4) != 0) {
                resolvedContentType = "video/mp4";
            } else {
                resolvedContentType = contentType;
            }
            Intrinsics.checkNotNull(sessionId, "sessionId");
            Intrinsics.checkNotNull(sequentialFileList, "sequentialFileList");
            Intrinsics.checkNotNull(resolvedContentType, "contentType");
            ArrayList arrayList = new ArrayList();
            for (SequentialFile sequentialFile : (List<SequentialFile>) sequentialFileList) {
                String filePath = sequentialFile.filePath;
                // Files without a path are skipped, not rejected, so the result can be shorter
                // than the input: three files of which two have paths give two videos.
                if (filePath != null) {
                    arrayList.add(new ProviewSessionVideo(filePath, resolvedContentType, sequentialFile.sequence, sessionId, UploadStatus.PENDING));
                }
            }
            return arrayList;
        }
    }

    // Each set mask bit keeps that field from video: 1 filePath, 2 contentType, 4 sequence, 8
    // sessionId, 16 uploadStatus. With a bit clear, the matching argument is
    // used. Mask 31 yields a copy equal to video.
    public static ProviewSessionVideo copy$default(ProviewSessionVideo video, String filePath, String contentType, int sequence, String sessionId, UploadStatus uploadStatus, int mask) {
        String newFilePath = (mask & 1) != 0 ? video.filePath : filePath;
        String newContentType = (mask & 2) != 0 ? video.contentType : contentType;
        int newSequence = (mask & 4) != 0 ? video.sequence : sequence;
        String newSessionId = (mask & 8) != 0 ? video.sessionId : sessionId;
        if ((mask & 16) != 0) {
            uploadStatus = video.uploadStatus;
        }
        // Dereferences video so a null source fails here even when the mask took no fields from
        // it.
        video.getClass();
        Intrinsics.checkNotNull(newFilePath, "filePath");
        Intrinsics.checkNotNull(newContentType, "contentType");
        Intrinsics.checkNotNull(newSessionId, "sessionId");
        Intrinsics.checkNotNull(uploadStatus, "uploadStatus");
        return new ProviewSessionVideo(newFilePath, newContentType, newSequence, newSessionId, uploadStatus);
    }

    @Override
    public final boolean equals(Object obj) {
        // Identical references are equal at once; otherwise all five fields must match, with
        // null-tolerant comparison for the object fields.
        if (this != obj) {
            if (obj instanceof ProviewSessionVideo) {
                ProviewSessionVideo other = (ProviewSessionVideo) obj;
                if (Intrinsics.areEqual(this.filePath, other.filePath) && Intrinsics.areEqual(this.contentType, other.contentType) && this.sequence == other.sequence && Intrinsics.areEqual(this.sessionId, other.sessionId) && Intrinsics.areEqual(this.uploadStatus, other.uploadStatus)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String filePath = this.filePath;
        int statusHash = 0;
        // Folds the fields in declaration order with multiplier 31, null counting as 0, using the
        // same fields as equals; sequence is multiplied twice more afterwards, so sequences
        // differing by 1 give hashes differing by 961 when all else matches.
        int hash = (filePath != null ? filePath.hashCode() : 0) * 31;
        String contentType = this.contentType;
        int hashWithType = (((hash + (contentType != null ? contentType.hashCode() : 0)) * 31) + this.sequence) * 31;
        String sessionId = this.sessionId;
        int hashWithSession = (hashWithType + (sessionId != null ? sessionId.hashCode() : 0)) * 31;
        UploadStatus uploadStatus = this.uploadStatus;
        if (uploadStatus != null) {
            statusHash = uploadStatus.hashCode();
        }
        return hashWithSession + statusHash;
    }

    @Override
    public final String toString() {
        return "ProviewSessionVideo(filePath=" + this.filePath + ", contentType=" + this.contentType + ", sequence=" + this.sequence + ", sessionId=" + this.sessionId + ", uploadStatus=" + this.uploadStatus + ")";
    }

    // Any null string or status is rejected before a field is set; sequence accepts any int.
    public ProviewSessionVideo(String filePath, String contentType, int sequence, String sessionId, UploadStatus uploadStatus) {
        Intrinsics.checkNotNull(filePath, "filePath");
        Intrinsics.checkNotNull(contentType, "contentType");
        Intrinsics.checkNotNull(sessionId, "sessionId");
        Intrinsics.checkNotNull(uploadStatus, "uploadStatus");
        this.filePath = filePath;
        this.contentType = contentType;
        this.sequence = sequence;
        this.sessionId = sessionId;
        this.uploadStatus = uploadStatus;
    }
}
