/*
 * Supplies grid cells for a list of media paths, each showing a Glide-loaded image of the path and
 * a share control. getView inflates a new cell or reuses a recycled one through PhotoViewHolder,
 * then binds the image and both click handlers to the current position. Tapping the image stores
 * the path in the shared AppConfig.selectedVideoPath and opens CreationFullPlayActivity. Tapping
 * share sends the path as a stream, with a line of text, through the system chooser.
 */
package com.belnoro.video.status.VideoFullScreen.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belnoro.video.status.R;
import com.belnoro.video.status.VideoFullScreen.Act.CreationFullPlayActivity;
import com.belnoro.video.status.ads.AppConfig;

import java.util.ArrayList;

public class PhotoGridAdapter extends BaseAdapter {
    /**
     * Static, so every instance reads the same list, and each constructor call replaces it for all
     * of them; the caller's list is held by reference, so later changes to it show up here.
     */
    private static ArrayList<String> photoPaths;
    private Activity activity;

    public PhotoGridAdapter(Activity activity, ArrayList<String> imagePaths) {
        this.activity = activity;
        photoPaths = imagePaths;
    }

    /**
     * Caches the two child views on the cell's tag so recycled cells skip findViewById.
     */
    static private class PhotoViewHolder {
        ImageView image;
        LinearLayout shareButton;
    }

    @Override
    public int getCount() {
        return photoPaths.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the path; index photoPaths to get the item.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PhotoViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater
                    .from(activity)
                    .inflate(R.layout.gridphoto, parent, false);
            viewHolder = new PhotoViewHolder();
            viewHolder.image = convertView.findViewById(R.id.imgIcon);
            // setClipToOutline exists only from API 21, so older devices show the image without
            // clipping it to the view's outline.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                viewHolder.image.setClipToOutline(true);
            }
            viewHolder.shareButton = convertView.findViewById(R.id.imgShare);
            convertView.setTag(viewHolder);
        } else {
            // A reused cell already carries the holder set as its tag when it was inflated.
            viewHolder = (PhotoViewHolder) convertView.getTag();
        }
        // Bind image and click per position so recycled cells show the current item
        com.bumptech.glide.Glide.with(activity)
                .load(photoPaths.get(position))
                .apply(new RequestOptions()
                        .placeholder(R.color.cardview_dark_background)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(viewHolder.image);
        viewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CreationFullPlayActivity.class);
                // The path travels through this static field rather than an Intent extra, so it
                // has to be set before startActivity for the opened activity to read it.
                AppConfig.selectedVideoPath = photoPaths.get(position);
                activity.startActivity(intent);
            }
        });
        viewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri imageUri = Uri.parse(photoPaths.get(position));
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // A wildcard type lets any app that handles ACTION_SEND offer itself, whatever the
                // file's real type.
                shareIntent.setType("*/*");
                // In multi-window mode this flag asks the system to open the target beside the
                // current activity.
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Watch Video Status" + "\n" + AppConfig.playStoreUrl);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                activity.startActivity(Intent.createChooser(shareIntent, "Share Image using"));
            }
        });
        System.gc();
        return convertView;
    }
}
