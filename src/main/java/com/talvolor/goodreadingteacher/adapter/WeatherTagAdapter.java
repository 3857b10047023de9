/*
 * Shows weather choices as chips in a flow layout. The checked flag on each entry picks both the
 * chip background and which of its two drawables appears to the left of the title.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.DiaryWeatherTagEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class WeatherTagAdapter extends TagAdapter<DiaryWeatherTagEntity> {

    private Context context;

    public WeatherTagAdapter(Context context, List<DiaryWeatherTagEntity> datas) {
        super(datas);
        this.context=context;
    }

    @Override
    public View getView(FlowLayout parent, int position, DiaryWeatherTagEntity t) {
        View view=LayoutInflater.from(context).inflate(R.layout.item_diary_weather_tag,parent,false);
        TextView tv=(TextView)view.findViewById(R.id.tvTag);

        if(t.isChecked()){
            view.setBackgroundResource(R.drawable.diary_weather_active);
        }else {
            view.setBackgroundResource(R.drawable.diary_weather);
        }

        // The drawable resource ids come from the entry itself, one for the checked state and one
        // for the unchecked state.
        Drawable drawable=context.getResources().getDrawable(t.isChecked() ? t.getDrawableSourceChecked() : t.getDrawableSource());
        // setCompoundDrawables draws nothing without bounds, so the bounds are sized to the
        // drawable's minimum width and height.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        tv.setCompoundDrawables(drawable,null,null,null);
        tv.setText(t.getTitle());

        return view;
    }
}
