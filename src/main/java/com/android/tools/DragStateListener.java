/*
 * Callbacks for a sliding panel opening, being dragged to a percent, or closing.
 */
package com.android.tools;

public interface DragStateListener {

    void open();
    void drag(float percent);
    void close();

}
