/*
 * Shows one video full screen. PlayerLauncher packs a path, a title and a start position into
 * Intent extras, and onCreate reads them back, sets the toolbar title and hands the path and
 * position to the player view. The close icon finishes the activity. Views are looked up through
 * findCachedView, which remembers each findViewById result by id.
 */
package com.seltevex.android.sdk.proview.player;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.seltevex.android.sdk.proview.R;

import java.util.HashMap;

public final class FullScreenPlayerView extends AppCompatActivity {
  public static final PlayerLauncher launcher = new PlayerLauncher();
  public HashMap viewCache;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.proview_player_activity_full_screen);
    AppCompatTextView titleView = (AppCompatTextView)this.findCachedView(R.id.toolbarTitle);
    titleView.setText(this.getIntent().getStringExtra("video_title"));
    AndExoPlayerView player = (AndExoPlayerView)this.findCachedView(R.id.andExoPlayerView);
    player.setLifeCycleOwner(this);
    String videoPath = this.getIntent().getStringExtra("video_path");
    // Falls back to 0 when the extra is missing, so startPosition becomes 0.
    long startPos = this.getIntent().getLongExtra("video_start_pos", 0L);
    player.videoPath = videoPath;
    player.startPosition = startPos;
    ((AppCompatImageView)this.findCachedView(R.id.ivClose)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        FullScreenPlayerView.this.finish();
      }

    });
  }

  // Looks up a view by id, caching the result for later calls.
  public View findCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View)this.viewCache.get(Integer.valueOf(id));
    // A null result from findViewById is also stored, but get still returns null for it, so a
    // missing id is looked up again on every call.
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache.put(Integer.valueOf(id), view);
    }

    return view;
  }


  public static final class PlayerLauncher {
    /**
     * The extra keys here must match the ones onCreate reads; if a key is renamed, the title or
     * path arrives as null and the position arrives as 0.
     */
    public final void start(Context context, String title, String videoPath, long startPos) {
      Intent intent = new Intent(context, FullScreenPlayerView.class);
      intent.putExtra("video_path", videoPath);
      intent.putExtra("video_title", title);
      intent.putExtra("video_start_pos", startPos);
      context.startActivity(intent);
    }

  }
}
