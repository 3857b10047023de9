/*
 * Shows the study resources screen as a vertical list built on HomeStudyResourcesAdapter. initView
 * sets the title bar and fills the list with placeholder integer items. It then inflates a
 * separate header, adds it above the items, and keeps references to the header's radio group and
 * text field with listeners attached. The header views come from manual lookups, while the title
 * bar and list come from the ButterKnife binding made in onCreateView.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.adapter.HomeStudyResourcesAdapter;
import com.talvolor.goodreadingteacher.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeResourcesFragment extends BaseFragment {

    public static final String tag = HomeResourcesFragment.class.getSimpleName();
    @BindView(R.id.ivBack) ImageView ivBack;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.tvRight) TextView tvRight;
    @BindView(R.id.rvHomeResources) RecyclerView rvHomeResources;
    private HomeStudyResourcesAdapter adapter;
    private EditText searchInput;
    private RadioGroup resourceTypeGroup;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_home_study_resources, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ivBack.setVisibility(View.GONE);
        tvTitle.setText("学习资源");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        rvHomeResources.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // Ten Integer items, 0 through 9, give the list ten rows, and the adapter takes this list
        // as its data.
        List<Integer> data = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            data.add(i);
        }
        adapter = new HomeStudyResourcesAdapter(R.layout.item_home_study_resources, data);
        rvHomeResources.setAdapter(adapter);

        // The header is inflated with a null parent, so its root's layout attributes are not
        // turned into layout params during inflation. The adapter then places it above the items.
        View headView = LayoutInflater.from(activity).inflate(R.layout.head_home_resources, null);
        adapter.addHeaderView(headView);

        // These lookups run on headView, because the radio group and text field exist only in the
        // header, not in the bound fragment layout.
        resourceTypeGroup = (RadioGroup) headView.findViewById(R.id.rgHeadResources);
        resourceTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    default:
                        break;
                }
            }
        });

        // The view under the id ivSearch is cast to EditText here, so a view of another type under
        // that id would throw a ClassCastException.
        searchInput = (EditText) headView.findViewById(R.id.ivSearch);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void loadData() {

    }

}
