package app.proview.session;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ProviewSession implements Parcelable {

  public static final Parcelable.Creator CREATOR = new ProviewSessionCreator();
  @Expose @SerializedName("id") public String sessionId;
  @Expose @SerializedName("created_at") public String createdAt;
  @Expose @SerializedName("token") public String token;
  @Expose @SerializedName("name") public String name;
  @Expose @SerializedName("is_photo") public final boolean isPhoto;
  @Expose @SerializedName("is_photo_id") public final boolean isPhotoId;
  @Expose @SerializedName("is_voice") public final boolean isVoice;
  @Expose @SerializedName("sequence") public final int sequence;
  @Expose @SerializedName("type") public final int type;
  @Expose
  @SerializedName("voice_enrollment_count")
  public int voiceEnrollmentCount;

  /**
   * Mask 1023 sets every defaultable bit, so all flags are false and all counts 0.
   */
  public ProviewSession() {
    this(null, null, null, null, false, false, false, 0, 0, 0, 1023);
  }

  public ProviewSession(
      String sessionId,
      String createdAt,
      String token,
      String name,
      boolean isPhoto,
      boolean isPhotoId,
      boolean isVoice,
      int sequence,
      int type,
      int voiceEnrollmentCount) {
    this.sessionId = sessionId;
    this.createdAt = createdAt;
    this.token = token;
    this.name = name;
    this.isPhoto = isPhoto;
    this.isPhotoId = isPhotoId;
    this.isVoice = isVoice;
    this.sequence = sequence;
    this.type = type;
    this.voiceEnrollmentCount = voiceEnrollmentCount;
  }

  /**
   * Bits of defaultsMask select defaults. 16, 32 and 64 force isPhoto, isPhotoId and isVoice to
   * false. 128, 256 and 512 force sequence, type and voiceEnrollmentCount to 0. For example, mask
   * 48 clears isPhoto and isPhotoId and keeps the rest.
   */
  public ProviewSession(
      String sessionId,
      String createdAt,
      String token,
      String name,
      boolean isPhoto,
      boolean isPhotoId,
      boolean isVoice,
      int sequence,
      int type,
      int voiceEnrollmentCount,
      int defaultsMask) {
    this(sessionId, createdAt, token, name, ((defaultsMask & 16) != 0 ? false : isPhoto), ((defaultsMask & 32) != 0 ? false : isPhotoId),
            ((defaultsMask & 64) != 0 ? false : isVoice), ((defaultsMask & 128) != 0 ? 0 : sequence), ((defaultsMask & 256) != 0 ? 0 : type), ((defaultsMask & 512) != 0 ? 0 : voiceEnrollmentCount));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object other) {
    // All ten fields take part; two null strings count as equal.
    if (this != other) {
      if (other instanceof ProviewSession) {
        ProviewSession session = (ProviewSession) other;
        if (Intrinsics.areEqual(this.sessionId, session.sessionId)
                && Intrinsics.areEqual(this.createdAt, session.createdAt)
                && Intrinsics.areEqual(this.token, session.token)
                && Intrinsics.areEqual(this.name, session.name)
                && this.isPhoto == session.isPhoto && this.isPhotoId == session.isPhotoId
                && this.isVoice == session.isVoice && this.sequence == session.sequence
                && this.type == session.type && this.voiceEnrollmentCount == session.voiceEnrollmentCount) {
          return true;
        }
      }

      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, with null strings hashing to 0 and overflow wrapping.
    // Example: only isPhoto true gives 31, then 961, then 29791, and finally 29791 × 961 =
    // 28629151.
    int result = (this.sessionId != null ? this.sessionId.hashCode() : 0) * 31;
    result = (result + (this.createdAt != null ? this.createdAt.hashCode() : 0)) * 31;
    result = (result + (this.token != null ? this.token.hashCode() : 0)) * 31;
    result = (result + (this.name != null ? this.name.hashCode() : 0)) * 31;
    result = (result + (this.isPhoto ? 1 : 0)) * 31;
    result = (result + (this.isPhotoId ? 1 : 0)) * 31;
    result = (result + (this.isVoice ? 1 : 0)) * 31;
    return ((result + this.sequence) * 31 + this.type) * 31 + this.voiceEnrollmentCount;
  }

  @Override
  public String toString() {
    // Only the four strings appear, token included; flags and counts are left out.
    return "ProViewSession{id='" + this.sessionId + "', createdAt='" + this.createdAt + "', token='" + this.token + "', name='" + this.name + "'}";
  }

  /**
   * Write order must match createFromParcel exactly. Booleans travel as ints, 1 or 0.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    parcel.writeString(this.sessionId);
    parcel.writeString(this.createdAt);
    parcel.writeString(this.token);
    parcel.writeString(this.name);
    parcel.writeInt(this.isPhoto ? 1 : 0);
    parcel.writeInt(this.isPhotoId ? 1 : 0);
    parcel.writeInt(this.isVoice ? 1 : 0);
    parcel.writeInt(this.sequence);
    parcel.writeInt(this.type);
    parcel.writeInt(this.voiceEnrollmentCount);
  }

  public static final class ProviewSessionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
      Intrinsics.checkNotNullParameter(in, "in");
      // Java evaluates arguments left to right, which keeps these inline reads in the same order
      // as writeToParcel.
      ProviewSession session = new ProviewSession(in.readString(), in.readString(), in.readString(), in.readString(), in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt(), in.readInt(), in.readInt());
      return session;
    }

    @Override
    public final Object[] newArray(int length) {
      return new ProviewSession[length];
    }
  }
}
