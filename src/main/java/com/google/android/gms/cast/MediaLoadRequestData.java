package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.util.JsonUtils;

import java.util.Arrays;

import org.json.JSONObject;

import unnamed.MediaLoadRequestDataCreator;
import unnamed.MediaLoadRequestDataLogger;

/**
 * Id 1 is reserved, so no field may reuse it. Parcel fields start at id 2.
 */
@SafeParcelable.Reserved({1})
@SafeParcelable.Class(creator = "MediaLoadRequestDataCreator")
public class MediaLoadRequestData extends AbstractSafeParcelable {
    @RecentlyNonNull
    @KeepForSdk
    public static final Parcelable.Creator<MediaLoadRequestData> CREATOR;
    @SafeParcelable.Field(getter = "getActiveTrackIds", id = 7)
    @RecentlyNullable
    public final long[] activeTrackIds;
    @SafeParcelable.Field(getter = "getAtvCredentials", id = 11)
    @RecentlyNullable
    public final String atvCredentials;
    @SafeParcelable.Field(getter = "getAtvCredentialsType", id = 12)
    @RecentlyNullable
    public final String atvCredentialsType;
    @SafeParcelable.Field(getter = "getAutoplay", id = 4)
    @RecentlyNullable
    public final Boolean autoplay;
    @SafeParcelable.Field(getter = "getCredentials", id = 9)
    @RecentlyNullable
    public final String credentials;
    @SafeParcelable.Field(getter = "getCredentialsType", id = 10)
    @RecentlyNullable
    public final String credentialsType;
    @SafeParcelable.Field(getter = "getCurrentTime", id = 5)
    public final long currentTime;
    @SafeParcelable.Field(getter = "getMediaInfo", id = 2)
    @RecentlyNullable
    public final MediaInfo mediaInfo;
    @SafeParcelable.Field(getter = "getPlaybackRate", id = 6)
    public final double playbackRate;
    @SafeParcelable.Field(getter = "getQueueData", id = 3)
    @RecentlyNullable
    public final MediaQueueData queueData;
    // Unlike the other parcel fields, requestId is not final and may change after construction.
    // Because equals and hashCode include it, changing it alters equality and the hash of an
    // object already stored in a hash-based collection.
    @SafeParcelable.Field(getter = "getRequestId", id = 13)
    public long requestId;
    // This field has no parcel id. It crosses the parcel only as jsonDataString (id 8), which
    // writeToParcel rebuilds from it.
    @RecentlyNullable
    public final JSONObject jsonData;
    // String form of jsonData, refreshed right before parceling.
    @SafeParcelable.Field(id = 8)
    @RecentlyNullable
    public String jsonDataString;

    static {
        new MediaLoadRequestDataLogger("MediaLoadRequestData");
        CREATOR = new MediaLoadRequestDataCreator();
    }

