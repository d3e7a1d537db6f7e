/*
 * Builds one payment form from its arguments, shows only the inputs that form needs, checks the
 * entry on Pay, and hands a card or a UPI id to the payment activity. A new card goes through two
 * server lookups in turn, brand and then BIN, each observed on the view lifecycle, before pay is
 * reached; a saved card skips both lookups. pay and close both remove this fragment with
 * commitAllowingStateLoss, so the removal does not throw if it runs after the state has been
 * saved.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zensatra.upskill.AppUtils;
import com.zensatra.upskill.PaymentActivity;
import com.zensatra.upskill.R;
import com.zensatra.upskill.UserManager;

import me.drakeet.support.toast.ToastCompat;

/**
 * Card and UPI entry, shown in payment_container. "view_type" picks the form: "add_new_card"
 * (number, expiry, CVV; the number's brand and BIN are looked up on the server), "enter_cvv" (a
 * saved card from "card_details_data", CVV only) or "add_new_upi" (a UPI id). Pay hands the
 * details to PaymentActivity.showHandlerFragment.
 */
public class CardCvvFragment extends Fragment {

    public FragmentAddNewPaymentMethodBinding binding;
    /**
     * Null when no arguments are given; then neither the UPI branch nor the new-card branch
     * matches, and the form shows the CVV-only layout.
     */
    public String viewType;
    /**
     * The saved card from the arguments, replaced by a new object when a new card is entered; pay
     * receives it with the entered CVV set.
     */
    public CardDetails cardDetails;

    public static CardCvvFragment newInstance(Bundle bundle) {
        CardCvvFragment fragment = new CardCvvFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_new_payment_method, container, false);
        if (getArguments() != null) {
            viewType = getArguments().getString("view_type");
            cardDetails = (CardDetails) getArguments().getSerializable("card_details_data");
        }
        // Example: "add_new_upi" shows only the UPI input, and "add_new_card" shows number, month,
        // year and CVV. Any other value, including a missing one, shows only the CVV.
        boolean isUpi = TextUtils.equals(viewType, "add_new_upi");
        boolean isNewCard = TextUtils.equals(viewType, "add_new_card");
        binding.titleText.setText(isUpi ? R.string.add_new_upi : isNewCard ? R.string.add_new_card : R.string.enter_cvv);
        binding.upiIdInput.setVisibility(isUpi ? View.VISIBLE : View.GONE);
        binding.cvvInput.setVisibility(isUpi ? View.GONE : View.VISIBLE);
        binding.cardNumberInput.setVisibility(isNewCard ? View.VISIBLE : View.GONE);
        binding.expMonthInput.setVisibility(isNewCard ? View.VISIBLE : View.GONE);
        binding.expYearInput.setVisibility(isNewCard ? View.VISIBLE : View.GONE);
        // brandText keeps the layout's text when there is no saved card or the card has no payment
        // method.
        if (cardDetails != null && cardDetails.getPaymentMethod() != null) {
            binding.brandText.setText(cardDetails.getPaymentMethod());
        }
        binding.payButton.setOnClickListener(this::onPayClicked);
        binding.closeButton.setOnClickListener(v -> close());
        return binding.getRoot();
    }

    private void onPayClicked(View view) {
        AppUtils.playSound(R.raw.button);
        if (TextUtils.equals(viewType, "add_new_upi")) {
            String upiId = binding.upiIdInput.getText().toString().trim();
            // Only the presence of an @ is checked: "name@bank" passes, while "name" gets a toast
            // and nothing is sent.
            if (!upiId.contains("@")) {
                ToastCompat.makeText(getActivity(), R.string.enter_valid_upi, Toast.LENGTH_SHORT).show();
                return;
            }
            SavedUpiData upiData = new SavedUpiData();
            upiData.setUpiId(upiId);
            pay(null, upiData);
            return;
        }
        String cvv = binding.cvvInput.getText().toString().trim();
        // Only the length is checked: "12" is rejected, while "123", "1234" and any longer trimmed
        // text pass.
        if (cvv.length() < 3) {
            ToastCompat.makeText(getActivity(), R.string.enter_valid_cvv, Toast.LENGTH_SHORT).show();
            return;
        }
        // This branch is also taken when the form has no saved card, so a card is built from the
        // number and expiry inputs and goes through both lookups.
        if (TextUtils.equals(viewType, "add_new_card") || cardDetails == null) {
            cardDetails = new CardDetails();
            // Spaces are removed, so "1234 5678" becomes "12345678"; the expiry fields are only
            // trimmed.
            cardDetails.setCardNumber(binding.cardNumberInput.getText().toString().replace(" ", ""));
            cardDetails.setExpMonth(binding.expMonthInput.getText().toString().trim());
            cardDetails.setExpYear(binding.expYearInput.getText().toString().trim());
            cardDetails.setSecurityCode(cvv);
            // The brand check must pass before the card goes on; the BIN details follow it.
            UserManager.getInstance().fetchBrandInfo(cardDetails, this).observe(getViewLifecycleOwner(), this::onBrandInfo);
        } else {
            // For a saved card only the CVV is updated before paying, and no server lookup runs.
            cardDetails.setSecurityCode(cvv);
            pay(cardDetails, null);
        }
    }

    private void onBrandInfo(BrandInfo brandInfo) {
        // A null result, or one that is not valid, stops here with a toast; cardDetails keeps the
        // entered values, so Pay can be tapped again.
        if (brandInfo == null || !brandInfo.isValid()) {
            ToastCompat.makeText(getActivity(), R.string.enter_valid_card, Toast.LENGTH_SHORT).show();
            return;
        }
        binding.brandText.setText(brandInfo.getBrand());
        String number = cardDetails.getCardNumber();
        // The BIN is the first six digits, or the whole number if it is shorter: "12345678" gives
        // "123456" and "1234" gives "1234". The BIN result is not read; its arrival only triggers
        // pay.
        UserManager.getInstance().fetchBinDetails(number.substring(0, Math.min(6, number.length())))
                .observe(getViewLifecycleOwner(), binInfo -> pay(cardDetails, null));
    }

    /**
     * Closes this form and opens the handler with the card or the UPI id.
     */
    public final void pay(CardDetails card, SavedUpiData upiData) {
        // Outside PaymentActivity nothing happens, and this form stays open.
        if (!(getActivity() instanceof PaymentActivity)) {
            return;
        }
        PaymentActivity activity = (PaymentActivity) getActivity();
        // Order: the gateway is set, this form is removed, then the handler is shown with either
        // the card or the UPI data; the other three arguments are always null.
        activity.paymentViewModel.setGateway("dortarix");
        close();
        activity.showHandlerFragment(card, null, upiData, null, null);
    }

    public final void close() {
        // Without an activity the fragment stays attached.
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
