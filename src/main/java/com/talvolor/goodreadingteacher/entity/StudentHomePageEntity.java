/*
 * Holds the data for a student's home page as plain mutable objects: one StudentBean with the
 * student's profile totals, three int counters, and four lists of per-book, per-record or per-day
 * entries. Nothing here computes or checks a value. Each getter returns the field it names and
 * each setter overwrites it, so whatever fills the object decides every value and any link between
 * values. Two of the lists take their element types from StudentReadListBookEntity and
 * TeacherHomeEntity, so changing those classes changes the shape of this one. Until a setter runs,
 * int fields read 0 and object fields read null.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class StudentHomePageEntity {

    /**
     * No default StudentBean is created, so this stays null until setStudent runs, and callers
     * reading student fields must check for null first.
     */
    private StudentBean Student;
    /**
     * ReadingNum and ReadNum are independent ints. Nothing ties either one to the size of
     * ReadingBooks or ReadBooks, so a count and a list length can disagree.
     */
    private int ReadingNum;
    private int ReadNum;
    /**
     * Stored and returned exactly as given; no code here limits its range or maps it to named
     * modes.
     */
    private int RankMode;
    /**
     * The element type comes from StudentReadListBookEntity, not from the nested ReadBooksBean
     * declared below with the same simple name. Code that builds this list must name the outer
     * class to get the matching type.
     */
    private List<StudentReadListBookEntity.ReadBooksBean> ReadBooks;
    /**
     * Elements are TeacherHomeEntity.DaysBean objects, so day entries here expose that class's
     * accessors rather than those of the nested WeekReadingDataBean.
     */
    private List<TeacherHomeEntity.DaysBean> WeekReadingData;
    private List<ReadingRecordsBean> ReadingRecords;
    private List<ReadingBooksBean> ReadingBooks;


    /**
     * Returns the stored reference itself, so edits made through the returned StudentBean also
     * change this entity's student.
     */
    public StudentBean getStudent() {
        return Student;
    }

    public void setStudent(StudentBean Student) {
        this.Student = Student;
    }

    public int getReadingNum() {
        return ReadingNum;
    }

    public void setReadingNum(int ReadingNum) {
        this.ReadingNum = ReadingNum;
    }

    public int getReadNum() {
        return ReadNum;
    }

    public void setReadNum(int ReadNum) {
        this.ReadNum = ReadNum;
    }

    public List<TeacherHomeEntity.DaysBean> getWeekReadingData() {
        return WeekReadingData;
    }

    /**
     * Keeps the caller's list reference without copying it. Later changes to that list show
     * through getWeekReadingData, and passing null makes the getter return null.
     */
    public void setWeekReadingData(List<TeacherHomeEntity.DaysBean> WeekReadingData) {
        this.WeekReadingData = WeekReadingData;
    }

    public List<ReadingRecordsBean> getReadingRecords() {
        return ReadingRecords;
    }

    public void setReadingRecords(List<ReadingRecordsBean> ReadingRecords) {
        this.ReadingRecords = ReadingRecords;
    }

    public List<ReadingBooksBean> getReadingBooks() {
        return ReadingBooks;
    }

    /**
     * Same reference rule as the other list setters: the list is shared with the caller, not
     * copied.
     */
    public void setReadingBooks(List<ReadingBooksBean> ReadingBooks) {
        this.ReadingBooks = ReadingBooks;
    }

    public List<StudentReadListBookEntity.ReadBooksBean> getReadBooks() {
        return ReadBooks;
    }

    public void setReadBooks(List<StudentReadListBookEntity.ReadBooksBean> ReadBooks) {
        this.ReadBooks = ReadBooks;
    }

    public int getRankMode() {
        return RankMode;
    }

    public void setRankMode(int RankMode) {
        this.RankMode = RankMode;
    }

    /**
     * Profile and totals for one student. Every numeric field is an unbounded int, so a ratio,
     * average or rank is kept exactly as set, including 0 or negative values.
     */
    public static class StudentBean {

        private String Name;
        private String Avatar;
        private String ParentAvatar;
        private String Appellation;
        private int SunNum;
        private int MoonNum;
        private int StarNum;
        private int ReadBooksNum;
        private int HomeworkNum;
        private int DiaryNum;
        private int WriteNum;
        /**
         * ClassicRatio and ConfirmRatio are ints, so any fractional part must be dropped or scaled
         * before the value reaches this object; for example, 0.75 would have to arrive as 75 or be
         * truncated to 0.
         */
        private int ClassicRatio;
        private int ConfirmRatio;
        /**
         * The two daily averages are ints as well, so an average such as 12.6 minutes can only be
         * held as a whole number.
         */
        private int AverageDayMinutes;
        private int AvgDayReadWord;
        private int VoiceNum;
        /**
         * An unset ClassRankNo reads 0, and a reader cannot tell that apart from a stored 0.
         */
        private int ClassRankNo;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String Avatar) {
            this.Avatar = Avatar;
        }

        public int getClassRankNo() {
            return ClassRankNo;
        }

        public void setClassRankNo(int ClassRankNo) {
            this.ClassRankNo = ClassRankNo;
        }

        public String getParentAvatar() {
            return ParentAvatar;
        }

        public void setParentAvatar(String ParentAvatar) {
            this.ParentAvatar = ParentAvatar;
        }

        public String getAppellation() {
            return Appellation;
        }

        public void setAppellation(String Appellation) {
            this.Appellation = Appellation;
        }

        public int getSunNum() {
            return SunNum;
        }

        public void setSunNum(int SunNum) {
            this.SunNum = SunNum;
        }

        public int getMoonNum() {
            return MoonNum;
        }

        public void setMoonNum(int MoonNum) {
            this.MoonNum = MoonNum;
        }

        public int getStarNum() {
            return StarNum;
        }

        public void setStarNum(int StarNum) {
            this.StarNum = StarNum;
        }

        public int getReadBooksNum() {
            return ReadBooksNum;
        }

        public void setReadBooksNum(int ReadBooksNum) {
            this.ReadBooksNum = ReadBooksNum;
        }

        public int getHomeworkNum() {
            return HomeworkNum;
        }

        public void setHomeworkNum(int HomeworkNum) {
            this.HomeworkNum = HomeworkNum;
        }

        public int getDiaryNum() {
            return DiaryNum;
        }

        public void setDiaryNum(int DiaryNum) {
            this.DiaryNum = DiaryNum;
        }

        public int getWriteNum() {
            return WriteNum;
        }

        public void setWriteNum(int WriteNum) {
            this.WriteNum = WriteNum;
        }

        public int getClassicRatio() {
            return ClassicRatio;
        }

        public void setClassicRatio(int ClassicRatio) {
            this.ClassicRatio = ClassicRatio;
        }

        public int getConfirmRatio() {
            return ConfirmRatio;
        }

        public void setConfirmRatio(int ConfirmRatio) {
            this.ConfirmRatio = ConfirmRatio;
        }

        public int getAverageDayMinutes() {
            return AverageDayMinutes;
        }

        public void setAverageDayMinutes(int AverageDayMinutes) {
            this.AverageDayMinutes = AverageDayMinutes;
        }

        public int getAvgDayReadWord() {
            return AvgDayReadWord;
        }

        public void setAvgDayReadWord(int AvgDayReadWord) {
            this.AvgDayReadWord = AvgDayReadWord;
        }

        public int getVoiceNum() {
            return VoiceNum;
        }

        public void setVoiceNum(int VoiceNum) {
            this.VoiceNum = VoiceNum;
        }
    }




    /**
     * Carries the same six fields as ReadingBooksBean below, but the two are distinct types, so an
     * object of one cannot be put into a list typed for the other.
     */
    public static class ReadBooksBean {

        private String BookId;
        private String IconUrl;
        private String Title;
        /**
         * Progress is an int with no range check, so values outside any expected scale are kept as
         * given.
         */
        private int Progress;
        private int TimeNum;
        private int TotalMinutes;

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

        public String getBookId() {
            return BookId;
        }

        public void setBookId(String BookId) {
            this.BookId = BookId;
        }

        public int getProgress() {
            return Progress;
        }

        public void setProgress(int Progress) {
            this.Progress = Progress;
        }

        public int getTimeNum() {
            return TimeNum;
        }

        public void setTimeNum(int TimeNum) {
            this.TimeNum = TimeNum;
        }

        public int getTotalMinutes() {
            return TotalMinutes;
        }

        public void setTotalMinutes(int TotalMinutes) {
            this.TotalMinutes = TotalMinutes;
        }
    }

    /**
     * One reading record: book identity, page counts, minutes, a note flag and a reader's avatar
     * and nick name. TotalPages, ReadPages, Pages and Progress are stored separately, so nothing
     * here keeps Progress consistent with the page counts; for example, ReadPages 50 of TotalPages
     * 200 can sit beside any Progress value.
     */
    public static class ReadingRecordsBean {

        private String ReadingRecordId;
        private String BookId;
        private String IconUrl;
        private String Title;
        private int TotalPages;
        private int ReadPages;
        private int Pages;
        private int Progress;
        /**
         * Minutes here is an int, while the voice entries in StudentHomePageVoiceListEntity keep
         * Minutes as a String.
         */
        private int Minutes;
        /**
         * Because the boolean property is named IsHaveReadingNote, its getter takes the is-prefix
         * and becomes isIsHaveReadingNote. Renaming the field without renaming both accessors
         * breaks that pairing.
         */
        private boolean IsHaveReadingNote;
        private int OtherReadNum;
        private String Avatar;
        private String NickName;

        public String getReadingRecordId() {
            return ReadingRecordId;
        }

        public void setReadingRecordId(String ReadingRecordId) {
            this.ReadingRecordId = ReadingRecordId;
        }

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

        public int getTotalPages() {
            return TotalPages;
        }

        public void setTotalPages(int TotalPages) {
            this.TotalPages = TotalPages;
        }

        public int getReadPages() {
            return ReadPages;
        }

        public void setReadPages(int ReadPages) {
            this.ReadPages = ReadPages;
        }

        public int getPages() {
            return Pages;
        }

        public void setPages(int Pages) {
            this.Pages = Pages;
        }

        public int getProgress() {
            return Progress;
        }

        public void setProgress(int Progress) {
            this.Progress = Progress;
        }

        public int getMinutes() {
            return Minutes;
        }

        public void setMinutes(int Minutes) {
            this.Minutes = Minutes;
        }

        public boolean isIsHaveReadingNote() {
            return IsHaveReadingNote;
        }

        public void setIsHaveReadingNote(boolean IsHaveReadingNote) {
            this.IsHaveReadingNote = IsHaveReadingNote;
        }

        public int getOtherReadNum() {
            return OtherReadNum;
        }

        public void setOtherReadNum(int OtherReadNum) {
            this.OtherReadNum = OtherReadNum;
        }

        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String Avatar) {
            this.Avatar = Avatar;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }
    }

    /**
     * Pairs a day label and a date string with a minute count. Both text fields are raw Strings,
     * so any date parsing or formatting happens outside this class.
     */
    public static class WeekReadingDataBean {

        private String DisplayDay;
        private int Minutes;
        private String SpecDate;

        public int getMinutes() {
            return Minutes;
        }

        public void setMinutes(int Minutes) {
            this.Minutes = Minutes;
        }

        public String getDisplayDay() {
            return DisplayDay;
        }

        public void setDisplayDay(String DisplayDay) {
            this.DisplayDay = DisplayDay;
        }

        public String getSpecDate() {
            return SpecDate;
        }

        public void setSpecDate(String SpecDate) {
            this.SpecDate = SpecDate;
        }
    }

    /**
     * Element type of the ReadingBooks list. TimeNum and TotalMinutes are separate ints, and no
     * relation between them is enforced.
     */
    public static class ReadingBooksBean {

        private String BookId;
        private String IconUrl;
        private String Title;
        private int Progress;
        private int TimeNum;
        private int TotalMinutes;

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

        public String getBookId() {
            return BookId;
        }

        public void setBookId(String BookId) {
            this.BookId = BookId;
        }

        public int getProgress() {
            return Progress;
        }

        public void setProgress(int Progress) {
            this.Progress = Progress;
        }

        public int getTimeNum() {
            return TimeNum;
        }

        public void setTimeNum(int TimeNum) {
            this.TimeNum = TimeNum;
        }

        public int getTotalMinutes() {
            return TotalMinutes;
        }

        /**
         * Accepts any int, including negative values, with no check.
         */
        public void setTotalMinutes(int TotalMinutes) {
            this.TotalMinutes = TotalMinutes;
        }
    }
}
