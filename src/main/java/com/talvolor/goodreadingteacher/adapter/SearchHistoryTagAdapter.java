/*
 * Shows past search keywords as tags in a flow layout, one view per history entry, inflated from
 * the search tag layout and labelled with the entry's keyword.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.FollowReadingSearchHistoryEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class SearchHistoryTagAdapter extends TagAdapter<FollowReadingSearchHistoryEntity.SearchHistoriesBean> {
    private Context context;
    /**
     * Takes the list before the context; the list goes to the flow library's adapter, which hands
     * each entry to getView.
     */
    public SearchHistoryTagAdapter(List<FollowReadingSearchHistoryEntity.SearchHistoriesBean > datas, Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, FollowReadingSearchHistoryEntity.SearchHistoriesBean item) {
        View inflate = LayoutInflater.from(context).inflate(R.layout
                .item_master_search_tag, parent, false);
        TextView tvTagName = inflate.findViewById(R.id.tvTagName);
        tvTagName.setText(item.getKeyword());
        return inflate;
    }
}
