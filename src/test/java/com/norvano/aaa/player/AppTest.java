/*
 * Drives the app through its UI under Robolectric: the launcher screen with its All Video and My
 * Folder tabs, the grid and list views, the folder screen and the player. Every test runs over the
 * same media from setUp. There are three existing videos, m1 and m2 in Movies and c1 in Camera,
 * plus a MediaStore row for a deleted file that must never show. Helpers start screens, run queued
 * main-thread work, and check rows, tabs and the player intent.
 */
package com.norvano.aaa.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvano.aaa.player.shareprefs.Prefs;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * A fresh temporary folder per test holds the video files, so files from one test never reach
     * another.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Kept so assertPlays can compare the player's path with the exact file each tap should open.
     */
    private File m1, m2, c1;

    @Before
    public void setUp() throws IOException {
        // Registers Device under the "media" authority, which MediaStore's video URI uses, so the
        // app's queries read the rows written below.
        Device device = Device.install();
        File movies = dir.newFolder("Movies"), camera = dir.newFolder("Camera");
        // Durations are in milliseconds: 65000 shows as 01:05 and 125000 as 02:05; each file is
        // 2048 bytes, shown as 2.00 KB.
        m1 = device.video(movies, "m1.mp4", 65000);
        m2 = device.video(movies, "m2.mp4", 5000);
        c1 = device.video(camera, "c1.mp4", 125000);
        // The row stays but the file is removed, so the app's file-exists check should drop it.
        device.video(camera, "gone.mp4", 1000).delete();
        // Prefs keeps the preferences of the first context it saw; point it at this test's app
        Prefs.setData(app, "PARAMS", null);
    }

    @Test
    public void launcherStartsVideoListWithTwoTabsAndBanner() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(VideoList.class.getName(), launch.getComponent().getClassName());
        VideoList activity = start();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertTab(tabs, 0, "All Video", R.drawable.ic_select_video);
        assertTab(tabs, 1, "My Folder", R.drawable.ic_unselect_fol);
        // The banner container holds exactly one view once the ad load completes.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.native_banner)).getChildCount());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void allVideoListsEachExistingVideo() {
        RecyclerView list = start().findViewById(R.id.rv_all_video);
        // Four rows minus the deleted file leave three.
        assertEquals(3, list.getAdapter().getItemCount());
        // Newest first: c1 was added last, so it is row 0, and m1, added first, is row 2.
        assertRow(list, 0, "c1.mp4", "02:05", "2.00 KB");
        assertRow(list, 2, "m1.mp4", "01:05", "2.00 KB");
    }

    @Test
    public void viewToggleSwitchesAllVideoToGridAndBackAndHolds() {
        VideoList activity = start();
        activity.findViewById(R.id.img_file_view).performClick();
        // The toggle's effect is checked only after queued main-thread work has run.
        idle();
        GridView grid = activity.findViewById(R.id.grid_all_video);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_all_video).getVisibility());
        assertEquals(3, grid.getAdapter().getCount());
        // A newly started screen also opens in grid mode, so the choice is saved rather than held
        // in the old activity.
        assertEquals(View.VISIBLE, start().findViewById(R.id.grid_all_video).getVisibility());
        activity.findViewById(R.id.img_file_view).performClick();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rv_all_video).getVisibility());
    }

    @Test
    public void playButtonAndGridCellOpenThePlayerOnThatVideo() {
        VideoList activity = start();
        RecyclerView list = activity.findViewById(R.id.rv_all_video);
        // Row 1 is m2 in the newest-first order.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.play_video).performClick();
        assertPlays(activity, m2);
        activity.findViewById(R.id.img_file_view).performClick();
        idle();
        GridView grid = activity.findViewById(R.id.grid_all_video);
        // Grid cell 2 holds m1, the oldest video.
        grid.getChildAt(2).findViewById(R.id.relative).performClick();
        assertPlays(activity, m1);
    }

    @Test
    public void playLastOpensTheLastVideoPlayed() {
        VideoList activity = start();
        activity.findViewById(R.id.img_video_play).performClick();
        // With nothing played yet, the play-last button starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        RecyclerView list = activity.findViewById(R.id.rv_all_video);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.play_video).performClick();
        // Takes the player intent off the shared started-activity queue so that assertPlays below
        // sees the one started by the new screen.
        shadowOf(activity).getNextStartedActivity();
        // A new VideoList instance shows that the last-played path outlives the activity that
        // saved it.
        VideoList next = start();
        next.findViewById(R.id.img_video_play).performClick();
        assertPlays(next, c1);
    }

    @Test
    public void refreshSaysTheListIsRefreshed() {
        start().findViewById(R.id.img_refresh).performClick();
        assertEquals("Video List Refreshed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myFolderListsEachFolderOnceAndSwapsTheBar() {
        VideoList activity = start();
        ViewPager pager = activity.findViewById(R.id.pager);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // Switches to the folder tab without animation, then lets the fragment build.
        pager.setCurrentItem(1, false);
        idle();
        RecyclerView folders = activity.findViewById(R.id.rv_folder);
        // Three videos in two folders give two rows, each folder once.
        assertEquals(2, folders.getAdapter().getItemCount());
        assertFolder(folders, 0, "Movies", "2 Videos");
        // Movies holds m1 and m2; Camera holds only c1.
        assertFolder(folders, 1, "Camera", "1 Videos");
        assertTab(tabs, 0, "All Video", R.drawable.ic_unselect_video);
        assertTab(tabs, 1, "My Folder", R.drawable.ic_sel_fol);
        // The refresh and view-toggle buttons are hidden on the folder tab and come back on the
        // video tab.
        assertEquals(View.GONE, activity.findViewById(R.id.img_refresh).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.img_file_view).getVisibility());
        pager.setCurrentItem(0, false);
        idle();
        assertTab(tabs, 0, "All Video", R.drawable.ic_select_video);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_refresh).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_file_view).getVisibility());
    }

    @Test
    public void folderTapListsThatFoldersVideos() {
        // Only c1 lives in Camera, so the folder screen shows one row.
        RecyclerView videos = openCamera().findViewById(R.id.rv_fol_video);
        assertEquals(1, videos.getAdapter().getItemCount());
        assertRow(videos, 0, "c1.mp4", "02:05", "2.00 KB");
    }

    @Test
    public void folderScreenTogglesRefreshesPlaysAndGoesBack() {
        VideosActivity activity = openCamera();
        RecyclerView videos = activity.findViewById(R.id.rv_fol_video);
        videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.play_video).performClick();
        assertPlays(activity, c1);
        // Two toggle taps end with a grid layout manager on this screen.
        activity.findViewById(R.id.img_file_view).performClick();
        activity.findViewById(R.id.img_file_view).performClick();
        idle();
        assertTrue(videos.getLayoutManager() instanceof GridLayoutManager);
        // In grid mode the cell itself is tapped to open the player.
        videos.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertPlays(activity, c1);
        activity.findViewById(R.id.img_refresh).performClick();
        assertEquals("Video List Refreshed", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    private VideosActivity openCamera() {
        VideoList list = start();
        ((ViewPager) list.findViewById(R.id.pager)).setCurrentItem(1, false);
        idle();
        RecyclerView folders = list.findViewById(R.id.rv_folder);
        // Folder row 1 is Camera, so the captured intent carries Camera's bucket id.
        folders.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(VideosActivity.class.getName(), intent.getComponent().getClassName());
        // a fast device: the query ends before execute() returns
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The activity is built from the captured intent so that it reads the real "id" extra.
        VideosActivity activity = Robolectric.buildActivity(VideosActivity.class, intent).setup().get();
        idle();
        // The loading dialog must already be closed because the query has finished.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    private VideoList start() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Each call builds a new VideoList from the launcher intent and runs it through to
        // resumed.
        VideoList activity = Robolectric.buildActivity(VideoList.class, launch).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Runs every task queued on the paused main looper, such as posted fragment and layout
        // work.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertTab(TabLayout tabs, int pos, String text, int icon) {
        assertEquals(text, tabs.getTabAt(pos).getText());
        assertEquals(icon, shadowOf(tabs.getTabAt(pos).getIcon()).getCreatedFromResId());
    }

    private static void assertRow(RecyclerView list, int pos, String name, String duration, String size) {
        // Looks up the bound row at that adapter position, which must already be laid out.
        View row = list.findViewHolderForAdapterPosition(pos).itemView;
        assertEquals(name, ((TextView) row.findViewById(R.id.video_name)).getText().toString());
        assertEquals(duration, ((TextView) row.findViewById(R.id.video_duration)).getText().toString());
        assertEquals(size, ((TextView) row.findViewById(R.id.video_size)).getText().toString());
    }

    private static void assertFolder(RecyclerView list, int pos, String name, String size) {
        View row = list.findViewHolderForAdapterPosition(pos).itemView;
        assertEquals(name, ((TextView) row.findViewById(R.id.folder_name)).getText().toString());
        assertEquals(size, ((TextView) row.findViewById(R.id.size)).getText().toString());
    }

    private static void assertPlays(Activity from, File video) {
        // Reads the next started activity, which must be the player with the file's path as its
        // extra.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(PlayVideos.class.getName(), intent.getComponent().getClassName());
        assertEquals(video.getPath(), intent.getStringExtra("path"));
        // Then launches the player itself to check that the VideoView got that path and was
        // started.
        VideoView view = Robolectric.buildActivity(PlayVideos.class, intent).setup().get().findViewById(R.id.video_view);
        assertEquals(video.getPath(), shadowOf(view).getVideoPath());
        assertEquals(ShadowVideoView.START, shadowOf(view).getCurrentVideoState());
    }
}
