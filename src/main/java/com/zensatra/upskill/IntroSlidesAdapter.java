/*
 * Pager adapter for the intro slides: slide i shows image i, title i and description i from three
 * parallel lists. instantiateItem inflates each page, adds it to the pager, and returns the page
 * view itself as its key. isViewFromObject compares views against that key, and destroyItem
 * removes the view. The last slide also shows a learn-more link that plays the intro video in the
 * activity's container.
 */
package com.zensatra.upskill;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import unnamed.FullScreenVideoFragment;

public class IntroSlidesAdapter extends PagerAdapter {
    public final FragmentActivity activity;
    public final LayoutInflater inflater;
    public ArrayList<Integer> imageResIds;
    public ArrayList<String> titles;
    public ArrayList<String> descriptions;
    /**
     * Width in pixels that sizes the slide image.
     */
    public int screenWidth;

    public IntroSlidesAdapter(FragmentActivity activity, ArrayList<Integer> imageResIds, ArrayList<String> titles, ArrayList<String> descriptions, int screenWidth) {
        this.activity = activity;
        this.imageResIds = imageResIds;
        this.titles = titles;
        this.descriptions = descriptions;
        this.screenWidth = screenWidth;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // The page count comes from imageResIds alone, so titles and descriptions must hold at
        // least as many entries or instantiateItem fails on a missing index.
        return imageResIds.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup parent, int position) {
        final View itemView = inflater.inflate(R.layout.item_image_text, parent, false);

        final LinearLayout rl_pager = itemView.findViewById(R.id.rl_intro_pager);
        final ImageView iv_pager = itemView.findViewById(R.id.iv_intro_slide);
        final TextView tv_pager = itemView.findViewById(R.id.tv_intro_slide);
        final TextView tv_pager_desc = itemView.findViewById(R.id.tv_intro_slider_desc);
        final LinearLayout ll_learn_more = itemView.findViewById(R.id.ll_learn_more);

        rl_pager.setVisibility(View.VISIBLE);

        iv_pager.setImageDrawable(ContextCompat.getDrawable(activity, imageResIds.get(position)));
        tv_pager.setText(titles.get(position));
        tv_pager_desc.setText(descriptions.get(position));

        // Only the final position gets the learn-more link; earlier slides leave it as the layout
        // defines it.
        if (position == imageResIds.size() - 1) {
            ll_learn_more.setVisibility(View.VISIBLE);
            ll_learn_more.setOnClickListener(this::openIntroVideo);
        }

        parent.addView(itemView, 0);

        // the slide image takes 55% of the given screen size once laid out
        ViewTreeObserver vto = itemView.getViewTreeObserver();
        // The listener removes itself first, so the resize runs once per page. Changing the height
        // on the existing layout params does not start a layout pass by itself, hence invalidate
        // and requestLayout. With a width of 1080 the image becomes 1080 * 55 / 100 = 594 px tall.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                iv_pager.getLayoutParams().height = screenWidth * 55 / 100;
                itemView.invalidate();
                itemView.requestLayout();
            }
        });
        return itemView;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null saves no pager state, and restoreState ignores its input, so pages are
        // always rebuilt from the lists.
        return null;
    }

    private void openIntroVideo(View view) {
        AppUtils.playSound(R.raw.button);
        // The video URL is read from StoreRetrieveDetails under upskill_intro_video, with null
        // passed as the default.
        final String introVideoUrl = StoreRetrieveDetails.getInstance().getDetailString("upskill_intro_video", null);
        FullScreenVideoFragment fullScreenVideoFragment;
        fullScreenVideoFragment = FullScreenVideoFragment.newInstance(introVideoUrl, "IntroVideo");

        // The container is made visible and fully opaque before its content is replaced by the
        // video fragment. commitAllowingStateLoss lets the replacement go through even after the
        // activity has saved its state, though then it is not restored.
        activity.findViewById(R.id.container).setAlpha(1f);
        activity.findViewById(R.id.container).setVisibility(View.VISIBLE);
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, fullScreenVideoFragment);
        fragmentTransaction.commitAllowingStateLoss();

    }
}
