/*
 * Binds a list of VideoListModel items to RecyclerView rows, picking a row layout from is_grid and
 * filling each row with a Glide thumbnail, the name, a duration read from the file and a formatted
 * size. Tapping a row opens PlayVideos with the item's position, path and name, and writes that
 * path under the key "List" in the same preferences file that Prefs uses. The list is held in a
 * static field, so every adapter instance reads whichever list was passed to the most recent
 * constructor.
 */
package com.norvano.aaa.player.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvano.aaa.player.Model.VideoListModel;
import com.norvano.aaa.player.PlayVideos;
import com.norvano.aaa.player.R;
import com.norvano.aaa.player.util.utils;

import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {
    Context mContext;
    public static ArrayList<VideoListModel> videoListModels;
    /**
     * A value of 1 uses the list layout and starts playback from the play icon. A value of 2 uses
     * the grid layout and starts playback from the whole row. Any other value uses the list layout
     * and sets no tap handler.
     */
    public int is_grid=0;

    public VideoListAdapter(Context mContext, ArrayList<VideoListModel> videoListModels,int is_grid) {
        this.mContext = mContext;
        this.videoListModels = videoListModels;
        this.is_grid=is_grid;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the value 2 inflates custom_grid_video; the 1 branch and the else branch inflate
        // the same video_list_items view.
        if (is_grid==1){
            return new ViewHolder(LayoutInflater.from(mContext).inflate( R.layout.video_list_items,parent,false));

        } else if (is_grid==2) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.custom_grid_video, parent, false));
        }else {
            return new ViewHolder(LayoutInflater.from(mContext).inflate( R.layout.video_list_items,parent,false));

        }
    }

    @Override
    public void onBindViewHolder(@NonNull VideoListAdapter.ViewHolder holder, int position) {
        VideoListModel videoListModel = videoListModels.get(position);
        String path = videoListModel.getPath();
        String name = videoListModel.getName();
        String size = videoListModel.getSize();

        // Glide loads a frame from the video's file path into the thumbnail view.
        Glide.with(mContext)
                .load(path)
                .into(holder.video_thumb);

        holder.video_name.setText(name);
        // The duration is read from the file with MediaMetadataRetriever on every bind; for
        // example, 125000 ms is shown as 02:05.
        holder.video_duration.setText(utils.getduration(path));
        // The model's size string must be a whole number of bytes, or parseLong throws; for
        // example, 1572864 is shown as 1.50 MB.
        holder.video_size.setText(utils.getStringSizeLengthFile(Long.parseLong(size)));


        if (is_grid==1){
            // In list mode only the play icon starts playback, not the row itself.
            holder.play_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent other = new Intent(mContext, PlayVideos.class);
                    // pos is the position captured at bind time, an index into the shared static
                    // list.
                    other.putExtra("pos", position);
                    other.putExtra("path", path);
                    other.putExtra("name", name);
                    mContext.startActivity(other);

                    Log.d("play_path_video", path);
                    // The file name matches the one Prefs uses, so Prefs.getData(context, "List")
                    // later returns this path.
                    SharedPreferences sharedpreferences = mContext.getSharedPreferences("com.norvano.aaa.player", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putString("List", path);
                    editor.apply();
                }
            });
        }else if (is_grid==2){

            // In grid mode the whole item view is the tap target.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent other = new Intent(mContext, PlayVideos.class);
                    other.putExtra("pos", position);
                    other.putExtra("path", path);
                    other.putExtra("name", name);
                    mContext.startActivity(other);

                    Log.d("play_path_video", path);
                    SharedPreferences sharedpreferences = mContext.getSharedPreferences("com.norvano.aaa.player", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putString("List", path);
                    editor.apply();
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // This counts the static list, so it reflects the list from the most recently constructed
        // adapter.
        return videoListModels.size();
    }

    /**
     * Looks up the five child views by id once per inflated row, so later binds reuse them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView video_thumb,play_video;
        TextView video_name,video_duration,video_size;
        public ViewHolder(View itemView)
        {
            super(itemView);

            video_thumb=itemView.findViewById(R.id.video_thumb);
            video_name=itemView.findViewById(R.id.video_name);
            video_duration=itemView.findViewById(R.id.video_duration);
            video_size=itemView.findViewById(R.id.video_size);
            play_video=itemView.findViewById(R.id.play_video);

        }


    }
}
