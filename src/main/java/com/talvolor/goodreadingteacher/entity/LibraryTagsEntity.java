/*
 * Holds library tag data: three separate int book counts and a list of catalog entries. Each
 * catalog entry has a tag id, a name and a per-tag book count. There is only storage and
 * accessors, with no totals computed.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

/**
 * 书库标签实体类
 */

public class LibraryTagsEntity {

    /**
     * TeacherBookNum : 5
     * ClassBookNum : 7
     * ClassmateBookNum : 23
     * Catalogs : [{"TagId":"8ee6e9b7-0e8e-4f1d-57d1-08d5d80fa184","Name":"科幻","BooksNum":0},{"TagId":"a3ab1b71-2e35-4ca8-b336-08d5d80e15af","Name":"经典","BooksNum":10},{"TagId":"361e03df-393e-465f-57d2-08d5d80fa184","Name":"小说","BooksNum":13},{"TagId":"8c5f95ea-7b45-47fb-57d3-08d5d80fa184","Name":"散文","BooksNum":0},{"TagId":"3ae57e44-f6eb-4808-6eb3-08d5da5b7249","Name":"神话","BooksNum":2},{"TagId":"ef8fc939-fdb0-4936-6eb4-08d5da5b7249","Name":"戏剧","BooksNum":0},{"TagId":"3ed46522-d110-4dd8-0f8a-08d5e74f7120","Name":"推理","BooksNum":0},{"TagId":"a436fbf5-2f4c-4da8-2084-08d5e74f7129","Name":"恐怖","BooksNum":0},{"TagId":"a88ca8dd-3747-4a3c-f3cd-08d5e7632831","Name":"诗歌","BooksNum":0},{"TagId":"d789fcc6-1fdc-4ed8-ac24-08d5f29c29f6","Name":"历史","BooksNum":0},{"TagId":"7a12d5e6-f8e1-4e78-8471-08d5fa77843d","Name":"自然知识","BooksNum":20}]
     */

    private int TeacherBookNum;
    /**
     * TeacherBookNum, ClassBookNum and ClassmateBookNum are set independently of Catalogs. In the
     * sample, the catalog BooksNum values add up to 0+10+13+0+2+0+0+0+0+0+20 = 45, which equals
     * none of the three counts, and nothing here checks how they relate.
     */
    private int ClassBookNum;
    private int ClassmateBookNum;
    /**
     * Null until set. The order of elements is whatever order the list was given in.
     */
    private List<CatalogsBean> Catalogs;

    public int getTeacherBookNum() {
        return TeacherBookNum;
    }

    public void setTeacherBookNum(int TeacherBookNum) {
        this.TeacherBookNum = TeacherBookNum;
    }

    public int getClassBookNum() {
        return ClassBookNum;
    }

    public void setClassBookNum(int ClassBookNum) {
        this.ClassBookNum = ClassBookNum;
    }

    public int getClassmateBookNum() {
        return ClassmateBookNum;
    }

    public void setClassmateBookNum(int ClassmateBookNum) {
        this.ClassmateBookNum = ClassmateBookNum;
    }

    public List<CatalogsBean> getCatalogs() {
        return Catalogs;
    }

    public void setCatalogs(List<CatalogsBean> Catalogs) {
        this.Catalogs = Catalogs;
    }

    /**
     * One tag entry. Each element of the Catalogs sample has this shape.
     */
    public static class CatalogsBean {
        /**
         * TagId : 8ee6e9b7-0e8e-4f1d-57d1-08d5d80fa184
         * Name : 科幻
         * BooksNum : 0
         */

        private String TagId;
        private String Name;
        /**
         * Zero is a normal value. Most entries in the sample have BooksNum 0, so a tag can exist
         * with no books.
         */
        private int BooksNum;

        public String getTagId() {
            return TagId;
        }

        public void setTagId(String TagId) {
            this.TagId = TagId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getBooksNum() {
            return BooksNum;
        }

        public void setBooksNum(int BooksNum) {
            this.BooksNum = BooksNum;
        }
    }
}
