/*
 * Holds the figures for one dashboard response: three whole-number counters, a ratio, and four
 * lists of entries. Every entry type in those lists has the same three fields: a count in Num plus
 * Name and Unit text. Each list still has its own nested class, so a list of one kind cannot be
 * assigned where another kind is expected. Every accessor reads or writes its field directly, with
 * no checks and no copying. Ints start at 0 and lists start at null until their setters run.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class DashboardIndexEntity {

    /**
     * These four values are plain ints, so they hold whole numbers only and read 0 when nothing
     * sets them.
     */
    private int RecommendBooksNum;
    private int StudentsNum;
    private int NotesNum;
    /**
     * Held as an int, so any fractional value must already be rounded or scaled by whatever fills
     * it; nothing in this class converts it.
     */
    private int RecommendBooksReadRatio;
    /**
     * All four lists stay null until their setters run, so callers must null-check them before
     * iterating or asking for a size.
     */
    private List<TermMaxBooksStudentsBean> TermMaxBooksStudents;
    private List<TermMaxMinutesStudentsBean> TermMaxMinutesStudents;
    private List<TermMinBooksStudentsBean> TermMinBooksStudents;
    private List<TermMaxNotesStudentsBean> TermMaxNotesStudents;

    public int getRecommendBooksNum() {
        return RecommendBooksNum;
    }

    public void setRecommendBooksNum(int RecommendBooksNum) {
        this.RecommendBooksNum = RecommendBooksNum;
    }

    public int getStudentsNum() {
        return StudentsNum;
    }

    public void setStudentsNum(int StudentsNum) {
        this.StudentsNum = StudentsNum;
    }

    public int getNotesNum() {
        return NotesNum;
    }

    public void setNotesNum(int NotesNum) {
        this.NotesNum = NotesNum;
    }

    public int getRecommendBooksReadRatio() {
        return RecommendBooksReadRatio;
    }

    public void setRecommendBooksReadRatio(int RecommendBooksReadRatio) {
        this.RecommendBooksReadRatio = RecommendBooksReadRatio;
    }

    public List<TermMaxBooksStudentsBean> getTermMaxBooksStudents() {
        return TermMaxBooksStudents;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through the
     * getter; the other list setters behave the same way.
     */
    public void setTermMaxBooksStudents(List<TermMaxBooksStudentsBean> TermMaxBooksStudents) {
        this.TermMaxBooksStudents = TermMaxBooksStudents;
    }

    public List<TermMaxMinutesStudentsBean> getTermMaxMinutesStudents() {
        return TermMaxMinutesStudents;
    }

    public void setTermMaxMinutesStudents(List<TermMaxMinutesStudentsBean> TermMaxMinutesStudents) {
        this.TermMaxMinutesStudents = TermMaxMinutesStudents;
    }

    public List<TermMinBooksStudentsBean> getTermMinBooksStudents() {
        return TermMinBooksStudents;
    }

    public void setTermMinBooksStudents(List<TermMinBooksStudentsBean> TermMinBooksStudents) {
        this.TermMinBooksStudents = TermMinBooksStudents;
    }

    public List<TermMaxNotesStudentsBean> getTermMaxNotesStudents() {
        return TermMaxNotesStudents;
    }

    public void setTermMaxNotesStudents(List<TermMaxNotesStudentsBean> TermMaxNotesStudents) {
        this.TermMaxNotesStudents = TermMaxNotesStudents;
    }

    /**
     * Num is an int and Name and Unit are free text. The same three-field shape repeats in the
     * three classes below, but a field added here does not appear in them.
     */
    public static class TermMaxBooksStudentsBean {

        private int Num;
        private String Name;
        private String Unit;

        public int getNum() {
            return Num;
        }

        public void setNum(int Num) {
            this.Num = Num;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
        }
    }

    /**
     * Same fields as TermMaxBooksStudentsBean but a separate type, used as the element type of
     * TermMaxMinutesStudents.
     */
    public static class TermMaxMinutesStudentsBean {

        private int Num;
        private String Name;
        private String Unit;

        public int getNum() {
            return Num;
        }

        public void setNum(int Num) {
            this.Num = Num;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
        }
    }

    /**
     * Separate type with the same three fields, used as the element type of TermMinBooksStudents.
     */
    public static class TermMinBooksStudentsBean {

        private int Num;
        private String Name;
        private String Unit;

        public int getNum() {
            return Num;
        }

        public void setNum(int Num) {
            this.Num = Num;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
        }
    }

    /**
     * Separate type with the same three fields, used as the element type of TermMaxNotesStudents;
     * Num defaults to 0 and both strings to null.
     */
    public static class TermMaxNotesStudentsBean {

        private int Num;
        private String Name;
        private String Unit;

        public int getNum() {
            return Num;
        }

        public void setNum(int Num) {
            this.Num = Num;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
        }
    }
}
