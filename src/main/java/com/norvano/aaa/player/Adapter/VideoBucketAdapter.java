/*
 * Shows one row per BucketModel folder in a RecyclerView, with the folder name and the number of
 * videos in it, and passes row taps to a VideoBucketInterface by position. The count comes from
 * VideoHelper.getVideosByBucket, called with the bucket id each time a row is bound. Row and icon
 * sizes are set in the ViewHolder, scaled from the screen's pixel dimensions.
 */
package com.norvano.aaa.player.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvano.aaa.player.Interface.VideoBucketInterface;
import com.norvano.aaa.player.Model.BucketModel;
import com.norvano.aaa.player.R;
import com.norvano.aaa.player.helper.VideoHelper;

import java.util.ArrayList;

public class VideoBucketAdapter extends RecyclerView.Adapter<VideoBucketAdapter.ViewHolder> {
    Context mContext;
    ArrayList<BucketModel> bucketModels;
    /**
     * Overwritten on every bind with the paths of the bucket being bound; only its size is used,
     * to fill the count label.
     */
    ArrayList<String> videoPaths;

    VideoBucketInterface anInterface;

    public VideoBucketAdapter(Context mContext, ArrayList<BucketModel> bucketModels, VideoBucketInterface anInterface) {
        this.mContext = mContext;
        this.bucketModels = bucketModels;
        this.anInterface = anInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.video_bucket_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        BucketModel model = bucketModels.get(position);
        String bucket_name = model.getName();

        // Queried again on every bind, including rebinds while scrolling; a 12-path result makes
        // the label read "12 Videos".
        videoPaths = VideoHelper.getVideosByBucket(mContext, model.getId());
        String total_videos = String.valueOf(videoPaths.size());
        holder.name.setText(bucket_name);
        holder.size.setText(total_videos + " Videos");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                anInterface.onBucketClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return bucketModels.size();
    }

    /**
     * Not static because it reads mContext to size its views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView name, size;
        LinearLayout list_bg;
        ImageView folder_btn, next;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.folder_name);
            size = itemView.findViewById(R.id.size);
            list_bg = itemView.findViewById(R.id.list_bg);
            folder_btn = itemView.findViewById(R.id.folder_btn);
            next = itemView.findViewById(R.id.next);

            int width = mContext.getResources().getDisplayMetrics().widthPixels;
            int height = mContext.getResources().getDisplayMetrics().heightPixels;
            // Sizes scale from a 1080 x 1920 reference screen, multiplying before dividing in
            // integer math: on a 720 x 1280 display the row is 1020*720/1080 = 680 px wide and
            // 182*1280/1920 = 121 px tall (121.33 truncated).
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(1020 * width / 1080, height * 182 / 1920);
            list_bg.setLayoutParams(params);

            // The icons use the same scaling on each axis, so the 60 x 60 arrow below stays square
            // only when width/1080 equals height/1920.
            LinearLayout.LayoutParams params_folder = new LinearLayout.LayoutParams(74 * width / 1080, 59 * height / 1920);
            folder_btn.setLayoutParams(params_folder);

            LinearLayout.LayoutParams params_next = new LinearLayout.LayoutParams(60 * width / 1080, 60 * height / 1920);
            next.setLayoutParams(params_next);

        }
    }
}
