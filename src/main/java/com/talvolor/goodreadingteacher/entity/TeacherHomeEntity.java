/*
 * Gathers the data for one home screen into a single object graph. It holds profile strings, three
 * reading summaries of one shared nested type, an unread count, and lists of banners, menu icons,
 * daily figures, reading activities, notes, voices, ranked students and teachers, and recommended
 * books. Nothing here computes or validates; each getter returns exactly what its setter stored. A
 * list never set is therefore null rather than empty, and callers must check before iterating.
 * ReadingActivitiesBean is also used by TeacherListReadingEntity, so a change to it reaches that
 * data as well.
 */
package com.talvolor.goodreadingteacher.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class TeacherHomeEntity {

    private String Avatar;
    private String NickName;
    private String InviteShareUrl;

    /**
     * Today, yesterday and the other-day summary all use TodayReadingInfoBean, so a count added to
     * that type appears in all three. Each reference is independent, and any of them is null if
     * never set.
     */
    private TodayReadingInfoBean TodayReadingInfo;
    private TodayReadingInfoBean YesterdayReadingInfo;
    private TodayReadingInfoBean OtherdayReadingInfo;
    /**
     * A plain int, so a missing value reads as 0, with no separate "unknown" state.
     */
    private int UnreadMessagesNum;


    /**
     * List setters only assign the given reference, so later changes the caller makes to that list
     * show through the getter, and the same list may be shared.
     */
    private List<BannersBean> Banners;
    private List<MenuEntity> MenuIcons;
    private List<DaysBean> Days;
    private List<ReadingActivitiesBean> ReadingActivities;
    /**
     * Element types for notes, voices and editor recommendations are declared in other entity
     * classes, so their fields live there, not here.
     */
    private List<TeacherReadingNotesByYouLikeEntity.ReadingNotesBean> ReadingNotes;
    private List<TeacherVoiceByYouLikeEntity.VoicesBean> Voices;
    private List<TopStudentsBean> TopStudents;
    private List<TopTeachersBean> TopTeachers;
    private List<StudentReadListBookEntity.ReadBooksBean> EducationEditorRecommands;
    /**
     * Kept as text; nothing in this class parses or checks it.
     */
    private String UnifiedGrade;

    public List<TeacherReadingNotesByYouLikeEntity.ReadingNotesBean> getReadingNotes() {
        return ReadingNotes;
    }

    /**
     * The lowercase parameter does not shadow the capitalised field, so the assignment works
     * without this.
     */
    public void setReadingNotes(List<TeacherReadingNotesByYouLikeEntity.ReadingNotesBean> readingNotes) {
        ReadingNotes = readingNotes;
    }

    public List<TeacherVoiceByYouLikeEntity.VoicesBean> getVoices() {
        return Voices;
    }

    public void setVoices(List<TeacherVoiceByYouLikeEntity.VoicesBean> voices) {
        Voices = voices;
    }

    public List<TopStudentsBean> getTopStudents() {
        return TopStudents;
    }

    public void setTopStudents(List<TopStudentsBean> topStudents) {
        TopStudents = topStudents;
    }

    public List<TopTeachersBean> getTopTeachers() {
        return TopTeachers;
    }

    public void setTopTeachers(List<TopTeachersBean> topTeachers) {
        TopTeachers = topTeachers;
    }

    public List<StudentReadListBookEntity.ReadBooksBean> getEducationEditorRecommands() {
        return EducationEditorRecommands;
    }

    public void setEducationEditorRecommands(List<StudentReadListBookEntity.ReadBooksBean> educationEditorRecommands) {
        EducationEditorRecommands = educationEditorRecommands;
    }

    public String getUnifiedGrade() {
        return UnifiedGrade;
    }

    public void setUnifiedGrade(String unifiedGrade) {
        UnifiedGrade = unifiedGrade;
    }

    public int getUnreadMessagesNum() {
        return UnreadMessagesNum;
    }

    public void setUnreadMessagesNum(int unreadMessagesNum) {
        UnreadMessagesNum = unreadMessagesNum;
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

    public String getInviteShareUrl() {
        return InviteShareUrl;
    }

    public void setInviteShareUrl(String InviteShareUrl) {
        this.InviteShareUrl = InviteShareUrl;
    }

    public TodayReadingInfoBean getTodayReadingInfo() {
        return TodayReadingInfo;
    }

    public void setTodayReadingInfo(TodayReadingInfoBean TodayReadingInfo) {
        this.TodayReadingInfo = TodayReadingInfo;
    }

    public TodayReadingInfoBean getYesterdayReadingInfo() {
        return YesterdayReadingInfo;
    }

    public void setYesterdayReadingInfo(TodayReadingInfoBean yesterdayReadingInfo) {
        YesterdayReadingInfo = yesterdayReadingInfo;
    }

    public TodayReadingInfoBean getOtherdayReadingInfo() {
        return OtherdayReadingInfo;
    }

    public void setOtherdayReadingInfo(TodayReadingInfoBean otherdayReadingInfo) {
        OtherdayReadingInfo = otherdayReadingInfo;
    }

    public List<BannersBean> getBanners() {
        return Banners;
    }

    public void setBanners(List<BannersBean> Banners) {
        this.Banners = Banners;
    }

    public List<MenuEntity> getMenuIcons() {
        return MenuIcons;
    }

    public void setMenuIcons(List<MenuEntity> MenuIcons) {
        this.MenuIcons = MenuIcons;
    }

    public List<DaysBean> getDays() {
        return Days;
    }

    public void setDays(List<DaysBean> Days) {
        this.Days = Days;
    }

    public List<ReadingActivitiesBean> getReadingActivities() {
        return ReadingActivities;
    }

    public void setReadingActivities(List<ReadingActivitiesBean> ReadingActivities) {
        this.ReadingActivities = ReadingActivities;
    }

    /**
     * One period's totals of students, parents, books, average minutes and reading notes, all ints
     * that default to 0. AverageMinutes is stored as given and is not derived here from the other
     * counts.
     */
    public static class TodayReadingInfoBean {

        private int StudentsNum;
        private int ParentsNum;
        private int BooksNum;
        private int AverageMinutes;
        private int ReadingNoteNum;

        public int getStudentsNum() {
            return StudentsNum;
        }

        public void setStudentsNum(int StudentsNum) {
            this.StudentsNum = StudentsNum;
        }

        public int getParentsNum() {
            return ParentsNum;
        }

        public void setParentsNum(int ParentsNum) {
            this.ParentsNum = ParentsNum;
        }

        public int getBooksNum() {
            return BooksNum;
        }

        public void setBooksNum(int BooksNum) {
            this.BooksNum = BooksNum;
        }

        public int getAverageMinutes() {
            return AverageMinutes;
        }

        public void setAverageMinutes(int AverageMinutes) {
            this.AverageMinutes = AverageMinutes;
        }

        public int getReadingNoteNum() {
            return ReadingNoteNum;
        }

        public void setReadingNoteNum(int readingNoteNum) {
            ReadingNoteNum = readingNoteNum;
        }
    }

    /**
     * Six string fields with no defaults or validation. Type and JumpProtocol are plain text, not
     * enums, so any value passes through unchanged.
     */
    public static class BannersBean {

        private String PhotoUrl;
        private String Url;
        private String Type;
        private String Title;
        private String Summary;
        private String JumpProtocol;

        public String getPhotoUrl() {
            return PhotoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            PhotoUrl = photoUrl;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getSummary() {
            return Summary;
        }

        public void setSummary(String Summary) {
            this.Summary = Summary;
        }

        public String getJumpProtocol() {
            return JumpProtocol;
        }

        public void setJumpProtocol(String jumpProtocol) {
            JumpProtocol = jumpProtocol;
        }
    }

    /**
     * One entry of Days: minutes and a student count as ints, plus SpecDate and DisplayDay as two
     * separate strings. Nothing parses the dates or checks that the two agree.
     */
    public static class DaysBean {
        private int Minutes;

        private String SpecDate;
        private String DisplayDay;
        private int StudentsNum;

        public int getMinutes() {
            return Minutes;
        }

        public void setMinutes(int minutes) {
            Minutes = minutes;
        }

        public String getSpecDate() {
            return SpecDate;
        }

        public void setSpecDate(String SpecDate) {
            this.SpecDate = SpecDate;
        }

        public String getDisplayDay() {
            return DisplayDay;
        }

        public void setDisplayDay(String DisplayDay) {
            this.DisplayDay = DisplayDay;
        }

        public int getStudentsNum() {
            return StudentsNum;
        }

        public void setStudentsNum(int studentsNum) {
            StudentsNum = studentsNum;
        }
    }

    /**
     * One reading check-in row, also used for the per-day activity lists in
     * TeacherListReadingEntity.ReadingsBean. TotalMinutes is an int and CheckinTime stays a
     * string.
     */
    public static class ReadingActivitiesBean {
        private String MemberId;
        private String Avatar;
        private String Name;
        private int TotalMinutes;
        private String ReadingMessage;
        private String CheckinTime;
        private String ReadingRecordId;

        public String getMemberId() {
            return MemberId;
        }

        public void setMemberId(String memberId) {
            MemberId = memberId;
        }

        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String avatar) {
            Avatar = avatar;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public int getTotalMinutes() {
            return TotalMinutes;
        }

        public void setTotalMinutes(int totalMinutes) {
            TotalMinutes = totalMinutes;
        }

        public String getReadingMessage() {
            return ReadingMessage;
        }

        public void setReadingMessage(String readingMessage) {
            ReadingMessage = readingMessage;
        }

        public String getCheckinTime() {
            return CheckinTime;
        }

        public void setCheckinTime(String checkinTime) {
            CheckinTime = checkinTime;
        }

        public String getReadingRecordId() {
            return ReadingRecordId;
        }

        public void setReadingRecordId(String readingRecordId) {
            ReadingRecordId = readingRecordId;
        }


    }


    /**
     * Adapts a ReadingActivitiesBean to the sectioned lists of the BaseRecyclerViewAdapterHelper
     * library. The one-argument constructor builds an item row; the three-argument one builds a
     * header row with a title.
     */
    public static class SectionReadingActivitiesBean extends SectionEntity<ReadingActivitiesBean> {

        /**
         * Set only by the header constructor or setMore; rows built from an item keep the default
         * false.
         */
        private boolean isMore;

        public SectionReadingActivitiesBean(ReadingActivitiesBean item) {
            super(item);
        }

        /**
         * Example: new SectionReadingActivitiesBean(true, title, true) is a header row whose
         * isMore() returns true. Passing false as isHeader gives a non-header row with no wrapped
         * item.
         */
        public SectionReadingActivitiesBean(boolean isHeader, String header, boolean isMore) {
            super(isHeader, header);
            this.isMore = isMore;
        }


        public boolean isMore() {
            return isMore;
        }

        public void setMore(boolean more) {
            this.isMore = more;
        }
    }

    /**
     * One ranked student. OrderNo holds the rank as given, and SunNum, MoonNum and StarNum are
     * three independent counters; nothing here sorts entries or derives one count from another.
     */
    public static class TopStudentsBean {

        private String ClassName;
        private String Name;
        private String Avatar;
        private int SunNum;
        private int MoonNum;
        private int StarNum;
        private int OrderNo;

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String ClassName) {
            this.ClassName = ClassName;
        }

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

        public int getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(int OrderNo) {
            this.OrderNo = OrderNo;
        }
    }

    /**
     * One ranked teacher, with the rank in OrderNo and the school as a name string. TopTeachers
     * keeps whatever order its list was built in.
     */
    public static class TopTeachersBean {

        private int OrderNo;
        private String Name;
        private String Avatar;
        private String SchoolName;

        public String getSchoolName() {
            return SchoolName;
        }

        public void setSchoolName(String schoolName) {
            SchoolName = schoolName;
        }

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

        public int getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(int OrderNo) {
            this.OrderNo = OrderNo;
        }
    }

    /**
     * A book entry with id, title, icon URL and a unified id, all separate strings; nothing here
     * links BookId to UnifiedBookId.
     */
    public static class InvokeResultEducationEditorRecommand {

        private String BookId;
        private String Title;
        private String IconUrl;
        private String UnifiedBookId;

        public String getUnifiedBookId() {
            return UnifiedBookId;
        }

        public void setUnifiedBookId(String UnifiedBookId) {
            this.UnifiedBookId = UnifiedBookId;
        }

        public String getBookId() {
            return BookId;
        }

        public void setBookId(String BookId) {
            this.BookId = BookId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getIconUrl() {
            return IconUrl;
        }

        public void setIconUrl(String IconUrl) {
            this.IconUrl = IconUrl;
        }
    }

}
