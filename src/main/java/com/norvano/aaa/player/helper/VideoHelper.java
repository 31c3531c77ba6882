/*
 * Reads rows from the MediaStore external video table and turns them into lists: buckets, full
 * video records for one bucket, or only file paths for one bucket. Every method drops rows whose
 * file no longer exists on disk, skips repeated paths or bucket ids, and closes its cursor after
 * the loop. getVideoBuckets calls getVideosByBucketModified for each new bucket id it meets, so
 * one bucket listing issues one extra query per candidate bucket.
 */
package com.norvano.aaa.player.helper;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.norvano.aaa.player.Model.BucketModel;
import com.norvano.aaa.player.Model.VideoListModel;

import java.io.File;
import java.util.ArrayList;

public class VideoHelper {


    /**
     * Returns one BucketModel per distinct bucket id, in the order the provider returns the rows,
     * since no sort order is given.
     */
    public static ArrayList<BucketModel> getVideoBuckets(Context mCon) {
        ArrayList<BucketModel> videoBucketList= new ArrayList<BucketModel>();
        // Holds the bucket ids already added; contains scans the list, so the cost of
        // de-duplicating grows with the number of buckets.
        ArrayList<String> bucketIds = new ArrayList<String>();
        String[] projection = new String[] { MediaStore.Video.Media.BUCKET_ID, MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.DATA,MediaStore.Video.Media.SIZE
        };
        Cursor cursor = mCon.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                null, null, null );

        if(cursor != null) {
            while (cursor.moveToNext()) {
                String bucketName = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
                // The path of the first kept row becomes the bucket's path, and SIZE is that
                // single file's size, not a folder total.
                String bucketPath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                String bucketId = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_ID));
                String size = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));
                // Keep only existing, not yet seen buckets that still contain at least one video
                if(new File(bucketPath).exists()&&!bucketIds.contains(bucketId)&&getVideosByBucketModified(mCon,bucketId).size()!=0) {
                    // Because && short-circuits, the per-bucket query runs only after the file
                    // exists and the id is new.
                    videoBucketList.add(new BucketModel(bucketId, bucketName, bucketPath, size));
                    bucketIds.add(bucketId);
                }
            }
            cursor.close();
        }

        return videoBucketList;
    }



    /**
     * Returns full records for one bucket, newest DATE_ADDED first; an id with no matching rows
     * gives an empty list.
     */
    public static ArrayList<VideoListModel> getVideosByBucketModified(Context mCon, String bucketId) {
        ArrayList<VideoListModel> videoList = new ArrayList<VideoListModel>();
        ArrayList<String> paths = new ArrayList<String>();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = { MediaStore.Video.Media.DATA,  MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATE_MODIFIED,MediaStore.Video.Media.DATE_TAKEN};
        // The id is bound as a selection argument, not joined into the SQL text.
        String selection = MediaStore.Video.Media.BUCKET_ID +" =?";
        String[] selectionArgs = { bucketId };
        String sortOrder = MediaStore.Video.Media.DATE_ADDED + " DESC";
        Cursor cursor = mCon.getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
        if(cursor != null) {
            while (cursor.moveToNext()) {
                // Columns are found through the projection entries, so reordering projection
                // changes which value lands in which variable.
                String video_path=cursor.getString(cursor.getColumnIndex(projection[0]));
                String video_name=cursor.getString(cursor.getColumnIndex(projection[1]));
                String video_duration=cursor.getString(cursor.getColumnIndex(projection[2]));
                String video_size=cursor.getString(cursor.getColumnIndex(projection[3]));
                // DATE_MODIFIED is read as a long, while the other columns are read as strings.
                long video_date_modified=cursor.getLong(cursor.getColumnIndex(projection[4]));
                String video_date_taken=cursor.getString(cursor.getColumnIndex(projection[5]));

                if(new File(video_path).exists() && !paths.contains( video_path)) {
                    videoList.add(new VideoListModel(video_path, video_name, video_duration, video_size, video_date_modified, video_date_taken));
                    paths.add(video_path);
                }
            }
            cursor.close();
        }
        return videoList;
    }


    /**
     * Fetches only the DATA column and returns paths with the same order and filtering as
     * getVideosByBucketModified.
     */
    public static ArrayList<String> getVideosByBucket(Context mCon, String bucketId) {
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = { MediaStore.Video.Media.DATA};
        String selection = MediaStore.Video.Media.BUCKET_ID +" =?";
        String[] selectionArgs = { bucketId };
        String sortOrder = MediaStore.Video.Media.DATE_ADDED + " DESC";
        Cursor cursor = mCon.getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
        ArrayList<String> videoPaths = new ArrayList<String>();

        if(cursor != null) {
            while (cursor.moveToNext()) {
                String videoPath=cursor.getString(cursor.getColumnIndex(projection[0]));
                if(new File(videoPath).exists() && !videoPaths.contains( videoPath)) {
                    videoPaths.add(videoPath);
                }
            }
            cursor.close();
        }

        return videoPaths;
    }


}
