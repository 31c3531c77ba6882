/*
 * Formatting helpers for video rows: a duration string read from a media file, and a readable byte
 * size.
 */
package com.norvano.aaa.player.util;

import android.media.MediaMetadataRetriever;
import android.util.Log;

import java.text.DecimalFormat;

public class utils {
    /**
     * Returns mm:ss, or null if the file cannot be opened or has no duration, because
     * parseLong(null) and data-source errors are RuntimeExceptions caught below. For example,
     * 125000 ms gives 2 minutes and 5 seconds, padded to 02:05. Minutes are not capped, so 6000000
     * ms gives 100:00.
     */
    public  static  String getduration(String path)
    {

        String duration=null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);

            String time=retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            long timeInmillisec = Long.parseLong(time);
            String seconds = String.valueOf((timeInmillisec % 60000) / 1000);
            Log.v("seconds",seconds);
            String rawMinutes = String.valueOf(timeInmillisec / 60000);
            if (rawMinutes.length()==1)
            {
                rawMinutes="0"+rawMinutes;
            }
            if (seconds.length()==1)
            {
                duration=rawMinutes+":0"+seconds;
            }else {
                duration=rawMinutes+":"+seconds;
            }
            Log.v("minutes",rawMinutes);

        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            try {
                // release runs in finally, so the retriever is freed on both success and failure.
                retriever.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return duration;

    }


    /**
     * Uses 1024-based units with two decimals. For example, 1572864 bytes is at least 1024^2 but
     * under 1024^3, so it prints 1.50 MB, and 512 prints 0.50 KB. Sizes of 1024^4 or more return
     * an empty string.
     */
    public static String getStringSizeLengthFile(long size) {

        DecimalFormat df = new DecimalFormat("0.00");

        float sizeKb = 1024.0f;
        float sizeMb = sizeKb * sizeKb;
        float sizeGb = sizeMb * sizeKb;
        float sizeTerra = sizeGb * sizeKb;


        if(size < sizeMb)
            return df.format(size / sizeKb)+ " KB";
        else if(size < sizeGb)
            return df.format(size / sizeMb) + " MB";
        else if(size < sizeTerra)
            return df.format(size / sizeGb) + " GB";

        return "";
    }

}
