/*
 * Full-screen bottom dialog that shows three agreement checkboxes and two policy links. Each
 * checkbox writes its own one-element flag, then re-checks all three; once every flag is true the
 * optional listener is told and the dialog dismisses itself. The continue button dismisses the
 * dialog and adds a HomeFragment to the host activity's container, but only when the host is a
 * HomePageActivity. Policy texts open their pages in an external viewer through ACTION_VIEW
 * intents.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zensatra.upskill.AppUtils;
import com.zensatra.upskill.HomePageActivity;
import com.zensatra.upskill.R;

public class CambridgeAgreementDialog extends DialogFragment {
    /**
     * Assigned in onCreateDialog; it is null before the dialog is created, so bindListeners must
     * not run earlier.
     */
    public DialogCambridgeAgreementBinding binding;
    /**
     * One-element arrays hold the checkbox states; each toggle handler writes index 0 of its own
     * array.
     */
    public final boolean[] firstChecked = {false};
    public final boolean[] secondChecked = {false};
    public final boolean[] thirdChecked = {false};
    public final AgreementListener listener;

    public interface AgreementListener {
        void onAgreed();
    }

    public CambridgeAgreementDialog(AgreementListener listener) {
        this.listener = listener;
    }

    // Needed by the system to recreate the fragment; the listener is then absent.
    public CambridgeAgreementDialog() {
        this(null);
    }

    /**
     * The arguments Bundle stays empty, so a recreated fragment gets no listener back from it.
     */
    public static CambridgeAgreementDialog newInstance(AgreementListener listener) {
        Bundle args = new Bundle();
        CambridgeAgreementDialog fragment = new CambridgeAgreementDialog(listener);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * All three toggle handlers store the new state and then re-check the whole set, so unchecking
     * a box only changes its flag.
     */
    private void onFirstToggled(CompoundButton button, boolean isChecked) {
        firstChecked[0] = isChecked;
        checkAllAgreed();
    }

    private void onSecondToggled(CompoundButton button, boolean isChecked) {
        secondChecked[0] = isChecked;
        checkAllAgreed();
    }

    private void onThirdToggled(CompoundButton button, boolean isChecked) {
        thirdChecked[0] = isChecked;
        checkAllAgreed();
    }

    /**
     * Plays the click sound before the dialog is dismissed.
     */
    private void onContinueClick(View view) {
        AppUtils.playSound(R.raw.button);
        dismissAndShowHome();
    }

    private void onDataProtectionClick(View view) {
        AppUtils.playSound(R.raw.button);
        openDataProtectionPolicy();
    }

    private void onCandidatesPolicyClick(View view) {
        AppUtils.playSound(R.raw.button);
        openCandidatesPolicy();
    }

    /**
     * startActivity throws ActivityNotFoundException when no app on the device can handle the view
     * intent.
     */
    public final void openCandidatesPolicy() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://www.cambridgeenglish.org/footer/data-protection/candidates"));
        startActivity(intent);
    }

    public final void openDataProtectionPolicy() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://www.cambridgeenglish.org/footer/data-protection"));
        startActivity(intent);
    }
    /**
     * Does nothing while the fragment is detached. Otherwise it shows the container and adds a new
     * HomeFragment on each call, so calling it twice stacks two fragments.
     */
    public void openHomeFragment() {
        if (getActivity() != null) {
            getActivity().findViewById(com.zensatra.upskill.R.id.container_current).setVisibility(View.VISIBLE);
            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.container_current, new HomeFragment());
            ft.commit();
        }
    }

    public final void dismissAndShowHome() {
        // When the host is any other activity, the dialog stays open and nothing happens.
        if (getActivity() instanceof HomePageActivity) {

            dismiss();
            openHomeFragment();
        }
    }

    // The dialog closes by itself once all three agreements are checked.
    public final void checkAllAgreed() {
        // listener is null after system recreation; when present it is called before dismiss.
        if (firstChecked[0] && secondChecked[0] && thirdChecked[0]) {
            if (listener != null) {
                listener.onAgreed();
            }
            dismiss();
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Both the activity and the context come from the host, so this depends on the fragment
        // being attached.
        FragmentActivity activity = getActivity();
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // A null parent with attachToParent false leaves the view unattached until the AlertDialog
        // sets it as content.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_cambridge_agreement, null, false);

        // Must follow the inflate above, because bindListeners reads the binding fields.
        bindListeners();

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppBottomSheetDialogTheme);
        builder.setView(binding.getRoot());

        // Gravity is set on the window here, before the dialog is shown; onViewCreated later adds
        // horizontal centering.
        Dialog dialog = builder.create();

        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }

        return dialog;
    }

    /**
     * The window size is set here because it is applied after the dialog is shown. MATCH_PARENT on
     * both axes fills the screen, and the transparent background lets the layout's own background
     * show.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getDialog() != null && getDialog().getWindow() != null &&
                getDialog().getWindow().getAttributes() != null) {
            // Combines bottom alignment with horizontal centering, so a window narrower than the
            // screen stays centered.
            getDialog().getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }
    }

    /**
     * Wires the three checkboxes to their toggle handlers, then the button and the two texts to
     * their click handlers.
     */
    public final void bindListeners() {

        binding.firstCheckBox.setOnCheckedChangeListener(
                (compoundButton, b) -> this.onFirstToggled(compoundButton, b)
        );

        binding.secondCheckBox.setOnCheckedChangeListener(
                (compoundButton, b) -> this.onSecondToggled(compoundButton, b)
        );

        binding.thirdCheckBox.setOnCheckedChangeListener(
                (compoundButton, b) -> this.onThirdToggled(compoundButton, b)
        );

        binding.continueButton.setOnClickListener(
                v -> this.onContinueClick(v)
        );

        binding.dataProtectionText.setOnClickListener(
                v -> this.onDataProtectionClick(v)
        );

        binding.candidatesPolicyText.setOnClickListener(
                v -> this.onCandidatesPolicyClick(v)
        );

        // LinkMovementMethod makes link spans inside these texts respond to taps, in addition to
        // the click listeners set above.
        binding.dataProtectionText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.candidatesPolicyText.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
