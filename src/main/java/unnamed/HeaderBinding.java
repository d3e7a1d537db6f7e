/*
 * Holds typed references to the seven views of a coupon header, so subclasses can hand them over
 * once at construction. The constructor passes the binding component, root and observable-field
 * count to ViewDataBinding, then stores each view in a final field. A subclass such as
 * IncludeCouponCodeLayoutBinding supplies the views from its mapped bindings array, so the field
 * each view lands in depends only on argument order.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The coupon header of include_coupon_code_layout under the names the practice report uses.
 */
public abstract class HeaderBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout couponLayout;
    @NonNull
    public final TextView couponCodeText;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final LinearLayout discountLayout;
    /**
     * Typed as a plain View so any clickable view fits; IncludeCouponCodeLayoutBinding passes an
     * ImageView here.
     */
    @NonNull
    public final View refreshButton;
    @NonNull
    public final TextView emptyDiscountText;
    @NonNull
    public final TextView noCountryCodeView;

    public HeaderBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout couponLayout,
                         TextView couponCodeText, TextView discountText, LinearLayout discountLayout,
                         View refreshButton, TextView emptyDiscountText, TextView noCountryCodeView) {
        super(bindingComponent, root, localFieldCount);
        this.couponLayout = couponLayout;
        this.couponCodeText = couponCodeText;
        this.discountText = discountText;
        this.discountLayout = discountLayout;
        this.refreshButton = refreshButton;
        this.emptyDiscountText = emptyDiscountText;
        this.noCountryCodeView = noCountryCodeView;
    }
}
