/*
 * Binds a reading classmate to a row, loading the avatar into ivAvatar through
 * ImageLoader.loadPersonImage and putting the classmate's name in tvName.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.LibraryBookEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;

import java.util.List;

public class BookDetailAvatarAdapter extends BaseQuickAdapter<LibraryBookEntity.ReadingClassmatesBean, BaseViewHolder> {
    public BookDetailAvatarAdapter(int layoutResId, @Nullable List<LibraryBookEntity.ReadingClassmatesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LibraryBookEntity.ReadingClassmatesBean item) {
        bindClassmate(helper, item);
    }

    /**
     * BookDetailGroupAdapter uses this adapter for the horizontal avatar strip inside each group
     * row. The row layout must provide both ivAvatar and tvName.
     */
    protected void bindClassmate(BaseViewHolder holder, LibraryBookEntity.ReadingClassmatesBean item) {
        ImageLoader.loadPersonImage(mContext, item.getAvatar(), (ImageView) holder.getView(R.id.ivAvatar));
        holder.setText(R.id.tvName, item.getName());
    }
}
