/*
 * Bottom-anchored dialog that lists the coupons available for a set of products and checks a typed
 * or tapped code against every product. productMap maps product id to price; it arrives in the
 * arguments from newInstance and is read in onCreateDialog. onCreateDialog then calls
 * setupListeners to wire the apply button and start loading coupons. validateCoupon sends one
 * check per product and gathers the answers in a map. Once all answers are in, finishIfAllChecked
 * either shows the error view or dismisses the dialog and passes the map to the listener. All
 * LiveData results are observed with the dialog as lifecycle owner.
 */
package com.zensatra.upskill;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.upskill.pojo.AvailableCoupon;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import me.drakeet.support.toast.ToastCompat;
import unnamed.CouponInfo;
import unnamed.CouponViewModel;
import unnamed.DialogCouponCodeBinding;

public class CouponCodeDialog extends DialogFragment {
    public CouponsListener listener;
    public HashMap<String, Float> productMap;
    public CouponViewModel viewModel;
    public DialogCouponCodeBinding binding;
    public FragmentActivity activity;

    /**
     * The framework uses this constructor when it recreates the dialog, which leaves the listener
     * null; every use of the listener checks for null.
     */
    public CouponCodeDialog() {}

    public static CouponCodeDialog newInstance(HashMap<String, Float> productMap, CouponsListener listener) {
        // The product map travels in the arguments bundle, while the listener is held only in the
        // field this constructor sets.
        CouponCodeDialog couponCodeDialog = new CouponCodeDialog(listener);
        Bundle args = new Bundle();
        args.putSerializable("product_map", productMap);
        couponCodeDialog.setArguments(args);
        return couponCodeDialog;
    }

    public CouponCodeDialog(CouponsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = getActivity();
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_coupon_code, null, false);
        // Scoped to this dialog, so the view model lives only as long as the dialog does.
        viewModel = new ViewModelProvider(this).get(CouponViewModel.class);
        if (getArguments() != null) {
            // Unchecked cast of the Serializable stored by newInstance. productMap must be set
            // before setupListeners runs, because loading and validation read it directly.
            productMap = (HashMap<String, Float>) getArguments().getSerializable("product_map");
        }

