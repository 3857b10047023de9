/*
 * Offers a fixed set of weather tags in a TagFlowLayout, reports the tapped tag through
 * WeatherSelectListener, and closes after any tap. The constructor builds eleven
 * DiaryWeatherTagEntity items, each with a title plus a normal and a checked drawable, and gives
 * the list to WeatherTagAdapter; the list order fixes each tag's position. On a tap, every entry
 * is cleared first. The 自定义 entry then triggers onCustomSelected, while any other entry is marked
 * checked, the adapter refreshes, and onWeatherSelected receives that entity. Back and outside
 * touches cannot cancel it, so only a tag tap or the close button hides it.
 */
package com.talvolor.goodreadingteacher.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.adapter.WeatherTagAdapter;
import com.talvolor.goodreadingteacher.entity.DiaryWeatherTagEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 天气选择
 */
public class WeatherPickerDialog {

    private WeatherSelectListener listener;
    private TagFlowLayout tagLayout;
    private Dialog dialog;
    /**
     * Backing list handed to the adapter. It is kept as a field because the tap handler changes
     * its checked flags.
     */
    private List<DiaryWeatherTagEntity> entities;
    private WeatherTagAdapter adapter;

    public WeatherPickerDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dlg_diary_weather, null);
        dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.x = 0;
        attributes.y = 0;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(attributes);
        dialog.setCanceledOnTouchOutside(false);
        // With both cancel options off, the back key and outside touches leave the dialog open.
        dialog.setCancelable(false);

        tagLayout = (TagFlowLayout) view.findViewById(R.id.tflLabel);
        // Each block below appends one tag, and the order of addition is the position the tap
        // handler receives: 晴 is 0 and 自定义 is 10.
        entities = new ArrayList<>();

        {
            DiaryWeatherTagEntity entity = new DiaryWeatherTagEntity();
            entity.setTitle("晴");
            entity.setDrawableSource(R.drawable.diary_creat_weather_sun_small);
            entity.setDrawableSourceChecked(R.drawable.diary_creat_weather_sun_small_white);
            entities.add(entity);
        }

        {
            DiaryWeatherTagEntity entity = new DiaryWeatherTagEntity();
            entity.setTitle("多云");
            entity.setDrawableSource(R.drawable.diary_creat_weather_cloudy_small);
            entity.setDrawableSourceChecked(R.drawable.diary_creat_weather_cloudy_small_white);
            entities.add(entity);
        }

        {
            DiaryWeatherTagEntity entity = new DiaryWeatherTagEntity();
            entity.setTitle("阴");
            entity.setDrawableSource(R.drawable.diary_creat_weather_cloudy2_small);
            entity.setDrawableSourceChecked(R.drawable.diary_creat_weather_cloudy2_small_white);
            entities.add(entity);
        }

        {
            DiaryWeatherTagEntity entity = new DiaryWeatherTagEntity();
            entity.setTitle("雨");
            entity.setDrawableSource(R.drawable.diary_creat_weather_rain_smal);
            entity.setDrawableSourceChecked(R.drawable.diary_creat_weather_rain_small_white);
            entities.add(entity);
        }

        {
            DiaryWeatherTagEntity entity = new DiaryWeatherTagEntity();
            entity.setTitle("中雨");
            entity.setDrawableSource(R.drawable.diary_creat_weather_rainstorm_small);
            entity.setDrawableSourceChecked(R.drawable.diary_creat_weather_rainstorm_small_white);
            entities.add(entity);
        }

        {
            DiaryWeatherTagEntity entity = new DiaryWeatherTagEntity();
            entity.setTitle("雷阵雨");
            entity.setDrawableSource(R.drawable.diary_creat_weather_thunder_small);
            entity.setDrawableSourceChecked(R.drawable.diary_creat_weather_thunder_small_white);
            entities.add(entity);
        }

        {
            DiaryWeatherTagEntity entity = new DiaryWeatherTagEntity();
            entity.setTitle("暴雨");
            entity.setDrawableSource(R.drawable.diary_creat_weather_thundershower_small);
            entity.setDrawableSourceChecked(R.drawable.diary_creat_weather_thundershower_small_white);
            entities.add(entity);
        }

        {
            DiaryWeatherTagEntity entity = new DiaryWeatherTagEntity();
            entity.setTitle("雪");
            entity.setDrawableSource(R.drawable.diary_creat_weather_snow_small);
            entity.setDrawableSourceChecked(R.drawable.diary_creat_weather_snow_small_white);
            entities.add(entity);
        }

        {
            DiaryWeatherTagEntity entity = new DiaryWeatherTagEntity();
            entity.setTitle("大雪");
            entity.setDrawableSource(R.drawable.diary_creat_weather_blizzard_small);
            entity.setDrawableSourceChecked(R.drawable.diary_creat_weather_blizzard_small_white);
            entities.add(entity);
        }

        {
            DiaryWeatherTagEntity entity = new DiaryWeatherTagEntity();
            entity.setTitle("雾");
            entity.setDrawableSource(R.drawable.diary_creat_weather_fog_small);
            entity.setDrawableSourceChecked(R.drawable.diary_creat_weather_fog_small_white);
            entities.add(entity);
        }

        {
            // Uses the same drawable for both states. Its title is the exact text the tap handler
            // compares against to choose onCustomSelected.
            DiaryWeatherTagEntity entity = new DiaryWeatherTagEntity();
            entity.setTitle("自定义");
            entity.setDrawableSource(R.drawable.diary_detail_comments_guider);
            entity.setDrawableSourceChecked(R.drawable.diary_detail_comments_guider);
            entities.add(entity);
        }

        // The adapter receives the same list, so flag changes made in the handler are what it
        // draws after notifyDataChanged.
        adapter = new WeatherTagAdapter(context, entities);
        tagLayout.setAdapter(adapter);
        tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Clearing every flag first makes the choice single-select. For example, tapping
                // position 3 after position 0 leaves only entry 3 checked.
                for (int i = 0; i < entities.size(); i++) {
                    entities.get(i).setChecked(false);
                }

                DiaryWeatherTagEntity entity = adapter.getItem(position);
                // Matched by title text, so renaming this entry changes which path a tap takes.
                if (entity.getTitle().equals("自定义")) {
                    listener.onCustomSelected();
                } else {
                    // If the adapter returns an item from entities, the loop above has just
                    // cleared it, so this toggle always sets it checked.
                    entity.setChecked(!entity.isChecked());
                    // Refreshes the tag views from the updated flags before the listener is told.
                    adapter.notifyDataChanged();
                    listener.onWeatherSelected(entity);
                }
                // Both paths close the dialog after the listener returns.
                dismiss();

                // Returns true to report the tap as handled.
                return true;
            }
        });

        view.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Must be set before show, because the tap handler calls it directly.
     */
    public void setListener(WeatherPickerDialog.WeatherSelectListener listener) {
        this.listener = listener;
    }

    public interface WeatherSelectListener {
        void onCustomSelected();

        void onWeatherSelected(DiaryWeatherTagEntity entity);
    }
}
