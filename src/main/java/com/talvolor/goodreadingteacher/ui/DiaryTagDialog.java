/*
 * Shows a dialog that lists diary tags in a flow layout, lets the user toggle them and offers a
 * field for proposing a new tag. Tags come in through setTags. Tapping a tag flips the checked
 * flag on that bean inside the given list, so getTags hands back the same list carrying the user's
 * choices. Typing a title and pressing add passes the text to onTagAdded, and pressing sure closes
 * the dialog and calls onConfirm. The dialog itself never inserts new tags into the list.
 */
package com.talvolor.goodreadingteacher.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.adapter.DiaryTagAdapter;
import com.talvolor.goodreadingteacher.entity.DiaryListDiaryTagEntity;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 日志自定义标签
 */

public class DiaryTagDialog {
    private Dialog dialog;

    private OnDiaryTagListener listener;

    /**
     * Holds the list reference given to setTags, which getTags returns as is.
     */
    private List<DiaryListDiaryTagEntity.DiaryTagsBean> tags;

    private EditText titleInput;
    private ImageView addTagIcon;
    private LinearLayout addTagLayout;
    private TagFlowLayout tagLayout;
    private DiaryTagAdapter tagAdapter;

    public DiaryTagDialog(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dlg_diary_tag, null);
        dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        // Neither an outside tap nor the back key cancels this dialog, so it closes only through
        // the sure or close buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        titleInput = (EditText) rootView.findViewById(R.id.etTitle);

        tagLayout = (TagFlowLayout) rootView.findViewById(R.id.tflLabel);

        tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                DiaryListDiaryTagEntity.DiaryTagsBean tag = tagAdapter.getItem(position);
                // Toggles the flag on the adapter's item, then notifies the adapter so the tags
                // are rebuilt from the new flags. Returning true marks the click as handled.
                tag.setChecked(!tag.isChecked());
                tagAdapter.notifyDataChanged();
                return true;
            }
        });

        addTagLayout = (LinearLayout) rootView.findViewById(R.id.llAddTag);
        // The add-tag input row starts collapsed to zero width and is grown only by the icon's
        // click animation.
        addTagLayout.setScaleX(0);
        addTagIcon = (ImageView) rootView.findViewById(R.id.ivAddTag);
        addTagIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon slides 300 pixels to the right while fading out, both over 500 ms, and
                // is set to GONE once that ends.
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(addTagIcon, "translationX", 0, 300);
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(addTagIcon, "alpha", 1, 0);
                AnimatorSet set = new AnimatorSet();
                set.play(animator1).with(animator2);
                set.setDuration(500);
                set.start();
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        addTagIcon.setVisibility(View.GONE);
                    }
                });
                // At the same time the input row is made visible and scaled horizontally from 0 to
                // 1 over 500 ms, using the platform animator rather than the icon's animator set.
                addTagLayout.setVisibility(View.VISIBLE);
                android.animation.ObjectAnimator animator = android.animation.ObjectAnimator.ofFloat(addTagLayout, "scaleX", 0, 1);
                animator.setDuration(500);
                animator.start();
                animator.addListener(new android.animation.Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(android.animation.Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(android.animation.Animator animation) {
                        // Pins the final scale to 1 when the animation ends.
                        addTagLayout.setScaleX(1);
                    }

                    @Override
                    public void onAnimationCancel(android.animation.Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(android.animation.Animator animation) {

                    }
                });
            }
        });

        rootView.findViewById(R.id.tvAddTag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whatever was typed, including an empty string, goes to the listener unchanged,
                // and the field is then cleared for the next tag.
                listener.onTagAdded(titleInput.getText().toString());
                titleInput.setText("");
            }
        });

        rootView.findViewById(R.id.tvSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes first, then reports confirmation. The close icon below dismisses without
                // any callback.
                dismiss();
                listener.onConfirm();
            }
        });

        rootView.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setTags(Context context, List<DiaryListDiaryTagEntity.DiaryTagsBean> tags) {
        this.tags = tags;
        // Each call builds a new adapter over the given list and replaces the old one on the
        // layout.
        tagAdapter = new DiaryTagAdapter(context, tags);
        tagLayout.setAdapter(tagAdapter);
    }

    public List<DiaryListDiaryTagEntity.DiaryTagsBean> getTags() {
        return tags;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface OnDiaryTagListener {
        void onTagAdded(String title);

        void onConfirm();
    }

    public void setListener(OnDiaryTagListener listener) {
        this.listener = listener;
    }
}
