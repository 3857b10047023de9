/*
 * Binds one row per homework subject during editing; each row holds its own nested list of items
 * with a swipe touch listener. A delete tap in a nested list is passed on through
 * ContentDeleteListener with the subject index and the item index. setContentDeleteListener must
 * be called before any delete button can be tapped.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.HomeworkListSubjectsForEditEntity;
import com.talvolor.goodreadingteacher.ui.SwipeItemLayout;
import com.talvolor.goodreadingteacher.utils.StringUtils;

import java.util.List;

public class HomeWorkInputCourseAdapter extends BaseQuickAdapter {
    private ContentDeleteListener contentDeleteListener;
    public HomeWorkInputCourseAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Object item) {
        bindCourseItem(helper, (HomeworkListSubjectsForEditEntity.HomeworksBean) item);
    }

    protected void bindCourseItem(final BaseViewHolder helper, HomeworkListSubjectsForEditEntity.HomeworksBean item) {
        int position = helper.getLayoutPosition();
        int num = item.getNum();
        String publisher = item.getPublisher();
        // The publisher label reads (num/publisher), e.g. (2/X). It shows only when num is
        // positive and publisher is non-empty, and the divider is hidden on the last row.
        helper.setText(R.id.tvSubject, item.getSubject())
                .setText(R.id.tvPublisher, new StringBuffer().append("(").append(num).append("/").append(publisher).append(")"))
                .setVisible(R.id.viewLine, position != getItemCount() - 1)
                .setVisible(R.id.tvPublisher, num > 0 && !StringUtils.isEmpty(publisher))
                .addOnClickListener(R.id.ivIsPower);

        ImageView ivIsPower = helper.getView(R.id.ivIsPower);
        if (item.isIsPower()) {
            ivIsPower.setVisibility(View.VISIBLE);
        } else {
            ivIsPower.setVisibility(View.GONE);
        }

        RecyclerView rvContent = helper.getView(R.id.rvContent);
        rvContent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        HomeWorkInputContentAdapter contentAdapter = new HomeWorkInputContentAdapter(R.layout.item_home_work_content, item.getItems());
        rvContent.setAdapter(contentAdapter);

        contentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Reads the subject row's position at tap time, not bind time, and passes one less
                // than it. So a subject at layout position 3 reports 2, along with the tapped
                // item's index.
                contentDeleteListener.onContentDelete(helper.getLayoutPosition()-1, position);
            }
        });

        // The tag marks a RecyclerView that already has the swipe touch listener, so rebinding a
        // recycled row does not add a second one.
        if (rvContent.getTag() == null) {
            rvContent.addOnItemTouchListener(new SwipeItemLayout.SwipeItemTouchListener(mContext));
            rvContent.setTag("add");
        }
    }

    /**
     * 设置删除回调
     */
    public void setContentDeleteListener(ContentDeleteListener contentDeleteListener) {
        this.contentDeleteListener = contentDeleteListener;
    }

    /**
     * position is the subject index computed in the click handler and contentPosition is the
     * item's index within that subject.
     */
    public interface ContentDeleteListener {
        void onContentDelete(int position, int contentPosition);
    }
}
