package com.talvolor.goodreadingteacher.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * One term of the picker: the grade name sent to the server ("7A") and its label ("七上").
 */
public class TermEntity implements IPickerViewData {

    private String gradeName;
    private String label;

    public TermEntity(String gradeName, String label) {
        this.gradeName = gradeName;
        this.label = label;
    }

    public String getGradeName() {
        return gradeName;
    }

    @Override
    public String getPickerViewText() {
        return label;
    }
}
