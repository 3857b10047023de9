/*
 * Holds three int totals and a list of class records. The totals are stored independently of the
 * list. RecommandClassNum is not computed from Classes.size(), and InviteStudentNum is not summed
 * from the entries' StudentNum, so they can disagree. The nested ClassesBean has the same fields
 * and accessors as TeacherMyClassEntity.ClassesBean but is a separate type, so a list of one
 * cannot be assigned to a field typed with the other without copying each entry.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class TeacherPromotionClassRecommandClassListEntity {

    /**
     * The three totals default to 0 when unset and accept any int, including negatives. No bounds
     * are checked.
     */
    private int RecommandClassNum;
    private int InviteStudentNum;
    private int RecommandPoint;
    /**
     * Null until set. getClasses returns this same list reference, so callers share it and can
     * change it.
     */
    private List<ClassesBean> Classes;

    public int getRecommandClassNum() {
        return RecommandClassNum;
    }

    public void setRecommandClassNum(int RecommandClassNum) {
        this.RecommandClassNum = RecommandClassNum;
    }

    public int getInviteStudentNum() {
        return InviteStudentNum;
    }

    public void setInviteStudentNum(int InviteStudentNum) {
        this.InviteStudentNum = InviteStudentNum;
    }

    public int getRecommandPoint() {
        return RecommandPoint;
    }

    public void setRecommandPoint(int RecommandPoint) {
        this.RecommandPoint = RecommandPoint;
    }

    public List<ClassesBean> getClasses() {
        return Classes;
    }

    public void setClasses(List<ClassesBean> Classes) {
        this.Classes = Classes;
    }

    /**
     * Static nested type, usable without an outer instance. Editing its fields has no effect on
     * the matching bean in TeacherMyClassEntity.
     */
    public static class ClassesBean {

        private String ClassId;
        private String SchoolName;
        private String ClassName;
        private String Position;
        private int StudentNum;
        private String ActiveCode;
        private String QrcodeImageUrl;
        private int Phase;
        private String Comment;
        private int TeacherNum;
        /**
         * Point is per class, while RecommandPoint sits on the outer object. No code adds one to
         * the other.
         */
        private int Point;
        private int RankMode;
        private boolean IsNeedRecommendMessage;
        private boolean IsUpdateRankMode;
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
         * Boolean accessors follow the isIs prefix pattern. A flag left unset reads false.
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

        /**
         * Stores the string as given, including null or an empty string.
         */
        public void setYearInfo(String YearInfo) {
            this.YearInfo = YearInfo;
        }
    }
}
