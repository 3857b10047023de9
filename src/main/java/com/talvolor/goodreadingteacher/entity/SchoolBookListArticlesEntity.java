/*
 * Holds a list of articles in a school book, each with an id, title, student count and order
 * number, using plain field accessors.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class SchoolBookListArticlesEntity {

    private List<SchoolBookArticlesBean> SchoolBookArticles;

    public List<SchoolBookArticlesBean> getSchoolBookArticles() {
        return SchoolBookArticles;
    }

    public void setSchoolBookArticles(List<SchoolBookArticlesBean> SchoolBookArticles) {
        this.SchoolBookArticles = SchoolBookArticles;
    }

    public static class SchoolBookArticlesBean {
        private String ArticleId;
        private String Title;
        private int StudentsNum;
        /**
         * An int order value, 0 when never set. Nothing here sorts the list by it, so list order
         * is whatever the setter received.
         */
        private int OrderNo;


        public String getArticleId() {
            return ArticleId;
        }

        public void setArticleId(String ArticleId) {
            this.ArticleId = ArticleId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getStudentsNum() {
            return StudentsNum;
        }

        public void setStudentsNum(int StudentsNum) {
            this.StudentsNum = StudentsNum;
        }

        public int getOrderNo() {
            return OrderNo;
        }

        /**
         * The lower-case parameter differs from the field name, so the assignment needs no this
         * qualifier.
         */
        public void setOrderNo(int orderNo) {
            OrderNo = orderNo;
        }
    }
}
