/*
 * Binds a titled group of students. The group title goes into tvStudentGroupTitle, and the group's
 * avatar list is shown in a horizontal RecyclerView through a new BookDetailAvatarAdapter on each
 * bind.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.BookDetailAvatarEntity;
import com.talvolor.goodreadingteacher.utils.DensityUtils;
import com.talvolor.goodreadingteacher.utils.EdgeSpacingDecoration;

import java.util.List;

public class BookDetailGroupAdapter extends BaseQuickAdapter<BookDetailAvatarEntity,BaseViewHolder>{
    public BookDetailGroupAdapter(int layoutResId, @Nullable List<BookDetailAvatarEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookDetailAvatarEntity item) {
        bindGroup(helper, item);
    }

    protected void bindGroup(BaseViewHolder holder, BookDetailAvatarEntity item) {
        holder.setText(R.id.tvStudentGroupTitle, item.getTitle());
        RecyclerView rvStudent= (RecyclerView) holder.getView(R.id.rvStudent);
        rvStudent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false));
        // A new inner adapter on each bind means a recycled row never keeps the previous group's
        // avatars.
        BookDetailAvatarAdapter avatarAdapter=new BookDetailAvatarAdapter(R.layout.item_book_detail_avatar,item.getAvatarLists());
        rvStudent.setAdapter(avatarAdapter);
        // The tag marks that the decoration was already added to this recycled view
        if (rvStudent.getTag()==null) {
            // Without the tag check, each rebind of a reused view would add another decoration,
            // and the 15 dp edge spacing would stack up.
            rvStudent.addItemDecoration(new EdgeSpacingDecoration(DensityUtils.dpToPx(15.0F), 0, 0));
            rvStudent.setTag("add");
        }
    }
}
