/*
 * Casts each item to Integer and hands it to bindResource, which leaves the row as inflated; the
 * protected constructor passes layout resource 0.
 */
package com.talvolor.goodreadingteacher.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HomeResourcesAdapter extends BaseQuickAdapter
{

    @Override
    protected void convert(BaseViewHolder helper, Object item)
    {
        bindResource(helper, (Integer) item);
    }

    protected void bindResource(BaseViewHolder helper, Integer item)
    {

    }

    protected HomeResourcesAdapter()
    {
        super(0);
    }

}
