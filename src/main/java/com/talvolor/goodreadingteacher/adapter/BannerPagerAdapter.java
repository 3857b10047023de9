/*
 * Supplies the pages of a looping banner carousel, each a full-size ImageView that stretches one
 * banner's photo to fill the page. getRealCount reports the banner list size as the number of
 * distinct pages the looping base class cycles through.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talvolor.goodreadingteacher.entity.TeacherHomeEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import java.util.List;

public class BannerPagerAdapter extends LoopPagerAdapter {

    private Context context;
    /**
     * Kept as the caller's own list, not a copy, so changes to it show up the next time a page is
     * built.
     */
    private List<TeacherHomeEntity.BannersBean> banners;

    public BannerPagerAdapter( RollPagerView viewPager,Context context,List<TeacherHomeEntity.BannersBean> banners) {
        super(viewPager);
        this.context=context;
        this.banners=banners;
    }


    @Override
    public View getView(ViewGroup parent, int position) {
        ImageView imageView=new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The position is used directly as a list index, so it must fall within 0 to size-1 of the
        // banner list.
        String img=banners.get(position).getPhotoUrl();
        ImageLoader.loadCroppedImage(context,img,imageView,3);
        return imageView;
    }

    @Override
    public int getRealCount() {
        return banners.size();
    }
}
