/*
 * Builds audit pages for a ViewPager from the student question audit layout: each page sets up a
 * vertical option list and a horizontal photo strip, and wires pass, reject and skip buttons to a
 * listener. The listener is optional and set after construction. Each click is forwarded only when
 * a listener is set, and pass and reject report the page position the view was built for.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvolor.goodreadingteacher.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class StudentQuestionAuditPagerAdapter extends PagerAdapter {
    private Context context;

    /**
     * Receives button clicks from every page; it is set through setAuditListener, and a null value
     * silences clicks.
     */
    private StudentQuestionAuditListener listener;

    public StudentQuestionAuditPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_student_question_audit, null);

        TextView tvTitle = inflate.findViewById(R.id.tvTitle);
        // 问题选项
        RecyclerView rvAnswer = inflate.findViewById(R.id.rvAnswer);
        // Turns off nested scrolling for the option list, so its scrolling is not coordinated with
        // a nested-scrolling parent.
        rvAnswer.setNestedScrollingEnabled(false);
        rvAnswer.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // 问题图片
        RecyclerView rvQuestionPhoto = inflate.findViewById(R.id.rvQuestionPhoto);
        rvQuestionPhoto.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        List<Integer> photos = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            photos.add(i);
        }
        rvQuestionPhoto.setAdapter(new StudentQuestionAuditQuestionPhotoAdapter(R.layout.item_student_question_audit_question_photo, photos));
        // 发布人
        TextView tvSubjector = inflate.findViewById(R.id.tvSubjector);
        TextView tvQuestionStatus = inflate.findViewById(R.id.tvQuestionStatus);
        // 能力标签

        TagFlowLayout tflCapabilities = inflate.findViewById(R.id.tflCapabilities);

        // 通过按钮
        inflate.findViewById(R.id.slPass).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is the one captured when this page was built.
                    listener.onPass(position, "");
                }
            }
        });

        inflate.findViewById(R.id.slUnPass).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReject(position, "");
                }
            }
        });

        // 跳过
        inflate.findViewById(R.id.ivSkip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSkip();
                }
            }
        });

        container.addView(inflate);
        return inflate;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return false;
    }

    public void setAuditListener(StudentQuestionAuditListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the three buttons; pass and reject carry the page position and a comment
     * string.
     */
    public interface StudentQuestionAuditListener {
        void onSkip();

        void onPass(int position, String commnet);

        void onReject(int position, String comment);
    }
}
