/*
 * Lists books read aloud today. Each row shows the title in book-title brackets, a reader count
 * and a nested grid of the students. For each bound row, a new TodayStatisticsAvatarAdapter is
 * built over item.getStudents() with mode 2, which keeps its confirm marker hidden.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.TeacherVoiceStatisticsEntity;

import java.util.List;

public class TodayStatisticsVoiceAdapter extends BaseQuickAdapter<TeacherVoiceStatisticsEntity.VoiceBooksBean, BaseViewHolder> {
    public TodayStatisticsVoiceAdapter(@LayoutRes int layoutResId, @Nullable List<TeacherVoiceStatisticsEntity.VoiceBooksBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherVoiceStatisticsEntity.VoiceBooksBean item) {
        bindVoiceBook(helper, item);
    }

    protected void bindVoiceBook(BaseViewHolder helper, TeacherVoiceStatisticsEntity.VoiceBooksBean item) {
        // The counts are written into StringBuffers, which setText takes as a CharSequence. The
        // reader count sits between fixed prefix and suffix text, so 12 voices read 已读：12人.
        helper.setText(R.id.tvTitle, new StringBuffer().append("《").append(item.getBookTitle()).append("》"))
                .setText(R.id.tvVoiceNum, new StringBuffer().append("已读：").append(item.getVoiceNum()).append("人"));
        RecyclerView students = (RecyclerView) helper.getView(R.id.rvStudents);
        // Seven avatars per grid row. The layout manager and adapter are replaced on every bind,
        // so a recycled row never shows the previous book's students.
        students.setLayoutManager(new GridLayoutManager(mContext, 7));
        TodayStatisticsAvatarAdapter adapter = new TodayStatisticsAvatarAdapter(R.layout.item_today_statistics_avatar, item.getStudents(), 2);
        students.setAdapter(adapter);
    }
}
