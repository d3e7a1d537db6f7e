/*
 * Carries the parameters of a media load request as a value that can cross process boundaries
 * through SafeParcelable: media, queue, autoplay flag, start position, playback rate, active track
 * ids, custom JSON, credentials and a request id. Custom data lives in memory as a JSONObject but
 * travels in field 8 as a string. writeToParcel serializes the JSON into jsonDataString, and the
 * parceling constructor turns the string back into a JSONObject before delegating to the main
 * constructor. equals and hashCode cover every parceled field except the string cache, comparing
 * the JSON by content.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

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
 * Field id 1 is reserved, so written fields are numbered 2 through 13 and id 1 must not be given
 * to a new field.
 */
@SafeParcelable.Reserved({1})
@SafeParcelable.Class(creator = "MediaLoadRequestDataCreator")
public class MediaLoadRequestData extends AbstractSafeParcelable {
    // Assigned once in the static initializer below; the parcel framework reads this field to
    // rebuild instances.
    @NonNull
    @KeepForSdk
    public static final Parcelable.Creator<MediaLoadRequestData> CREATOR;
    @SafeParcelable.Field(getter = "getActiveTrackIds", id = 7)
    @Nullable
    public final long[] activeTrackIds;
    @SafeParcelable.Field(getter = "getAtvCredentials", id = 11)
    @Nullable
    public final String atvCredentials;
    @SafeParcelable.Field(getter = "getAtvCredentialsType", id = 12)
    @Nullable
    public final String atvCredentialsType;
    @SafeParcelable.Field(getter = "getAutoplay", id = 4)
    @Nullable
    public final Boolean autoplay;
    @SafeParcelable.Field(getter = "getCredentials", id = 9)
    @Nullable
    public final String credentials;
    @SafeParcelable.Field(getter = "getCredentialsType", id = 10)
    @Nullable
    public final String credentialsType;
    @SafeParcelable.Field(getter = "getCurrentTime", id = 5)
    public final long currentTime;
    @SafeParcelable.Field(getter = "getMediaInfo", id = 2)
    @Nullable
    public final MediaInfo mediaInfo;
    @SafeParcelable.Field(getter = "getPlaybackRate", id = 6)
    public final double playbackRate;
    @SafeParcelable.Field(getter = "getQueueData", id = 3)
    @Nullable
    public final MediaQueueData queueData;
    // Unlike the other parceled values, requestId is not final; because equals and hashCode
    // include it, changing it while the instance sits in a hashed collection changes its identity
    // there.
    @SafeParcelable.Field(getter = "getRequestId", id = 13)
    public long requestId;
    // Has no field id, so it reaches the parcel only through the string cache below.
    @Nullable
    public final JSONObject jsonData;
    // String form of jsonData, refreshed right before parceling.
    @SafeParcelable.Field(id = 8)
    @Nullable
    public String jsonDataString;

    static {
        // The logger is built with the class name as its tag and is not kept in a field.
        new MediaLoadRequestDataLogger("MediaLoadRequestData");
        CREATOR = new MediaLoadRequestDataCreator();
    }

