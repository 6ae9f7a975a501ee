package com.galnovex.cip.sgmwserve.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

/**
 * 必填项的标签：文字前加红色的“*”
 */
public class StarLabelTextView extends AppCompatTextView {

    private static final String STAR = "*";

    public StarLabelTextView(Context context) {
        super(context);
    }

    public StarLabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StarLabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Every text set here, including android:text from the layout, gets the red star in front. A
     * text that already starts with the star is kept as it is, so setText(getText()) does not add a
     * second one.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null) {
            text = "";
        }
        if (text.toString().startsWith(STAR)) {
            super.setText(text, type);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(STAR).append(text);
        builder.setSpan(new ForegroundColorSpan(Color.RED), 0, STAR.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        super.setText(builder, type);
    }
}
