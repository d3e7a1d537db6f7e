/*
 * Holds a token bundle parsed from the JSON keys access_token, token_type, expires_in, scope and
 * refresh_token as four strings and one nullable Double, and can be passed as a Parcelable.
 * InitializeAccountResponse writes and reads it inline within its own parcel, so any change to the
 * order of writes here also shifts what that class reads after it. All five fields may be null and
 * feed equals, hashCode and toString.
 */
package com.zensatra.upskill.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ZensatraTalkAuthCredentials implements Parcelable {
   @Expose
   @SerializedName("access_token")
   private String accessToken;
   @Expose
   @SerializedName("token_type")
   private String tokenType;
   /**
    * The value is a boxed Double so that a missing expires_in stays null instead of becoming 0.0;
    * the parcel code writes a presence int before it for that reason.
    */
   @Expose
   @SerializedName("expires_in")
   private Double expiresIn;
   @Expose
   @SerializedName("scope")
   private String scope;
   @Expose
   @SerializedName("refresh_token")
   private String refreshToken;

   public ZensatraTalkAuthCredentials(String accessToken, String tokenType, Double expiresIn, String scope, String refreshToken) {
      super();
      this.accessToken = accessToken;
      this.tokenType = tokenType;
      this.expiresIn = expiresIn;
      this.scope = scope;
      this.refreshToken = refreshToken;
   }

   // Default-argument constructor: each set bit in mask replaces that argument with null.
   public ZensatraTalkAuthCredentials(String accessToken, String tokenType, Double expiresIn, String scope, String refreshToken, int mask, DefaultConstructorMarker marker) {
      // Example: mask 31 (1+2+4+8+16) nulls all five fields, while mask 20 (4+16) nulls only
      // expiresIn and refreshToken.
      this((mask & 1) != 0 ? null : accessToken, (mask & 2) != 0 ? null : tokenType, (mask & 4) != 0 ? null : expiresIn,
            (mask & 8) != 0 ? null : scope, (mask & 16) != 0 ? null : refreshToken);
   }

   public ZensatraTalkAuthCredentials() {
      this((String)null, (String)null, (Double)null, (String)null, (String)null, 31, (DefaultConstructorMarker)null);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof ZensatraTalkAuthCredentials) {
            ZensatraTalkAuthCredentials credentials = (ZensatraTalkAuthCredentials)other;
            if(!Intrinsics.areEqual(this.accessToken, credentials.accessToken)) {
               return false;
            }

            if(!Intrinsics.areEqual(this.tokenType, credentials.tokenType)) {
               return false;
            }

            // Double.equals compares bit patterns, so NaN matches NaN here, and 0.0 does not match
            // -0.0.
            if(!Intrinsics.areEqual(this.expiresIn, credentials.expiresIn)) {
               return false;
            }

            if(!Intrinsics.areEqual(this.scope, credentials.scope)) {
               return false;
            }

            if(!Intrinsics.areEqual(this.refreshToken, credentials.refreshToken)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      String value = this.accessToken;
      int refreshTokenHash = 0;
      int accessTokenHash;
      if(value != null) {
         accessTokenHash = value.hashCode();
      } else {
         accessTokenHash = 0;
      }

      value = this.tokenType;
      int tokenTypeHash;
      if(value != null) {
         tokenTypeHash = value.hashCode();
      } else {
         tokenTypeHash = 0;
      }

      Double expires = this.expiresIn;
      int expiresInHash;
      if(expires != null) {
         // Double.hashCode folds the 64-bit pattern into an int as (int)(bits ^ (bits >>> 32)).
         expiresInHash = expires.hashCode();
      } else {
         expiresInHash = 0;
      }

      value = this.scope;
      int scopeHash;
      if(value != null) {
         scopeHash = value.hashCode();
      } else {
         scopeHash = 0;
      }

      value = this.refreshToken;
      if(value != null) {
         refreshTokenHash = value.hashCode();
      }

      // The five field hashes are chained with multiplier 31 in declaration order, and each null
      // field adds 0.
      return (((accessTokenHash * 31 + tokenTypeHash) * 31 + expiresInHash) * 31 + scopeHash) * 31 + refreshTokenHash;
   }

   @Override
   public String toString() {
      return "ZensatraTalkAuthCredentials(accessToken=" + this.accessToken + ", tokenType=" + this.tokenType + ", expiresIn=" + this.expiresIn + ", scope=" + this.scope + ", refreshToken=" + this.refreshToken + ")";
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(this.accessToken);
      out.writeString(this.tokenType);
      Double expires = this.expiresIn;
      // writeString accepts null directly, but writeDouble takes a primitive, so the int 0 marks
      // an absent value and 1 marks that a double follows; unboxing a null here would throw.
      if(expires == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeDouble(expires);
      }

      out.writeString(this.scope);
      out.writeString(this.refreshToken);
   }

   public static final Creator<ZensatraTalkAuthCredentials> CREATOR = new Creator<ZensatraTalkAuthCredentials>() {
      @Override
      public ZensatraTalkAuthCredentials createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // Reads go left to right: the two strings, the presence int and, only when it is nonzero,
         // the double, then the last two strings, which mirrors writeToParcel exactly.
         return new ZensatraTalkAuthCredentials(parcel.readString(), parcel.readString(), parcel.readInt() == 0?null:Double.valueOf(parcel.readDouble()), parcel.readString(), parcel.readString());
      }

      @Override
      public ZensatraTalkAuthCredentials[] newArray(int size) {
         return new ZensatraTalkAuthCredentials[size];
      }
   };
}
