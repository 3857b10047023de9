/*
 * Shows a two-tab screen that puts either the read-notes fragment or the voice fragment into
 * frameContainer. Both tab clicks and the initial selection go through switchFragment, which
 * restyles the tabs, hides every added fragment, and then shows the fragment stored under the
 * tab's tag or creates it. Fragments are found by tag, so each tab keeps a single instance that is
 * hidden and shown instead of being replaced. The read-notes tab is selected as soon as the tabs
 * are set up.
 */
package com.talvolor.goodreadingteacher.activity.classhome;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.fragment.GuessLikeReadNotesFragment;
import com.talvolor.goodreadingteacher.fragment.GuessLikeReadVoiceFragment;

import java.lang.reflect.InvocationTargetException;

/**
 * description : 猜你喜欢
 */
public class GuessYouLikeActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView     ivBack;
    @BindView(R.id.tvTitle)
    TextView      tvTitle;
    @BindView(R.id.llReadNotes)
    LinearLayout  llReadNotes;
    @BindView(R.id.tvReadNotes)
    TextView      tvReadNotes;
    @BindView(R.id.llVoice)
    LinearLayout  llVoice;
    @BindView(R.id.tvVoice)
    TextView      tvVoice;

    /**
     * The fragment for the most recently selected tab, reassigned on each switch.
     */
    private Fragment currentFragment;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_guess_you_like);
        ButterKnife.bind(this);
        initTitleBar();
        initTabs();
    }

    private void initTitleBar() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText(R.string.guess_you_like);
    }

    private void initTabs() {
        llReadNotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchFragment(GuessLikeReadNotesFragment.TAG, GuessLikeReadNotesFragment.class);
            }
        });
        llVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchFragment(GuessLikeReadVoiceFragment.TAG, GuessLikeReadVoiceFragment.class);
            }
        });
        // Selects read notes at startup; an instance the FragmentManager already holds under that
        // tag is reused rather than added again.
        switchFragment(GuessLikeReadNotesFragment.TAG, GuessLikeReadNotesFragment.class);
    }

    private void switchFragment(String tag, Class<? extends Fragment> fragmentClass) {
        // Styling runs before the transaction, so the tab is highlighted even if creating its
        // fragment fails.
        updateTabStyle(tag);
        FragmentManager     fragmentManager     = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Every added fragment is hidden, so one that the FragmentManager restored after
        // recreation, which currentFragment does not know, is hidden too.
        for (Fragment added : fragmentManager.getFragments()) {
            fragmentTransaction.hide(added);
        }
        // The tag is the fragment's identity: the first tap on voice adds a new fragment, and
        // later taps find it here and only show it.
        currentFragment = fragmentManager.findFragmentByTag(tag);
        if (currentFragment != null) {
            fragmentTransaction.show(currentFragment);
        } else {
            try {
                // Reflection needs a public no-argument constructor; if it throws, the exception
                // is printed and nothing is added.
                currentFragment = fragmentClass.getConstructor().newInstance();
                fragmentTransaction.add(R.id.frameContainer, currentFragment, tag);
            } catch (Fragment.InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
        // Commits without throwing even after the activity's state has been saved, at the cost
        // that this change may be lost when the state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void updateTabStyle(String tag) {
        // One highlight drawable goes on the selected tab and the other tab's drawable is cleared;
        // any tag other than the read-notes tag styles the voice tab as selected.
        Drawable drawable = getResources().getDrawable(R.drawable.student_home_read_circle);
        if (tag.equals(GuessLikeReadNotesFragment.TAG)) {
            tvReadNotes.setTextColor(Color.parseColor("#617ff3"));
            tvVoice.setTextColor(Color.parseColor("#1a1a1a"));
            tvReadNotes.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvVoice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            tvReadNotes.setTextColor(Color.parseColor("#1a1a1a"));
            tvVoice.setTextColor(Color.parseColor("#617ff3"));
            tvReadNotes.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvVoice.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }
}
