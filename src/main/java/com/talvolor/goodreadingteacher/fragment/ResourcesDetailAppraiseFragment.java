/*
 * Shows a vertical list of appraisals on a resource detail screen. initView gives the adapter nine
 * placeholder entries, the integers 0 to 8, and adds spacing between rows. initData and loadData
 * are empty, so this fragment fetches no data.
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
import com.talvolor.goodreadingteacher.adapter.ResourceDetailAppraiseAdapter;
import com.talvolor.goodreadingteacher.base.BaseFragment;
import com.talvolor.goodreadingteacher.utils.DensityUtils;
import com.talvolor.goodreadingteacher.utils.LinearSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ResourcesDetailAppraiseFragment extends BaseFragment {

    @BindView(R.id.rvResourceDetailAppraise)
    RecyclerView rvResourceDetailAppraise;

    /**
     * Created in initView with the fixed list.
     */
    private ResourceDetailAppraiseAdapter appraiseAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_resources_details_appraise, container, false);
        // Fills rvResourceDetailAppraise, which initView dereferences.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        rvResourceDetailAppraise.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        List<Integer> data = new ArrayList<>();
        // With size 9 the loop adds 0, 1, …, 8, giving nine rows.
        int size = 9;
        for (int i = 0; i < size; i++)
            data.add(i);
        appraiseAdapter = new ResourceDetailAppraiseAdapter(R.layout.item_resource_appraise_list, data);
        rvResourceDetailAppraise.setAdapter(appraiseAdapter);
        // The spacing is 4 dp converted to pixels by DensityUtils.dpToPx.
        rvResourceDetailAppraise.addItemDecoration(new LinearSpacingItemDecoration(DensityUtils.dpToPx(4.0F),true));
    }

    @Override
    protected void loadData() {
    }

}
