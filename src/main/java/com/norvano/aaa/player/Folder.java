/*
 * Shows one row per video folder from VideoHelper, and a row tap opens VideosActivity with that
 * folder's id as the "id" extra. The bucketModels list is kept in a field so that the tapped
 * position maps to the same folder the adapter shows.
 */
package com.norvano.aaa.player;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvano.aaa.player.Adapter.VideoBucketAdapter;
import com.norvano.aaa.player.Interface.VideoBucketInterface;
import com.norvano.aaa.player.Model.BucketModel;
import com.norvano.aaa.player.helper.VideoHelper;

import java.util.ArrayList;

public class Folder extends Fragment implements VideoBucketInterface {

    private RecyclerView rv_folder;
    private ArrayList<BucketModel> bucketModels;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_folder, container, false);

        rv_folder = view.findViewById(R.id.rv_folder);

        bucketModels = VideoHelper.getVideoBuckets(getActivity());

        rv_folder.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_folder.setAdapter(new VideoBucketAdapter(getActivity(), bucketModels, this));

        return view;
    }

    @Override
    public void onBucketClick(int pos) {
        Intent intent = new Intent(getActivity(), VideosActivity.class);
        // The extra is the bucket id string, not the position, so VideosActivity gets the folder
        // regardless of list order.
        intent.putExtra("id", bucketModels.get(pos).getId());
        startActivity(intent);
    }
}
