/*
 * Intro screen shown before sign-in: a two-page slide pager with a row of indicator dots and a
 * sign-in button. onCreateView reads the screen width and builds the parallel image, title and
 * description lists for IntroSlidesAdapter. It then adds one dot per slide and keeps the dots in
 * step with the pager through a page change listener. The sign-in button replaces the activity's
 * fragment_container content with SignInMobileFragment.
 */
package com.zensatra.upskill;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import androidx.fragment.app.Fragment;
import unnamed.FragmentLoginBinding;

public class LoginFragment extends Fragment {
    public View rootView;
    public FragmentActivity activity;
    public int screenWidth;
    public FragmentLoginBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("CutPasteId")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_login, null, false);
        rootView = binding.getRoot();
        AppUtils.logErrorMessage("Login screen");
        // The activity is needed for the display metrics, the adapter, the dot views and the later
        // sign-in transaction.
        activity = new WeakReference<>(getActivity()).get();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // All dot sizes below are derived from this width in pixels.
        screenWidth = displaymetrics.widthPixels;
        int screenHeight = displaymetrics.heightPixels;

        final LinearLayout dotsLayout = rootView.findViewById(R.id.intro_slide_dots_layout);
        final ViewPager introSlidesViewPager = rootView.findViewById(R.id.vp_intro_slides);

        // The three lists are parallel: index 0 of each forms the first slide, so they must stay
        // the same length and in the same order.
        ArrayList<Integer> imageResIds = new ArrayList<>();
        imageResIds.add(R.drawable.upskill_slider_two);
        imageResIds.add(R.drawable.upskill_slider_one);

        ArrayList<String> titles = new ArrayList<>();
        titles.add("Prove your English level with Upskill");
        titles.add("Get the job you want with Upskill");

        ArrayList<String> descriptions = new ArrayList<>();
        descriptions.add("Take Upskill today to quickly and accurately prove your English level. Upskill is developed by world-leading experts from Cambridge.");
        descriptions.add("Recognised by top organisations, you can be confident employers will trust your Upskill test results.");

        PagerAdapter viewPagerAdapter = new IntroSlidesAdapter(activity, imageResIds, titles, descriptions, screenWidth);
        introSlidesViewPager.setAdapter(viewPagerAdapter);
        viewPagerAdapter.notifyDataSetChanged();


        // The dot count is fixed at two, matching the two slides, and the first dot starts as the
        // selected one. With a width of 1080 px the selected dot is 1080 * 9 / 100 = 97 by 32 px
        // and the other is 32 by 32 px. Each dot has a 12 px right margin.
        for (int i = 0; i < 2; i++) {
            dotsLayout.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams lp;
            final ImageView imageView = new ImageView(activity);
            if (i == 0) {
                lp = new LinearLayout.LayoutParams(screenWidth * 9 / 100, screenWidth * 3 / 100);
                imageView.setBackgroundResource(R.drawable.indigo_rounded_rect);

            } else {
                lp = new LinearLayout.LayoutParams(screenWidth * 3 / 100, screenWidth * 3 / 100);
                imageView.setBackgroundResource(R.drawable.circle_solid_grey);

            }
            lp.setMargins(lp.leftMargin, lp.topMargin, 12, lp.bottomMargin);
            dotsLayout.addView(imageView, lp);

        }

        // the selected page's dot is drawn wider than the others
        introSlidesViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Every dot gets fresh layout params on each page change, so only the dot at the
                // selected position keeps the wide shape. The loop expects the two dots added
                // above to be children 0 and 1 of dotsLayout.
                for (int j = 0; j < 2; j++) {
                    View view = dotsLayout.getChildAt(j);
                    LinearLayout.LayoutParams lp;
                    if (j == position) {
                        lp = new LinearLayout.LayoutParams(screenWidth * 9 / 100, screenWidth * 3 / 100);
                        view.setBackgroundResource(R.drawable.indigo_rounded_rect);
                    } else {
                        lp = new LinearLayout.LayoutParams(screenWidth * 3 / 100, screenWidth * 3 / 100);
                        view.setBackgroundResource(R.drawable.circle_solid_grey);
                    }

                    lp.setMargins(lp.leftMargin, lp.topMargin, 12, lp.bottomMargin);
                    view.setLayoutParams(lp);
                }
            }

            @Override
            public void onPageScrolled(int positionOffset, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        binding.signInButton.setOnClickListener(this::openSignInFragment);

        return rootView;
    }

    private void openSignInFragment(View view) {
        AppUtils.playSound(R.raw.button);
        SignInMobileFragment fragment1 = new SignInMobileFragment();
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();

        // The container is made visible before the replace so the sign-in screen shows. The signIn
        // tag lets the fragment be found by that name later, and commitAllowingStateLoss lets the
        // transaction commit even after the activity saved its state.
        activity.findViewById(R.id.fragment_container).setVisibility(View.VISIBLE);
        transaction.replace(R.id.fragment_container, fragment1, "signIn");
        transaction.commitAllowingStateLoss();
    }

}
