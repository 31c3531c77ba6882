/*
 * Lists the device's videos from MediaStore, newest first, skipping rows whose file is gone, and
 * shows them in a grid or a vertical list depending on the saved "PARAMS" preference. The fragment
 * itself listens for grid cell clicks; each click opens PlayVideos on the tapped video and saves
 * its path under the "List" key. The all_video list built in onCreateView is the one the click
 * handler indexes, so grid positions match its entries.
 */
package com.norvano.aaa.player;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvano.aaa.player.Adapter.Adapter_all_video;
import com.norvano.aaa.player.Adapter.GridAdapter;
import com.norvano.aaa.player.Interface.VideoGridInterface;
import com.norvano.aaa.player.Model.AllVideoModel;
import com.norvano.aaa.player.shareprefs.Prefs;
import com.norvano.aaa.player.util.utils;

import java.io.File;
import java.util.ArrayList;

public class AllVideo extends Fragment implements VideoGridInterface {

    private RecyclerView rv_all_video;
    private GridView grid_all_video;
    private ArrayList<AllVideoModel> all_video;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_video, container, false);

        rv_all_video = view.findViewById(R.id.rv_all_video);

        grid_all_video = view.findViewById(R.id.grid_all_video);

        all_video = getAllVideos();

        // Only the exact value "Grid" picks the grid; null or any other value falls to the list,
        // and the unused view is hidden.
        if ("Grid".equals(Prefs.getData(getActivity(), "PARAMS"))) {

            GridAdapter gridAdapter = new GridAdapter(all_video, getActivity());
            gridAdapter.setClickListener(this);
            grid_all_video.setAdapter(gridAdapter);
            rv_all_video.setVisibility(View.GONE);

        } else {

            rv_all_video.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_all_video.setAdapter(new Adapter_all_video(all_video, getActivity()));
            grid_all_video.setVisibility(View.GONE);
        }

        return view;
    }

    private ArrayList<AllVideoModel> getAllVideos() {
        ArrayList<AllVideoModel> videos = new ArrayList<>();
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.SIZE};
        // Sorting by DATE_ADDED descending puts the newest row first: with rows added as m1, m2,
        // c1, the list reads c1, m2, m1.
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");

        // A null cursor yields an empty list.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndex(projection[0]));
                // Rows can outlive their files, so a deleted file is skipped: four rows with one
                // missing file give three entries.
                if (new File(path).exists()) {
                    videos.add(new AllVideoModel(cursor.getString(cursor.getColumnIndex(projection[1])), utils.getduration(path),
                            path, utils.getStringSizeLengthFile(cursor.getLong(cursor.getColumnIndex(projection[2])))));
                }
            }
            cursor.close();
        }
        return videos;
    }

    @Override
    public void setonIGridClick(int pos) {

    }

    @Override
    public void onGridItemClick(int pos) {
        // pos indexes all_video, the same list the grid adapter was given, and this value is sent
        // as the "path" extra.
        String path = all_video.get(pos).getVdo_thumbnail();

        Intent intent = new Intent(getActivity(), PlayVideos.class);
        intent.putExtra("pos", pos);
        intent.putExtra("path", path);
        startActivity(intent);

        Prefs.setData(getActivity(), "List", path);
    }
}
