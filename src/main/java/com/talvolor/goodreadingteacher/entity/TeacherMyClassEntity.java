/*
 * Holds a list of classes, each entry a flat record of class properties such as school and class
 * names, counts, a code, an image address, year strings and several flags. The outer object only
 * carries the list. Each ClassesBean is filled field by field through its setters and read back
 * through its getters, with no checks, conversions or links between fields. Until a setter runs,
 * the list and every String field are null, each int is 0 and each boolean is false.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class TeacherMyClassEntity {

    /**
     * This is the only state of the outer object. It stays null until setClasses is called, so
     * code that iterates getClasses() must handle null as well as an empty list.
     */
    private List<ClassesBean> Classes;

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the
     * returned list changes this object.
     */
    public List<ClassesBean> getClasses() {
        return Classes;
    }

    /**
     * Keeps the passed reference as it is. Null is accepted, and later changes the caller makes to
     * that list show up here.
     */
    public void setClasses(List<ClassesBean> Classes) {
        this.Classes = Classes;
    }

    /**
     * One class record. It is a static nested type, so instances need no enclosing
     * TeacherMyClassEntity and can be built on their own.
     */
    public static class ClassesBean {

        private String ClassId;
        private String SchoolName;
        private String ClassName;
        private String Position;
        /**
         * StudentNum, Phase, TeacherNum, Point and RankMode are plain ints with no range enforced.
         * An unset value reads as 0, which cannot be told apart from a real zero.
         */
        private int StudentNum;
        private String ActiveCode;
        private String QrcodeImageUrl;
        private int Phase;
        private String Comment;
        private int TeacherNum;
        private int Point;
        private int RankMode;
        private boolean IsNeedRecommendMessage;
        private boolean IsUpdateRankMode;
        /**
         * The admission and graduation years are kept as Strings and are never parsed or compared
         * here, so nothing ensures GraduationYear comes after AdmissionYear or that either is
         * numeric.
         */
        private String AdmissionYear;
        private String GraduationYear;
        private boolean IsGraduate;
        private String YearInfo;

        public String getClassId() {
            return ClassId;
        }

        public void setClassId(String ClassId) {
            this.ClassId = ClassId;
        }

        public String getSchoolName() {
            return SchoolName;
        }

        public void setSchoolName(String SchoolName) {
            this.SchoolName = SchoolName;
        }

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String ClassName) {
            this.ClassName = ClassName;
        }

        public String getPosition() {
            return Position;
        }

        public void setPosition(String Position) {
            this.Position = Position;
        }

        public int getStudentNum() {
            return StudentNum;
        }

        public void setStudentNum(int StudentNum) {
            this.StudentNum = StudentNum;
        }

        public String getActiveCode() {
            return ActiveCode;
        }

        public void setActiveCode(String ActiveCode) {
            this.ActiveCode = ActiveCode;
        }

        public String getQrcodeImageUrl() {
            return QrcodeImageUrl;
        }

        public void setQrcodeImageUrl(String QrcodeImageUrl) {
            this.QrcodeImageUrl = QrcodeImageUrl;
        }

        public int getPhase() {
            return Phase;
        }

        public void setPhase(int Phase) {
            this.Phase = Phase;
        }

        public String getComment() {
            return Comment;
        }

        public void setComment(String Comment) {
            this.Comment = Comment;
        }

        public int getTeacherNum() {
            return TeacherNum;
        }

        public void setTeacherNum(int TeacherNum) {
            this.TeacherNum = TeacherNum;
        }

        public int getPoint() {
            return Point;
        }

        public void setPoint(int Point) {
            this.Point = Point;
        }

        public int getRankMode() {
            return RankMode;
        }

        public void setRankMode(int RankMode) {
            this.RankMode = RankMode;
        }

        /**
         * A boolean field with an Is prefix gets accessors such as isIsNeedRecommendMessage and
         * setIsNeedRecommendMessage. An unset flag reads false.
         */
        public boolean isIsNeedRecommendMessage() {
            return IsNeedRecommendMessage;
        }

        public void setIsNeedRecommendMessage(boolean IsNeedRecommendMessage) {
            this.IsNeedRecommendMessage = IsNeedRecommendMessage;
        }

        public boolean isIsUpdateRankMode() {
            return IsUpdateRankMode;
        }

        public void setIsUpdateRankMode(boolean IsUpdateRankMode) {
            this.IsUpdateRankMode = IsUpdateRankMode;
        }

        public String getAdmissionYear() {
            return AdmissionYear;
        }

        public void setAdmissionYear(String AdmissionYear) {
            this.AdmissionYear = AdmissionYear;
        }

        public String getGraduationYear() {
            return GraduationYear;
        }

        public void setGraduationYear(String GraduationYear) {
            this.GraduationYear = GraduationYear;
        }

        public boolean isIsGraduate() {
            return IsGraduate;
        }

        public void setIsGraduate(boolean IsGraduate) {
            this.IsGraduate = IsGraduate;
        }

        public String getYearInfo() {
            return YearInfo;
        }

        public void setYearInfo(String YearInfo) {
            this.YearInfo = YearInfo;
        }
    }
}
