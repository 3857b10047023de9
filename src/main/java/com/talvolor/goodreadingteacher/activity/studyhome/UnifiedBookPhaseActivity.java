/*
 * Drives the staged reading screen for one student and one unified book. initData takes the book
 * and student ids from the starting intent, and initView inflates the layout, binds the views,
 * sets up the toolbar and shows the read-through fragment. Three tabs swap fragments inside
 * frameContainer by hiding the current one and showing or lazily creating the target, so a
 * fragment stays alive while hidden. The stageType field is shared between the tab listeners and
 * fragment creation; it goes into each new fragment's arguments and into the read-through tags.
 * The public bindBookInfo fills the student header from an entity and, from its status, sets the
 * progress bar, the stage dot colours and which tabs can be clicked.
 */
package com.talvolor.goodreadingteacher.activity.studyhome;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.UnifiedBookLoadReadingEntity;
import com.talvolor.goodreadingteacher.fragment.UnifiedEvaluationFragment;
import com.talvolor.goodreadingteacher.fragment.UnifiedReadThroughFragment;
import com.talvolor.goodreadingteacher.utils.ImageLoader;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * 统编阶段阅读界面
 */

public class UnifiedBookPhaseActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvStudentName)
    TextView tvStudentName;
    @BindView(R.id.tvReadNum)
    TextView tvReadNum;
    @BindView(R.id.tvRedingStartTime)
    TextView tvRedingStartTime;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;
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
    @BindView(R.id.tvComplete)
    TextView tvComplete;

    /**
     * Fragment now shown in frameContainer; switchFragment hides it before showing the next one.
     * It is null after a failed reflective creation.
     */
    private Fragment             currentFragment;
    /**
     * Taken only from the intent extras and copied into every fragment's arguments and into the
     * reading-notes intent, together with studentId; both stay null when the extras are absent.
     */
    private String               unifiedBookId;
    /**
     * Stage code given to new fragments: 1 is read-through (tag TAG+1); 2 is read research, which
     * reuses UnifiedReadThroughFragment under tag TAG+2; 3 is evaluation, whose fragment uses the
     * plain TAG.
     */
    private int                  stageType;      // 默认通读阶段
    private String               studentId;
    /**
     * Tab labels in the order highlightTab indexes them: 0 read-through, 1 evaluation, 2 read
     * research.
     */
    private List<TextView>       tabViews;

    @Override
    protected void initData() {
        // initTabs builds the first fragment's tag and arguments from this value, so it has to be
        // 1 there for the read-through tab's later lookup of TAG+1 to find that same fragment.
        stageType = 1;
        Intent intent = getIntent();
        // Without an intent or its extras, both ids stay null and are passed on as null.
        if (intent != null) {
            unifiedBookId = intent.getStringExtra("unifiedBookId");
            studentId = intent.getStringExtra("studentId");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_unified_book_phase);
        ButterKnife.bind(this);
        setToolbarActions();
        initTabs();
    }

    private void setToolbarActions() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Turns the right toolbar text into a reading-notes button that opens
        // UnifiedReadNotesActivity for the same book and student.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.reading_notes);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UnifiedReadNotesActivity.class);
                intent.putExtra("unifiedBookId", unifiedBookId);
                intent.putExtra("studentId", studentId);
                startActivity(intent);
            }
        });
    }

    /**
     * Adds the read-through fragment directly, or reuses the one restored from saved state, then
     * wires the three tabs. Each tab sets stageType
     * before switchFragment, because that value goes into the arguments of a newly created
     * fragment.
     */
    private void initTabs() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // After a restart the fragment manager brings back the fragments it had added, so the
        // read-through one is looked up by its tag (TAG+1 here) first; adding a new one
        // unconditionally would stack a second copy in the container.
        currentFragment = fragmentManager.findFragmentByTag(UnifiedReadThroughFragment.TAG + stageType);
        if (currentFragment == null) {
            currentFragment = new UnifiedReadThroughFragment();
            Bundle bundle = new Bundle();
            bundle.putString("unifiedBookId", unifiedBookId);
            bundle.putString("studentId", studentId);
            bundle.putInt("stageType", stageType);
            currentFragment.setArguments(bundle);
            transaction.add(R.id.frameContainer, currentFragment, UnifiedReadThroughFragment.TAG + stageType);
        } else {
            // The read-through fragment is shown explicitly, and any restored evaluation or
            // research (TAG+2) fragment is hidden, so only one is visible.
            transaction.show(currentFragment);
            for (String tag : new String[]{UnifiedEvaluationFragment.TAG, UnifiedReadThroughFragment.TAG + 2}) {
                Fragment restored = fragmentManager.findFragmentByTag(tag);
                if (restored != null) {
                    transaction.hide(restored);
                }
            }
        }
        // commitAllowingStateLoss commits even after the activity state has been saved, at the
        // cost that this transaction may be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
        tabViews = new ArrayList<>();
        tabViews.add(tvReadThrough);
        tabViews.add(tvEvaluation);
        tabViews.add(tvReadResearch);
        flReadThrough.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stage code is assigned before switchFragment because a fragment created
                // there copies it into its arguments, and it also selects tag TAG+1 rather than
                // TAG+2.
                stageType = 1;
                highlightTab(0);
                switchFragment(UnifiedReadThroughFragment.TAG + stageType, UnifiedReadThroughFragment.class);
            }
        });
        flEvaluation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Evaluation is stage 3 but tab index 1, and its tag carries no stage suffix.
                stageType = 3;
                highlightTab(1);
                switchFragment(UnifiedEvaluationFragment.TAG, UnifiedEvaluationFragment.class);
            }
        });
        flReadResearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read research uses the same fragment class as read-through. The two are told
                // apart only by stage 2 in the arguments and by the TAG+2 tag.
                stageType = 2;
                highlightTab(2);
                switchFragment(UnifiedReadThroughFragment.TAG + stageType, UnifiedReadThroughFragment.class);
            }
        });
    }

    /**
     * The parameter is a position in tabViews (0 to 2), not a stage code. The matching label gets
     * the triangle drawable below its text and every other label has its bottom drawable removed;
     * for example, tapping evaluation passes 1 and marks tvEvaluation.
     */
    private void highlightTab(int stageType) {
        Drawable indicatorDrawable = getResources().getDrawable(R.drawable.compile_detail_read_triangle);
        for (int i = 0; i < tabViews.size(); i++) {
            TextView textView = tabViews.get(i);
            if (stageType == i) {
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, indicatorDrawable);
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
    }

    /**
     * Hides the current fragment, then shows the one found under fragmentTag. On first use it
     * instead creates one through cls's public no-argument constructor, gives it the book id,
     * student id and current stageType as arguments, and adds it under that tag so later taps find
     * it. All steps go into one transaction.
     */
    private void switchFragment(String fragmentTag, Class<? extends Fragment> cls) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        // currentFragment is overwritten here, so from now on it points to the target, or to null
        // until creation succeeds.
        currentFragment = fragmentManager.findFragmentByTag(fragmentTag);
        if (currentFragment != null) {
            transaction.show(currentFragment);
        } else {
            // 不存在
            try {
                currentFragment = cls.getConstructor().newInstance();
                Bundle bundle = new Bundle();
                bundle.putString("unifiedBookId", unifiedBookId);
                bundle.putString("studentId", studentId);
                bundle.putInt("stageType", stageType);
                currentFragment.setArguments(bundle);
                transaction.add(R.id.frameContainer, currentFragment, fragmentTag);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
        // The hide, show and add steps are applied together in this single commit.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void loadData() {

    }

    /**
     * Fills the header from a loaded reading entity, then uses its status to set the progress bar,
     * the blue or gray dot of each stage, and which stage tabs accept clicks. A stage's tab
     * becomes clickable once the status reaches that stage: read-through at 1, evaluation at 2,
     * research at 3.
     */
    public void bindBookInfo(UnifiedBookLoadReadingEntity entity) {
        tvTitle.setText(entity.getTitle());
        ImageLoader.loadPersonImage(context, entity.getAvatar(), ivAvatar);
        tvStudentName.setText(entity.getStudentName());
        // StringBuffer is a CharSequence, so it is set directly as the view text.
        tvReadNum.setText(new StringBuffer().append("第 ").append(entity.getReadNum()).append(" 次阅读"));
        tvRedingStartTime.setText(new StringBuffer().append("开始时间：").append(entity.getRedingStartTime()));
        tvContent.setText(new StringBuffer().append("已记录 ").append(entity.getTimes()).append(" 次，累计 ").append(entity.getTotalMinutes()).append(" 分钟"));
        // The span offsets are searched in the text just built, so they follow whatever numbers
        // the entity returned.
        String text = tvContent.getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#f66b4e")); //需要变成别的color就自己改
        // Two span objects are needed even with one colour, because setting the same span object
        // again on a Spannable moves it instead of adding a second range.
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#f66b4e"));
        // Each highlighted number lies between its fixed label and the unit after it. For 5 times
        // and 120 minutes the text is "已记录 5 次，累计 120 分钟". "已记录 " starts at 0 and is 4 chars long,
        // and " 次" is at 5, so the first span covers [4,5), which is "5". "累计 " is at 8, giving
        // 11, and " 分钟" is at 14, so the second span covers [11,14), which is "120".
        builder.setSpan(span1, text.indexOf("已记录 ") + 4, text.indexOf(" 次"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(span2, text.indexOf("累计 ") + 3, text.indexOf(" 分钟"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(builder);
        int status = entity.getStatus();
        int progress = entity.getProgress();
        // Each later stage adds 100 to the bar value. With progress 40, status 1 gives 40, status
        // 2 gives 140 and status 3 gives 240, while status 4 fixes it at 300.
        switch (status) {
            case 1: // 通读阶段
                pbProgress.setProgress(progress);
                flReadThrough.setBackgroundResource(R.drawable.unified_blue_dot_shape);
                flEvaluation.setBackgroundResource(R.drawable.unified_gray_dot_shape);
                flReadResearch.setBackgroundResource(R.drawable.unified_gray_dot_shape);
                tvComplete.setBackgroundResource(R.drawable.unified_gray_dot_shape);
                flReadThrough.setClickable(true);
                flEvaluation.setClickable(false);
                flReadResearch.setClickable(false);
                break;
            case 2: // 评价阶段
                pbProgress.setProgress(100 + progress);
                flReadThrough.setBackgroundResource(R.drawable.unified_blue_dot_shape);
                flEvaluation.setBackgroundResource(R.drawable.unified_blue_dot_shape);
                flReadResearch.setBackgroundResource(R.drawable.unified_gray_dot_shape);
                tvComplete.setBackgroundResource(R.drawable.unified_gray_dot_shape);
                flReadThrough.setClickable(true);
                flEvaluation.setClickable(true);
                flReadResearch.setClickable(false);
                break;
            case 3: // 研学阶段
                pbProgress.setProgress(200 + progress);
                flReadThrough.setBackgroundResource(R.drawable.unified_blue_dot_shape);
                flEvaluation.setBackgroundResource(R.drawable.unified_blue_dot_shape);
                flReadResearch.setBackgroundResource(R.drawable.unified_blue_dot_shape);
                tvComplete.setBackgroundResource(R.drawable.unified_gray_dot_shape);
                flReadThrough.setClickable(true);
                flEvaluation.setClickable(true);
                flReadResearch.setClickable(true);
                break;
            case 4: // 完成
                pbProgress.setProgress(300);
                flReadThrough.setBackgroundResource(R.drawable.unified_blue_dot_shape);
                flEvaluation.setBackgroundResource(R.drawable.unified_blue_dot_shape);
                flReadResearch.setBackgroundResource(R.drawable.unified_blue_dot_shape);
                tvComplete.setBackgroundResource(R.drawable.unified_blue_dot_shape);
                flReadThrough.setClickable(true);
                flEvaluation.setClickable(true);
                flReadResearch.setClickable(true);
                break;
            default: // 默认 通读阶段未开始
                // Every tab is made unclickable here, including read-through, so none of them can
                // switch fragments.
                pbProgress.setProgress(0);
                flReadThrough.setBackgroundResource(R.drawable.unified_gray_dot_shape);
                flEvaluation.setBackgroundResource(R.drawable.unified_gray_dot_shape);
                flReadResearch.setBackgroundResource(R.drawable.unified_gray_dot_shape);
                tvComplete.setBackgroundResource(R.drawable.unified_gray_dot_shape);
                flReadThrough.setClickable(false);
                flEvaluation.setClickable(false);
                flReadResearch.setClickable(false);
                break;
        }
    }
}
