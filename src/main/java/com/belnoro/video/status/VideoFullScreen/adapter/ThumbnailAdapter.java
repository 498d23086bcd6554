/*
 * Binds VideoItem entries to RecyclerView cells that show a Glide-loaded thumbnail and a title.
 * Each bind attaches a click handler that opens VideoPlayerActivity and passes the item's title,
 * video URL and image URL as the "Title", "Video" and "Image" extras. The constructor also reads
 * the display width through the context, so the context passed in has to be an Activity.
 */
package com.belnoro.video.status.VideoFullScreen.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnoro.video.status.R;
import com.belnoro.video.status.VideoFullScreen.Act.VideoPlayerActivity;
import com.belnoro.video.status.VideoFullScreen.model.VideoItem;

import java.util.ArrayList;

public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ThumbnailViewHolder> {
    ArrayList<VideoItem> items;
    Context context;
    int screenWidth;

    public ThumbnailAdapter(ArrayList<VideoItem> items, Context context) {
        this.items = items;
        this.context = context;
        // The cast throws ClassCastException if the context is not an Activity, for example an
        // application context.
        screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
    }

    @Override
    public void onViewRecycled(ThumbnailViewHolder holder) {
        super.onViewRecycled(holder);
        // Stops any animation still running on the cell before the holder is reused for another
        // item.
        holder.itemView.clearAnimation();
    }

    @Override
    public ThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflates the cell layout from xml when needed
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.d2_pager_adapter, parent, false);
        return new ThumbnailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ThumbnailViewHolder holder, int i) {
        com.bumptech.glide.Glide.with(context).load(items.get(i).getImageUrl()).into(holder.thumbnail);
        holder.titleView.setText(items.get(i).getTitle());
        // The listener captures i from this bind, and every rebind replaces it with a new one, so
        // the extras always match the item the cell was last bound to.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), VideoPlayerActivity.class);
                intent.putExtra("Title", items.get(i).getTitle());
                intent.putExtra("Video", items.get(i).getVideoUrl());
                intent.putExtra("Image", items.get(i).getImageUrl());
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the three child views once per inflated cell; container is the view that takes the
     * click.
     */
    public class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        TextView titleView;
        RelativeLayout container;

        public ThumbnailViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.ImgThumb);
            container = itemView.findViewById(R.id.videoLL);
            titleView = itemView.findViewById(R.id.videoName);
        }
    }
}
