/*
 * Shows a slide-in side menu as a DialogFragment with the user's name, profile picture and menu
 * entries, and routes each tap to a destination. onCreateView inflates the data-binding layout,
 * keeps the hosting activity, fills the header through loadProfilePicture and registers one shared
 * clickListener on seven views. onMenuClick switches on the tapped view's id: every case first
 * calls hideMenu to hide the menu container and remove this fragment, records a label in
 * selectedButton, then starts an activity or swaps a fragment into container_without_tab. After
 * the switch the label is sent as a Menu_click analytics event.
 */
package com.zensatra.upskill;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.zensatra.upskill.settings.SettingsActivity;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import unnamed.CompanyCodeFragment;
import unnamed.FragmentSlidingMenuNewBinding;
import unnamed.HomeBinding;
import com.squareup.picasso.Transformation;
import unnamed.InstructionFragment;
import unnamed.LearnEnglishFragment;
import unnamed.Logger3;

public class SlidingMenuFragment extends DialogFragment {
    /**
     * Set in onCreateView; loadProfilePicture and the click wiring read it, so they must run after
     * inflation.
     */
    public FragmentSlidingMenuNewBinding binding;
    public StoreRetrieveDetails details;
    /**
     * Label written by each switch case and read by the analytics map built after the switch.
     */
    public String selectedButton;

    /**
     * Assigned in onCreateView; hideMenu and the practice-test case check it for null, the other
     * cases use it directly.
     */
    public FragmentActivity activity;

    /**
     * One listener for all menu views; onMenuClick tells them apart by view id.
     */
    public final View.OnClickListener clickListener = view -> onMenuClick(view);

    public final void onMenuClick(View view) {
        switch (view.getId()) {
            // Tapping the dimmed background only closes the menu.
            case R.id.fl_background_menu:
                hideMenu();
                selectedButton = "closeMenu";
                break;
            case R.id.cl_profile_layout:
                hideMenu();
                selectedButton = "goToSettings";
                // NEW_TASK | CLEAR_TASK clears the current task so Settings becomes its only
                // activity, and the current activity is finished as well.
                Intent intent = new Intent(activity, SettingsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                activity.finish();
                break;
            case R.id.fl_practice_test:
                hideMenu();
                selectedButton = "takePracticeTest";
                if (activity != null) {
                    activity.finish();

                    Intent homepageIntent = new Intent(activity, HomePageActivity.class);
                    // Tab index 1 is passed in the tabSelected extra; the reports path below uses
                    // 2.
                    homepageIntent.putExtra("tabSelected", 1);
                    startActivity(homepageIntent);

                }
                break;
            case R.id.fl_learn_eng:
                hideMenu();
                selectedButton = "learnEnglish";
                // The container is made visible before the replace so the new fragment has
                // somewhere to show; commitAllowingStateLoss commits even after the activity's
                // state has been saved instead of throwing.
                activity.findViewById(R.id.container_without_tab).setVisibility(View.VISIBLE);
                LearnEnglishFragment upskillFragment = new LearnEnglishFragment();
                FragmentTransaction upskillTransaction = activity.getSupportFragmentManager().beginTransaction();
                upskillTransaction.replace(R.id.container_without_tab, upskillFragment, "upskillFragment");
                upskillTransaction.commitAllowingStateLoss();
                break;
            case R.id.fl_read_instruction:
                hideMenu();
                selectedButton = "readInstruction";
                activity.findViewById(R.id.container_without_tab).setVisibility(View.VISIBLE);
                InstructionFragment instructionFragment = new InstructionFragment();
                FragmentTransaction tpoTransaction = activity.getSupportFragmentManager().beginTransaction();
                tpoTransaction.replace(R.id.container_without_tab, instructionFragment, "upskillFragment");
                tpoTransaction.commitAllowingStateLoss();
                break;
            case R.id.fl_comp_code:
                hideMenu();
                selectedButton = "companyCode";
                activity.findViewById(R.id.container_without_tab).setVisibility(View.VISIBLE);
                CompanyCodeFragment companyCodeFragment = new CompanyCodeFragment();
                FragmentTransaction companyCodeTransaction = activity.getSupportFragmentManager().beginTransaction();
                companyCodeTransaction.replace(R.id.container_without_tab, companyCodeFragment, "companyCodeFragment");
                companyCodeTransaction.commitAllowingStateLoss();
                break;

            // Any unmatched id lands here as myReports. Inside HomePageActivity the bottom bar
            // moves to tab 2 in place; from any other activity a new HomePageActivity is started
            // with tabSelected 2 and the current one is finished.
            default:
                hideMenu();
                selectedButton = "myReports";
                if (activity instanceof HomePageActivity) {
                    HomePageActivity herachyActivity = (HomePageActivity) activity;
                    ((HomeBinding) herachyActivity.getBinding()).bottomBar.setDefaultTabPosition(2);
                } else {
                    Intent homepageIntent = new Intent(activity, HomePageActivity.class);
                    homepageIntent.putExtra("tabSelected", 2);
                    startActivity(homepageIntent);
                    activity.finish();
                }
                break;
        }

        // Sent for every tap, once per click, after the navigation above has been started.
        AppUtils.trackEventAsync("Menu_click", new HashMap<String, Object>() {
            {
                put("button", selectedButton);
            }
        }, Boolean.FALSE);
    }

    /**
     * Hides container_layout, clears HomePageActivity's menuOpen flag, and removes this fragment
     * with no enter animation and a fast slide-left exit; with no activity nothing happens.
     */
    public void hideMenu() {

        if (activity != null) {
            activity.findViewById(R.id.container_layout).setVisibility(View.GONE);
            if (activity instanceof HomePageActivity) ((HomePageActivity) activity).menuOpen = false;
            activity.getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(0, R.anim.slide_left_out_fast)
                    .remove(this)
                    .commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final @NonNull LayoutInflater inflater,
                             final ViewGroup parent, final Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sliding_menu_new, parent, false);

        activity = new WeakReference<>(getActivity()).get();

        View view = binding.getRoot();
        AppUtils.logErrorMessage("sliding menu page");
        details = StoreRetrieveDetails.getInstance();

        // Hides the host's loading_progress spinner only when the host layout contains one, since
        // findViewById returns null otherwise.
        ProgressBar progressBar = new WeakReference<>(getActivity()).get().findViewById(R.id.loading_progress);
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);

        binding.userNameText.setText(details.getUserName());
        loadProfilePicture();

        // The company-code entry is hidden once the user already has a code.
        if (details.getUserModel().getCompanyCode() != null) {
            binding.companyCodeButton.setVisibility(View.GONE);
        }

        binding.learnEnglishIcon.setImageResource(R.drawable.menu_learn_eng);
        binding.reportsIcon.setImageResource(R.drawable.menu_reports);
        binding.practiceTestIcon.setImageResource(R.drawable.menu_practice_test);
        binding.readInstructionIcon.setImageResource(R.drawable.menu_read_instruction);
        binding.companyCodeIcon.setImageResource(R.drawable.menu_read_instruction);

        // Seven views share one listener; their ids select the branch in onMenuClick.
        binding.profileLayout.setOnClickListener(clickListener);
        binding.learnEnglishButton.setOnClickListener(clickListener);
        binding.practiceTestButton.setOnClickListener(clickListener);
        binding.readInstructionButton.setOnClickListener(clickListener);
        binding.reportsButton.setOnClickListener(clickListener);
        binding.backgroundMenu.setOnClickListener(clickListener);
        binding.companyCodeButton.setOnClickListener(clickListener);

        return view;
    }

