/*
 * Holds one video folder's id, name, path and size as strings, set once by the constructor; only
 * id and name have getters.
 */
package com.norvano.aaa.player.Model;

public class BucketModel {
    private String id;
    private String name;
    private String path;
    private String size;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public BucketModel(String id, String name, String path, String size) {

        this.id = id;
        this.name = name;
        this.path = path;
        this.size = size;
    }


}
