/*
 * One shared int mask that starts with every bit set; add sets bits, remove clears them, and has
 * is true when any bit it is given is still set.
 */
package com.android.tools;

/** The rank screen's filter: one bit per filter item (item i is 2^i) that is checked; all are checked
 * until unchecked. */
public class FilterState {

    private static final FilterState instance = new FilterState();
    private int state = ~0;

    public static FilterState getInstance() {
        return instance;
    }

    public void add(int bit) {
        state |= bit;
    }

    public void remove(int bit) {
        state &= ~bit;
    }

    public boolean has(int bit) {
        return (state & bit) != 0;
    }
}
