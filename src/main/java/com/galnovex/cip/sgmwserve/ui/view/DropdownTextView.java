/*
 * Shows a text value with a right-hand icon that doubles as state: a down arrow while the text is
 * empty, and a clear icon once text is set. setText keeps mIsTextEmpty and the icon in step, and
 * tapping the clear icon empties the text. While the text is empty, the view intercepts every
 * touch, so clicks reach its own listener rather than the inner views.
 */
package com.galnovex.cip.sgmwserve.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovex.cip.common.utils.StringUtils;
import com.galnovex.cip.sgmwserve.R;

public class DropdownTextView extends LinearLayout {

    private ImageView img_right;
    private TextView tv_text;

    /**
     * True while the text is empty; read by the icon's click handler and by onInterceptTouchEvent.
     */
    private boolean mIsTextEmpty = false;

    public DropdownTextView(Context context) {
        this(context, null);
    }

    public DropdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DropdownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public DropdownTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.view_dropdown_textview, this, false);

        img_right = view.findViewById(R.id.img_right);
        tv_text = view.findViewById(R.id.tv_text);

        // The initial state comes from whatever text the inflated layout holds, trimmed first.
        if (StringUtils.isEmpty(tv_text.getText().toString().trim())) {
            mIsTextEmpty = true;
            img_right.setImageResource(R.drawable.icon_arrow_down);
        } else {
            mIsTextEmpty = false;
            img_right.setImageResource(R.drawable.clean);
        }

        img_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With empty text the icon click does nothing, and while the text is empty the
                // touch is intercepted before reaching the icon anyway.
                if (!mIsTextEmpty) {
                    DropdownTextView.this.setText("");
                }
            }
        });

        this.addView(view);
    }


    public void setText(String text) {
        tv_text.setText(text);
        // For example, setText("") from reset or from the clear icon brings back the down arrow
        // and turns interception back on.
        if (StringUtils.isEmpty(text)) {
            mIsTextEmpty = true;
            img_right.setImageResource(R.drawable.icon_arrow_down);
        } else {
            mIsTextEmpty = false;
            img_right.setImageResource(R.drawable.clean);
        }
    }

    public CharSequence getText() {
        return tv_text.getText();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Intercepted touches go to this view's own onTouchEvent, so a click listener set on
        // DropdownTextView, as the pickers use, fires. Once text is set, the inner clear icon gets
        // the taps instead.
        if (mIsTextEmpty) {
            //将touch事件拦截，不再向下传递。
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }
}
