/*
 * Lists the reading phases of one unified book stage that is passed in the arguments instead of
 * being fetched. initData reads the serialized stage entity and the stage type, and
 * setupRecyclerView picks one of the entity's two phase lists from them. initData must therefore
 * run before initView. The list is built once and has no refresh, so it shows only what was passed
 * in when the fragment was created.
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
import com.talvolor.goodreadingteacher.adapter.UnifiedReadThroughAdapter;
import com.talvolor.goodreadingteacher.base.BaseFragment;
import com.talvolor.goodreadingteacher.entity.UnifiedBookLoadReadingStageEntity;

public class UnifiedReadThroughManagerFragment extends BaseFragment {
    public static final String TAG = UnifiedReadThroughManagerFragment.class.getSimpleName();

    @BindView(R.id.rvReadThrough)
    RecyclerView rvReadThrough;

    private UnifiedBookLoadReadingStageEntity stageEntity;
    private int stageType;

    private UnifiedReadThroughAdapter readThroughAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_unified_read_through_manager, container, false);
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    protected void initData() {
        Bundle b = getArguments();
        if(b != null) {
            // getSerializable returns null when "data" is absent, and setupRecyclerView then gives
            // the adapter a null list.
            stageEntity = (UnifiedBookLoadReadingStageEntity) b.getSerializable("data");
            // A missing stageType reads as 0, so the deep reading phase list is chosen.
            stageType = b.getInt("stageType");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        rvReadThrough.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // stage type 1 shows the first reading phases, any other the deep reading phases
        readThroughAdapter = new UnifiedReadThroughAdapter(R.layout.item_unified_read_through, stageEntity == null ? null : (stageType == 1 ? stageEntity.getFristBookReadingPhaseList() : stageEntity.getDeepBookReadingPhaseList()));
        rvReadThrough.setAdapter(readThroughAdapter);
    }

    @Override
    protected void loadData() {

    }
}
