/*
 * Feeds AllVideoModel entries to an AdapterView as custom_grid_video cells, each showing a
 * Glide-loaded thumbnail, name, duration and size. Taps on a cell go by position to a
 * VideoGridInterface set through setClickListener, so the host decides what a tap does.
 */
package com.norvano.aaa.player.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norvano.aaa.player.Interface.VideoGridInterface;
import com.norvano.aaa.player.Model.AllVideoModel;
import com.norvano.aaa.player.R;

import java.util.ArrayList;

public class GridAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<AllVideoModel> vdo_list;
    VideoGridInterface clickListener;

    public GridAdapter(ArrayList<AllVideoModel> vdo_list, Context context) {
        this.vdo_list = vdo_list;
        this.context = context;
    }


    /**
     * Must be called before any cell is tapped, since the click handler calls this listener with
     * no check.
     */
    public void setClickListener(VideoGridInterface clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return vdo_list.size();
    }

    /**
     * Item and id lookups are not supported: getItem returns null and getItemId returns 0 for
     * every position, so taps are reported only by position.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view;

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A recycled cell is reused when the AdapterView offers one, and a new one is inflated
        // only otherwise; the child views are still found with findViewById on every call because
        // no holder is kept.
        if (convertView == null) {
            view = layoutInflater.inflate(R.layout.custom_grid_video, null);
        }
        else {
            view = convertView;
        }

        RelativeLayout relativeLayout = view.findViewById(R.id.relative);


        ImageView imageView = view.findViewById(R.id.video_thumb);

        TextView tv_name = view.findViewById(R.id.video_name);

        TextView tv_tym = view.findViewById(R.id.video_duration);

        TextView tv_size = view.findViewById(R.id.video_size);

        final AllVideoModel allVideoModel = vdo_list.get(position);

        Glide.with(context).load(allVideoModel.getVdo_thumbnail()).into(imageView);

        tv_name.setText(allVideoModel.getTv_vdo_name());

        tv_tym.setText(allVideoModel.getTym());

        tv_size.setText(allVideoModel.getSize());

        // The listener is set again on every call, so a reused cell reports its current position
        // rather than the one it was first built for.
        relativeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                clickListener.onGridItemClick(position);

            }
        });

        return view;
    }

}
