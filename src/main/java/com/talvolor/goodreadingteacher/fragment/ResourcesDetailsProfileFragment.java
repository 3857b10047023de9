/*
 * Inflates the resources details profile layout and binds its ButterKnife fields to that view. The
 * initData, initView and loadData hooks from BaseFragment have empty bodies, so the fragment
 * fetches nothing and shows only the static content of the layout.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.base.BaseFragment;

public class ResourcesDetailsProfileFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_resources_details_profile, container, false);
        ButterKnife.bind(this, v);


        return v;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {

    }
}
