/*
 * Hosts three tabs for one book's reading stages and swaps child fragments in frameContainer. Each
 * tab tap sets stageType, moves the indicator drawable, and shows that tab's child by tag,
 * creating it with readingStage and stageType in its arguments when the tag isn't found. The
 * read-through and read-research tabs share one class, told apart by the tag TAG plus stageType,
 * while evaluation has its own tag. loadData fetches the stage data; on success it stores the
 * data, removes every child, and creates the current tab's child again, so no child is shown until
 * that response or a tap.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.base.BaseFragment;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.UnifiedBookLoadReadingStageEntity;
import com.talvolor.goodreadingteacher.request.UnifiedBookRequest;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class UnifiedPhaseManagerFragment extends BaseFragment {
    @BindView(R.id.flReadThrough)
    FrameLayout flReadThrough;
    @BindView(R.id.tvReadThrough)
    TextView tvReadThrough;
    @BindView(R.id.flEvaluation)
    FrameLayout flEvaluation;
    @BindView(R.id.tvEvaluation)
    TextView tvEvaluation;
    @BindView(R.id.flReadResearch)
    FrameLayout flReadResearch;
    @BindView(R.id.tvReadResearch)
    TextView tvReadResearch;

    /**
     * Filled in tab order, so that highlightTab's index 0, 1 and 2 mean read-through, evaluation
     * and read-research.
     */
    private List<TextView> tabViews;
    /**
     * The child now shown, which is hidden before another is shown.
     */
    private Fragment currentFragment;

    private String unifiedBookId;
    private UnifiedBookLoadReadingStageEntity readingStage;
    /**
     * Given to each new child and used in its tag; it starts at 1.
     */
    private int stageType;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_unified_phase_manager, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            unifiedBookId = bundle.getString("unifiedBookId");
        }
        stageType = 1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTabListeners();
    }

    private void initTabListeners() {
        tabViews = new ArrayList<>();
        tabViews.add(tvReadThrough);
        tabViews.add(tvEvaluation);
        tabViews.add(tvReadResearch);

        flReadThrough.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stageType = 1;
                highlightTab(0);
                switchPhaseFragment(UnifiedReadThroughManagerFragment.TAG + stageType, UnifiedReadThroughManagerFragment.class);
            }
        });

        flEvaluation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab index and stageType differ here: the second tab uses stageType 3.
                stageType = 3;
                highlightTab(1);
                switchPhaseFragment(UnifiedEvaluationManagerFragment.TAG, UnifiedEvaluationManagerFragment.class);
            }
        });

        flReadResearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stageType = 2;
                highlightTab(2);
                // Uses the same class as read-through under tag TAG plus 2, so the two tabs keep
                // separate instances.
                switchPhaseFragment(UnifiedReadThroughManagerFragment.TAG + stageType, UnifiedReadThroughManagerFragment.class);
            }
        });
    }

    /**
     * The selected tab gets the drawable in the bottom slot (the fourth argument), and the others
     * have theirs cleared.
     */
    private void highlightTab(int index) {
        Drawable topDrawable = getResources().getDrawable(R.drawable.compile_detail_read_triangle);
        for (int i = 0; i < tabViews.size(); i++) {
            TextView tab = tabViews.get(i);
            if (index == i) {
                tab.setCompoundDrawablesWithIntrinsicBounds(null, null, null, topDrawable);
            } else {
                tab.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
    }

    /**
     * A child found by tag is shown again as it is, keeping the arguments it was made with. On a
     * reflection failure, nothing is added and currentFragment stays null.
     */
    private void switchPhaseFragment(String currentShowTAG, Class<? extends Fragment> clz) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }
        currentFragment = fm.findFragmentByTag(currentShowTAG);
        if (currentFragment != null) {
            ft.show(currentFragment);
        } else {
            try {
                // Needs a public no-argument constructor, which is why every reflection failure is
                // caught.
                currentFragment = clz.getConstructor().newInstance();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", readingStage);
                bundle.putInt("stageType", stageType);
                currentFragment.setArguments(bundle);
                ft.add(R.id.frameContainer, currentFragment, currentShowTAG);
            } catch (Fragment.InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            }
        }

        // Commits even after the state has been saved, where a plain commit would throw; a change
        // made then may be lost on restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void loadData() {
        // Loads the stage data, then shows the current tab's child, made with the data. It is tagged
        // with TAG plus stageType, so a later read-through tap finds and reuses it.
        HttpOnNextListener subscriber = new HttpOnNextListener<UnifiedBookLoadReadingStageEntity>() {

            @Override
            public void onNext(UnifiedBookLoadReadingStageEntity resultBean) {
                if (resultBean != null) {
                    readingStage = resultBean;
                    // Children made by a tab tapped before the data came carry none: they are
                    // dropped and the tab shown is made again with the data.
                    FragmentManager fm = getChildFragmentManager();
                    // Runs pending tab transactions first, so that children still being added
                    // appear in getFragments and are removed.
                    fm.executePendingTransactions();
                    FragmentTransaction ft = fm.beginTransaction();
                    for (Fragment child : fm.getFragments()) {
                        ft.remove(child);
                    }
                    // Committed now, so that switchPhaseFragment's tag lookup below can't find a
                    // removed child.
                    ft.commitNowAllowingStateLoss();
                    // Cleared so that the next switch doesn't try to hide a removed child.
                    currentFragment = null;
                    if (stageType == 3) {
                        switchPhaseFragment(UnifiedEvaluationManagerFragment.TAG, UnifiedEvaluationManagerFragment.class);
                    } else {
                        switchPhaseFragment(UnifiedReadThroughManagerFragment.TAG + stageType, UnifiedReadThroughManagerFragment.class);
                    }
                }
            }

        };
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        UnifiedBookRequest request = new UnifiedBookRequest(subscriber, (RxAppCompatActivity) context);
        // The request carries the user's token and class id with the book id from the arguments.
        request.setParams(user.getToken(), user.getClassId(), unifiedBookId);
        HttpManager.getInstance().doHttpDeal(request);
    }

}
