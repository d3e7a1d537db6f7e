/*
 * Holds a text string, an image string and a flag read from the JSON key "video", and can be
 * passed as a Parcelable. All three fields feed equals and hashCode. In the parcel, the flag is
 * stored as an int after the two strings.
 */
package com.zensatra.upskill.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImageContent implements Parcelable {
   @Expose
   @SerializedName("text")
   private String text;
   @Expose
   @SerializedName("image")
   private  String image;
   @Expose
   @SerializedName("video")
   private boolean video;

   public ImageContent(String text, String image, boolean video) {
      super();
      this.text = text;
      this.image = image;
      this.video = video;
   }

   // Default-argument constructor: each set bit in mask replaces that argument with its default.
   public ImageContent(String text, String image, boolean video, int mask, DefaultConstructorMarker marker) {
      // Example: mask 7 (bits 1, 2 and 4) resets text and image to null and the flag to false,
      // while mask 4 alone keeps both strings and only clears the flag.
      this((mask & 1) != 0 ? null : text, (mask & 2) != 0 ? null : image, (mask & 4) != 0 ? false : video);
   }

   public ImageContent() {
      this((String)null, (String)null, false, 7, (DefaultConstructorMarker)null);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof ImageContent) {
            ImageContent content = (ImageContent)other;
            // The strings are compared with null-safe equality, so two null texts or images match;
            // the flag is a primitive and is compared with !=.
            if(!Intrinsics.areEqual(this.text, content.text)) {
               return false;
            }

            if(!Intrinsics.areEqual(this.image, content.image)) {
               return false;
            }

            if(this.video != content.video) {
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
      String value = this.text;
      int imageHash = 0;
      int textHash;
      if(value != null) {
         textHash = value.hashCode();
      } else {
         textHash = 0;
      }

      value = this.image;
      if(value != null) {
         imageHash = value.hashCode();
      }

      // The flag adds 1 when true and 0 when false, so with text and image both null and the flag
      // set, the result is (0*31 + 0)*31 + 1 = 1.
      int videoHash = this.video ? 1 : 0;

      return (textHash * 31 + imageHash) * 31 + videoHash;
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      String string = "ImageContent(text=";
      // The flag is labelled "isVideo" here, while its JSON key is "video".
      sb.append(string).append(this.text).append(", image=").append(this.image).append(", isVideo=").append(this.video).append(")");
      return sb.toString();
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(this.text);
      out.writeString(this.image);
      // The boolean goes out as the int 1 or 0, and createFromParcel treats any nonzero int as
      // true.
      out.writeInt((int)(this.video?1:0));
   }

   public static final Creator<ImageContent> CREATOR = new Creator<ImageContent>() {
      @Override
      public ImageContent createFromParcel(Parcel parcel) {
         String text;
         String image;
         boolean video = false;
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // The reads follow the write order (text, image, then the flag int), and the flag
         // defaults to false when that int is 0.
         text = parcel.readString();
         image = parcel.readString();
         if(parcel.readInt() != 0){
            video = true;
         }
         return new ImageContent(text, image, video);
      }

      @Override
      public ImageContent[] newArray(int size) {
         return new ImageContent[size];
      }
   };
}
