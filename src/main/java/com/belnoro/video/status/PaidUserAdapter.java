/*
 * Feeds a list of PaidUser entries into a RecyclerView, treating null entries as loading rows with
 * a progress bar and real entries as payment rows. Payment rows show title, amount and mobile
 * number and load a thumbnail from the app's assets named after the transaction id; tapping the
 * thumbnail opens a dialog with the same details. The framework callbacks delegate to
 * bindViewHolder and createItemViewHolder, while getItemViewType decides which path each position
 * takes.
 */
package com.belnoro.video.status;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class PaidUserAdapter extends RecyclerView.Adapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only builds BaseViewHolder subclasses for
        // the two view types getItemViewType returns.
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemViewHolder(viewGroup, viewType);
    }

    /**
     * The caller's list is kept as given, not copied, so changes to it show once the adapter is
     * notified.
     */
    private ArrayList<PaidUser> items;
    private Context context;

    /**
     * View type for normal items.
     */
    private static final int ITEM = 1;
    /**
     * View type for items used during loading of data.
     */
    private static final int LOADING = 0;

    public PaidUserAdapter(Context context, ArrayList<PaidUser> items) {
        this.context = context;
        this.items = items;
    }

    public void bindViewHolder(BaseViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case ITEM:
                // Only reached for non-null entries, since getItemViewType returns ITEM only when
                // the entry at this position is non-null.
                final PaidUser item = items.get(position);
                // Here you apply the data to the views
                PaymentViewHolder paymentViewHolder = (PaymentViewHolder) holder;
                paymentViewHolder.titleText.setText(item.getTitle());
                // Amount gets a fixed prefix, e.g. amount "50" displays as "RS. 50".
                paymentViewHolder.amountText.setText("RS. "+ item.getAmount());

                // The empty-string concatenation turns a null number into the text null.
                paymentViewHolder.mobileNoText.setText(""+ item.getMobileNo());

                String userId = item.getTransactionId();
                Glide.with(context)
                        .load(Uri.parse("file:///android_asset/userimage/" + userId +  ".jpg"))
                        .into(paymentViewHolder.thumbnail);
                // A new listener is set on every bind, replacing the one from the row's previous
                // item, so a recycled row opens the dialog for its current entry.
                paymentViewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String amount = item.getAmount();
                        String title = item.getTitle();
                        String mobileNo = item.getMobileNo();
                        String userId = item.getTransactionId();
                        // The dialog's transaction-id line receives the item's description; the
                        // transaction id itself only selects the image.
                        String transactionId = item.getDescription();
                        showPaymentDialog(title, mobileNo, amount, userId, transactionId);
                    }
                });
                break;

            case LOADING:
                break;
        }
    }

    private void showPaymentDialog(String title, String mobileNo, String amount, String userId, String transactionId) {

        // A fresh Dialog is built for each tap and closed only by its exit button.
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_payment);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView imgPayment = (ImageView) dialog.findViewById(R.id.thumbnail);
        // Both image views load the same asset image.
        ImageView imgPaymentDes = (ImageView) dialog.findViewById(R.id.imgBlur);
        Glide.with(context)
                .load(Uri.parse("file:///android_asset/userimage/" + userId +  ".jpg"))
                .into(imgPayment);
        Glide.with(context)
                .load(Uri.parse("file:///android_asset/userimage/" + userId +  ".jpg"))
                .into(imgPaymentDes);
        TextView tvTransactionID = (TextView) dialog.findViewById(R.id.tvGetTransactionID);
        TextView tvGetTitle = (TextView) dialog.findViewById(R.id.title);
        TextView tvGetAmount = (TextView) dialog.findViewById(R.id.tvGetAmount);
        TextView tvGetMobileNo = (TextView) dialog.findViewById(R.id.titlePhone);

        Button btnClose = (Button) dialog.findViewById(R.id.btnExit);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvGetTitle.setText("" + title);
        tvGetMobileNo.setText("Mobile      :  " + mobileNo);
        tvGetAmount.setText("Amount  :  " + amount);
        tvTransactionID.setText("Transaction ID  :  " + transactionId);
        dialog.show();

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries mark loading rows, e.g. a list of two entries then null shows two payment
        // rows and a progress row at the end.
        return items.get(position) != null ? ITEM : LOADING;
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;
        switch (viewType) {
            case ITEM:
                View viewItem = LayoutInflater.from(context).inflate(R.layout.item_recnt_paytm, parent, false);
                viewHolder = new PaymentViewHolder(viewItem);
                break;

            case LOADING:
                View viewLoading = LayoutInflater.from(context).inflate(R.layout.screen_progress, parent, false);
                viewHolder = new ProgressViewHolder(viewLoading);
                break;

                // Any other view type leaves viewHolder null; getItemViewType produces only ITEM
                // and LOADING, so this branch is not reached.
                default:
                break;
        }
        return viewHolder;
    }

    /**
     * Common base so both row kinds pass through the single cast in onBindViewHolder.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Non-static inner class because its constructor reads the adapter's context for screen
     * metrics.
     */
    public class PaymentViewHolder extends BaseViewHolder {

        public TextView mobileNoText;
        public TextView amountText;
        public TextView titleText;
        public ImageView thumbnail;
        private final int thumbnailSize;

        public PaymentViewHolder(View view) {
            super(view);
            // Thumbnail side is a quarter of the screen width left after four paddings, e.g. 1080
            // px width and 16 px padding gives (1080 - 64) / 4 = 254 px.
            thumbnailSize = (context.getResources().getDisplayMetrics().widthPixels
                    - context.getResources().getDimensionPixelSize(R.dimen.inline_padding) * 4) / 4;
            mobileNoText = (TextView) view.findViewById(R.id.tvMobileNo);
            amountText = (TextView) view.findViewById(R.id.tvAmount);
            titleText = (TextView) view.findViewById(R.id.title);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            ViewGroup.LayoutParams lp = thumbnail.getLayoutParams();
            lp.height = thumbnailSize;
            lp.width = thumbnailSize;
            thumbnail.setLayoutParams(lp);
            view.setTag(view);
        }
    }

    public class ProgressViewHolder extends BaseViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        }
    }
}
