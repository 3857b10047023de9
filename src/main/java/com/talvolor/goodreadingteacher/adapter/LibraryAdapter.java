/*
 * Fills a bookshelf grid: each book cell shows a cover, a title and at most one tag, and sits on a
 * desk image that cycles through four drawables. A BooksBean whose id is the literal "empty" is a
 * filler cell: its cover and title are hidden but its desk image is still set. The desk choice
 * counts positions after any header views, so headers do not shift the pattern.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.LibraryBooksEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;

import java.util.List;

/**
 * TODO：书架数据填充
 */

public class LibraryAdapter extends BaseQuickAdapter<LibraryBooksEntity.BooksBean, BaseViewHolder> {
    public LibraryAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LibraryBooksEntity.BooksBean item) {
        //绑定书籍信息
        bindBook(helper , item);
    }


    protected void bindBook(BaseViewHolder holder , LibraryBooksEntity.BooksBean item){

        holder.getView(R.id.ivBook).setVisibility(View.VISIBLE);
        holder.getView(R.id.tvBookName).setVisibility(View.VISIBLE);
        // Every item needs a non-null book id, because equals is called on it.
        if(item.getBookId().equals("empty")){
            holder.getView(R.id.ivBook).setVisibility(View.GONE);
            holder.getView(R.id.tvBookName).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.ivBook).setVisibility(View.VISIBLE);
            holder.getView(R.id.tvBookName).setVisibility(View.VISIBLE);
        }

        // Cover and title are still bound for "empty" cells; they only stay hidden.
        ImageLoader.loadBookCover(mContext ,item.getIconUrl() , (ImageView) holder.getView(R.id.ivBook));
        holder.setText(R.id.tvBookName ,item.getTitle());

        ImageView ivTag = holder.getView(R.id.ivBookTag);
        // Classic takes priority over recommend: a book flagged as both gets only the classic tag,
        // and a book with neither flag hides the tag.
        if(item.isIsClassic()){
            ivTag.setVisibility(View.VISIBLE);
            ivTag.setImageResource(R.drawable.library_classics);
        }else if(item.isIsRecommend()){
            ivTag.setVisibility(View.VISIBLE);
            ivTag.setImageResource(R.drawable.library_recommend);
        }else{
            ivTag.setVisibility(View.GONE);
        }

        // This indexes within the data, not the adapter. With one header, layout position 5 gives
        // (5 - 1) % 4 = 0, which selects desk_one. The desks repeat from desk_one to desk_four
        // every four cells.
        switch ((holder.getLayoutPosition() - getHeaderLayoutCount())%4){
            case 0:
                holder.setImageResource(R.id.ivDesk ,R.drawable.desk_one);
                break;
            case 1:
                holder.setImageResource(R.id.ivDesk ,R.drawable.desk_two);
                break;
            case 2:
                holder.setImageResource(R.id.ivDesk ,R.drawable.desk_three);
                break;
            case 3:
                holder.setImageResource(R.id.ivDesk ,R.drawable.desk_four);
                break;
        }
    }

}
