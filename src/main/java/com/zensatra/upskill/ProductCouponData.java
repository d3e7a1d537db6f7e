/*
 * Carries a coupon between screens as a Parcelable. writeToParcel and CREATOR must list the nine
 * fields in the same order with matching types: three BigDecimals as Serializable, then an int,
 * four strings and an int. The object is immutable once built. Only amount, code and couponAmount
 * have getters.
 */
package com.zensatra.upskill;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * A coupon applied to a price: the original amount, the amount after the coupon and the coupon's
 * value, with its code.
 */
public class ProductCouponData implements Parcelable {

    private final BigDecimal originalAmount;
    private final BigDecimal amount;
    private final BigDecimal couponAmount;
    private final int discountPercent;
    private final String code;
    private final String title;
    private final String description;
    private final String discountType;
    private final int status;

    public ProductCouponData(BigDecimal originalAmount, BigDecimal amount, BigDecimal couponAmount, int discountPercent,
                             String code, String title, String description, String discountType, int status) {
        this.originalAmount = originalAmount;
        this.amount = amount;
        this.couponAmount = couponAmount;
        this.discountPercent = discountPercent;
        this.code = code;
        this.title = title;
        this.description = description;
        this.discountType = discountType;
        this.status = status;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getCode() {
        return code;
    }

    public BigDecimal getCouponAmount() {
        return couponAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeSerializable keeps each BigDecimal's exact scale, so 499.00 stays 499.00. A null is
        // written as null and reads back as null.
        dest.writeSerializable(originalAmount);
        dest.writeSerializable(amount);
        dest.writeSerializable(couponAmount);
        // Any change to this order must be repeated in createFromParcel; otherwise values shift
        // into the wrong fields, for example code ending up in title.
        dest.writeInt(discountPercent);
        dest.writeString(code);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(discountType);
        dest.writeInt(status);
    }

    public static final Creator<ProductCouponData> CREATOR = new Creator<ProductCouponData>() {
        @Override
        public ProductCouponData createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so these reads follow the write order
            // exactly.
            return new ProductCouponData((BigDecimal) in.readSerializable(), (BigDecimal) in.readSerializable(),
                    (BigDecimal) in.readSerializable(), in.readInt(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readInt());
        }

        @Override
        public ProductCouponData[] newArray(int size) {
            return new ProductCouponData[size];
        }
    };
}
