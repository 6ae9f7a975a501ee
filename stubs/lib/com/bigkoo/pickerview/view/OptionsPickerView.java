// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.OptionsPickerView): only the
// members this app calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Picker over one list of options, each shown by its toString().
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel1;
    private List<T> items = new ArrayList<>();

    public OptionsPickerView(Context context, PickerOptions options) {
        super(context, options);
        wheel1 = addWheel(null);
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (options.optionsSelectChangeListener != null) {
                options.optionsSelectChangeListener.onOptionsSelectChanged(newVal, 0, 0);
            }
        });
    }

    /**
     * Only one list and one wheel are supported here, whereas the library's setPicker also has
     * overloads that take second and third linked lists for further wheels.
     */
    public void setPicker(List<T> optionsItems) {
        items = optionsItems != null ? optionsItems : new ArrayList<T>();
        load();
    }

    /** Selects this index of the loaded options. */
    public void setSelectOptions(int option1) {
        mPickerOptions.option1 = option1;
        load();
    }

    private void load() {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        setValues(wheel1, texts, mPickerOptions.option1, mPickerOptions.cyclic1);
    }

    @Override
    protected void returnData() {
        if (!items.isEmpty() && mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(), 0, 0, clickView);
        }
    }
}
