/*
 * Shows a read-only question list for a reading stage passed in as the serializable "data"
 * argument. initData takes the stage entity, and initView builds the list from its questions.
 * Nothing is fetched from the network or refreshed later. Without arguments the adapter starts
 * with no data.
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
import com.talvolor.goodreadingteacher.adapter.UnifiedEvaluationAdapter;
import com.talvolor.goodreadingteacher.base.BaseFragment;
import com.talvolor.goodreadingteacher.entity.UnifiedBookLoadReadingStageEntity;

/**
 * 统一评价
 * -|用于展示题目列表
 */
public class UnifiedEvaluationManagerFragment extends BaseFragment {
    public static final String TAG = UnifiedEvaluationManagerFragment.class.getSimpleName();
    @BindView(R.id.rvEvaluation)
    RecyclerView rvEvaluation;
    private UnifiedEvaluationAdapter adapter;
    /**
     * Stage supplied by the caller; it is null when arguments are missing, which leads to an empty
     * list.
     */
    private UnifiedBookLoadReadingStageEntity stageEntity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_unified_evaluation_manager, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        Bundle args = getArguments();
        if (args != null) {
            stageEntity = (UnifiedBookLoadReadingStageEntity) args.getSerializable("data");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setupList();
    }

    /**
     * 装配
     */
    private void setupList() {
        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        rvEvaluation.setLayoutManager(manager);
        // The questions are handed over once, at construction, so reassigning stageEntity later
        // does not change the list.
        adapter = new UnifiedEvaluationAdapter(stageEntity == null ? null : stageEntity.getQuestionList());
        rvEvaluation.setAdapter(adapter);
    }

    /**
     * Empty, because all content comes from the arguments.
     */
    @Override
    protected void loadData() {

    }
}
