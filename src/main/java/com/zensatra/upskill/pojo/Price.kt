/*
 * Price model that turns INR and international price fields into plain, discounted and
 * coupon-adjusted prices, and formats them as display strings. Each computed property first checks
 * isInternational, which reads the StoreRetrieveDetails singleton on every access, so the same
 * instance can give different results as that shared state changes. writeToParcel and
 * createFromParcel must handle the fields in the same order, and they mark the nullable coins and
 * couponData with a 0/1 presence int.
 */
package com.zensatra.upskill.pojo

import android.os.Parcel
import android.os.Parcelable
import com.zensatra.upskill.ProductCouponData
import com.zensatra.upskill.StoreRetrieveDetails
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Locale
import kotlin.math.roundToInt

data class Price(
    @SerializedName("INR") @Expose var INR: Int,
    var internationalValue: Float,
    var internationalDisplayString: String,
    @SerializedName("coins") @Expose val coins: Int?,
    var discount: Float,
    @SerializedName("usd_discount") @Expose var usdDiscount: Float,
    @SerializedName("coin_discount") @Expose var coinDiscount: Float,
    var usesCoinDiscount: Boolean,
    var maxNumberOfShare: Int,
    var gstPercentage: Float,
    var currencyCode: String,
    var couponData: ProductCouponData?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Price> = object : Parcelable.Creator<Price> {
            // Reads fields in the exact order writeToParcel writes them; a 0 flag means the
            // nullable value was not written, so nothing more is read for it.
            override fun createFromParcel(parcel: Parcel) = Price(
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else ProductCouponData.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<Price?>(size)
        }
    }

    val priceValue: Float?
        get() {
            return when {
                isInternational -> internationalValue / 1_000_000
                // Example: INR 500 with discount 20 gives 80 * 500 / 100 = 400.
                INR > 0 -> (100 - discount) * INR / 100
                INR == 0 -> 0f
                else -> null
            }
        }

    // with a coupon, the discount is derived from the coupon amount relative to the base price
    val discountPercent: Float
        get() {
            // Without a coupon, the international case shows 0 percent and the domestic case uses
            // the discount field.
            return if (couponData == null) if (isInternational) {
                0f
            } else {
                discount
            }
            else couponData?.amount?.toFloat()?.toDiscountPercent()!!
        }
    val displayPrice: String
        get() {
            return if (isInternational) internationalDisplayString
            else formatPrice(INR.toFloat())
        }
    val effectivePrice: Float?
        get() {
            return when (couponData) {
                null -> priceValue
                else -> couponData?.amount?.toFloat()
            }
        }
    val formattedPrice: String
        get() {
            return formatPrice(effectivePrice)
        }

    // internationalValue is held in millionths of the currency unit
    val basePrice: Float
        get() {
            return if (isInternational) internationalValue / 1000000 else INR.toFloat()
        }

    val isInternational: Boolean
        get() {
            return !StoreRetrieveDetails.getInstance().hasNoCountryCode()
        }

    val discountedInternationalPrice: Int
        get() {
            // Scales the result by 100 before rounding: basePrice 10.0 at 20 percent gives 80 * 10
            // / 100 * 100 = 800.
            return ((100 - discountPercent) * basePrice / 100 * 100).roundToInt()
        }

    val discountedInrPrice: Int
        get() {
            // Also scaled by 100: INR 500 at 20 percent gives 80 * 500 = 40000.
            return ((100 - discountPercent) * INR).roundToInt()
        }

    fun Float.toDiscountPercent(): Float {
        // Example: a coupon amount of 400 against basePrice 500 gives 100 - 80 = 20.
        return 100f - this * 100f / basePrice
    }

    fun formatPrice(price: Float?): String {
        return if (isInternational) {
            // Uses the first character of the display string as the currency symbol; with one
            // character or fewer it uses "$" instead, so 12.5 becomes "$12.50".
            if(internationalDisplayString.length > 1) {
                String.format(Locale.US, "%s%.02f", internationalDisplayString.substring(0, 1), price)
            } else String.format(Locale.US, "$%.02f", price)

        } else {
            // The branch depends on INR, not on the price passed in.
            if (INR > 0) {
                String.format(Locale.US, "₹ %d", price?.roundToInt())
            } else {
                if (INR == 0) {
                    String.format(Locale.US, "₹ 0")
                } else {
                    ""
                }
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(INR)
        dest.writeFloat(internationalValue)
        dest.writeString(internationalDisplayString)
        // The presence flag lets the reader tell a missing coins value from a stored 0.
        if (coins == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(coins)
        }
        dest.writeFloat(discount)
        dest.writeFloat(usdDiscount)
        dest.writeFloat(coinDiscount)
        dest.writeInt(if (usesCoinDiscount) 1 else 0)
        dest.writeInt(maxNumberOfShare)
        dest.writeFloat(gstPercentage)
        dest.writeString(currencyCode)
        // The coupon writes its own fields right after the flag, where createFromParcel hands the
        // parcel to ProductCouponData.CREATOR.
        if (couponData == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            couponData?.writeToParcel(dest, flags)
        }
    }
}
