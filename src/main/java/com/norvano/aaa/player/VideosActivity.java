/*
 * Lists the videos of one folder, named by the "id" intent extra, in a RecyclerView. LoadVideos
 * fetches them with VideoHelper.getVideosByBucketModified on a background thread behind a progress
 * dialog, then shows them as a vertical list. A toggle button switches between that list and a
 * three-column grid and stores the choice under "PARAMS" in Prefs. A refresh button redraws the
 * current adapter.
 */
package com.norvano.aaa.player;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvano.aaa.player.Adapter.VideoListAdapter;
import com.norvano.aaa.player.Model.VideoListModel;
import com.norvano.aaa.player.helper.VideoHelper;
import com.norvano.aaa.player.shareprefs.Prefs;

import java.util.ArrayList;

public class VideosActivity extends AppCompatActivity {

    public ImageView img_back, img_list, img_refresh;
    private RecyclerView rv_fol_video;
    private String param;
    /**
     * Starts false even though the first layout is a list, so the first toggle tap keeps the list
     * (saving "Recycler") and the second tap switches to the grid.
     */
    private boolean listChosen = false;
    VideoListAdapter videoListAdapter;
    ArrayList<VideoListModel> videoListModels;
    String id;
    ProgressDialog pd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos);

        // The folder id for the background query; it comes only from the launching intent.
        id = getIntent().getStringExtra("id");

        img_back = findViewById(R.id.back);

        img_list = findViewById(R.id.img_file_view);

        img_refresh = findViewById(R.id.img_refresh);

        rv_fol_video = findViewById(R.id.rv_fol_video);

        // Holds the last saved mode until a toggle tap overwrites it; the first layout set in
        // onPostExecute is the list whatever this holds.
        param = Prefs.getData(this, "PARAMS");

        pd = new ProgressDialog(this);
        pd.setMessage("Please Wait");
        // Not cancelable, so the screen stays blocked until onPostExecute dismisses it.
        pd.setCancelable(false);


        videoListModels = new ArrayList<>();


        new LoadVideos().execute();

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        img_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(VideosActivity.this, "Video List Refreshed", Toast.LENGTH_SHORT).show();
                // Redraws from the list already loaded; no new query runs.
                videoListAdapter.notifyDataSetChanged();
            }
        });


        img_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listChosen) {

                    listChosen = false;
                    param = "Grid";
                    img_list.setImageResource(R.drawable.ic_gride);

                    // Both branches build a new adapter over the same loaded list: mode 2 is
                    // paired with the three-column grid and mode 1 with the vertical list.
                    videoListAdapter = new VideoListAdapter(VideosActivity.this, videoListModels, 2);
                    rv_fol_video.setLayoutManager(new GridLayoutManager(VideosActivity.this, 3, LinearLayoutManager.VERTICAL, false));
                    rv_fol_video.setAdapter(videoListAdapter);


                } else {
                    listChosen = true;
                    param = "Recycler";
                    img_list.setImageResource(R.drawable.ic_list);
                    videoListAdapter = new VideoListAdapter(VideosActivity.this, videoListModels, 1);
                    rv_fol_video.setLayoutManager(new LinearLayoutManager(VideosActivity.this, LinearLayoutManager.VERTICAL, false));
                    rv_fol_video.setAdapter(videoListAdapter);
                }
                Prefs.setData(VideosActivity.this, "PARAMS", param);

            }
        });


    }


    public class LoadVideos extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            pd.show();
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Replaces the empty list made in onCreate; the field is set on the background thread
            // and first read back on the main thread in onPostExecute.
            videoListModels = VideoHelper.getVideosByBucketModified(VideosActivity.this, id);


            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Always starts in list mode (1); the dialog is dismissed only after the adapter is
            // attached.
            videoListAdapter = new VideoListAdapter(VideosActivity.this, videoListModels, 1);
            rv_fol_video.setLayoutManager(new LinearLayoutManager(VideosActivity.this, LinearLayoutManager.VERTICAL, false));
            rv_fol_video.setAdapter(videoListAdapter);
            pd.dismiss();

        }
    }

}
