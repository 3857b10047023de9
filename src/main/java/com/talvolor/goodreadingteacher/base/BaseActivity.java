package com.talvolor.goodreadingteacher.base;

import android.content.Context;
import android.os.Bundle;

import com.talvolor.goodreadingteacher.ActivityStack;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * Every screen's base. onCreate runs initData (reads the extras), initView (sets the layout and
 * builds the views) and loadData (loads data, sets listeners), in that order.
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    /**
     * The activity itself.
     */
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ActivityStack.getInstance().push(this);
        initData();
        initView(savedInstanceState);
        loadData();
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().remove(this);
        super.onDestroy();
    }

    protected abstract void initData();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void loadData();
}
