// Stand-in for the picker item interface of com.bigkoo.pickerview (Android-PickerView, not served; its
// IPickerViewData): an item that gives the text the picker shows for it.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
