/*
 * Shows EnglishVideo entries as RecyclerView cards with a Glide-loaded bitmap thumbnail, a play
 * icon and a title, using the same cell layout as the Hindi list. populateHolder does all binding;
 * onBindViewHolder calls it, and the attach, detach and recycle callbacks call it again with the
 * holder's adapter position. A tap opens VideoPlayerActivity with "Video", "Title" and "Image"
 * extras. The title is taken from the holder's field, set by the last populateHolder call, while
 * both URLs come from items at the adapter position when the tap happens.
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
import com.belnoro.video.status.VideoFullScreen.model.EnglishVideo;
import com.victor.loading.rotate.RotateLoading;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoViewHolder> {
    private List<EnglishVideo> items;
    private Context context;

    public VideoListAdapter(List<EnglishVideo> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onViewDetachedFromWindow(VideoViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Binds again with whatever adapter position the holder reports now, through the same
        // method onBindViewHolder uses.
        populateHolder(holder, holder.getAdapterPosition());
    }

    /**
     * Same rebind on another holder callback; it relies on getAdapterPosition() still giving a position valid in
     * items.
     */
    @Override
    public void onViewAttachedToWindow(VideoViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        populateHolder(holder, holder.getAdapterPosition());
    }

    @Override
    public void onViewRecycled(VideoViewHolder holder) {
        super.onViewRecycled(holder);
        // Recycling also triggers a rebind, so getAdapterPosition has to give an index inside
        // items here as well.
        populateHolder(holder, holder.getAdapterPosition());
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflates the cell layout from xml when needed
        return new VideoViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.hindivideo, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, @SuppressLint("RecyclerView") int position) {
        populateHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        //Important to return the total count here
        return items.size();
    }

    /**
     * Fills each view of the holder from items.get(i); an i outside 0..items.size()-1 makes get
     * throw IndexOutOfBoundsException. Glide's load runs asynchronously, so the launcher icon is
     * shown until the bitmap arrives and remains if loading fails.
     */
    void populateHolder(VideoViewHolder holder, @SuppressLint("RecyclerView") int i) {
        holder.loader.start();
        com.bumptech.glide.Glide.with(context).asBitmap()
                .load(items.get(i).getImageUrl())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher))
                .into(holder.thumbnail);
        // Hidden straight after the Glide request is queued, without waiting for the image to
        // load.
        holder.loader.setVisibility(View.GONE);
        holder.playIcon.setImageResource(R.drawable.play_icon);
        // Kept on the holder so the click handler can pass the title without reading items again.
        holder.title = items
                .get(i)
                .getTitle();
        holder.titleView.setText(holder.title);
    }

    //Cell layout holder which allows for recycling
    class VideoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Title from the latest bind of this holder; the click handler reads it.
         */
        String title;
        ImageView thumbnail;
        RotateLoading loader;
        ImageView playIcon;
        TextView titleView;

        VideoViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.lovevideo);
            loader = itemView.findViewById(R.id.lprogress);
            titleView = itemView.findViewById(R.id.lplay);
            playIcon = itemView.findViewById(R.id.playH);
            // Set once when the holder is created; it asks for the adapter position only at click
            // time, so the same listener stays correct after the holder is rebound to other items.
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
