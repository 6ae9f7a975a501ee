/*
 * Builds throwaway lists of placeholder beans, either default TmpObj objects or TmpText items
 * numbered from 0, each list sized at random between 3 and 10.
 */
package com.galnovex.cip.sgmwserve.service.utils;

import com.galnovex.cip.sgmwserve.service.bean.TmpObj;
import com.galnovex.cip.sgmwserve.service.bean.TmpText;

import java.util.ArrayList;
import java.util.List;

public class FakeDataUtils {
    public static List<TmpObj> getFakeData() {
        // The cast of Math.random() * 10 yields 0 to 9, and any value under 3 becomes 10. For
        // example, 0.25 gives 2, which becomes 10, so lists hold 3 to 10 items.
        int size = (int) (Math.random() * 10);
        if (size == 0 || size < 3) {
            size = 10;
        }
        List<TmpObj> data = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            data.add(new TmpObj());
        }
        return data;
    }

    public static List<TmpText> getFakeTextData() {
        int size = (int) (Math.random() * 10);
        if (size == 0 || size < 3) {
            size = 10;
        }
        List<TmpText> data = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            TmpText t = new TmpText();
            t.setText("测试" + i);
            data.add(t);
        }
        return data;
    }
}
