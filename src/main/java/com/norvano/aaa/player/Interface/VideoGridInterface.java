/*
 * Two callbacks that each receive an item position as an int.
 */
package com.norvano.aaa.player.Interface;

public interface VideoGridInterface {
    void setonIGridClick(int pos);
    void onGridItemClick(int pos);

}
