// Stand-in for FlexboxLayout (com.google.android.flexbox.FlexDirection): only the values this
// app uses.
package com.google.android.flexbox;

/**
 * Main axis of a flex container.
 */
public final class FlexDirection {

    /** Items run left to right and wrap onto the next row. */
    public static final int ROW = 0;

    private FlexDirection() {
    }
}
