/*
 * Hosts a statistics screen with two tabs that swap child fragments inside R.id.frameContainer.
 * initView sets up the title bar, whose right-hand text opens TodayStatisticsActivity with today's
 * date. It then wires the two tab rows and shows the reading tab first. switchFragment recolors
 * the tabs, hides the visible child, and shows the chosen one, creating and adding it under its
 * tag on first use. currentFragment is the state that carries the visible child from one switch to
 * the next.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.activity.home.TodayStatisticsActivity;
import com.talvolor.goodreadingteacher.base.BaseFragment;
import com.talvolor.goodreadingteacher.utils.DateUtils;

import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class HomeReadFragment extends BaseFragment {

    public static final String tag = HomeReadFragment.class.getSimpleName();
    @BindView(R.id.ivBack) ImageView ivBack;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.tvRight) TextView tvRight;
    @BindView(R.id.llRead) LinearLayout llRead;
    @BindView(R.id.tvRead) TextView tvRead;
    @BindView(R.id.llVoice) LinearLayout llVoice;
    @BindView(R.id.tvVoice) TextView tvVoice;

    /**
     * The child shown by the last switch. It is null before the first switch, and then
     * switchFragment hides the other tab's fragment by looking it up by tag.
     */
    private Fragment currentFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment machinery, not inflate, attaches this view to
        // container.
        View root = inflater.inflate(R.layout.frag_home_read, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar();
        initTabs();
    }

    private void initTitleBar() {
        ivBack.setVisibility(View.GONE);
        tvTitle.setText(R.string.data_statistics);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.everyday_statistics);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, TodayStatisticsActivity.class);
                // The date is computed when the tap happens, not when the listener is set. It is
                // formatted as yyyy-MM-dd in the default locale and passed under the key
                // chooseTime.
                intent.putExtra("chooseTime", DateUtils.formatDate(Calendar.getInstance().getTime(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())));
                HomeReadFragment.this.startActivity(intent);
            }
        });
    }

    private void initTabs() {
        llRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchFragment(HomeReadDataFragment.TAG, HomeReadDataFragment.class);
            }
        });
        llVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchFragment(HomeVoiceDataFragment.TAG, HomeVoiceDataFragment.class);
            }
        });
        // Selecting the reading tab at startup also sets the initial tab colors and adds its child
        // fragment.
        switchFragment(HomeReadDataFragment.TAG, HomeReadDataFragment.class);
    }

    /**
     * tag chooses both the highlighted tab and the child to show. tClass must have a public
     * no-argument constructor, because that is how a child is created the first time its tag is
     * not found.
     */
    private void switchFragment(String tag, Class<? extends Fragment> tClass) {
        updateTabColors(tag);
        FragmentManager fragmentManager = this.getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Selecting the tab that is already visible hides and then re-shows the same child within
        // one transaction.
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        } else {
            // With no remembered child, any existing fragment of the other tab is found by tag and
            // hidden, so it does not stay visible beneath the new one.
            Fragment other = fragmentManager.findFragmentByTag(tag.equals(HomeReadDataFragment.TAG) ? HomeVoiceDataFragment.TAG : HomeReadDataFragment.TAG);
            if (other != null) {
                transaction.hide(other);
            }
        }
        // A child already added under this tag is reused, so each tab's fragment is created only
        // once per child fragment manager.
        currentFragment = fragmentManager.findFragmentByTag(tag);
        if (currentFragment != null) {
            transaction.show(currentFragment);
        } else {
            try {
                // If creation fails, the exception is only printed, nothing is added, and
                // currentFragment stays null. The next switch then takes the lookup path.
                currentFragment = tClass.getConstructor().newInstance();
                transaction.add(R.id.frameContainer, currentFragment, tag);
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
        // commitAllowingStateLoss lets the switch go through even after the state has been saved.
        // The trade-off is that such a change may not be restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * The selected tab gets the accent color and the circle drawable at its start; the other tab
     * gets the plain color and no drawable. Any tag other than the reading tab's counts as the
     * voice tab.
     */
    private void updateTabColors(String tag) {
        Drawable drawable = getResources().getDrawable(R.drawable.student_home_read_circle);
        if (tag.equals(HomeReadDataFragment.TAG)) {
            tvRead.setTextColor(Color.parseColor("#617ff3"));
            tvVoice.setTextColor(Color.parseColor("#1a1a1a"));
            tvRead.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvVoice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            tvRead.setTextColor(Color.parseColor("#1a1a1a"));
            tvVoice.setTextColor(Color.parseColor("#617ff3"));
            tvRead.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvVoice.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    @Override
    protected void loadData() {

    }

}