    // Used when reading a parcel; each parameter id matches the id that writeToParcel writes.
    @SafeParcelable.Constructor
    public MediaLoadRequestData(@SafeParcelable.Param(id = 2) @Nullable MediaInfo mediaInfo, @SafeParcelable.Param(id = 3) @Nullable MediaQueueData queueData, @SafeParcelable.Param(id = 4) @Nullable Boolean autoplay, @SafeParcelable.Param(id = 5) long currentTime, @SafeParcelable.Param(id = 6) double playbackRate, @Nullable @SafeParcelable.Param(id = 7) long[] activeTrackIds, @Nullable @SafeParcelable.Param(id = 8) String jsonDataString, @Nullable @SafeParcelable.Param(id = 9) String credentials, @Nullable @SafeParcelable.Param(id = 10) String credentialsType, @Nullable @SafeParcelable.Param(id = 11) String atvCredentials, @Nullable @SafeParcelable.Param(id = 12) String atvCredentialsType, @SafeParcelable.Param(id = 13) long requestId) {
        // The field-8 string is converted by a_2.a into the JSONObject the main constructor
        // expects, so instances from a parcel and from code hold custom data in the same form.
        this(mediaInfo, queueData, autoplay, currentTime, playbackRate, activeTrackIds, com.google.android.gms.cast.internal.a_2.a(jsonDataString), credentials, credentialsType, atvCredentials, atvCredentialsType, requestId);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // The reference check also makes an instance equal to itself when playbackRate is NaN,
        // which the later double == would otherwise reject.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaLoadRequestData)) {
            return false;
        }
        MediaLoadRequestData mediaLoadRequestData = (MediaLoadRequestData) obj;
        // JSON is compared with JsonUtils.areJsonValuesEquivalent and track ids with
        // Arrays.equals, so two separately built requests with the same content compare equal;
        // jsonDataString is left out because it only caches the JSON for parceling.
        return JsonUtils.areJsonValuesEquivalent(this.jsonData, mediaLoadRequestData.jsonData) && Objects.equal(this.mediaInfo, mediaLoadRequestData.mediaInfo) && Objects.equal(this.queueData, mediaLoadRequestData.queueData) && Objects.equal(this.autoplay, mediaLoadRequestData.autoplay) && this.currentTime == mediaLoadRequestData.currentTime && this.playbackRate == mediaLoadRequestData.playbackRate && Arrays.equals(this.activeTrackIds, mediaLoadRequestData.activeTrackIds) && Objects.equal(this.credentials, mediaLoadRequestData.credentials) && Objects.equal(this.credentialsType, mediaLoadRequestData.credentialsType) && Objects.equal(this.atvCredentials, mediaLoadRequestData.atvCredentials) && Objects.equal(this.atvCredentialsType, mediaLoadRequestData.atvCredentialsType) && this.requestId == mediaLoadRequestData.requestId;
    }

    @Nullable
    public String getCredentials() {
        return this.credentials;
    }

    @Nullable
    public String getCredentialsType() {
        return this.credentialsType;
    }

    public long getCurrentTime() {
        return this.currentTime;
    }

    @Nullable
    public MediaInfo getMediaInfo() {
        return this.mediaInfo;
    }

    public double getPlaybackRate() {
        return this.playbackRate;
    }

    @Nullable
    public MediaQueueData getQueueData() {
        return this.queueData;
    }

    @KeepForSdk
    public long getRequestId() {
        return this.requestId;
    }

    @Override
    public int hashCode() {
        // The JSON contributes through String.valueOf, which gives "null" when absent, and the
        // track ids through Arrays.hashCode, which gives 0 for a null array.
        return Objects.hashCode(this.mediaInfo, this.queueData, this.autoplay, Long.valueOf(this.currentTime), Double.valueOf(this.playbackRate), Integer.valueOf(Arrays.hashCode(this.activeTrackIds)), String.valueOf(this.jsonData), this.credentials, this.credentialsType, this.atvCredentials, this.atvCredentialsType, Long.valueOf(this.requestId));
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        // The cache is rebuilt from jsonData on every write, so when jsonData is null a null
        // string is written even if jsonDataString had been set earlier.
        String str;
        JSONObject jSONObject = this.jsonData;
        if (jSONObject == null) {
            str = null;
        } else {
            str = jSONObject.toString();
        }
        this.jsonDataString = str;
        // beginObjectHeader reserves a header whose length finishObjectHeader fills in at the end,
        // so every field write must sit between the two calls.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // Passing false for the null flag omits a null value from the parcel instead of writing an
        // explicit null entry.
        SafeParcelWriter.writeParcelable(parcel, 2, getMediaInfo(), i, false);
        SafeParcelWriter.writeParcelable(parcel, 3, getQueueData(), i, false);
        SafeParcelWriter.writeBooleanObject(parcel, 4, getAutoplay(), false);
        SafeParcelWriter.writeLong(parcel, 5, getCurrentTime());
        SafeParcelWriter.writeDouble(parcel, 6, getPlaybackRate());
        SafeParcelWriter.writeLongArray(parcel, 7, getActiveTrackIds(), false);
        // Written from the string just computed, matching parameter id 8 of the parceling
        // constructor.
        SafeParcelWriter.writeString(parcel, 8, this.jsonDataString, false);
        SafeParcelWriter.writeString(parcel, 9, getCredentials(), false);
        SafeParcelWriter.writeString(parcel, 10, getCredentialsType(), false);
        SafeParcelWriter.writeString(parcel, 11, this.atvCredentials, false);
        SafeParcelWriter.writeString(parcel, 12, this.atvCredentialsType, false);
        SafeParcelWriter.writeLong(parcel, 13, getRequestId());
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    // Keeps each argument as given; the track id array and the JSONObject are stored by reference,
    // so later changes by the caller show through in this request.
    public MediaLoadRequestData(@Nullable MediaInfo mediaInfo, @Nullable MediaQueueData queueData, @Nullable Boolean autoplay, long currentTime, double playbackRate, @Nullable long[] activeTrackIds, @Nullable JSONObject jsonData, @Nullable String credentials, @Nullable String credentialsType, @Nullable String atvCredentials, @Nullable String atvCredentialsType, long requestId) {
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

    // Returns the stored array itself, so changing its elements changes this request, its equality
    // and its hash code.
    @Nullable
    public long[] getActiveTrackIds() {
        return this.activeTrackIds;
    }

    @Nullable
    public Boolean getAutoplay() {
        return this.autoplay;
    }
}
