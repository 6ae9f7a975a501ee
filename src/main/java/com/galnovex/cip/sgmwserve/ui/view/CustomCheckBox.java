/*
 * Draws a checkbox as an icon plus a label inside a LinearLayout. init reads the isChecked and
 * label attributes, and a click anywhere on the view flips mChecked and swaps the icon between the
 * selected and normal drawables. isChecked reports the current state; only a click changes it
 * after construction.
 */
package com.galnovex.cip.sgmwserve.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovex.cip.sgmwserve.R;

public class CustomCheckBox extends LinearLayout {

    private ImageView img_check;
    private TextView tv_label;

    private boolean mChecked;

    public CustomCheckBox(Context context) {
        // Passing null attrs still runs init; obtainStyledAttributes then yields defaults, so the
        // box starts unchecked with no label.
        this(context, null);
    }

    public CustomCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public CustomCheckBox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflated with a null root, so the layout root's own layout params are dropped, and
        // addView gives it this LinearLayout's default params.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.view_custom_check_box, null);

        img_check = view.findViewById(R.id.img_check);
        tv_label = view.findViewById(R.id.tv_label);

        this.addView(view);

        /*读取自定义属性*/
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomCheckBox);
        // A missing label attribute gives empty text.
        mChecked = a.getBoolean(R.styleable.CustomCheckBox_isChecked, false);
        if (mChecked) {
            img_check.setImageResource(R.drawable.check_box_selected);
        } else {
            img_check.setImageResource(R.drawable.check_box_normal);
        }

        String label = a.getString(R.styleable.CustomCheckBox_label);
        tv_label.setText(label);
        // recycle must follow the last read of a, since a recycled TypedArray can't be used again.
        a.recycle();


        // The listener sits on the whole view, so tapping the label toggles too; each branch
        // updates the icon so the image matches mChecked.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mChecked) {
                    mChecked = false;
                    img_check.setImageResource(R.drawable.check_box_normal);
                } else {
                    mChecked = true;
                    img_check.setImageResource(R.drawable.check_box_selected);
                }
            }
        });
    }


    public boolean isChecked() {
        return mChecked;
    }


}
