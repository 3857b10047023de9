// Stand-in for the picker item interface of com.bigkoo.pickerview (Android-PickerView, not served; its
// IPickerViewData), under the name its caller uses: an item that gives the text the picker shows for it.
package com.bigkoo.pickerview.c;

public interface a_2 {
    String getPickerViewText();
}
