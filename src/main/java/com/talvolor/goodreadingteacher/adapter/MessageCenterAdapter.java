/*
 * Shows message center entries, choosing one of three layouts by the type the bean reports. The
 * constructor maps types 0, 5, 30 and 31 to the default layout, 1 to the welcome layout, and 49
 * and 50 to the read-over layout. convertMessage switches on the same type and fills only the
 * views that layout contains; convert only delegates to it.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.MessageCenterEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;

import java.util.List;

public class MessageCenterAdapter extends BaseMultiItemQuickAdapter<MessageCenterEntity.MessagesBean, BaseViewHolder> {


    @Override
    protected void convert(BaseViewHolder helper, MessageCenterEntity.MessagesBean item) {
        convertMessage(helper, item);
    }

    public MessageCenterAdapter(List<MessageCenterEntity.MessagesBean> data) {
        super(data);
        addItemType(0, R.layout.item_message_defaultlayout);
        addItemType(1, R.layout.item_message_welcomelayout);
        addItemType(5, R.layout.item_message_defaultlayout);
        addItemType(31, R.layout.item_message_defaultlayout);
        addItemType(30, R.layout.item_message_defaultlayout);
        addItemType(49, R.layout.item_message_readoverlayout);
        addItemType(50, R.layout.item_message_readoverlayout);
    }


    protected void convertMessage(BaseViewHolder helper, MessageCenterEntity.MessagesBean item) {
        switch (item.getItemType()) {
            // Types 5, 30 and 31 have no case of their own and reach this branch through default,
            // which matches their registration to the default layout.
            case 0:
            default:
                helper.setText(R.id.tvTime, item.getCheckintime());
                helper.setText(R.id.tvTitle, item.getTitle());
                helper.setText(R.id.tvContent, item.getContent());
                break;
            // The welcome layout shows an image loaded from the photo URL in place of body text.
            case 1:
                helper.setText(R.id.tvTime, item.getCheckintime());
                helper.setText(R.id.tvTitle, item.getTitle());
                ImageView ivContent = helper.getView(R.id.ivContent);
                ImageLoader.loadPlainImage(mContext, item.getPhotoUrl(), ivContent);
                break;
            case 49:
            case 50:
                helper.setText(R.id.tvTime, item.getCheckintime());
                helper.setText(R.id.tvTitle, item.getTitle());

                TextView tvContent = helper.getView(R.id.tvContent);
                tvContent.setVisibility(View.VISIBLE);
                // Body text is shown only when it is non-null and non-empty; otherwise the view is
                // collapsed so the book block moves up.
                if (item.getContent() != null && !item.getContent().isEmpty()) {
                    tvContent.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tvContent, item.getContent());
                } else {
                    tvContent.setVisibility(View.GONE);
                }

                // Without a book, every book field is cleared and the cover drawable removed,
                // because a recycled view would otherwise keep the previous message's book.
                if (item.getBook() != null) {
                    helper.setText(R.id.tvBookName, item.getBook().getTitle());
                    helper.setText(R.id.tvAuthor, item.getBook().getAuthor());
                    helper.setText(R.id.tvPublisher, item.getBook().getPublisher());
                    ImageView ivBook = helper.getView(R.id.ivBook);
                    ImageLoader.loadBookCover(mContext, item.getBook().getIconUrl(), ivBook);
                } else {
                    helper.setText(R.id.tvBookName, "");
                    helper.setText(R.id.tvAuthor, "");
                    helper.setText(R.id.tvPublisher, "");
                    helper.setImageDrawable(R.id.ivBook, null);
                }
                break;
        }
    }
}
