/*
 * Holds one coupon's four text fields, which Gson fills from the JSON keys named in the
 * annotations, and lets the coupon be passed between Android components as a Parcelable. Any of
 * the four fields may be null, and equals, hashCode and toString each cover all four. The parcel
 * holds only the bare strings with no keys, so writeToParcel and CREATOR have to keep the same
 * field order.
 */
package com.zensatra.upskill.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AvailableCoupon implements Parcelable {
   @Expose
   @SerializedName("discount")
   private String discount;
   @Expose
   @SerializedName("code")
   private  String code;
   @Expose
   @SerializedName("details")
   private  String details;
   @Expose
   @SerializedName("button")
   private String button;


   public AvailableCoupon(String discount, String code, String details, String button) {
      super();
      this.discount = discount;
      this.code = code;
      this.details = details;
      this.button = button;
   }

   public final String getButton() {
      return this.button;
   }

   public final String getCode() {
      return this.code;
   }

   public final String getDetails() {
      return this.details;
   }

   public final String getDiscount() {
      return this.discount;
   }

   // Default-argument constructor: each set bit in mask replaces that argument with null.
   public AvailableCoupon(String discount, String code, String details, String button, int mask, DefaultConstructorMarker marker) {
      // Example: mask 15 (binary 1111) sets all four bits, so every field becomes null, while mask
      // 5 (binary 0101) nulls only discount and details. The marker argument is never read and
      // only separates this signature from the others.
      this((mask & 1) != 0 ? null : discount, (mask & 2) != 0 ? null : code, (mask & 4) != 0 ? null : details,
            (mask & 8) != 0 ? null : button);
   }

   public AvailableCoupon() {
      // Passing mask 15 makes every field start as null, which gives reflection-based readers such
      // as Gson a constructor with no arguments.
      this((String)null, (String)null, (String)null, (String)null, 15, (DefaultConstructorMarker)null);
   }


   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      // The same reference is equal at once; otherwise the fields are compared in order with
      // null-safe equality, so two null fields match, and the first mismatch returns false.
      if(this != other) {
         if(other instanceof AvailableCoupon) {
            AvailableCoupon coupon = (AvailableCoupon)other;
            if(!Intrinsics.areEqual(this.discount, coupon.discount)) {
               return false;
            }

            if(!Intrinsics.areEqual(this.code, coupon.code)) {
               return false;
            }

            if(!Intrinsics.areEqual(this.details, coupon.details)) {
               return false;
            }

            if(!Intrinsics.areEqual(this.button, coupon.button)) {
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
      String value = this.discount;
      int buttonHash = 0;
      int discountHash;
      if(value != null) {
         discountHash = value.hashCode();
      } else {
         discountHash = 0;
      }

      value = this.code;
      int codeHash;
      if(value != null) {
         codeHash = value.hashCode();
      } else {
         codeHash = 0;
      }

      value = this.details;
      int detailsHash;
      if(value != null) {
         detailsHash = value.hashCode();
      } else {
         detailsHash = 0;
      }

      value = this.button;
      if(value != null) {
         buttonHash = value.hashCode();
      }
      // Each field hash is folded in with multiplier 31, and a null field adds 0, so an all-null
      // coupon hashes to 0; int overflow just wraps. Equal coupons always give equal hashes,
      // because the same four fields feed both methods.
      return (((discountHash * 31 + codeHash) * 31 + detailsHash) * 31 + buttonHash);
   }

   @Override
   public String toString() {
      return "AvailableCoupon(discount=" + this.discount + ", code=" + this.code + ", details=" + this.details + ", button=" + this.button + ")";
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // createFromParcel reads four strings back in this order, so reordering these writes would
      // silently swap field values.
      out.writeString(this.discount);
      out.writeString(this.code);
      out.writeString(this.details);
      out.writeString(this.button);
   }

   public static final Creator<AvailableCoupon> CREATOR = new Creator<AvailableCoupon>() {
      @Override
      public AvailableCoupon createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // Java evaluates arguments left to right, so the four reads fill discount, code, details
         // and button in the order they were written.
         return new AvailableCoupon(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
      }

      @Override
      public AvailableCoupon[] newArray(int size) {
         return new AvailableCoupon[size];
      }
   };
}
