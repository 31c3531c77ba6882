package com.norvano.aaa.player.Interface;

public interface onIntemISOClick {
    void setonIGridClick(int pos);
    void setonIClickGrid(int pos);

}
