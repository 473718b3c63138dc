package com.android.tools;

/**
 * Three states, so any switch over it has to handle all three.
 */
public enum DragState {

    Drag, // 拖动状态
    Open, // 左面板是开
    Close // 左面板是关

}
