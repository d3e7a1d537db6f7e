/*
 * Reads the logo list once, in the constructor, so a later config fetch does not change an adapter
 * that already exists. The grid methods index into that fixed list. getView reuses or creates an
 * ImageView for each cell and loads the trimmed URL into it with Picasso.
 */
package com.zensatra.upskill;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Logos of the organisations that recognise the test, for the grid of AboutCompaniesFragment. The
 * logo URLs come from the Remote Config value "upskill_recognition_logos", comma-separated, as the
 * config's other lists.
 */
public class LogoGridAdapter extends BaseAdapter {
    public final FragmentActivity activity;
    public final List<String> logoUrls;

    public LogoGridAdapter(FragmentActivity activity) {
        this.activity = activity;
        String logos = FirebaseRemoteConfig.getInstance().m("upskill_recognition_logos");
        // An empty or missing value gives an empty grid. Otherwise "a, b" yields "a" and " b"; the
        // space is trimmed only at load time. Arrays.asList makes the list fixed in size.
        logoUrls = TextUtils.isEmpty(logos) ? new ArrayList<>() : Arrays.asList(logos.split(","));
    }

    @Override
    public int getCount() {
        return logoUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return logoUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, since the list never changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled ImageView is reused; any other view type is replaced by a new one.
        ImageView logo = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(activity);
        // The cell is a third of the grid's width tall, so 900px wide gives 300px cells. It is set
        // on every call so recycled views follow the current width, and an unmeasured grid of
        // width 0 gives cells of height 0.
        logo.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getWidth() / 3));
        logo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Picasso.get().load(logoUrls.get(position).trim()).into(logo);
        return logo;
    }
}
