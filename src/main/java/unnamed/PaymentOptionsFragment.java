package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.upskill.R;

/**
 * The list of wallets, or of banks when "is_type_nb" is set, from the payment methods in
 * "get_payment_method_response_data". A tap hands the choice to the listener.
 */
public class PaymentOptionsFragment extends Fragment {

    public PaymentSelectionCallbacks.SelectionListener listener;

    public static PaymentOptionsFragment newInstance(Bundle bundle, PaymentSelectionCallbacks.SelectionListener listener) {
        PaymentOptionsFragment fragment = new PaymentOptionsFragment();
        fragment.setArguments(bundle);
        fragment.listener = listener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_nb_banks, container, false);
        TextView title = view.findViewById(R.id.tv_options_title);
        RecyclerView list = view.findViewById(R.id.rv_options);
        list.setLayoutManager(new LinearLayoutManager(getContext()));

        PaymentMethodsResponse methods = getArguments() == null ? null
                : (PaymentMethodsResponse) getArguments().getSerializable("get_payment_method_response_data");
        boolean isNetBanking = getArguments() != null && getArguments().getBoolean("is_type_nb", false);
        title.setText(isNetBanking ? R.string.net_banking : R.string.wallets);
        if (methods != null) {
            if (isNetBanking && methods.getNetBankingList() != null) {
                list.setAdapter(new ExtraPaymentsAdapter(methods.getNetBankingList(), new OptionListener(methods)));
            } else if (!isNetBanking && methods.getWallets() != null) {
                list.setAdapter(new WalletsAdapter(methods.getWallets(), new OptionListener(methods)));
            }
        }
        return view;
    }

    /**
     * The banks list reports a tap as onDeselected, the wallets list as onDismissed.
     */
    public class OptionListener implements SelectionListener {
        public final PaymentMethodsResponse methods;

        public OptionListener(PaymentMethodsResponse methods) {
            this.methods = methods;
        }

        @Override
        public void onSelected(int position) {
        }

        @Override
        public void onDeselected(int position) {
            if (listener != null) {
                listener.onNetBankingSelected(methods.getNetBankingList().get(position));
            }
        }

        @Override
        public void onHighlighted(int position) {
        }

        @Override
        public void onDismissed(int position) {
            if (listener != null) {
                listener.onWalletSelected(methods.getWallets().get(position));
            }
        }

        @Override
        public void onExpanded(int position) {
        }
    }
}
