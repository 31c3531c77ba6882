/*
 * Holds one video's path, name, duration, size and date taken as strings, and its modification
 * time as a long; only path, name and size are readable.
 */
package com.norvano.aaa.player.Model;

public class VideoListModel {
    private String path;
    private String name;
    private String duration;
    private String size;
    private long date_modified;
    private String date_taken;

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    /**
     * Five of the six parameters are strings, so swapped arguments still compile.
     */
    public VideoListModel(String path, String name, String duration, String size, long date_modified, String date_taken) {

        this.path = path;
        this.name = name;
        this.duration = duration;
        this.size = size;
        this.date_modified = date_modified;
        this.date_taken = date_taken;
    }


}
