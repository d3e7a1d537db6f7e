/*
 * Binds a list of TopicItem entries to rows of item_skill_topic in a RecyclerView, showing each
 * title, duration, a 1-based number, a completion tick and a connecting line. onCreateViewHolder
 * inflates a row, TopicViewHolder looks its views up once, and onBindViewHolder fills them for a
 * position and sets the row's click handler. Rows that are completed and do not allow a retake are
 * dimmed and only show a toast when tapped; every other row passes its position to the
 * ItemClickListener given at construction.
 */
package com.zensatra.upskill;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.drakeet.support.toast.ToastCompat;
import unnamed.TopicItem;

public class SkillTopicAdapter extends RecyclerView.Adapter<SkillTopicAdapter.TopicViewHolder> {

    /**
     * Kept as passed, not copied; its size drives both getItemCount and the last-row test in
     * onBindViewHolder.
     */
    public final List<TopicItem> topics;
    public ItemClickListener itemClickListener;

    public SkillTopicAdapter(List<TopicItem> topics, ItemClickListener itemClickListener) {
        this.topics = topics;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Reorders the arguments to fit onItemClick(view, position); id is the adapter position
     * captured in onBindViewHolder.
     */
    private void notifyItemClicked(int id, View view) {
        itemClickListener.onItemClick(view, id);
    }

    /**
     * Static so a row's click lambda can call it; the button sound plays before the long toast
     * appears.
     */
    public static void showCompletedToast(View view) {
        AppUtils.playSound(R.raw.button);
        ToastCompat.makeText(view.getContext(), "You have already completed this part", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBindViewHolder(@NonNull TopicViewHolder holder, int position) {

        final TopicItem topicItem = topics.get(position);

        holder.nameText.setText(topicItem.getTitle());
        holder.timeText.setText(topicItem.getDuration());


        // Position 0 shows "1", position 4 shows "5".
        holder.countText.setText(String.format("%d", position + 1));

        // Both branches set visibility because rows are recycled, so a reused row must not keep a
        // tick from an earlier completed topic.
        if (topicItem.isCompleted()) {
            holder.tickImage.setVisibility(View.VISIBLE);
            holder.tickImage.setImageResource(R.drawable.cambridge_grey_tick);
        } else {
            holder.tickImage.setVisibility(View.GONE);
        }

        // The last topic has no connecting line after it
        if (position == topics.size() - 1)
            holder.lineView.setVisibility(View.GONE);
        else
            holder.lineView.setVisibility(View.VISIBLE);

        // Completed with no retake gives alpha 0.5 and the toast; not completed, or completed with
        // retake allowed, gives full opacity and a forwarded click. Both branches reset alpha and
        // listener because of row recycling.
        if (!topicItem.isRetakeAllowed() && topicItem.isCompleted()){
            holder.itemView.setAlpha(0.5f);
            holder.itemView.setOnClickListener(view -> showCompletedToast(view));
        }
        else {
            holder.itemView.setAlpha(1f);
            holder.itemView.setOnClickListener(view -> notifyItemClicked(position, view));
        }
    }

    @NonNull
    @Override
    public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_skill_topic, parent, false);
        return new TopicViewHolder(layoutView);
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public class TopicViewHolder extends RecyclerView.ViewHolder {

        public ImageView tickImage;
        public View lineView;
        public TextView countText;
        public TextView nameText;
        public TextView timeText;

        public TopicViewHolder(View itemView) {
            super(itemView);

            this.tickImage = itemView.findViewById(R.id.tick_topic_done);
            this.lineView = itemView.findViewById(R.id.view_line_after_topic);
            this.countText = itemView.findViewById(R.id.tv_topic_count);
            this.nameText = itemView.findViewById(R.id.tv_skill_topic_name);
            this.timeText = itemView.findViewById(R.id.tv_skill_time);
        }
    }
}
