/*
 * Shows a resource's detail list with a header above it. initView sets a vertical layout, fills
 * the adapter with nine placeholder integers 0 to 8, and then adds a header inflated from its own
 * layout. initData and loadData are empty, so nothing is loaded remotely.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.adapter.ResourceDetailListAdapter;
import com.talvolor.goodreadingteacher.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ResourcesDetailsFragment extends BaseFragment {

    @BindView(R.id.rvResourceDetail)
    RecyclerView rvResourceDetail;

    private ResourceDetailListAdapter detailAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_resources_details, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        rvResourceDetail.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        List<Integer> data = new ArrayList<>();
        int size = 9;
        // size 9 yields entries 0 through 8.
        for (int i = 0; i < size; i++)
            data.add(i);
        detailAdapter = new ResourceDetailListAdapter(R.layout.item_resources_detail_list, data);
        rvResourceDetail.setAdapter(detailAdapter);
        // Inflated with no parent, so the header gets no layout params from a container and is
        // attached only through addHeaderView.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.head_resources_detail_list, null);
        // Added after the adapter is attached to the list.
        detailAdapter.addHeaderView(headerView);
    }

    @Override
    protected void loadData() {
    }

}
