/*
 * Shows HindiVideo entries as RecyclerView cards with a Glide-loaded bitmap thumbnail, a play icon
 * and a title. populateHolder does all binding; onBindViewHolder calls it, and so do the attach,
 * detach and recycle callbacks, using the holder's adapter position. Tapping a card opens
 * VideoPlayerActivity with "Video", "Title" and "Image" extras. The title comes from the holder's
 * own field, set by the latest populateHolder call, while both URLs are read from items at the
 * adapter position at click time.
 */
package com.belnoro.video.status.VideoFullScreen.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.belnoro.video.status.R;
import com.belnoro.video.status.VideoFullScreen.Act.VideoPlayerActivity;
import com.belnoro.video.status.VideoFullScreen.model.HindiVideo;
import com.victor.loading.rotate.RotateLoading;

import java.util.List;

public class VideoCardAdapter extends RecyclerView.Adapter<VideoCardAdapter.CardViewHolder> {
    private List<HindiVideo> items;
    private Context context;

    public VideoCardAdapter(List<HindiVideo> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onViewDetachedFromWindow(CardViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Binds again with the holder's current adapter position, by the same path as
        // onBindViewHolder.
        populateHolder(holder, holder.getAdapterPosition());
    }

    /**
     * Rebinds again here; getAdapterPosition() has to point at a live index in items when this runs.
     */
    @Override
    public void onViewAttachedToWindow(CardViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        populateHolder(holder, holder.getAdapterPosition());
    }

    @Override
    public void onViewRecycled(CardViewHolder holder) {
        super.onViewRecycled(holder);
        // The recycle callback also rebinds, so the index from getAdapterPosition must fall within
        // items here too.
        populateHolder(holder, holder.getAdapterPosition());
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflates the cell layout from xml when needed
        return new CardViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.hindivideo, parent, false));
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, @SuppressLint("RecyclerView") int position) {
        populateHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        //Important to return the total count here
        return items.size();
    }

    /**
     * Fills every view of the holder from items.get(i); i must lie in 0..items.size()-1, or get
     * throws IndexOutOfBoundsException. Glide loads asynchronously, so the launcher icon shows
     * until the bitmap arrives and stays there if the load fails.
     */
    void populateHolder(CardViewHolder holder, @SuppressLint("RecyclerView") int i) {
        holder.loader.start();
        com.bumptech.glide.Glide.with(context).asBitmap()
                .load(items.get(i).getImageUrl())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher))
                .into(holder.thumbnail);
        // The loader is hidden right after the request is queued, not when the image finishes
        // loading.
        holder.loader.setVisibility(View.GONE);
        holder.playIcon.setImageResource(R.drawable.play_icon);
        // The title is stored on the holder so the click handler can put it in the Intent without
        // indexing items again.
        holder.title = items
                .get(i)
                .getTitle();
        holder.titleView.setText(holder.title);
    }

    //Cell layout holder which allows for recycling
    class CardViewHolder extends RecyclerView.ViewHolder {
        /**
         * Title of the item most recently bound to this holder; the click handler reads it.
         */
        String title;
        ImageView thumbnail;
        RotateLoading loader;
        ImageView playIcon;
        TextView titleView;

        CardViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.lovevideo);
            loader = itemView.findViewById(R.id.lprogress);
            titleView = itemView.findViewById(R.id.lplay);
            playIcon = itemView.findViewById(R.id.playH);
            // Only one listener per holder is set, at creation; it reads getAdapterPosition at
            // click time, so it follows the holder through rebinds without being attached again.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), VideoPlayerActivity.class);
                    intent.putExtra("Video", items.get(getAdapterPosition()).getVideoUrl());
                    intent.putExtra("Title", title);
                    intent.putExtra("Image", items.get(getAdapterPosition()).getImageUrl());
                    v.getContext().startActivity(intent);
                }
            });

        }
    }
}
