/*
 * Renders editable diary tags in a flow layout, each with a background showing its checked state
 * and a delete icon. Tapping the icon sends a delete request through the HTTP manager with the
 * logged-in token. On a successful reply, the listener removes the first entry with that tag id
 * from the shared list and asks the flow layout to redraw. The list kept here is the same object
 * handed to the base adapter, so removing from it changes what is shown.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.entity.DiaryListDiaryTagEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.request.DiaryTagRequest;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class DiaryTagAdapter extends TagAdapter<DiaryListDiaryTagEntity.DiaryTagsBean> {
    private Context context;
    /**
     * Same list object passed to the base class; deleteTag mutates it in place.
     */
    private List<DiaryListDiaryTagEntity.DiaryTagsBean> tags;

    public DiaryTagAdapter(Context context, List<DiaryListDiaryTagEntity.DiaryTagsBean> datas) {
        super(datas);
        tags=datas;
        this.context=context;
    }

    @Override
    public View getView(FlowLayout parent, int position, DiaryListDiaryTagEntity.DiaryTagsBean bean) {
        View v=LayoutInflater.from(context).inflate(R.layout.item_diary_tag,parent,false);
        TextView tv=(TextView)v.findViewById(R.id.tvTag);
        ImageView iv=(ImageView)v.findViewById(R.id.ivDelete);
        tv.setText(bean.getTitle());


        // The checked flag alone picks the background, so rebuilding the views after a flag change
        // restyles every tag.
        if(bean.isChecked()){
            v.setBackgroundResource(R.drawable.diary_tag_select);
        }else{
            v.setBackgroundResource(R.drawable.diary_tag_un_select);
        }

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is captured when the view is built. A delete removes the entry
                // whose tag id matches when the request returns.
                deleteTag(bean.getDiaryTagId(),position);
            }
        });
        return v;
    }


    //删除标签
    private void deleteTag(String tagId, final int position) {
        HttpOnNextListener<MemberMobileLoginEntity> subscriber=new HttpOnNextListener<MemberMobileLoginEntity>() {
            @Override
            public void onNext(MemberMobileLoginEntity entity) {
                // Matching by id instead of the captured position removes the right entry even if
                // the list shifted before the reply. When no id matches, nothing is removed but
                // the views are still rebuilt.
                for (int i = 0; i < tags.size(); i++) {
                    if (TextUtils.equals(tagId, tags.get(i).getDiaryTagId())) {
                        tags.remove(i);
                        break;
                    }
                }
                DiaryTagAdapter.this.notifyDataChanged();
            }
        };


        // The request is built with the context cast to RxAppCompatActivity, so this adapter must
        // be created with such an activity or the cast throws ClassCastException on the first
        // delete.
        DiaryTagRequest request=new DiaryTagRequest(subscriber,(RxAppCompatActivity)context);
        // The token is read from the application's login entity at tap time, not when the adapter
        // was made.
        request.setValues(tagId, TeacherApplication.getInstance().getLoginEntity().getToken());
        HttpManager.getInstance().doHttpDeal(request);
    }
}
