/*
 * Describes one menu entry: its title, description, link, icons, tag and a function number. The
 * number is matched against the listed constants to tell which feature the entry opens. Reading
 * the number folds every value at or above the web-page constant into that constant. Equality and
 * hashing use the stored number as it was set, so entries that share a number count as duplicates
 * in sets and maps.
 */
package com.talvolor.goodreadingteacher.entity;

import java.io.Serializable;

public class MenuEntity implements Serializable {
    /**
     * 读课文
     */
    public static final int READ_THE_TEXT = 4001;
    /**
     * 家长联系册
     */
    public static final int PARENT_CONTACT = 4002;
    /**
     * 读图片
     */
    public static final int READ_PHOTO = 4003;
    /**
     * 班级书籍
     */
    public static final int CLASS_BOOK = 4004;
    /**
     * No comment is given for this value, and it sits between CLASS_BOOK and RECOMMEND_BOOK in the
     * numbering.
     */
    public static final int STUDENTS_LIST = 4005;
    /**
     * 推荐书籍
     */
    public static final int RECOMMEND_BOOK = 4006;
    /**
     * 读书笔记
     */
    public static final int READING_NOTES = 4007;
    /**
     * 学生读
     */
    public static final int STUDENTS_READ = 4008;
    public static final int HOME_SCHOOL_EXCHANGE_AREA = 4009;
    /**
     * 教师交流区
     */
    public static final int TEACHER_STUDENT_EXCHANGE_AREA = 4010;
    /**
     * 今日作业
     */
    public static final int TODAY_HOMEWORK = 4011;
    /**
     * 历史作业
     */
    public static final int HISTORY_HOMEWORK = 4012;
    public static final int YOUNG_WRITERS = 4013;
    /**
     * 我的题库
     */
    public static final int MY_QUESTION = 4014;
    /**
     * 故事
     */
    public static final int STORY = 4015;
    /**
     * 播音员
     */
    public static final int ANNOUNCER = 4016;
    /**
     * 统编教材
     */
    public static final int UNIFIED_BOOK = 4017;
    /**
     * 我的班级
     */
    public static final int MY_CLASS = 4018;
    /**
     * 班级日志
     */
    public static final int CLASS_DIARY = 4020;
    /**
     * 网页
     */
    public static final int WEB_PAGE = 4901;

    private String Title;
    private String Description;
    /**
     * Stores the number exactly as set. Only the getter clamps it, so this raw value can be above
     * WEB_PAGE.
     */
    private int FunctionNo;
    private String LinkUrl;
    private String IconUrl;
    private String SpecialIconUrl;
    private String Tag;

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }

    public String getSpecialIconUrl() {
        return SpecialIconUrl;
    }

    public void setSpecialIconUrl(String specialIconUrl) {
        SpecialIconUrl = specialIconUrl;
    }

    /**
     * 大于等于网页编号的功能统一按网页处理
     */
    public int getFunctionNo() {
        // Worked cases: a stored 4012 returns 4012, a stored 4901 returns 4901, and a stored 4955
        // also returns 4901. Values below WEB_PAGE, including 0 or negatives, pass through
        // unchanged.
        return FunctionNo < WEB_PAGE ? FunctionNo : WEB_PAGE;
    }

    public void setFunctionNo(int functionNo) {
        FunctionNo = functionNo;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        LinkUrl = linkUrl;
    }

    public String getTag() {
        return Tag;
    }

    public void setTag(String tag) {
        Tag = tag;
    }

    @Override
    public boolean equals(Object obj) {
        MenuEntity menuEntity = (MenuEntity) obj;
        // Compares the raw FunctionNo fields and not the getter's clamped value, so entries stored
        // as 4950 and 4955 both report 4901 yet are not equal. Title, link and the other fields
        // play no part.
        return menuEntity.FunctionNo==this.FunctionNo;
    }

    @Override
    public int hashCode() {
        // Returns the same raw number that equals compares, which keeps hashing consistent with
        // equality. Two entries with equal numbers land in the same bucket and are treated as one
        // key.
        return FunctionNo;
    }
}
