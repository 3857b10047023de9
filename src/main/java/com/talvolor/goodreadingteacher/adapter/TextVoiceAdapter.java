/*
 * Binds recorded voice entries to list rows. convert hands each VoicesBean to bindVoiceItem, which
 * fills the avatar, name, time, counters, duration and title and toggles views from the item's
 * flags. It then calls setupTeacherLists to build nested lists of teacher comments and
 * recommendations. Each visibility and style is written on both branches because BaseQuickAdapter
 * reuses row views, so a value left from an earlier item would otherwise stay on screen. Clicks on
 * the like count, recommend badge, play button and delete button are not handled here; they reach
 * the screen through the adapter's child-click listener.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.DashboardNotesEntity;
import com.talvolor.goodreadingteacher.entity.SchoolbookListRecentVoiceEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;
import com.talvolor.goodreadingteacher.utils.StringUtils;

import java.util.List;

public class TextVoiceAdapter extends BaseQuickAdapter<SchoolbookListRecentVoiceEntity.VoicesBean, BaseViewHolder> {
    public TextVoiceAdapter(int layoutResId, @Nullable List<SchoolbookListRecentVoiceEntity.VoicesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolbookListRecentVoiceEntity.VoicesBean item) {
        bindVoiceItem(helper,item);
    }

    /**
     * 语音相关
     */
    protected void bindVoiceItem(BaseViewHolder helper, SchoolbookListRecentVoiceEntity.VoicesBean item){

        ImageLoader.loadPersonImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.ivAvatar));

        int moonNum = item.getMoonNum();

        // Registers four child views as click targets, which the screen's OnItemChildClickListener
        // tells apart by view id, so renaming an id here means changing that listener too. The
        // recommend badge switches to its active drawable when isIsTeacherRecommend is true.
        helper.setText(R.id.tvName,item.getName())
                .setText(R.id.tvTime,item.getCheckintime())
                .setText(R.id.tvMoonNum,String.valueOf(moonNum))
                .setText(R.id.tvLikeNum,String.valueOf(item.getLikeNum()))
                .addOnClickListener(R.id.tvLikeNum)
                .setImageResource(R.id.ivIsTeacherRecommend,item.isIsTeacherRecommend()?R.drawable.award_recommend_active:R.drawable.award_recommend)
                .addOnClickListener(R.id.ivIsTeacherRecommend)
                .setText(R.id.tvMinutes,item.getMinutes())
                .addOnClickListener(R.id.ivPlay)
                .addOnClickListener(R.id.btnDelete);

        String title = item.getTitle();
        TextView itemTitle = helper.getView(R.id.tvTitle);
        // An empty or missing title removes the title view with GONE so it takes no space;
        // otherwise the view is made visible again and filled, which a recycled row needs.
        if (StringUtils.isEmpty(title)) {
            itemTitle.setVisibility(View.GONE);
        }
        else {
            itemTitle.setVisibility(View.VISIBLE);
            itemTitle.setText(title);
        }

        TextView mMoonNum = helper.getView(R.id.tvMoonNum);
        TextView mLikeNum = helper.getView(R.id.tvLikeNum);
        // The moon count text is set above in every case, but the view is shown only for a
        // positive count; zero or a negative count hides it.
        if (moonNum > 0) {
            mMoonNum.setVisibility(View.VISIBLE);
        } else {
            mMoonNum.setVisibility(View.GONE);
        }

        // Liked items get the active hand icon on the left of the count and red text, and other
        // items get the plain icon and grey text. Both branches run so a recycled row never keeps
        // the previous item's like state.
        if (item.isIsLike()) {
            mLikeNum.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.books_detail_hand_active),null,null,null);
            mLikeNum.setTextColor(Color.parseColor("#fb5053"));
        }
        else {
            mLikeNum.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.read_note_like),null,null,null);
            mLikeNum.setTextColor(Color.parseColor("#4d4d4d"));
        }

        setupTeacherLists(helper, item);


        TextView tvLine = helper.getView(R.id.tvBottomLine);
        // Hides the separator on the last data row only. Layout positions count header rows as
        // well, so the last data position is the item count minus footers, minus the load-more
        // row, minus one. For example, with one header, three items, one footer and no load-more
        // view the result is 5 - 1 - 0 - 1 = 3, the third item's position after the header at 0.
        // INVISIBLE keeps the line's space.
        if (helper.getLayoutPosition() == getItemCount() - getFooterLayoutCount() - getLoadMoreViewCount() - 1) {
            tvLine.setVisibility(View.INVISIBLE);
        } else {
            tvLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the bottom area only when at least one of the two teacher lists has entries, and
     * treats null and empty alike. Each non-empty list gets a fresh vertical LinearLayoutManager
     * and a new ReadNotesCommentAdapter on every bind: the comment list with last argument 0, the
     * recommend list with 1. The viewLine divider follows the comment list's visibility.
     */
    private void setupTeacherLists(BaseViewHolder helper, SchoolbookListRecentVoiceEntity.VoicesBean item) {
        LinearLayout rlBottom = helper.getView(R.id.rlBottom);
        LinearLayout llTeacherComment = helper.getView(R.id.llTeacherComments);
        RecyclerView rvTeacherComment = helper.getView(R.id.rvTeacherComments);
        View viewLine = helper.getView(R.id.viewLine);
        LinearLayout llTeacherRecommend = helper.getView(R.id.llTeacherRecommends);
        RecyclerView rvTeacherRecommend = helper.getView(R.id.rvTeacherRecommends);

        List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> comments = item.getTeacherComments();
        List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> recommends = item.getTeacherRecommends();

        if ((comments == null || comments.size() == 0) && (recommends == null || recommends.size() == 0)) {
            rlBottom.setVisibility(View.GONE);
        }
        else {
            rlBottom.setVisibility(View.VISIBLE);
            if (comments != null && comments.size() != 0) {
                llTeacherComment.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                rvTeacherComment.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                ReadNotesCommentAdapter commentAdapter = new ReadNotesCommentAdapter(R.layout.item_read_notes_comment, comments, 0);
                rvTeacherComment.setAdapter(commentAdapter);
            }
            else {
                llTeacherComment.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
            }

            if (recommends != null && recommends.size() != 0) {
                llTeacherRecommend.setVisibility(View.VISIBLE);
                rvTeacherRecommend.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                ReadNotesCommentAdapter recommendAdapter = new ReadNotesCommentAdapter(R.layout.item_read_notes_comment, recommends, 1);
                rvTeacherRecommend.setAdapter(recommendAdapter);
            }
            else {
                llTeacherRecommend.setVisibility(View.GONE);
            }
        }

    }

}
