/*
 * Hosts two swipeable pages under a TabLayout, one with all videos and one with folders, plus a
 * native banner ad placed in the native_banner container. The pager and the tabs are linked both
 * ways, and a scroll listener swaps the tab icons and hides the refresh and view-mode buttons on
 * the folder page. The play button reopens the video path that Adapter_all_video last saved in
 * shared preferences. The view-mode button switches a "PARAMS" preference between "Grid" and
 * "Recycler" and rebuilds the pager with new fragments.
 */
package com.norvano.aaa.player;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.material.tabs.TabLayout;
import com.norvano.aaa.player.Adapter.ViewPagerAdapter;
import com.norvano.aaa.player.shareprefs.Prefs;

public class VideoList extends AppCompatActivity implements View.OnClickListener {

    private ImageView img_back;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ViewPagerAdapter adapter;
    private ImageView img_video_play, img_refresh, img_file_view;
    /**
     * Starts false and is not read from Prefs, so the first tap on the view-mode button always
     * picks "Grid".
     */
    private boolean gridChosen = false;
    private String param;
    /**
     * Created in loadBanner during onCreate and released in onDestroy.
     */
    private NativeBannerAd mNativeBannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);


        // Runs first because the code below uses tabLayout, viewPager and the buttons it finds.
        initID();

        loadBanner();


        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Fragment order fixes the page indexes: 0 is AllVideo and 1 is Folder, matching the tab
        // order below and the positions checked in onPageScrolled.
        adapter.addFragment(new AllVideo());

        adapter.addFragment(new Folder());


        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.ic_select_video).setText("All Video"));

        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.ic_unselect_fol).setText("My Folder"));

        viewPager.setAdapter(adapter);

        // These two listeners keep tabs and pages in step: swiping selects the matching tab, and
        // tapping a tab scrolls the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));


        // The TabLayout's first child is treated as the strip that holds the tab views; the
        // instanceof check skips the divider styling if it is not a LinearLayout.
        View childAt = tabLayout.getChildAt(0);

        if (childAt instanceof LinearLayout) {

            LinearLayout linearLayout = (LinearLayout) childAt;

            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

            GradientDrawable gradientDrawable = new GradientDrawable();

            gradientDrawable.setColor(getResources().getColor(R.color.pink));

            // A 2 x 1 px pink drawable is drawn between tabs, inset 30 px at each end by the
            // divider padding.
            gradientDrawable.setSize(2, 1);

            linearLayout.setDividerPadding(30);

            linearLayout.setDividerDrawable(gradientDrawable);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // position is the leftmost page in view, so while swiping from page 0 to 1 it
                // stays 0 until page 1 fully settles, and the folder icons and hidden buttons
                // apply only then; swiping back switches to the page-0 state as soon as scrolling
                // starts.
                if (position == 0) {

                    img_refresh.setVisibility(View.VISIBLE);
                    img_file_view.setVisibility(View.VISIBLE);

                    tabLayout.getTabAt(0).setIcon(R.drawable.ic_select_video).setText("All Video");
                    tabLayout.getTabAt(1).setIcon(R.drawable.ic_unselect_fol).setText("My Folder");

                } else if (position == 1) {

                    img_refresh.setVisibility(View.GONE);
                    img_file_view.setVisibility(View.GONE);

                    tabLayout.getTabAt(0).setIcon(R.drawable.ic_unselect_video).setText("All Video");
                    tabLayout.getTabAt(1).setIcon(R.drawable.ic_sel_fol).setText("My Folder");

                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void loadBanner() {
        // Registers this device as an ad test device before the request below is made.
        AdSettings.addTestDevice("08f24ed4-71d9-48c6-a352-78d4bfe0d609");
        mNativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.fb_native_banner));
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            // Renders the loaded ad as a 100-height native banner with dark colors and adds it to
            // the native_banner container; onError does nothing, so a failed load leaves the
            // container empty.
            @Override
            public void onAdLoaded(Ad ad) {
                if (VideoList.this == null) {
                    return;
                }
                {
                    NativeAdViewAttributes attributes = new NativeAdViewAttributes()
                            .setBackgroundColor(Color.BLACK)
                            .setTitleTextColor(Color.WHITE)
                            .setDescriptionTextColor(Color.LTGRAY)
                            .setButtonColor(Color.WHITE)
                            .setButtonTextColor(Color.BLACK);

                    View view = NativeBannerAdView.render(VideoList.this, mNativeBannerAd, NativeBannerAdView.Type.HEIGHT_100, attributes);
                    RelativeLayout nativeAdContainer = findViewById(R.id.native_banner);
                    nativeAdContainer.addView(view);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        mNativeBannerAd.setAdListener(nativeAdListener);
        // Request an ad
        mNativeBannerAd.loadAd();

    }

    @Override
    protected void onDestroy() {
        mNativeBannerAd.destroy();
        super.onDestroy();
    }

    private void initID() {


        img_back = findViewById(R.id.back);

        viewPager = findViewById(R.id.pager);

        tabLayout = findViewById(R.id.tabs);

        img_video_play = findViewById(R.id.img_video_play);

        img_refresh = findViewById(R.id.img_refresh);

        img_file_view = findViewById(R.id.img_file_view);

        img_back.setOnClickListener(this);

        viewPager.setOnClickListener(this);

        img_video_play.setOnClickListener(this);

        img_refresh.setOnClickListener(this);

        img_file_view.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {


            case R.id.back:
                finish();
                break;

            // Only notifies the current pager adapter; no videos are rescanned here.
            case R.id.img_refresh:

                Toast.makeText(VideoList.this, "Video List Refreshed", Toast.LENGTH_SHORT).show();

                adapter.notifyDataSetChanged();

                break;

            // Reads the path Adapter_all_video last saved under "List"; before any video has been
            // picked the value is null and the tap does nothing. Unlike a row tap, no "pos" extra
            // is sent.
            case R.id.img_video_play:

                SharedPreferences sharedPreferences = this.getSharedPreferences("com.norvano.aaa.player", Context.MODE_PRIVATE);

                String path = sharedPreferences.getString("List", null);

                if (path == null) {
                    break;
                }

                Log.d("play_path_video", path);

                Intent intent = new Intent(VideoList.this, PlayVideos.class);
                intent.putExtra("path", path);
                startActivity(intent);
                break;
            case R.id.img_file_view:

                if (gridChosen) {

                    gridChosen = false;

                    param = "Recycler";

                    img_file_view.setImageResource(R.drawable.ic_list);

                } else {

                    param = "Grid";

                    gridChosen = true;

                    img_file_view.setImageResource(R.drawable.ic_gride);

                }

                // Saved before the pager is rebuilt, so the new mode is already stored when the
                // new fragments are created.
                Prefs.setData(VideoList.this, "PARAMS", param);


                // Replacing the adapter field also makes later refresh taps notify this new
                // adapter instead of the old one.
                adapter = new ViewPagerAdapter(getSupportFragmentManager());

                adapter.addFragment(new AllVideo());

                adapter.addFragment(new Folder());

                viewPager.setAdapter(adapter);


        }
    }
}
