/*
 * Binds a shelf of books a student has read. Each row loads the cover, sets the title and,
 * depending on displayMode, the record count and total minutes. An item whose book id equals the
 * string "empty" is drawn as a bare desk, with the cover and all texts hidden. The desk image
 * under each slot rotates through three drawables by row position.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.StudentReadListBookEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;

import java.util.List;

/**
 * 阅读过的书籍列表
 */
public class ReadedBookAdapter extends BaseQuickAdapter<StudentReadListBookEntity.ReadBooksBean, BaseViewHolder> {

    /**
     * Set once in the constructor. The value 1 shows only the title and cover; any other value
     * also shows the record count and minutes.
     */
    private int displayMode;

    public ReadedBookAdapter(int layoutResId, @Nullable List<StudentReadListBookEntity.ReadBooksBean> data, int displayMode) {
        super(layoutResId, data);
        this.displayMode = displayMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentReadListBookEntity.ReadBooksBean item) {
        convertBook(helper, (StudentReadListBookEntity.ReadBooksBean) item);
    }

    protected void convertBook(BaseViewHolder helper, StudentReadListBookEntity.ReadBooksBean entity) {
        ImageView bookIcon = helper.getView(R.id.ivBook);
        ImageLoader.loadBookCover(mContext, entity.getIconUrl(), bookIcon);

        helper.setText(R.id.tvBookName, entity.getTitle());
        // 模式 1 只显示书名和封面，不显示记录次数和时长
        if(displayMode != 1){
            // For example, a record count of 4 and 35 total minutes produce "记录4次" and "35分钟".
            helper.setText(R.id.tvTimes, new StringBuffer().append("记录").append(entity.getRecordCount()).append("次"));
            helper.setText(R.id.tvTotalMinutes, new StringBuffer().append(entity.getTotalMinutes()).append("分钟"));

            helper.getView(R.id.ivBook).setVisibility(View.VISIBLE);
            helper.getView(R.id.tvBookName).setVisibility(View.VISIBLE);
            helper.getView(R.id.tvTimes).setVisibility(View.VISIBLE);
            helper.getView(R.id.tvTotalMinutes).setVisibility(View.VISIBLE);

            // An "empty" placeholder hides the cover, title and both counts, leaving only the desk
            // drawn below. The id is compared by string equality.
            if (entity.getBookId().equals("empty")) {//为空，显示空书桌
                helper.getView(R.id.ivBook).setVisibility(View.GONE);
                helper.getView(R.id.tvBookName).setVisibility(View.GONE);
                helper.getView(R.id.tvTimes).setVisibility(View.GONE);
                helper.getView(R.id.tvTotalMinutes).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ivBook).setVisibility(View.VISIBLE);
                helper.getView(R.id.tvBookName).setVisibility(View.VISIBLE);
                helper.getView(R.id.tvTimes).setVisibility(View.VISIBLE);
                helper.getView(R.id.tvTotalMinutes).setVisibility(View.VISIBLE);
            }
        } else {
            // In this mode the two count views stay hidden even for real books. Only the cover and
            // title return for items that are not placeholders.
            helper.getView(R.id.ivBook).setVisibility(View.VISIBLE);
            helper.getView(R.id.tvBookName).setVisibility(View.VISIBLE);

            if (entity.getBookId().equals("empty")) {//为空，显示空书桌
                helper.getView(R.id.ivBook).setVisibility(View.GONE);
                helper.getView(R.id.tvBookName).setVisibility(View.GONE);
                helper.getView(R.id.tvTimes).setVisibility(View.GONE);
                helper.getView(R.id.tvTotalMinutes).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ivBook).setVisibility(View.VISIBLE);
                helper.getView(R.id.tvBookName).setVisibility(View.VISIBLE);
                helper.getView(R.id.tvTimes).setVisibility(View.GONE);
                helper.getView(R.id.tvTotalMinutes).setVisibility(View.GONE);
            }
        }

        // The desk drawable cycles with the row position modulo 3. Positions 0, 3 and 6 get the
        // first desk, 1 and 4 the second, and 2 and 5 the third; position 4 gives 4 % 3 = 1, which
        // is desk two.
        switch (helper.getLayoutPosition() % 3) {
            case 0:
                helper.setImageResource(R.id.ivDesk, R.drawable.personage_desk_one);
                break;
            case 1:
                helper.setImageResource(R.id.ivDesk, R.drawable.personage_desk_two);
                break;
            case 2:
                helper.setImageResource(R.id.ivDesk, R.drawable.personage_desk_three);
                break;
        }
    }


}