    /**
     * Picks a default drawable from the gender in the user model, falling back to
     * details.getGender() when it is null or empty; "female" in any letter case gives the female
     * image, anything else the male one. The default is drawn first, then replaced by a saved
     * local picture, or by a download when online and a URL is stored. Any exception is logged and
     * leaves the default in place.
     */
    public final void loadProfilePicture() {

        String gender = details.getUserModel().getGender();

        final int defaultImage;
        if (gender == null || gender.equals(""))
            gender = details.getGender();

        if (gender.equalsIgnoreCase("female"))
            defaultImage = R.drawable.default_image_female;
        else
            defaultImage = R.drawable.default_image_male;

        Picasso.get().load(defaultImage).into(binding.profileImage);
        try {

            DisplayMetrics displaymetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

            // Corner radius and target size are both 23.7% of screen width: a 1080 px wide screen
            // gives 23.7 × 1080 / 100 = 255.96, cast to 255 px.
            Transformation imageTransform = new RoundedTransformationBuilder()
                    .borderColor(Color.WHITE)
                    .borderWidth(0).cornerRadius((int) (23.7f * displaymetrics.widthPixels / 100f))
                    .oval(false).build();

            // Local cache path is the app data directory plus /imgs/<userId>.png.
            File file = new File(activity.getApplicationInfo().dataDir + "/imgs/" + UserManager.getInstance().getUserId() + ".png");
            if (file.exists()) {
                Picasso.get().load(file)
                        .resize((int) (23.7f * displaymetrics.widthPixels / 100f), (int) (23.7f * displaymetrics.widthPixels / 100f))
                        .transform(imageTransform).into(binding.profileImage);
            } else {
                if (AppUtils.isNetworkConnected()) {
                    if (details.getUserModel().getProfilePicUrl() != null)
                        AppUtils.loadImageFromS3(details.getUserModel().getProfilePicUrl(), "profilePic", binding.profileImage, activity, UserManager.getInstance().getUserId(), defaultImage);

                } else {
                    // Offline with no saved file, the default image is loaded again and also set
                    // as the error image.
                    Picasso.get().load(defaultImage).error(defaultImage).into(binding.profileImage);
                }
            }
        } catch (Exception e) {
            Logger3.logException(e);
        }
    }
}
