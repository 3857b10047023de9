/*
 * Shows a library screen with four tabs, each backed by its own fragment in R.id.flContent, plus a
 * title bar whose right button opens CaptureActivity. A tab click restyles the tab labels through
 * updateTabStyle, swaps fragments through switchFragment, and shows or hides the right button. The
 * two shelf tabs also record bookType, which the right button passes on as "upShelveType". The "My
 * books" tab is selected when the view is built. Three public setters let other code write the
 * book counts shown under the tabs.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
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
import com.talvolor.goodreadingteacher.fragment.LibraryClassFragment;
import com.talvolor.goodreadingteacher.fragment.LibraryMyFragment;
import com.talvolor.goodreadingteacher.fragment.LibraryRankFragment;
import com.talvolor.goodreadingteacher.fragment.LibraryStudentFragment;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * 图书馆的Activity
 */

public class LibraryActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvRight)
    TextView tvRight;

    @BindView(R.id.llMyBook)
    LinearLayout llMyBook;

    @BindView(R.id.tvMyBook)
    TextView tvMyBook;

    @BindView(R.id.tvMyBookNum)
    TextView tvMyBookNum;

    @BindView(R.id.llClassmateBook)
    LinearLayout llClassmateBook;

    @BindView(R.id.tvClassmateBook)
    TextView tvClassmateBook;

    @BindView(R.id.tvClassmateBookNum)
    TextView tvClassmateBookNum;

    @BindView(R.id.llClassBook)
    LinearLayout llClassBook;

    @BindView(R.id.tvClassBook)
    TextView tvClassBook;

    @BindView(R.id.tvClassBookNum)
    TextView tvClassBookNum;

    @BindView(R.id.llTop)
    LinearLayout llTop;

    @BindView(R.id.tvTop)
    TextView tvTop;

    //顶部的4个Tab集合
    private List<TextView> tabViews;
    //记录当前的Fragment
    private Fragment currentFragment;
    //记录当前上架的类型
    private int bookType;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and bind must run before anything
        // touches the bound views.
        setContentView(R.layout.act_library);
        ButterKnife.bind(this);
        initTitleBar();
        // initTabClicks must run before the first updateTabStyle call, because updateTabStyle
        // iterates tabViews, which is null until initTabClicks fills it.
        initTabClicks();
        //更新Tab样式
        updateTabStyle(tvMyBook.getId());
        //切换Fragment
        switchFragment(LibraryMyFragment.TAG,LibraryMyFragment.class);
        //记录我的书架
        bookType = 2;
    }

    /**
     * 初始化标题
     */
    private void initTitleBar() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LibraryActivity.this.finish();
            }
        });
        //标题
        tvTitle.setText(R.string.library);
        //扫描的图片
        tvRight.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.drawable.scan_code_icon);
        // The scan icon is placed to the left of the button text at its own intrinsic size.
        tvRight.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到扫描的界面
                Intent intent = new Intent(context, CaptureActivity.class);
                // bookType holds the last shelf tab chosen: 2 for My books, 1 for Class shelf. The
                // classmate and ranking tabs hide this button and leave bookType unchanged, and
                // returning to a shelf tab sets it again.
                intent.putExtra("upShelveType",bookType);
                startActivity(intent);
            }
        });
    }

    private void initTabClicks() {
        // tabViews keeps the four label views that updateTabStyle restyles, so a new tab needs its
        // label added here as well as its own click listener.
        tabViews = new ArrayList<>();
        tabViews.add(tvMyBook);
        tabViews.add(tvClassmateBook);
        tabViews.add(tvClassBook);
        tabViews.add(tvTop);

        //我的书
        llMyBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //更新Tab样式
                updateTabStyle(tvMyBook.getId());
                //切换Fragment
                switchFragment(LibraryMyFragment.TAG,LibraryMyFragment.class);
                //右边按钮显示
                tvRight.setVisibility(View.VISIBLE);
                //记录上架到书架id
                bookType = 2;
            }
        });
        //同学的书
        llClassmateBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //更新Tab样式
                updateTabStyle(tvClassmateBook.getId());
                //切换Fragment
                switchFragment(LibraryStudentFragment.TAG,LibraryStudentFragment.class);
                //右边按钮隐藏
                tvRight.setVisibility(View.GONE);
            }
        });
        //班级书架
        llClassBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //更新Tab样式
                updateTabStyle(tvClassBook.getId());
                //切换Fragment
                switchFragment(LibraryClassFragment.TAG,LibraryClassFragment.class);
                //右边按钮显示
                tvRight.setVisibility(View.VISIBLE);
                //记录上架位置
                bookType = 1;
            }
        });
        //排行榜
        llTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //更新Tab样式
                updateTabStyle(tvTop.getId());
                //切换Fragment
                switchFragment(LibraryRankFragment.TAG,LibraryRankFragment.class);
                //右边按钮隐藏
                tvRight.setVisibility(View.GONE);
            }
        });
    }


    @Override
    protected void loadData() {

    }


    /**
     * 切换Fragment
     *
     * @param tag 将要显示的Fragment的Tag
     * @param cls 将要显示的Fragment的Class
     */
    private void switchFragment(String tag, Class<? extends Fragment> cls) {
        // Hides every added fragment, then shows the one with the given tag or, if none exists
        // yet, builds it through cls's no-argument constructor and adds it under that tag. Each
        // tab's fragment is therefore created once and afterwards only hidden and shown, keeping
        // its state.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Every added fragment is hidden, so one that the FragmentManager restored after
        // recreation, which currentFragment does not know, is hidden too.
        for (Fragment added : fm.getFragments()) {
            ft.hide(added);
        }
        // The tag is the lookup key: a repeated click on the same tab finds the existing fragment
        // and only re-shows it.
        currentFragment = fm.findFragmentByTag(tag);
        if (currentFragment != null) {
            ft.show(currentFragment);
        } else {
            try {
                // Reflection needs a public no-argument constructor. If construction fails, the
                // stack trace is printed and the transaction still commits with every fragment
                // hidden.
                currentFragment = cls.getConstructor().newInstance();
                ft.add(R.id.flContent, currentFragment, tag);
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
        // commitAllowingStateLoss lets the switch go through even after the activity's state has
        // been saved, in which case the change can be lost if the activity is recreated.
        ft.commitAllowingStateLoss();
    }

    /**
     * 更新Tab的Style
     *
     * @param id 选中的顶部Tab的Id
     */
    private void updateTabStyle(@IdRes int id) {
        // Matches by view id: the label whose id equals the argument gets the accent colour and
        // circle icon, and every other label gets the dark colour and no icon. Passing one of the
        // four label ids therefore leaves exactly one tab looking selected.
        for (int i = 0; i < tabViews.size(); i++) {
            TextView textView = tabViews.get(i);
            //选中状态
            if (textView.getId() == id) {
                //字体颜色变化
                textView.setTextColor(Color.parseColor("#617ff3"));
                //小图标
                textView.setCompoundDrawablesWithIntrinsicBounds(getResources()
                        .getDrawable(R.drawable.student_home_read_circle),null,null,null);

            } else {
                //字体颜色变换
                textView.setTextColor(Color.parseColor("#1a1a1a"));
                //小图标
                textView.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            }
        }
    }

    /**
     * 设置我的书架的数量
     * @param count
     */
    public void setMyBookCount(int count){
        // String.valueOf is needed because TextView.setText(int) would treat the number as a
        // string resource id rather than text.
        tvMyBookNum.setText(String.valueOf(count));
    }

    /**
     * 设置同学书架的数量
     * @param count
     */
    public void setClassmateBookCount(int count){
        tvClassmateBookNum.setText(String.valueOf(count));
    }

    /**
     * 设置班级书架的数量
     * @param count
     */
    public void setClassBookCount(int count){
        tvClassBookNum.setText(String.valueOf(count));
    }
}