        // setupListeners needs binding, viewModel and productMap, so it runs only after all three
        // are set.
        setupListeners();

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.AppBottomSheetDialogTheme);
        alertDialog.setView(binding.getRoot());
        Dialog dialog = alertDialog.create();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // The window is stretched to full size with a transparent background once it exists in
            // onStart, so only the inflated content shows over the activity.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        }
    }

    public final void setupListeners() {
        binding.errorView.setVisibility(View.GONE);
        binding.applyButton.setOnClickListener(this::onApplyClicked);
        loadAvailableCoupons();
    }

    /**
     * Product ids are the productMap keys. Results are observed with this dialog as lifecycle
     * owner.
     */
    public final void loadAvailableCoupons() {
        viewModel.getAvailableCoupons(new ArrayList<>(productMap.keySet())).observe(this, this::showAvailableCoupons);
    }

    private void showAvailableCoupons(List<AvailableCoupon> availableCoupons) {
        // A null or empty list leaves the header and container as the layout defines them. Each
        // call appends rows to couponsContainer and does not remove earlier ones.
        if (availableCoupons != null && availableCoupons.size() > 0) {
            binding.availableCouponsHeader.setVisibility(View.VISIBLE);
            binding.couponsContainer.setVisibility(View.VISIBLE);
            for (AvailableCoupon availableCoupon : availableCoupons) {
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Coupons with a null code are skipped. A null button, discount or details text
                // keeps the layout's default text for that field.
                if (inflater != null && availableCoupon != null && availableCoupon.getCode() != null) {
                    View example_view = inflater.inflate(R.layout.item_available_coupons, null);
                    RelativeLayout rl_available_code = example_view.findViewById(R.id.rl_available_code);
                    TextView tv_available_code = example_view.findViewById(R.id.tv_available_code);
                    TextView btn_apply = example_view.findViewById(R.id.btn_apply);
                    TextView tv_coupon_title = example_view.findViewById(R.id.tv_coupon_title);
                    TextView tv_coupon_desc = example_view.findViewById(R.id.tv_coupon_desc);

                    rl_available_code.setOnClickListener(view -> onCouponClicked(availableCoupon, view));
                    tv_available_code.setText(availableCoupon.getCode());
                    if (availableCoupon.getButton() != null) {
                        btn_apply.setText(availableCoupon.getButton());
                    }
                    if (availableCoupon.getDiscount() != null) {
                        tv_coupon_title.setText(availableCoupon.getDiscount());
                    }
                    if (availableCoupon.getDetails() != null) {
                        tv_coupon_desc.setText(availableCoupon.getDetails());
                    }
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Margins are in pixels: each row gets a 10 px gap above it.
                    params.setMargins(0, 10, 0, 0);
                    binding.couponsContainer.addView(example_view, params);
                }
            }
        }
    }

    private void onCouponClicked(AvailableCoupon availableCoupon, View view) {
        AppUtils.playSound(R.raw.button);
        validateCoupon(availableCoupon.getCode());
    }

    private void onApplyClicked(View view) {
        AppUtils.playSound(R.raw.button);
        if (activity == null)
            return;

        // Blank or whitespace-only input shows a toast and sends no check. Otherwise the apply
        // button stays disabled until finishIfAllChecked re-enables it, which blocks repeat taps
        // while checks run.
        if (TextUtils.isEmpty(binding.codeInput.getText().toString().trim())) {
            ToastCompat.makeText(activity, R.string.please_enter_a_code, ToastCompat.LENGTH_SHORT).show();
            return;
        }

        binding.applyButton.setEnabled(false);
        validateCoupon(binding.codeInput.getText().toString().trim());
    }

    public final void validateCoupon(String code) {
        // Each product id maps to its CouponInfo on success or to null otherwise, so the map ends
        // with one entry per product.
        final HashMap<String, CouponInfo> result = new HashMap<>();
        final AtomicBoolean isSuccess = new AtomicBoolean(false);
        // An empty productMap sends no checks, so no callback ever reaches finishIfAllChecked.
        final int totalProducts = productMap.size();
        AtomicInteger checked = new AtomicInteger();

        binding.progressView.setVisibility(View.VISIBLE);
        // One check per product, keyed by product id, with the price multiplied by 100: a price of
        // 12.5 goes out as 1250.0.
        for (Map.Entry<String, Float> entry : productMap.entrySet()) {
            // prices are sent in cents and the returned amounts are converted back
            viewModel.checkCoupon(code, entry.getValue() * 100, entry.getKey())
                    .observe(this, couponInfo -> {
                        // Each callback counts one answered product. Whichever answer arrives
                        // last, when checked equals totalProducts, triggers finishIfAllChecked;
                        // with three products, the third answer in any order finishes the check.
                        checked.getAndIncrement();
                        if (couponInfo != null && couponInfo.getStatus().equalsIgnoreCase("success")) {
                            binding.errorView.setVisibility(View.GONE);
                            // The tracked amount is the raw value from the response, read before
                            // the division by 100 below.
                            AppUtils.trackEventAsync("new_plan_applied_coupon_code", new HashMap<String, Object>() {
                                {
                                    put("coupon_code", code);
                                    if (couponInfo.getData() != null && couponInfo.getData().getAmount() != null) {
                                        put("amount", couponInfo.getData().getAmount().intValue());
                                    }
                                }
                            }, false);

                            // One successful product is enough to mark the whole code as applied.
                            isSuccess.set(true);
                            if (couponInfo.getData() != null) {
                                if (couponInfo.getData().getAmount() != null) {
                                    // Converts cents back to units: a returned amount of 1250
                                    // becomes 12.5. The raw fields stay as they are, and the
                                    // converted numbers go into the separate amount, discount and
                                    // final amount value fields.
                                    couponInfo.getData().setAmountValue(BigDecimal.valueOf(couponInfo.getData().getAmount() / 100f));
                                }
                                if (couponInfo.getData().getDiscount() != null) {
                                    couponInfo.getData().setDiscountValue(BigDecimal.valueOf(couponInfo.getData().getDiscount() / 100f));
                                }
                                if (couponInfo.getData().getFinalAmount() != null) {
                                    couponInfo.getData().setFinalAmountValue(BigDecimal.valueOf(couponInfo.getData().getFinalAmount() / 100f));
                                }
                            }
                            result.put(entry.getKey(), couponInfo);
                        } else {
                            result.put(entry.getKey(), null);
                        }
                        if (checked.get() == totalProducts) {
                            finishIfAllChecked(result, isSuccess);
                        }
                    });
        }
    }

    public final void finishIfAllChecked(HashMap<String, CouponInfo> result, AtomicBoolean isSuccess) {
        // result is non-empty once any product has answered. On failure the dialog stays open and
        // shows the error view. On success it dismisses first and then hands the listener the full
        // map, including nulls for products the code did not apply to.
        if (result.size() > 0) {
            binding.applyButton.setEnabled(true);
            binding.progressView.setVisibility(View.GONE);

            if (!isSuccess.get()) {
                binding.errorView.setVisibility(View.VISIBLE);
            } else {
                dismiss();
                if (listener != null) {
                    listener.onCouponsChecked(result);
                }
            }
        }
    }

    public interface CouponsListener {
        void onCouponsChecked(HashMap<String, CouponInfo> couponInfoMap);
    }
}
