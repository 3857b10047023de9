/*
 * Shows a list of schools passed in through the intent. The school the user taps goes back to the
 * caller as a serializable "school" extra with RESULT_OK. The title bar's right text and the last
 * row of the list both open a dialog for typing a school name. The typed name is wrapped in a new
 * school bean with only its name set and returned the same way. Backing out finishes without
 * setting a result.
 */
package com.talvolor.goodreadingteacher.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.adapter.ChooseSchoolAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.TeacherLoadSchoolByCountyIdEntity;
import com.talvolor.goodreadingteacher.ui.CustomSchoolDialog;
import com.talvolor.goodreadingteacher.utils.DensityUtils;
import com.talvolor.goodreadingteacher.utils.EdgeSpacingDecoration;

import java.util.List;

/**
 * 选择学校界面
 */
public class ChooseSchoolActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.rvSchool)
    RecyclerView rvSchool;

    private ChooseSchoolAdapter adapter;
    /**
     * List read from the intent extra "schools" and handed straight to the adapter, so the rows
     * are exactly what the caller sent.
     */
    private List<TeacherLoadSchoolByCountyIdEntity.SchoolsBean> schools;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The cast is unchecked, so the caller must put a serializable list of SchoolsBean under
        // this key.
        schools = (List<TeacherLoadSchoolByCountyIdEntity.SchoolsBean>) intent.getSerializableExtra("schools");
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_choose_school);
        ButterKnife.bind(this);
        // The title bar and the list are set up after ButterKnife.bind because both use the bound
        // views.
        initTitleBar();
        initRecyclerView();
    }

    private void initTitleBar() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("学校选择");
        // Makes the right text visible and turns it into a custom school entry.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("自定义我的学校");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomSchoolDialog dialog = new CustomSchoolDialog(context);
                dialog.setListener(new CustomSchoolDialog.OnSchoolNameListener() {
                    @Override
                    public void onSchoolName(String schoolName) {
                        // The custom school carries only a name; every other field of the bean is
                        // left at its default.
                        TeacherLoadSchoolByCountyIdEntity.SchoolsBean school = new TeacherLoadSchoolByCountyIdEntity.SchoolsBean();
                        school.setName(schoolName);
                        Intent intent = new Intent();
                        intent.putExtra("school", school);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });
                dialog.show();
            }
        });
    }

    private void initRecyclerView() {
        rvSchool.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // A spacing of 15 dp is converted to pixels for the current screen density before it is
        // given to the decoration.
        rvSchool.addItemDecoration(new EdgeSpacingDecoration(DensityUtils.dpToPx(15.0F), 1, 2));
        adapter = new ChooseSchoolAdapter(R.layout.item_choose_school, schools);
        rvSchool.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 最后一项为自定义学校入口
                if (position == ChooseSchoolActivity.this.adapter.getItemCount() - 1) {
                    // Opens the same name dialog and returns the same result as the title-bar
                    // action.
                    CustomSchoolDialog dialog = new CustomSchoolDialog(context);
                    dialog.setListener(new CustomSchoolDialog.OnSchoolNameListener() {
                        @Override
                        public void onSchoolName(String schoolName) {
                            TeacherLoadSchoolByCountyIdEntity.SchoolsBean school = new TeacherLoadSchoolByCountyIdEntity.SchoolsBean();
                            school.setName(schoolName);
                            Intent intent = new Intent();
                            intent.putExtra("school", school);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    });
                    dialog.show();
                } else {
                    // Example: with four rows, positions 0 to 2 return the matching school and
                    // position 3 opens the name dialog. A null item returns nothing and leaves the
                    // screen open.
                    TeacherLoadSchoolByCountyIdEntity.SchoolsBean school = ChooseSchoolActivity.this.adapter.getItem(position);
                    if (school != null) {
                        Intent intent = new Intent();
                        intent.putExtra("school", school);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });
    }
}
