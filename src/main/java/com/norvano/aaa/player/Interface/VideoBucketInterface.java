/*
 * Callback that receives a tapped position as an int.
 */
package com.norvano.aaa.player.Interface;

public interface VideoBucketInterface {

    void onBucketClick(int pos);

}
