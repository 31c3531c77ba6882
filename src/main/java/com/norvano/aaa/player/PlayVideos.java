/*
 * Plays the file named by the launching intent's "path" extra in a VideoView as soon as the
 * activity is created.
 */
package com.norvano.aaa.player;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

public class PlayVideos extends AppCompatActivity {

    private VideoView video_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_videos);

        video_view = findViewById(R.id.video_view);

        // The controller gives the user pause, seek and play controls over the view.
        video_view.setMediaController(new MediaController(this));

        video_view.setVideoPath(getIntent().getStringExtra("path"));

        video_view.start();
    }
}
