/*
 * Binds a list of AllVideoModel entries to video_list_items rows in a RecyclerView. Each row shows
 * a Glide-loaded thumbnail, the name, the duration text and the size text. Tapping a row's play
 * icon opens PlayVideos with the row's position and path, and saves that path in shared
 * preferences so VideoList's play button can reopen the last chosen video.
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
import com.norvano.aaa.player.Model.AllVideoModel;
import com.norvano.aaa.player.PlayVideos;
import com.norvano.aaa.player.R;

import java.util.ArrayList;

public class Adapter_all_video extends RecyclerView.Adapter<Adapter_all_video.ViewHolder> {
    /**
     * Held by reference, not copied, so the caller's later changes show after a notify call;
     * getItemCount reads its size directly.
     */
    ArrayList<AllVideoModel> all_video;
    public Context context;


    public Adapter_all_video(ArrayList<AllVideoModel> all_video,Context context) {

        this.all_video = all_video;
       this.context= context;


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_list_items, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {


        AllVideoModel allVideoModel = all_video.get(position);

        // The same thumbnail string is the Glide source below and the "path" extra sent to
        // PlayVideos; it is final so the click listener can capture it.
        final String path= allVideoModel.getVdo_thumbnail();

        Glide.with(context).load(allVideoModel.getVdo_thumbnail()).into(holder.imageView);

        holder.tv_vdo_name.setText(allVideoModel.getTv_vdo_name());

        holder.tv_tym.setText(allVideoModel.getTym());

        holder.tv_size.setText(allVideoModel.getSize());



        holder.play_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(context, PlayVideos.class);
                // position is the index at bind time, captured by the listener and sent as "pos"
                // alongside the path.
                intent.putExtra("pos", position);
                intent.putExtra("path", path);
                context.startActivity(intent);
                Log.d("play_path_video", path);

                // Written under key "List" in the private "com.norvano.aaa.player" file, which
                // VideoList reads back for its play button; each tap overwrites the previous
                // value, and apply saves without blocking the tap.
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.norvano.aaa.player", Context.MODE_PRIVATE);

                 SharedPreferences.Editor editor = sharedPreferences.edit();

                 editor.putString("List", path);
                 editor.apply();

            }
        });
    }

    @Override
    public int getItemCount() {
        return all_video.size();
    }

    /**
     * Looks up the row's views once when the holder is created, so binding only sets content; only
     * play_video is the tap target, not the whole row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView, play_video;

        public TextView tv_vdo_name, tv_tym, tv_size;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.video_thumb);

            tv_vdo_name = itemView.findViewById(R.id.video_name);

            tv_tym = itemView.findViewById(R.id.video_duration);

            tv_size = itemView.findViewById(R.id.video_size);

            play_video = itemView.findViewById(R.id.play_video);


        }
    }
}
