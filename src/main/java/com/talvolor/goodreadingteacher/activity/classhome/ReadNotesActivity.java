/*
 * Sets up a vertical list of reading notes that uses one layout for items and another for a head
 * row, with 8dp spacing between entries. It loads no data: initData and loadData are empty and the
 * adapter starts with a null list.
 */
package com.talvolor.goodreadingteacher.activity.classhome;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.adapter.ReadNotesAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.utils.DensityUtils;
import com.talvolor.goodreadingteacher.utils.LinearSpacingItemDecoration;

public class ReadNotesActivity extends BaseActivity {
    @BindView(R.id.rvReadNotes)
    RecyclerView rvReadNotes;

    private ReadNotesAdapter adapter;

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_read_notes);
        // Binding must follow setContentView, because the RecyclerView is looked up in the layout
        // that call inflates.
        ButterKnife.bind(this);

        // The 1 is the vertical orientation constant, and false keeps the list in normal,
        // non-reversed order.
        rvReadNotes.setLayoutManager(new LinearLayoutManager(context,1,false));
        // Null data leaves the list empty until data is given to the adapter.
        adapter = new ReadNotesAdapter(R.layout.item_read_notes,R.layout.item_read_notes_head,null);

        rvReadNotes.setAdapter(adapter);
        rvReadNotes.addItemDecoration(new LinearSpacingItemDecoration(DensityUtils.dpToPx(8.0F),true));
    }

    @Override
    protected void loadData() {

    }
}
