/*
 * Wraps an account-initialisation reply made of a status flag, a nested
 * ZensatraTalkAuthCredentials object under "token", and a userExists flag, and can be passed as a
 * Parcelable. The nested object is written into the same parcel through its own writeToParcel,
 * after an int that says whether it is present, and is read back through its CREATOR. This ties
 * the parcel layout of this class to that of ZensatraTalkAuthCredentials. equals and hashCode
 * delegate to the credentials object for the token field.
 */
package com.zensatra.upskill.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InitializeAccountResponse implements Parcelable {
   @Expose
   @SerializedName("status")
   private boolean status;
   @Expose
   @SerializedName("token")
   private ZensatraTalkAuthCredentials token;
   @Expose
   @SerializedName("userExists")
   private boolean userExists;

   public InitializeAccountResponse(boolean status, ZensatraTalkAuthCredentials token, boolean userExists) {
      super();
      this.status = status;
      this.token = token;
      this.userExists = userExists;
   }

   // Default-argument constructor: each set bit in mask replaces that argument with its default.
   public InitializeAccountResponse(boolean status, ZensatraTalkAuthCredentials token, boolean userExists, int mask, DefaultConstructorMarker marker) {
      // Example: mask 7 gives false, null, false, while mask 2 clears only the token and keeps
      // both flags as passed.
      this((mask & 1) != 0 ? false : status, (mask & 2) != 0 ? null : token, (mask & 4) != 0 ? false : userExists);
   }

   public InitializeAccountResponse() {
      // Passing mask 7 sets both flags to false and the token to null, so a reader can fill in the
      // fields afterwards.
      this(false, (ZensatraTalkAuthCredentials)null, false, 7, (DefaultConstructorMarker)null);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof InitializeAccountResponse) {
            InitializeAccountResponse response = (InitializeAccountResponse)other;
            if(this.status != response.status) {
               return false;
            }

            // areEqual calls the credentials' equals, which compares all five fields, so two
            // replies holding distinct but field-equal token objects are equal.
            if(!Intrinsics.areEqual(this.token, response.token)) {
               return false;
            }

            if(this.userExists != response.userExists) {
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
      int statusHash = this.status ? 1 : 0;
      ZensatraTalkAuthCredentials credentials = this.token;
      int tokenHash;
      if(credentials != null) {
         tokenHash = credentials.hashCode();
      } else {
         tokenHash = 0;
      }

      int userExistsHash = this.userExists ? 1 : 0;

      // Example: status true, token null and userExists true give (1*31 + 0)*31 + 1 = 962.
      return (statusHash * 31 + tokenHash) * 31 + userExistsHash;
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      String string = "InitializeAccountResponse(isStatus=";
      sb.append(string).append(this.status).append(", token=").append(this.token).append(", isUserExists=").append(this.userExists).append(")");
      return sb.toString();
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // The parcel layout is: status int, token presence int, then the token's own fields only
      // when present, then the userExists int.
      out.writeInt((int)(this.status?1:0));
      ZensatraTalkAuthCredentials credentials = this.token;
      // The 0 marker tells createFromParcel to skip the credential read; without it, the reader
      // could not tell whether credential fields follow.
      if(credentials == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         // The credentials are written inline with the same flags, so their whole layout sits
         // between the presence int and the userExists int.
         credentials.writeToParcel(out, flags);
      }

      out.writeInt((int)(this.userExists?1:0));
   }

   public static final Creator<InitializeAccountResponse> CREATOR = new Creator<InitializeAccountResponse>() {
      @Override
      public InitializeAccountResponse createFromParcel(Parcel parcel) {

         ZensatraTalkAuthCredentials token;
         boolean status;
         boolean userExists;
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         if(parcel.readInt() != 0){
            status = true;
         }else{
            status = false;
         }
         if(parcel.readInt() == 0){
            token = null;
         }else{
            // The CREATOR consumes exactly the credential fields, which leaves the next readInt on
            // the userExists value.
            token = ZensatraTalkAuthCredentials.CREATOR.createFromParcel(parcel);
         }
         if(parcel.readInt() != 0) {
            userExists = true;
         }else{
            userExists = false;
         }
         return new InitializeAccountResponse(status, token, userExists);
      }

      @Override
      public InitializeAccountResponse[] newArray(int size) {
         return new InitializeAccountResponse[size];
      }
   };
}
