/*
 * Holds one test report as four strings taken from the JSON keys created_at, status, TestID and
 * test_paper_id, and can be passed as a Parcelable. The constructor rejects null for every
 * argument, and hashCode depends on that, because it calls each field's hashCode with no null
 * branch. A parcel round trip writes the four strings and rebuilds the report through the same
 * checked constructor.
 */
package com.zensatra.upskill.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CambridgeTestReport implements Parcelable {
   @SerializedName("created_at")
   private String createdAt;
   @SerializedName("status")
   private final String status;
   @SerializedName("TestID")
   private final String testID;
   @SerializedName("test_paper_id")
   private final String testPaperId;

   public CambridgeTestReport(String createdAt, String status, String testID, String testPaperId) {
      super();
      // Each check throws an exception that names the parameter when its argument is null, so any
      // report built through this constructor holds four non-null strings.
      Intrinsics.checkNotNullParameter(createdAt, "createdAt");
      Intrinsics.checkNotNullParameter(status, "status");
      Intrinsics.checkNotNullParameter(testID, "testID");
      Intrinsics.checkNotNullParameter(testPaperId, "testPaperId");
      this.createdAt = createdAt;
      this.status = status;
      this.testID = testID;
      this.testPaperId = testPaperId;
   }

   public final String getCreatedAt() {
      return this.createdAt;
   }

   public final String getTestID() {
      return this.testID;
   }


   public final String getTestPaperId() {
      return this.testPaperId;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof CambridgeTestReport) {
            CambridgeTestReport report = (CambridgeTestReport)other;
            // The same reference is equal at once; otherwise all four fields are compared in
            // order, and the first mismatch returns false.
            if(!Intrinsics.areEqual(this.createdAt, report.createdAt)) {
               return false;
            }

            if(!Intrinsics.areEqual(this.status, report.status)) {
               return false;
            }

            if(!Intrinsics.areEqual(this.testID, report.testID)) {
               return false;
            }

            if(!Intrinsics.areEqual(this.testPaperId, report.testPaperId)) {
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
      String value = this.createdAt;
      int result = value.hashCode();
      value = this.status;
      int fieldHash = value.hashCode();
      value = this.testID;
      result = result * 31 + fieldHash;
      fieldHash = value.hashCode();
      value = this.testPaperId;
      // This works out to ((h(createdAt)*31 + h(status))*31 + h(testID))*31 + h(testPaperId), the
      // same scheme the sibling classes use.
      return (result * 31 + fieldHash) * 31 + value.hashCode();
   }

   @Override
   public String toString() {
      return "CambridgeTestReport(createdAt=" + this.createdAt + ", status=" + this.status + ", testID=" + this.testID + ", testPaperId=" + this.testPaperId + ")";
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // The order createdAt, status, testID, testPaperId has to match the reads in
      // createFromParcel.
      out.writeString(this.createdAt);
      out.writeString(this.status);
      out.writeString(this.testID);
      out.writeString(this.testPaperId);
   }

   public static final Creator<CambridgeTestReport> CREATOR = new Creator<CambridgeTestReport>() {
      @Override
      public CambridgeTestReport createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // The strings read here go through the constructor checks, so a null string in the parcel
         // makes creation throw instead of yielding a partly empty report.
         return new CambridgeTestReport(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
      }

      @Override
      public CambridgeTestReport[] newArray(int size) {
         return new CambridgeTestReport[size];
      }
   };
}
