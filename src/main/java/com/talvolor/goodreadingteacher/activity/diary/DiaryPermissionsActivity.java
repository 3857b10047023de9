/*
 * Lets the user pick who can see a diary and returns the choice as a 4-bit value. initView binds
 * the views and wires the header and checkbox listeners. It then reads the incoming "right" value
 * and checks the matching boxes through applyRights. The checkbox listeners keep "open" and "only
 * me" exclusive of each other and of the four group boxes. Both the back icon and the right header
 * text encode the boxes into an int. They return it under "rights" with RESULT_OK and close the
 * screen.
 */
package com.talvolor.goodreadingteacher.activity.diary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.base.BaseActivity;

public class DiaryPermissionsActivity extends BaseActivity {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Header text whose click returns the selection exactly as the back icon does.
     */
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.cbOpen)
    CheckBox cbOpen;
    @BindView(R.id.cbFamily)
    CheckBox cbFamily;
    @BindView(R.id.cbTeacher)
    CheckBox cbTeacher;
    @BindView(R.id.cbClassmate)
    CheckBox cbClassmate;
    @BindView(R.id.cbOther)
    CheckBox cbOther;

    /**
     * The "only me" choice, encoded as 0; checking it clears every other box.
     */
    @BindView(R.id.cbSelf)
    CheckBox cbSelf;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_diary_permissions);
        ButterKnife.bind(this);
        initHeader();
        setupCheckListeners();
        Intent intent = getIntent();
        // Without a "right" extra the value 15 is used, which shows the fully open choice.
        int right = intent.getIntExtra("right", 15);
        // This runs after setupCheckListeners, so each setChecked in applyRights also fires those
        // listeners. The final state still matches the table: for 3, family and classmate end
        // checked and open and self cleared.
        applyRights(right);
    }

    /**
     * Maps a value to the boxes: 0 is only-me, 15 is open, and 1 to 14 are sums of family 1,
     * classmate 2, teacher 4 and other 8, so 13 = 1 + 4 + 8 checks family, teacher and other.
     * Values outside 0 to 15 hit default and leave the boxes as the layout set them.
     */
    private void applyRights(int right) {
        /*        0	仅自己可见	self
        1	仅父母可见	family
        2	仅同学可见	classmate
        3	父母、同学可见	family,classmate
        4	仅老师可见	teacher
        5	父母、老师可见	family,teacher
        6	同学、老师可见	classmate,teacher
        7	父母、同学、老师可见	family,classmate,teaher
        8	仅其他成员可见	other
        9	父母、其他成员可见	family,other
        10	同学、其他成员可见	classmate,other
        11	父母、同学、其他成员可见	family,classmate,other
        12	老师、其他成员可见 teacher,other
        13	父母、老师、其他成员可见	family,teacher,other
        14	同学、老师、其他成员可见	classmate,teacher,other
  */
        switch (right) {
            // Self is checked first; its listener already clears the other boxes, and the calls
            // below repeat that.
            case 0:
                cbSelf.setChecked(true);
                cbFamily.setChecked(false);
                cbTeacher.setChecked(false);
                cbClassmate.setChecked(false);
                cbOther.setChecked(false);
                cbOpen.setChecked(false);
                break;

            case 1:
                cbFamily.setChecked(true);
                cbTeacher.setChecked(false);
                cbClassmate.setChecked(false);
                cbOther.setChecked(false);
                cbOpen.setChecked(false);
                cbSelf.setChecked(false);
                break;
            case 2:
                cbFamily.setChecked(false);
                cbTeacher.setChecked(false);
                cbClassmate.setChecked(true);
                cbOther.setChecked(false);
                cbOpen.setChecked(false);
                cbSelf.setChecked(false);
                break;
            case 3:
                cbFamily.setChecked(true);
                cbClassmate.setChecked(true);
                cbTeacher.setChecked(false);
                cbOther.setChecked(false);
                cbOpen.setChecked(false);
                cbSelf.setChecked(false);
                break;
            case 4:
                cbFamily.setChecked(false);
                cbTeacher.setChecked(true);
                cbClassmate.setChecked(false);
                cbOther.setChecked(false);
                cbOpen.setChecked(false);
                cbSelf.setChecked(false);
                break;
            case 5:
                cbFamily.setChecked(true);
                cbClassmate.setChecked(false);
                cbTeacher.setChecked(true);
                cbOther.setChecked(false);
                cbOpen.setChecked(false);
                cbSelf.setChecked(false);
                break;
            case 6:
                cbFamily.setChecked(false);
                cbClassmate.setChecked(true);
                cbTeacher.setChecked(true);
                cbOther.setChecked(false);
                cbOpen.setChecked(false);
                cbSelf.setChecked(false);
                break;
            case 7:
                cbFamily.setChecked(true);
                cbClassmate.setChecked(true);
                cbTeacher.setChecked(true);
                cbOther.setChecked(false);
                cbOpen.setChecked(false);
                cbSelf.setChecked(false);
                break;
            case 8:
                cbFamily.setChecked(false);
                cbTeacher.setChecked(false);
                cbClassmate.setChecked(false);
                cbOther.setChecked(true);
                cbOpen.setChecked(false);
                cbSelf.setChecked(false);
                break;
            case 9:
                cbFamily.setChecked(true);
                cbClassmate.setChecked(false);
                cbTeacher.setChecked(false);
                cbOther.setChecked(true);
                cbOpen.setChecked(false);
                cbSelf.setChecked(false);
                break;
            case 10:
                cbFamily.setChecked(false);
                cbClassmate.setChecked(true);
                cbTeacher.setChecked(false);
                cbOther.setChecked(true);
                cbOpen.setChecked(false);
                cbSelf.setChecked(false);
                break;
            case 11:
                cbFamily.setChecked(true);
                cbClassmate.setChecked(true);
                cbTeacher.setChecked(false);
                cbOther.setChecked(true);
                cbOpen.setChecked(false);
                cbSelf.setChecked(false);
                break;
            case 12:
                cbFamily.setChecked(false);
                cbClassmate.setChecked(false);
                cbTeacher.setChecked(true);
                cbOther.setChecked(true);
                cbOpen.setChecked(false);
                cbSelf.setChecked(false);
                break;
            case 13:
                cbFamily.setChecked(true);
                cbClassmate.setChecked(false);
                cbTeacher.setChecked(true);
                cbOther.setChecked(true);
                cbOpen.setChecked(false);
                cbSelf.setChecked(false);
                break;
            case 14:
                cbFamily.setChecked(false);
                cbClassmate.setChecked(true);
                cbTeacher.setChecked(true);
                cbOther.setChecked(true);
                cbOpen.setChecked(false);
                cbSelf.setChecked(false);
                break;
            // Open is checked first; its listener clears self and the four group boxes before they
            // are set false again here.
            case 15:
                cbOpen.setChecked(true);
                cbFamily.setChecked(false);
                cbTeacher.setChecked(false);
                cbClassmate.setChecked(false);
                cbOther.setChecked(false);
                cbSelf.setChecked(false);
                break;
            default:
                break;
        }
    }

    private void initHeader() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This starting 15 is replaced in every branch below.
                int right = 0b1111;
                // Open takes priority over self, and self over the group boxes; the listeners
                // normally keep only one of these states set.
                if (cbOpen.isChecked()) {
                    right = 0b1111;
                    /*
                    1	仅父母可见	family
                    2	仅同学可见	classmate
                    3	父母、同学可见	family,classmate
                    4	仅老师可见	teacher
                    5	父母、老师可见	family,teacher
                    6	同学、老师可见	classmate,teacher
                    7	父母、同学、老师可见	family,classmate,teaher
                    8	仅其他成员可见	other
                    9	父母、其他成员可见	family,other
                    10	同学、其他成员可见	classmate,other
                    12	老师、其他成员可见 teacher,other
                    13	父母、老师、其他成员可见	family,teacher,other
                    14	同学、老师、其他成员可见	classmate,teacher,other
                     */
                } else if (cbSelf.isChecked()) {
                    right = 0b0000;
                } else {
                    // Without open or self the value is summed bit by bit: family and teacher give
                    // 0 + 1 + 4 = 5. No box checked gives 0, the same as only-me, and all four
                    // groups give 15, the same as open.
                    right = 0b0000;
                    if (cbFamily.isChecked()) {
                        right += 0b0001;
                    }
                    if (cbClassmate.isChecked()) {
                        right += 0b0010;
                    }
                    if (cbTeacher.isChecked()) {
                        right += 0b0100;
                    }
                    if (cbOther.isChecked()) {
                        right += 0b1000;
                    }
                }

                // The value goes out under "rights", while the incoming value was read from
                // "right"; callers read this key.
                Intent data = new Intent();
                data.putExtra("rights", right);
                // Leaving by the back icon also reports RESULT_OK with the current boxes, so back
                // acts as confirm. setResult comes before finish so the caller receives it.
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
        tvTitle.setText(R.string.who_can_see);
        // Repeats the back icon's encoding, so both ways out return the same value for the same
        // boxes.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int right = 0b1111;
                if (cbOpen.isChecked()) {
                    right = 0b1111;
                    /*
                    1	仅父母可见	family
                    2	仅同学可见	classmate
                    3	父母、同学可见	family,classmate
                    4	仅老师可见	teacher
                    5	父母、老师可见	family,teacher
                    6	同学、老师可见	classmate,teacher
                    7	父母、同学、老师可见	family,classmate,teaher
                    8	仅其他成员可见	other
                    9	父母、其他成员可见	family,other
                    10	同学、其他成员可见	classmate,other
                    12	老师、其他成员可见 teacher,other
                    13	父母、老师、其他成员可见	family,teacher,other
                    14	同学、老师、其他成员可见	classmate,teacher,other
                     */
                } else if (cbSelf.isChecked()) {
                    right = 0b0000;
                } else {
                    right = 0b0000;
                    if (cbFamily.isChecked()) {
                        right += 0b0001;
                    }
                    if (cbClassmate.isChecked()) {
                        right += 0b0010;
                    }
                    if (cbTeacher.isChecked()) {
                        right += 0b0100;
                    }
                    if (cbOther.isChecked()) {
                        right += 0b1000;
                    }
                }

                Intent data = new Intent();
                data.putExtra("rights", right);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    protected void loadData() {

    }

    private void setupCheckListeners() {
        // Open and self each clear all other boxes when checked, and checking a group box clears
        // both, so open and self are never checked together or with a group box.
        cbOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Unchecking a box fires its listener with isChecked false, which does
                    // nothing, so these calls do not cascade back.
                    cbFamily.setChecked(false);
                    cbClassmate.setChecked(false);
                    cbOther.setChecked(false);
                    cbTeacher.setChecked(false);
                    cbSelf.setChecked(false);
                }
            }
        });

        cbSelf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbFamily.setChecked(false);
                    cbClassmate.setChecked(false);
                    cbOther.setChecked(false);
                    cbTeacher.setChecked(false);
                    cbOpen.setChecked(false);
                }
            }
        });

        // Each of the four group boxes clears open and self when checked. Unchecking does nothing,
        // so every box can end up empty, which the header handlers turn into 0.
        cbFamily.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbOpen.setChecked(false);
                    cbSelf.setChecked(false);
                }
            }
        });
        cbTeacher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbOpen.setChecked(false);
                    cbSelf.setChecked(false);
                }
            }
        });
        cbClassmate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbOpen.setChecked(false);
                    cbSelf.setChecked(false);
                }
            }
        });
        cbOther.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbOpen.setChecked(false);
                    cbSelf.setChecked(false);
                }
            }
        });
    }
}