    // The creator uses this constructor when reading a parcel. Each Param id must match the id
    // that writeToParcel uses for the same value, or values land in the wrong fields.
    @SafeParcelable.Constructor
    public MediaLoadRequestData(@SafeParcelable.Param(id = 2) @RecentlyNullable MediaInfo mediaInfo, @SafeParcelable.Param(id = 3) @RecentlyNullable MediaQueueData queueData, @SafeParcelable.Param(id = 4) @RecentlyNullable Boolean autoplay, @SafeParcelable.Param(id = 5) long currentTime, @SafeParcelable.Param(id = 6) double playbackRate, @RecentlyNullable @SafeParcelable.Param(id = 7) long[] activeTrackIds, @RecentlyNullable @SafeParcelable.Param(id = 8) String jsonDataString, @RecentlyNullable @SafeParcelable.Param(id = 9) String credentials, @RecentlyNullable @SafeParcelable.Param(id = 10) String credentialsType, @RecentlyNullable @SafeParcelable.Param(id = 11) String atvCredentials, @RecentlyNullable @SafeParcelable.Param(id = 12) String atvCredentialsType, @SafeParcelable.Param(id = 13) long requestId) {
        this(mediaInfo, queueData, autoplay, currentTime, playbackRate, activeTrackIds, com.google.android.gms.cast.internal.a_2.a(jsonDataString), credentials, credentialsType, atvCredentials, atvCredentialsType, requestId);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaLoadRequestData)) {
            return false;
        }
        MediaLoadRequestData mediaLoadRequestData = (MediaLoadRequestData) obj;
        // jsonData is compared by JSON equivalence, not by reference. activeTrackIds is compared
        // element by element, so two separate arrays with equal contents count as equal.
        return JsonUtils.areJsonValuesEquivalent(this.jsonData, mediaLoadRequestData.jsonData) && Objects.equal(this.mediaInfo, mediaLoadRequestData.mediaInfo) && Objects.equal(this.queueData, mediaLoadRequestData.queueData) && Objects.equal(this.autoplay, mediaLoadRequestData.autoplay) && this.currentTime == mediaLoadRequestData.currentTime && this.playbackRate == mediaLoadRequestData.playbackRate && Arrays.equals(this.activeTrackIds, mediaLoadRequestData.activeTrackIds) && Objects.equal(this.credentials, mediaLoadRequestData.credentials) && Objects.equal(this.credentialsType, mediaLoadRequestData.credentialsType) && Objects.equal(this.atvCredentials, mediaLoadRequestData.atvCredentials) && Objects.equal(this.atvCredentialsType, mediaLoadRequestData.atvCredentialsType) && this.requestId == mediaLoadRequestData.requestId;
    }

    @RecentlyNullable
    public String getCredentials() {
        return this.credentials;
    }

    @RecentlyNullable
    public String getCredentialsType() {
        return this.credentialsType;
    }

    public long getCurrentTime() {
        return this.currentTime;
    }

    @RecentlyNullable
    public MediaInfo getMediaInfo() {
        return this.mediaInfo;
    }

    public double getPlaybackRate() {
        return this.playbackRate;
    }

    @RecentlyNullable
    public MediaQueueData getQueueData() {
        return this.queueData;
    }

    @KeepForSdk
    public long getRequestId() {
        return this.requestId;
    }

    @Override
    public int hashCode() {
        // Hashes the same twelve fields that equals compares. jsonData enters through its string
        // form, and a null jsonData hashes as "null".
        return Objects.hashCode(this.mediaInfo, this.queueData, this.autoplay, Long.valueOf(this.currentTime), Double.valueOf(this.playbackRate), this.activeTrackIds, String.valueOf(this.jsonData), this.credentials, this.credentialsType, this.atvCredentials, this.atvCredentialsType, Long.valueOf(this.requestId));
    }

    @Override
    public void writeToParcel(@RecentlyNonNull Parcel parcel, int i) {
        String str;
        JSONObject jSONObject = this.jsonData;
        if (jSONObject == null) {
            str = null;
        } else {
            str = jSONObject.toString();
        }
        // jsonData is the source of truth here. Any value stored directly in jsonDataString is
        // overwritten before writing, and a null jsonData writes a null string.
        this.jsonDataString = str;
        // The header wraps fields 2 through 13 so finishObjectHeader can record the total length.
        // Every write must sit between these two calls.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 2, getMediaInfo(), i, false);
        SafeParcelWriter.writeParcelable(parcel, 3, getQueueData(), i, false);
        SafeParcelWriter.writeBooleanObject(parcel, 4, getAutoplay(), false);
        SafeParcelWriter.writeLong(parcel, 5, getCurrentTime());
        SafeParcelWriter.writeDouble(parcel, 6, getPlaybackRate());
        SafeParcelWriter.writeLongArray(parcel, 7, getActiveTrackIds(), false);
        SafeParcelWriter.writeString(parcel, 8, this.jsonDataString, false);
        SafeParcelWriter.writeString(parcel, 9, getCredentials(), false);
        SafeParcelWriter.writeString(parcel, 10, getCredentialsType(), false);
        SafeParcelWriter.writeString(parcel, 11, this.atvCredentials, false);
        SafeParcelWriter.writeString(parcel, 12, this.atvCredentialsType, false);
        SafeParcelWriter.writeLong(parcel, 13, getRequestId());
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    // Stores each argument as given, without copying. Later changes to the passed array or
    // JSONObject show up in this object and in its equals and hashCode. Any reference argument may
    // be null, and currentTime, playbackRate and requestId carry no range check.
    public MediaLoadRequestData(@RecentlyNullable MediaInfo mediaInfo, @RecentlyNullable MediaQueueData queueData, @RecentlyNullable Boolean autoplay, long currentTime, double playbackRate, @RecentlyNullable long[] activeTrackIds, @RecentlyNullable JSONObject jsonData, @RecentlyNullable String credentials, @RecentlyNullable String credentialsType, @RecentlyNullable String atvCredentials, @RecentlyNullable String atvCredentialsType, long requestId) {
        this.mediaInfo = mediaInfo;
        this.queueData = queueData;
        this.autoplay = autoplay;
        this.currentTime = currentTime;
        this.playbackRate = playbackRate;
        this.activeTrackIds = activeTrackIds;
        this.jsonData = jsonData;
        this.credentials = credentials;
        this.credentialsType = credentialsType;
        this.atvCredentials = atvCredentials;
        this.atvCredentialsType = atvCredentialsType;
        this.requestId = requestId;
    }

    @RecentlyNullable
    public long[] getActiveTrackIds() {
        return this.activeTrackIds;
    }

    @RecentlyNullable
    public Boolean getAutoplay() {
        return this.autoplay;
    }
}
