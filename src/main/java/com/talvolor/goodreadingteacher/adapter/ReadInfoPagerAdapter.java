/*
 * Builds the pages of a reading-statistics pager, one page for each entry of the supplied list.
 * Page 0 is labelled as today, page 1 as yesterday and page 2 as an earlier day. Each page shows
 * counts of students, parents, reading notes and average minutes, plus arrows and tappable areas
 * that forward to a ReadInfoListener. The listener must be set before any tap, because the click
 * handlers call it without a null check. instantiateItem adds each page's view and returns it as
 * the page key, which isViewFromObject matches and destroyItem removes.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.TeacherHomeEntity;

import java.util.ArrayList;
import java.util.List;

public class ReadInfoPagerAdapter extends PagerAdapter {

    /**
     * Must be called before the pages receive taps; every click handler dereferences the listener
     * directly.
     */
    public void setListener(ReadInfoListener listener) {
        this.listener = listener;
    }

    private ReadInfoListener listener;
    private List<TeacherHomeEntity.TodayReadingInfoBean> items;
    private Context context;
    public ReadInfoPagerAdapter(Context context, List<TeacherHomeEntity.TodayReadingInfoBean> items) {
        // A null list becomes an empty one, so getCount returns 0 and no page is built.
        if (items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = items;
        }
        this.context=context;

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Works because instantiateItem returns the inflated view itself as the page key.
        return view==object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View)object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        //将布局文件转化为View对象
        View view= LayoutInflater.from(context).inflate(R.layout.item_read_info,null);
        ImageView ivLeft=(ImageView)view.findViewById(R.id.ivLeft);
        ImageView ivRight=(ImageView)view.findViewById(R.id.ivRight);
        LinearLayout llDayOne= (LinearLayout) view.findViewById(R.id.llDayOne);
        LinearLayout llDayTwo= (LinearLayout) view.findViewById(R.id.llDayTwo);
        LinearLayout llDayThree= (LinearLayout) view.findViewById(R.id.llDayThree);
        LinearLayout llDayFour= (LinearLayout) view.findViewById(R.id.llDayFour);
        TextView tvDayOne=(TextView)view.findViewById(R.id.tvDayOne);
        TextView tvDayTwo=(TextView)view.findViewById(R.id.tvDayTwo);
        TextView tvDayThree=(TextView)view.findViewById(R.id.tvDayThree);
        TextView tvDayFour=(TextView)view.findViewById(R.id.tvDayFour);
        // Only positions 0 to 2 get day labels and arrow visibility; any later position keeps the
        // layout's default texts and arrow states.
        switch (position){
            case 0:
                // The left arrow is hidden on the first page and the right arrow on page 2, so
                // each end of the three-day range offers only the inward direction.
                ivLeft.setVisibility(View.INVISIBLE);
                ivRight.setVisibility(View.VISIBLE);
                tvDayOne.setText(R.string.today);
                tvDayTwo.setText(R.string.today);
                tvDayThree.setText(R.string.today_average);
                tvDayFour.setText(R.string.today);
                break;
            case 1:
                ivLeft.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.VISIBLE);
                tvDayOne.setText(R.string.yesterday);
                tvDayTwo.setText(R.string.yesterday);
                tvDayThree.setText(R.string.yesterday_average);
                tvDayFour.setText(R.string.yesterday);
                break;
            case 2:
                ivLeft.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.INVISIBLE);
                tvDayOne.setText(R.string.other_day);
                tvDayTwo.setText(R.string.other_day);
                tvDayThree.setText(R.string.other_day_average);
                tvDayFour.setText(R.string.other_day);
                break;
        }
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position check keeps page 0 from ever calling onPreviousClick, and the
                // matching check below keeps page 2 from calling onNextClick.
                if(position!=0){
                    listener.onPreviousClick();
                }
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(position!=2){
                    listener.onNextClick();
                }
            }
        });

        // The first three areas report the page position, so the listener knows which day was
        // tapped; the fourth calls onAverageClick with no position.
        llDayOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(position);
            }
        });

        llDayTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(position);
            }
        });

        llDayThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(position);
            }
        });

        llDayFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAverageClick();
            }
        });

        TextView tvStudentsNum=(TextView)view.findViewById(R.id.tvStudentsNum);
        TextView tvParentsNum=(TextView)view.findViewById(R.id.tvParentsNum);
        TextView tvAverageMinutes=(TextView)view.findViewById(R.id.tvAverageMinutes);
        TextView tvNotesNum=(TextView)view.findViewById(R.id.tvNotesNum);
        // A null element at this position leaves all four counts at the layout's default text.
        TeacherHomeEntity.TodayReadingInfoBean info=items.get(position);
        if(info!=null){
            tvStudentsNum.setText(String.valueOf(info.getStudentsNum()));
            tvParentsNum.setText(String.valueOf(info.getParentsNum()));
            tvNotesNum.setText(String.valueOf(info.getReadingNoteNum()));
            tvAverageMinutes.setText(String.valueOf(info.getAverageMinutes()));
        }
        //将View对象添加到指定的ViewGroup中
        container.addView(view);
        // This same view is the key that isViewFromObject compares and destroyItem removes from
        // the container.
        return view;
    }

    public interface ReadInfoListener{
        void onPreviousClick();
        void onNextClick();
        void onItemClick(int position);
        void onAverageClick();
    }


}
