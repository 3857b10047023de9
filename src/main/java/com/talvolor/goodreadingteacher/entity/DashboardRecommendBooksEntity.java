/*
 * Holds a recommended-books response: an int ratio, a list of book records, and four lists of
 * entries with Num, Name and Unit. Its nested classes repeat the names and fields of those in
 * DashboardIndexEntity but are separate types. Data moving between the two responses must
 * therefore be copied field by field. Setters store the given references and getters return them
 * unchanged. Ints start at 0 and lists at null.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class DashboardRecommendBooksEntity {

    /**
     * Whole number only, 0 until set. Nothing in this class relates it to the ClassReadRatio
     * values held by each book.
     */
    private int RecommendBooksReadRatio;
    /**
     * Null until setBooks runs. Each element is this class's own BooksBean, not
     * DashboardNotesEntity.BooksBean, so importing the other one will not compile against these
     * accessors.
     */
    private List<BooksBean> Books;
    /**
     * These four lists default to null and are stored by reference, so edits to a list passed in
     * stay visible through the getter.
     */
    private List<TermMaxBooksStudentsBean> TermMaxBooksStudents;
    private List<TermMaxMinutesStudentsBean> TermMaxMinutesStudents;
    private List<TermMinBooksStudentsBean> TermMinBooksStudents;
    private List<TermMaxNotesStudentsBean> TermMaxNotesStudents;

    public int getRecommendBooksReadRatio() {
        return RecommendBooksReadRatio;
    }

    public void setRecommendBooksReadRatio(int RecommendBooksReadRatio) {
        this.RecommendBooksReadRatio = RecommendBooksReadRatio;
    }

    public List<BooksBean> getBooks() {
        return Books;
    }

    public void setBooks(List<BooksBean> Books) {
        this.Books = Books;
    }

    public List<TermMaxBooksStudentsBean> getTermMaxBooksStudents() {
        return TermMaxBooksStudents;
    }

    public void setTermMaxBooksStudents(List<TermMaxBooksStudentsBean> termMaxBooksStudents) {
        TermMaxBooksStudents = termMaxBooksStudents;
    }

    public List<TermMaxMinutesStudentsBean> getTermMaxMinutesStudents() {
        return TermMaxMinutesStudents;
    }

    public void setTermMaxMinutesStudents(List<TermMaxMinutesStudentsBean> termMaxMinutesStudents) {
        TermMaxMinutesStudents = termMaxMinutesStudents;
    }

    public List<TermMinBooksStudentsBean> getTermMinBooksStudents() {
        return TermMinBooksStudents;
    }

    public void setTermMinBooksStudents(List<TermMinBooksStudentsBean> termMinBooksStudents) {
        TermMinBooksStudents = termMinBooksStudents;
    }

    public List<TermMaxNotesStudentsBean> getTermMaxNotesStudents() {
        return TermMaxNotesStudents;
    }

    public void setTermMaxNotesStudents(List<TermMaxNotesStudentsBean> termMaxNotesStudents) {
        TermMaxNotesStudents = termMaxNotesStudents;
    }

    /**
     * One book with an id, IconUrl text, title, author, publisher, three int counters and a
     * recommend flag, each set independently.
     */
    public static class BooksBean {

        private String BookId;
        private String IconUrl;
        private String Title;
        private String Author;
        private String Publisher;
        /**
         * ReadNum, ReadingNum and ClassReadRatio are separate ints. No code in this class keeps
         * them consistent with each other or with RecommendBooksReadRatio.
         */
        private int ReadNum;
        private int ReadingNum;
        private int ClassReadRatio;
        /**
         * Its getter is isIsGoodReadingRecommend, so bean-style introspection names the property
         * isGoodReadingRecommend.
         */
        private boolean IsGoodReadingRecommend;

        public String getBookId() {
            return BookId;
        }

        public void setBookId(String BookId) {
            this.BookId = BookId;
        }

        public String getIconUrl() {
            return IconUrl;
        }

        public void setIconUrl(String IconUrl) {
            this.IconUrl = IconUrl;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getAuthor() {
            return Author;
        }

        public void setAuthor(String Author) {
            this.Author = Author;
        }

        public String getPublisher() {
            return Publisher;
        }

        public void setPublisher(String Publisher) {
            this.Publisher = Publisher;
        }

        public int getReadNum() {
            return ReadNum;
        }

        public void setReadNum(int ReadNum) {
            this.ReadNum = ReadNum;
        }

        public int getReadingNum() {
            return ReadingNum;
        }

        public void setReadingNum(int ReadingNum) {
            this.ReadingNum = ReadingNum;
        }

        public int getClassReadRatio() {
            return ClassReadRatio;
        }

        public void setClassReadRatio(int ClassReadRatio) {
            this.ClassReadRatio = ClassReadRatio;
        }

        public boolean isIsGoodReadingRecommend() {
            return IsGoodReadingRecommend;
        }

        public void setIsGoodReadingRecommend(boolean IsGoodReadingRecommend) {
            this.IsGoodReadingRecommend = IsGoodReadingRecommend;
        }
    }

    /**
     * Same three fields as the matching class in DashboardIndexEntity, though declared in a
     * different order. Each of the four classes from here on is the element type of the list field
     * with the matching name.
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

    /**
     * Element type of TermMinBooksStudents; Num defaults to 0 and both strings to null.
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
     * Element type of TermMaxMinutesStudents, with the same Num, Name and Unit fields as its
     * siblings.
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
     * Element type of TermMaxBooksStudents, with the same Num, Name and Unit fields as its
     * siblings.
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
}
