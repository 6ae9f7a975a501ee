// Stand-in for FlexboxLayout (com.google.android.flexbox.JustifyContent): only the values this
// app uses.
package com.google.android.flexbox;

/**
 * Placement of the items along the main axis.
 */
public final class JustifyContent {

    /** Items are packed at the start of each row. */
    public static final int FLEX_START = 0;

    private JustifyContent() {
    }
}
