/*
 * Binds a layout of 43 view slots, four of which are included item layouts with their own
 * bindings, and tracks their changes in the dirtyFlags bit set. The constructor maps the views,
 * registers the four sections as contained bindings and then calls invalidateAll. Changes from the
 * sections arrive through onFieldChange, which sets one bit per section, and executeBindings
 * clears the bits and hands each section to executeBindingsOn. Every read or write of dirtyFlags
 * is synchronized on this instance.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zensatra.upskill.R;
import com.zensatra.upskill.supportClasses.RobotoBoldTextView;
import com.zensatra.upskill.supportClasses.RobotoMediumTextView;
import com.zensatra.upskill.supportClasses.RobotoRegularTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class PaymentMethodsBinding extends PaymentChooseBinding {

    /**
     * Slot 1 holds the four included layouts, whose bindings go in slots 2 to 5; 43 is the total
     * slot count passed to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids to their slot indices, 6 through 42, in the bindings array.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS;
    /**
     * Bits of pending change: 1 net banking, 2 card, 4 wallet, 8 UPI, and 16 set by invalidateAll.
     */
    public long dirtyFlags;

    @Override
    public boolean setVariable(
            int variableId,
            @Nullable Object value
    ) {
        // This binding declares no variables, so nothing is stored, yet every id is reported as
        // handled.
        return true;
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(43);
        // The names, slot indices and layout resources are parallel arrays, so entry i of each
        // describes the same include; for example, item_view_type_card goes to slot 4.
        INCLUDES.setIncludes(1, new String[]{"item_view_type_upi", "item_view_type_nb", "item_view_type_card", "item_view_type_wallet"}, new int[]{2, 3, 4, 5}, new int[]{R.layout.item_view_type_upi, R.layout.item_view_type_nb, R.layout.item_view_type_card, R.layout.item_view_type_wallet});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.app_bar_layout, 6);
        VIEW_IDS.put(R.id.collapsingToolbar, 7);
        VIEW_IDS.put(R.id.rl_title_choose_payment, 8);
        VIEW_IDS.put(R.id.iv_back_button, 9);
        VIEW_IDS.put(R.id.tv_title_video_course, 10);
        VIEW_IDS.put(R.id.toolbar_home, 11);
        VIEW_IDS.put(R.id.sv_home_scroll, 12);
        VIEW_IDS.put(R.id.cl_product_layout, 13);
        VIEW_IDS.put(R.id.text_view_product_name, 14);
        VIEW_IDS.put(R.id.text_view_course_period_validity, 15);
        VIEW_IDS.put(R.id.text_view_final_price, 16);
        VIEW_IDS.put(R.id.text_view_taxes_title, 17);
        VIEW_IDS.put(R.id.text_view_taxes_reduced_price, 18);
        VIEW_IDS.put(R.id.cl_price_details, 19);
        VIEW_IDS.put(R.id.rl_coupon_reduced_price, 20);
        VIEW_IDS.put(R.id.text_view_coupon_code_reduced_price, 21);
        VIEW_IDS.put(R.id.text_view_coupon_code_title, 22);
        VIEW_IDS.put(R.id.view_line_1, 23);
        VIEW_IDS.put(R.id.text_view_break_down_price, 24);
        VIEW_IDS.put(R.id.view_line, 25);
        VIEW_IDS.put(R.id.clMoreOptions, 26);
        VIEW_IDS.put(R.id.text_view_more_options, 27);
        VIEW_IDS.put(R.id.clNb, 28);
        VIEW_IDS.put(R.id.img_view_bank, 29);
        VIEW_IDS.put(R.id.text_view_net_banking, 30);
        VIEW_IDS.put(R.id.text_view_nb_desc, 31);
        VIEW_IDS.put(R.id.clCards, 32);
        VIEW_IDS.put(R.id.img_view_card, 33);
        VIEW_IDS.put(R.id.text_view_cards, 34);
        VIEW_IDS.put(R.id.text_view_cards_desc, 35);
        VIEW_IDS.put(R.id.clWallets, 36);
        VIEW_IDS.put(R.id.img_view_wallet, 37);
        VIEW_IDS.put(R.id.text_view_wallets, 38);
        VIEW_IDS.put(R.id.text_view_wallets_desc, 39);
        VIEW_IDS.put(R.id.fl_bottom_layout, 40);
        VIEW_IDS.put(R.id.buy_now, 41);
        VIEW_IDS.put(R.id.payment_login_container, 42);
    }

    public PaymentMethodsBinding(
            @Nullable
            DataBindingComponent bindingComponent, @NonNull
            View root
    ) {
        // mapBindings fills a 43-entry array using INCLUDES and VIEW_IDS, and the other
        // constructor then casts its entries.
        this(bindingComponent, root, ViewDataBinding.
                mapBindings(bindingComponent, root, 43, INCLUDES, VIEW_IDS));
    }

    public PaymentMethodsBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Passes 4 as the number of observed local fields, ids 0 to 3 in onFieldChange, then each
        // slot cast to its view type. Slot 0 is the root RelativeLayout and slot 1 the container
        // of the includes.
        super(bindingComponent, root, 4, (AppBarLayout) bindings[6], (RobotoMediumTextView) bindings[41], (ConstraintLayout) bindings[32], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[26], (ConstraintLayout) bindings[28], (LinearLayout) bindings[19], (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[36], (CollapsingToolbarLayout) bindings[7], (FrameLayout) bindings[40], (ImageView) bindings[29], (ImageView) bindings[33], (ImageView) bindings[37], (ItemViewTypeCardBinding) bindings[4], (ItemViewTypeNbBinding) bindings[3], (ItemViewTypeUpiBinding) bindings[2], (ItemViewTypeWalletBinding) bindings[5], (ImageView) bindings[9], (RelativeLayout) bindings[0], (FrameLayout) bindings[42], (RelativeLayout) bindings[20], (RelativeLayout) bindings[8], (NestedScrollView) bindings[12], (RobotoMediumTextView) bindings[24], (RobotoBoldTextView) bindings[34], (RobotoRegularTextView) bindings[35], (RobotoMediumTextView) bindings[21], (RobotoMediumTextView) bindings[22], (RobotoMediumTextView) bindings[15], (RobotoBoldTextView) bindings[16], (RobotoMediumTextView) bindings[27], (RobotoRegularTextView) bindings[31], (RobotoBoldTextView) bindings[30], (RobotoMediumTextView) bindings[14], (RobotoMediumTextView) bindings[18], (RobotoMediumTextView) bindings[17], (RobotoBoldTextView) bindings[38], (RobotoRegularTextView) bindings[39], (Toolbar) bindings[11], (RobotoMediumTextView) bindings[10], (View) bindings[25], (View) bindings[23]);
        // All bits stay set until invalidateAll below narrows the value to 16.
        this.dirtyFlags = -1L;
        // Clears the tags that mapBindings read on the include container and on the root view.
        this.paymentOptionsLayout.setTag(null);
        // Each section must be registered as a child of this binding before invalidateAll reaches
        // it.
        this.setContainedBinding(this.cardsSection);
        this.setContainedBinding(this.netBankingSection);
        this.setContainedBinding(this.upiSection);
        this.setContainedBinding(this.walletsSection);
        this.rlRoot.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from the view.
        this.setRootTag(root);
        // Runs last because it invalidates each registered section and requests a rebind.
        this.invalidateAll();
    }

    public final boolean onChangeLayoutNetBanking(
            ItemViewTypeNbBinding binding,
            int fieldId
    ) {
        // Only field id 0 marks the section dirty; any other id is ignored and reported as
        // unhandled, and the three handlers below follow the same rule with bits 2, 4 and 8.
        if (fieldId == 0) {
            synchronized (this) {
                // The lock is needed because hasPendingBindings, executeBindings and invalidateAll
                // also read or reset dirtyFlags.
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeLayoutCard(
            ItemViewTypeCardBinding binding,
            int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeLayoutWallet(
            ItemViewTypeWalletBinding binding,
            int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeLayoutUpi(
            ItemViewTypeUpiBinding binding,
            int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the sections run and no bit is inspected, so every call
            // hands all four sections to executeBindingsOn.
            this.dirtyFlags = 0L;
        }

        executeBindingsOn(upiSection);
        executeBindingsOn(netBankingSection);
        executeBindingsOn(cardsSection);
        executeBindingsOn(walletsSection);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first; otherwise each section is asked in turn, and the first
            // true ends the check.
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        if (upiSection.hasPendingBindings()) {
            return true;
        } else if (netBankingSection.hasPendingBindings()) {
            return true;
        } else if (cardsSection.hasPendingBindings()) {
            return true;
        } else if (walletsSection.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so earlier section bits are dropped, and 16 alone keeps
            // hasPendingBindings true until executeBindings runs.
            dirtyFlags = 16L;
        }

        this.upiSection.invalidateAll();
        this.netBankingSection.invalidateAll();
        this.cardsSection.invalidateAll();
        this.walletsSection.invalidateAll();
        // Called after the flags are set, so hasPendingBindings already reports true when the
        // rebind is requested.
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        // Local ids map 0 to net banking, 1 to card, 2 to wallet and 3 to UPI; for example, a
        // wallet change with field id 0 sets bit 4.
        switch (localFieldId) {
            case 0:
                return this.onChangeLayoutNetBanking((ItemViewTypeNbBinding) object, fieldId);
            case 1:
                return this.onChangeLayoutCard((ItemViewTypeCardBinding) object, fieldId);
            case 2:
                return this.onChangeLayoutWallet((ItemViewTypeWalletBinding) object, fieldId);
            case 3:
                return this.onChangeLayoutUpi((ItemViewTypeUpiBinding) object, fieldId);
            // Unknown local ids are reported as unhandled.
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(
            @Nullable
            LifecycleOwner owner
    ) {
        // The owner is forwarded to each section so that their observers follow the same
        // lifecycle.
        super.setLifecycleOwner(owner);
        this.upiSection.setLifecycleOwner(owner);
        this.netBankingSection.setLifecycleOwner(owner);
        this.cardsSection.setLifecycleOwner(owner);
        this.walletsSection.setLifecycleOwner(owner);
    }
}
