/*
 * Binds recommended-class rows showing a 1-based index, the school, the class name, teacher and
 * student counts, the class code, an optional note, a point count and graduation info. The
 * visibility of the note, the year text, the point block and the graduation icon is set both ways
 * on every bind, so recycled rows never keep another item's state. Taps on the edit icon go
 * through the adapter's child-click listener.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.TeacherPromotionClassRecommandClassListEntity;
import com.talvolor.goodreadingteacher.utils.StringUtils;

import java.util.List;

public class RecommendYzAdapter extends BaseQuickAdapter{

    public RecommendYzAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object entity) {
        bindClass(helper,(TeacherPromotionClassRecommandClassListEntity.ClassesBean) entity);
    }

    protected void bindClass(BaseViewHolder helper, TeacherPromotionClassRecommandClassListEntity.ClassesBean item){
        // Layout position includes header views, so the header count is subtracted; with one
        // header, the first data row has layout position 1, which gives index 0 and the label "1".
        int position = helper.getLayoutPosition()-getHeaderLayoutCount();

        int point = item.getPoint();
        String comment = item.getComment();

        helper.setText(R.id.tvClassNumber,String.valueOf(position+1))//序号
                .setText(R.id.tvSchoolName,item.getSchoolName())//学校
                .setText(R.id.tvClassName,item.getClassName())//班名
                .setText(R.id.tvContent,new StringBuffer().append("老师 ").append(item.getTeacherNum()).append("人  学生 ").append(item.getStudentNum()).append("人"))//老师  学生
                .setText(R.id.tvActiveCode,new StringBuffer().append("阅赞班级码：").append(item.getActiveCode()))//阅赞班级码
                .setText(R.id.tvComment,new StringBuffer().append("备注：").append(comment))//备注
                .setText(R.id.tvPoint,String.valueOf(point))//点数
                .setVisible(R.id.tvIsNeedRecommendMessage,item.isIsNeedRecommendMessage())//是否需要推荐消息
                .setVisible(R.id.tvComment, !StringUtils.isEmpty(comment))
                .addOnClickListener(R.id.ivEdit);

        TextView tvGraduateView = helper.getView(R.id.tvGraduateTime);
        String yearInfo = item.getYearInfo();
        tvGraduateView.setText(yearInfo);
        // An empty year text is hidden with GONE, so it takes no space.
        if(StringUtils.isEmpty(yearInfo)){
            tvGraduateView.setVisibility(View.GONE);
        } else {
            tvGraduateView.setVisibility(View.VISIBLE);
        }

        //是否显示点数
        LinearLayout llPoint = helper.getView(R.id.llPoint);
        // Zero or negative points hide the whole point block, not just the number.
        if(point<=0){
            llPoint.setVisibility(View.GONE);
        } else {
            llPoint.setVisibility(View.VISIBLE);
        }

        //是否显示毕业图标
        ImageView ivGraduateView = helper.getView(R.id.ivGraduate);
        boolean graduate = item.isIsGraduate();
        if(graduate){
            ivGraduateView.setVisibility(View.VISIBLE);
        } else {
            ivGraduateView.setVisibility(View.GONE);
        }

    }
}
