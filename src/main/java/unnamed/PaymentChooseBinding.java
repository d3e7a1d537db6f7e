/*
 * Abstract data-binding base for the payment choice screen. It keeps a final reference to each
 * view of the layout, typed as the layout declares it, and a subclass supplies them all through
 * the one constructor. The card, net banking, UPI and wallet sections come as their own nested
 * bindings, not plain views. Being final and @NonNull, each field must be a real view when the
 * constructor runs; there is no later setter. Fields are only assigned here; no method of this
 * class reads or changes them.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zensatra.upskill.supportClasses.RobotoBoldTextView;
import com.zensatra.upskill.supportClasses.RobotoMediumTextView;
import com.zensatra.upskill.supportClasses.RobotoRegularTextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_payment_choose: product, price, tax, coupon and total, and the payment method sections (included layouts).
 */
public abstract class PaymentChooseBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * The proceed control is a Roboto medium text view, not a Button, so any click handler is
     * attached to a text view.
     */
    @NonNull
    public final RobotoMediumTextView proceedButton;

    /**
     * The card, payment options, more-options, net banking, product and wallet blocks are
     * ConstraintLayouts; the price details block is a LinearLayout.
     */
    @NonNull
    public final ConstraintLayout cardsLayout;

    @NonNull
    public final ConstraintLayout paymentOptionsLayout;

    @NonNull
    public final ConstraintLayout moreOptionsLayout;

    @NonNull
    public final ConstraintLayout netBankingLayout;

    @NonNull
    public final LinearLayout priceDetailsLayout;

    @NonNull
    public final ConstraintLayout productDetailsLayout;

    @NonNull
    public final ConstraintLayout walletsLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final FrameLayout bottomLayout;

    /**
     * Icons of the bank, card and wallet rows.
     */
    @NonNull
    public final ImageView bankImage;

    @NonNull
    public final ImageView cardImage;

    @NonNull
    public final ImageView walletImage;

    /**
     * Nested binding of the card section; its inner views are reached through it, not through
     * fields of this class.
     */
    @NonNull
    public final ItemViewTypeCardBinding cardsSection;

    /**
     * Net banking section binding, kept apart from netBankingLayout, netBankingTitle and
     * netBankingDescription.
     */
    @NonNull
    public final ItemViewTypeNbBinding netBankingSection;

    /**
     * The UPI section exists only as this nested binding; no other field here refers to UPI.
     */
    @NonNull
    public final ItemViewTypeUpiBinding upiSection;

    /**
     * Wallet section binding, separate from walletsLayout and the wallet title and description
     * texts.
     */
    @NonNull
    public final ItemViewTypeWalletBinding walletsSection;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final RelativeLayout rlRoot;

    /**
     * Container FrameLayout, with the same field name as in PaymentHandlerBinding.
     */
    @NonNull
    public final FrameLayout loginContainer;

    @NonNull
    public final RelativeLayout couponLayout;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Text fields come in three Roboto types: medium for prices, labels and the coupon; bold for
     * the card, net banking and wallet titles and the total; regular for section descriptions.
     * moreOptionsTitle is medium, not bold.
     */
    @NonNull
    public final RobotoMediumTextView priceText;

    @NonNull
    public final RobotoBoldTextView cardsTitle;

    @NonNull
    public final RobotoRegularTextView cardsDescription;

    @NonNull
    public final RobotoMediumTextView discountText;

    @NonNull
    public final RobotoMediumTextView couponText;

    @NonNull
    public final RobotoMediumTextView productTypeText;

    @NonNull
    public final RobotoBoldTextView totalAmountText;

    @NonNull
    public final RobotoMediumTextView moreOptionsTitle;

    @NonNull
    public final RobotoRegularTextView netBankingDescription;

    @NonNull
    public final RobotoBoldTextView netBankingTitle;

    @NonNull
    public final RobotoMediumTextView productNameText;

    @NonNull
    public final RobotoMediumTextView taxAmountText;

    @NonNull
    public final RobotoMediumTextView taxLabelText;

    @NonNull
    public final RobotoBoldTextView walletsTitle;

    @NonNull
    public final RobotoRegularTextView walletsDescription;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RobotoMediumTextView titleText;

    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View lineView;

    @NonNull
    public final View lineView1;

    /**
     * Arguments bind by position; many share a type, so swapping two of one type still compiles
     * and silently wires the wrong view.
     */
    protected PaymentChooseBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout appBarLayout,
            RobotoMediumTextView proceedButton,
            ConstraintLayout cardsLayout,
            ConstraintLayout paymentOptionsLayout,
            ConstraintLayout moreOptionsLayout,
            ConstraintLayout netBankingLayout,
            LinearLayout priceDetailsLayout,
            ConstraintLayout productDetailsLayout,
            ConstraintLayout walletsLayout,
            CollapsingToolbarLayout collapsingToolbar,
            FrameLayout bottomLayout,
            ImageView bankImage,
            ImageView cardImage,
            ImageView walletImage,
            ItemViewTypeCardBinding cardsSection,
            ItemViewTypeNbBinding netBankingSection,
            ItemViewTypeUpiBinding upiSection,
            ItemViewTypeWalletBinding walletsSection,
            ImageView backButton,
            RelativeLayout rlRoot,
            FrameLayout loginContainer,
            RelativeLayout couponLayout,
            RelativeLayout titleLayout,
            NestedScrollView scrollView,
            RobotoMediumTextView priceText,
            RobotoBoldTextView cardsTitle,
            RobotoRegularTextView cardsDescription,
            RobotoMediumTextView discountText,
            RobotoMediumTextView couponText,
            RobotoMediumTextView productTypeText,
            RobotoBoldTextView totalAmountText,
            RobotoMediumTextView moreOptionsTitle,
            RobotoRegularTextView netBankingDescription,
            RobotoBoldTextView netBankingTitle,
            RobotoMediumTextView productNameText,
            RobotoMediumTextView taxAmountText,
            RobotoMediumTextView taxLabelText,
            RobotoBoldTextView walletsTitle,
            RobotoRegularTextView walletsDescription,
            Toolbar toolbar,
            RobotoMediumTextView titleText,
            View lineView,
            View lineView1) {
        // The base class is set up first; localFieldCount is the number of observable fields the
        // subclass watches.
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.proceedButton = proceedButton;
        this.cardsLayout = cardsLayout;
        this.paymentOptionsLayout = paymentOptionsLayout;
        this.moreOptionsLayout = moreOptionsLayout;
        this.netBankingLayout = netBankingLayout;
        this.priceDetailsLayout = priceDetailsLayout;
        this.productDetailsLayout = productDetailsLayout;
        this.walletsLayout = walletsLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.bottomLayout = bottomLayout;
        this.bankImage = bankImage;
        this.cardImage = cardImage;
        this.walletImage = walletImage;
        this.cardsSection = cardsSection;
        this.netBankingSection = netBankingSection;
        this.upiSection = upiSection;
        this.walletsSection = walletsSection;
        this.backButton = backButton;
        this.rlRoot = rlRoot;
        this.loginContainer = loginContainer;
        this.couponLayout = couponLayout;
        this.titleLayout = titleLayout;
        this.scrollView = scrollView;
        this.priceText = priceText;
        this.cardsTitle = cardsTitle;
        this.cardsDescription = cardsDescription;
        this.discountText = discountText;
        this.couponText = couponText;
        this.productTypeText = productTypeText;
        this.totalAmountText = totalAmountText;
        this.moreOptionsTitle = moreOptionsTitle;
        this.netBankingDescription = netBankingDescription;
        this.netBankingTitle = netBankingTitle;
        this.productNameText = productNameText;
        this.taxAmountText = taxAmountText;
        this.taxLabelText = taxLabelText;
        this.walletsTitle = walletsTitle;
        this.walletsDescription = walletsDescription;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.lineView = lineView;
        this.lineView1 = lineView1;
    }
}
