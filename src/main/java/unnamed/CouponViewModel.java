package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.zensatra.upskill.UserManager;
import com.zensatra.upskill.pojo.AvailableCoupon;

import java.util.List;

/**
 * Coupons of the coupon dialog: the ones offered for the given products, and the check of a code
 * for one product.
 */
public class CouponViewModel extends ViewModel {

    public LiveData<List<AvailableCoupon>> getAvailableCoupons(List<String> productIds) {
        return UserManager.getInstance().fetchAvailableCoupons(productIds);
    }

    /**
     * The server prices the product itself; the amount (in paise) is what the dialog shows.
     */
    public LiveData<CouponInfo> checkCoupon(String code, float amount, String productId) {
        return UserManager.getInstance().fetchProfileData("check", productId, code);
    }
}
