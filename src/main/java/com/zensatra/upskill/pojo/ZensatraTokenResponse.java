/*
 * Holds a token reply made of a success flag, an int status code and a token string, with defaults
 * false, 0 and null, and can be passed as a Parcelable. The parcel layout is the flag as an int,
 * then the code, then the token string.
 */
package com.zensatra.upskill.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ZensatraTokenResponse implements Parcelable {
   @Expose
   @SerializedName("isSuccess")
   private boolean isSuccess;
   @Expose
   @SerializedName("status_code")
   private int statusCode;
   @Expose
   @SerializedName("token")
   private String token;

   public ZensatraTokenResponse(boolean isSuccess, int statusCode, String token) {
      super();
      this.isSuccess = isSuccess;
      this.statusCode = statusCode;
      this.token = token;
   }

   // Default-argument constructor: each set bit in mask replaces that argument with its default.
   public ZensatraTokenResponse(boolean isSuccess, int statusCode, String token, int mask, DefaultConstructorMarker marker) {
      // Example: mask 6 keeps isSuccess as passed but sets statusCode to 0 and token to null,
      // while mask 7 gives all three defaults.
      this((mask & 1) != 0 ? false : isSuccess, (mask & 2) != 0 ? 0 : statusCode, (mask & 4) != 0 ? null : token);
   }

   public ZensatraTokenResponse() {
      this(false, 0, (String)null, 7, (DefaultConstructorMarker)null);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // The flag goes out as 1 or 0, and createFromParcel maps any nonzero int back to true.
      out.writeInt((int)(this.isSuccess?1:0));
      out.writeInt(this.statusCode);
      out.writeString(this.token);
   }

   public static final Creator<ZensatraTokenResponse> CREATOR = new Creator<ZensatraTokenResponse>() {
      @Override
      public ZensatraTokenResponse createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         boolean success;
         if(parcel.readInt() != 0){
            success = true;
         }else{
            success = false;
         }
         // After the flag, the reads go statusCode and then token, in the same order as
         // writeToParcel; swapping the two would misread the parcel.
         return new ZensatraTokenResponse(success, parcel.readInt(), parcel.readString());
      }

      @Override
      public ZensatraTokenResponse[] newArray(int size) {
         return new ZensatraTokenResponse[size];
      }
   };
}
