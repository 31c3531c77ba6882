/*
 * Holds four strings for one video (name, tym, thumbnail and size), with a getter and setter for
 * each. Nothing here parses or checks the values, so callers decide their formats.
 */
package com.norvano.aaa.player.Model;

public class AllVideoModel {
    private String tv_vdo_name;
    private String tym;
    private String vdo_thumbnail;
    private String size;

    public String getTv_vdo_name() {
        return tv_vdo_name;
    }

    public void setTv_vdo_name(String tv_vdo_name) {
        this.tv_vdo_name = tv_vdo_name;
    }

    public String getTym() {
        return tym;
    }

    public void setTym(String tym) {
        this.tym = tym;
    }

    public String getVdo_thumbnail() {
        return vdo_thumbnail;
    }

    public void setVdo_thumbnail(String vdo_thumbnail) {
        this.vdo_thumbnail = vdo_thumbnail;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * Arguments follow the field order name, tym, thumbnail, size; swapping two of them still
     * compiles.
     */
    public AllVideoModel(String tv_vdo_name, String tym, String vdo_thumbnail, String size) {

        this.tv_vdo_name = tv_vdo_name;
        this.tym = tym;
        this.vdo_thumbnail = vdo_thumbnail;
        this.size = size;
    }


}
