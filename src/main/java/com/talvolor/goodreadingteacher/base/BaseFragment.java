package com.talvolor.goodreadingteacher.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Every fragment's base. Subclasses inflate and bind in onCreateView; once the view is made,
 * initData (reads the arguments), initView and loadData run in that order.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The host activity; the three fields hold the same object.
     */
    protected Activity activity;
    protected Context context;
    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        mActivity = activity;
        this.context = activity;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initView(savedInstanceState);
        loadData();
    }

    protected abstract void initData();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void loadData();
}
