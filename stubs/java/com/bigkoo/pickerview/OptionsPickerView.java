// Stand-in for com.bigkoo.pickerview.OptionsPickerView (Android-PickerView, not served), written from the app's
// callers: one to three linked columns of options (the second column lists options2.get(first choice), the
// third options3.get(first).get(second)); confirm hands the chosen indexes to the OnOptionsSelectListener.
// An option shows getPickerViewText() when it implements com.bigkoo.pickerview.model.IPickerViewData, else toString().
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title;
        private Integer submitColor;
        private Integer cancelColor;
        private int textSize;
        private ViewGroup decorView;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Title text. */
        public Builder a(String title) {
            this.title = title;
            return this;
        }

        /** Colour of the confirm text. */
        public Builder b(int color) {
            this.submitColor = color;
            return this;
        }

        /** Colour of the cancel text. */
        public Builder c(int color) {
            this.cancelColor = color;
            return this;
        }

        /** Text size of the options, in sp. */
        public Builder a(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setDecorView(ViewGroup decorView) {
            this.decorView = decorView;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final OnOptionsSelectListener listener;
    private final PickerPanel panel;
    private final float textSize;
    private NumberPicker picker1;
    private NumberPicker picker2;
    private NumberPicker picker3;
    private List<?> options1;
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;

    private OptionsPickerView(Builder builder) {
        listener = builder.listener;
        textSize = builder.textSize;
        panel = new PickerPanel(builder.context, new Runnable() {
            @Override
            public void run() {
                listener.onOptionsSelect(picker1 == null ? 0 : picker1.getValue(),
                        picker2 == null ? 0 : picker2.getValue(),
                        picker3 == null ? 0 : picker3.getValue(), panel.submitView);
            }
        });
        panel.titleView.setText(builder.title);
        if (builder.submitColor != null) {
            panel.submitView.setTextColor(builder.submitColor);
        }
        if (builder.cancelColor != null) {
            panel.cancelView.setTextColor(builder.cancelColor);
        }
        panel.setDecorView(builder.decorView);
    }

    public void setPicker(List<?> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2,
                          List<? extends List<? extends List<?>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        panel.columns.removeAllViews();
        picker1 = panel.addColumn(textSize);
        picker2 = options2 == null ? null : panel.addColumn(textSize);
        picker3 = options3 == null ? null : panel.addColumn(textSize);
        NumberPicker.OnValueChangeListener relink = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                linkColumns();
            }
        };
        picker1.setOnValueChangedListener(relink);
        if (picker2 != null) {
            picker2.setOnValueChangedListener(relink);
        }
        PickerPanel.setColumn(picker1, texts(options1));
        linkColumns();
    }

    /** Fills the second and third columns from the choices before them. */
    private void linkColumns() {
        int first = picker1.getValue();
        if (picker2 != null) {
            PickerPanel.setColumn(picker2, texts(first < options2.size() ? options2.get(first) : null));
        }
        if (picker3 != null) {
            List<? extends List<?>> thirds = first < options3.size() ? options3.get(first) : null;
            int second = picker2 == null ? 0 : picker2.getValue();
            PickerPanel.setColumn(picker3, texts(thirds != null && second < thirds.size() ? thirds.get(second) : null));
        }
    }

    private static String[] texts(List<?> options) {
        if (options == null) {
            return new String[0];
        }
        String[] texts = new String[options.size()];
        for (int i = 0; i < texts.length; i++) {
            Object option = options.get(i);
            texts[i] = option instanceof IPickerViewData ? ((IPickerViewData) option).getPickerViewText() : String.valueOf(option);
        }
        return texts;
    }

    public void show() {
        panel.show();
    }
}
