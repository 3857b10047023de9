/*
 * Groups everything shown about one library book: an admin flag, a nested book-information object,
 * three lists of classmates, a list of per-day counts, and a list of notes. Every member is a
 * plain field with a getter and setter, and there is no logic or validation anywhere. The nested
 * static classes are the element types that these lists can hold. Any field that is never set
 * stays at its Java default: null for objects and lists, 0 for ints and false for booleans.
 * Callers must therefore null-check the lists before iterating them.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

/**
 * 书库详情实体类
 */

public class LibraryBookEntity {

    /**
     * Sits apart from the other fields but is an ordinary boolean that defaults to false.
     */
    private boolean IsAdmin;

    /**
     * The accessor keeps the field's Is prefix, giving isIsAdmin rather than isAdmin.
     */
    public boolean isIsAdmin() {
        return IsAdmin;
    }

    public void setIsAdmin(boolean isAdmin) {
        IsAdmin = isAdmin;
    }

    /**
     * Null until set. Getters on the nested object can be called only after a caller has supplied
     * it.
     */
    private BookInformationBean BookInformation;
    /**
     * ReadingClassmates, ReadClassmates and OwnClassmates all use ReadingClassmatesBean as their
     * element type. Elements of all three lists therefore share that one class, not the similarly
     * named nested classes further down.
     */
    private List<ReadingClassmatesBean> ReadingClassmates;
    /**
     * Setters store the list reference passed in without copying it. Later changes the caller
     * makes to that list are visible through the getter.
     */
    private List<ReadingClassmatesBean> ReadClassmates;
    private List<ReadingClassmatesBean> OwnClassmates;
    /**
     * Each element pairs a display string and a date string with an int count. Nothing here orders
     * or sorts the list.
     */
    private List<RecentDaysBean> RecentDays;
    /**
     * The element type is DashboardNotesEntity.BooksBean.NotesBean, not the NotesBean declared
     * inside this class. Code that reads these notes gets that other class's members.
     */
    private List<DashboardNotesEntity.BooksBean.NotesBean> Notes;

    public BookInformationBean getBookInformation() {
        return BookInformation;
    }

    public void setBookInformation(BookInformationBean bookInformation) {
        BookInformation = bookInformation;
    }

    public List<ReadingClassmatesBean> getReadingClassmates() {
        return ReadingClassmates;
    }

    public void setReadingClassmates(List<ReadingClassmatesBean> readingClassmates) {
        ReadingClassmates = readingClassmates;
    }

    public List<ReadingClassmatesBean> getReadClassmates() {
        return ReadClassmates;
    }

    public void setReadClassmates(List<ReadingClassmatesBean> readClassmates) {
        ReadClassmates = readClassmates;
    }

    public List<ReadingClassmatesBean> getOwnClassmates() {
        return OwnClassmates;
    }

    public void setOwnClassmates(List<ReadingClassmatesBean> ownClassmates) {
        OwnClassmates = ownClassmates;
    }

    public List<RecentDaysBean> getRecentDays() {
        return RecentDays;
    }

    public void setRecentDays(List<RecentDaysBean> recentDays) {
        RecentDays = recentDays;
    }

    public List<DashboardNotesEntity.BooksBean.NotesBean> getNotes() {
        return Notes;
    }

    public void setNotes(List<DashboardNotesEntity.BooksBean.NotesBean> notes) {
        Notes = notes;
    }

    /**
     * Holds a book's descriptive data as strings, ints and one boolean. Nothing converts or checks
     * these values.
     */
    public static class BookInformationBean {
        /**
         * BookId : 6e0f88ac-9494-6a4f-7ddd-08932aaec9af
         * Isbn : 9780571285454
         * Title : 绿野仙踪
         * Rank : 0
         * Author : 弗兰克·鲍姆
         * Publisher : World Book
         * TotalPages : 20
         * WordNum : 0
         * IsOwn : false
         * ClassReadRatio : 0
         */

        private String BookId;
        private String Isbn;
        /**
         * IconUrl and Translator are not among the keys listed in the sample above. They stay null
         * unless a setter is called.
         */
        private String IconUrl;
        private String Title;
        /**
         * Rank, TotalPages, WordNum and ClassReadRatio are plain ints. The sample shows 0 for
         * Rank, WordNum and ClassReadRatio, which is also the value an unset field reads as.
         */
        private int Rank;
        private String Author;
        private String Translator;
        private String Publisher;
        private int TotalPages;
        private int WordNum;
        private boolean IsOwn;
        /**
         * Stored as an int, so it holds whole numbers only. Nothing here derives it from the other
         * fields.
         */
        private int ClassReadRatio;

        public String getBookId() {
            return BookId;
        }

        public void setBookId(String bookId) {
            BookId = bookId;
        }

        public String getIsbn() {
            return Isbn;
        }

        public void setIsbn(String isbn) {
            Isbn = isbn;
        }

        public String getIconUrl() {
            return IconUrl;
        }

        public void setIconUrl(String iconUrl) {
            IconUrl = iconUrl;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public int getRank() {
            return Rank;
        }

        public void setRank(int rank) {
            Rank = rank;
        }

        public String getAuthor() {
            return Author;
        }

        public void setAuthor(String author) {
            Author = author;
        }

        public String getTranslator() {
            return Translator;
        }

        public void setTranslator(String translator) {
            Translator = translator;
        }

        public String getPublisher() {
            return Publisher;
        }

        public void setPublisher(String publisher) {
            Publisher = publisher;
        }

        public int getTotalPages() {
            return TotalPages;
        }

        public void setTotalPages(int totalPages) {
            TotalPages = totalPages;
        }

        public int getWordNum() {
            return WordNum;
        }

        public void setWordNum(int wordNum) {
            WordNum = wordNum;
        }

        /**
         * Follows the same isIs naming as isIsAdmin because the field keeps its Is prefix.
         */
        public boolean isIsOwn() {
            return IsOwn;
        }

        public void setIsOwn(boolean isOwn) {
            IsOwn = isOwn;
        }

        public int getClassReadRatio() {
            return ClassReadRatio;
        }

        public void setClassReadRatio(int classReadRatio) {
            ClassReadRatio = classReadRatio;
        }
    }

    /**
     * Identifies one classmate by member id, name and avatar string, all three null until set.
     */
    public static class ReadingClassmatesBean {

        private String MemberId;
        private String Name;
        private String Avatar;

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

        public String getMemberId() {
            return MemberId;
        }

        public void setMemberId(String memberId) {
            MemberId = memberId;
        }
    }

    /**
     * Declares the same three string fields and accessors as ReadingClassmatesBean.
     */
    public static class ReadClassmatesBean {

        private String MemberId;
        private String Name;
        private String Avatar;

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

        public String getMemberId() {
            return MemberId;
        }

        public void setMemberId(String memberId) {
            MemberId = memberId;
        }
    }

    /**
     * Also has the same three string fields as ReadingClassmatesBean. The OwnClassmates list above
     * is typed with ReadingClassmatesBean rather than this class.
     */
    public static class OwnClassmatesBean {

        private String MemberId;
        private String Name;
        private String Avatar;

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

        public String getMemberId() {
            return MemberId;
        }

        public void setMemberId(String memberId) {
            MemberId = memberId;
        }
    }

    /**
     * Pairs a display label with a date string and a count. Both dates are kept as raw strings and
     * never parsed.
     */
    public static class RecentDaysBean {
        /**
         * DisplayDate : 周一 4月16日
         * SpecDate : 2018/4/16 0:00:00
         * Num : 1
         */

        private String DisplayDate;
        /**
         * Kept as text exactly as given. Code that needs a date must parse it itself.
         */
        private String SpecDate;
        /**
         * Defaults to 0 when no count was set.
         */
        private int Num;

        public String getDisplayDate() {
            return DisplayDate;
        }

        public void setDisplayDate(String displayDate) {
            DisplayDate = displayDate;
        }

        public String getSpecDate() {
            return SpecDate;
        }

        public void setSpecDate(String specDate) {
            SpecDate = specDate;
        }

        public int getNum() {
            return Num;
        }

        public void setNum(int num) {
            Num = num;
        }
    }

    /**
     * Holds one note's identifiers, author details, counters, flags and time string. MemberId is
     * declared ahead of the others, and the line above names the class these fields were mirrored
     * from.
     */
    public static class NotesBean {
        /**
         * NoteId : 965e00cc-dd1c-48b9-a25e-08d8a683f5e1
         * LikeNum : 0
         * MoonNum : 0
         * Content : haha
         * IsSelf : true
         * IsLike : false
         * CheckinTime : 2018-04-15  20:35
         */
        //DashboardNotesEntity
        private String MemberId;

        public String getMemberId() {
            return MemberId;
        }

        public void setMemberId(String memberId) {
            MemberId = memberId;
        }

        /**
         * NoteId, Avatar and Name are strings that stay null unless set. Only some of these keys
         * appear in the sample above.
         */
        private String NoteId;
        private String Avatar;
        private String Name;
        /**
         * LikeNum and MoonNum are separate int counters with no bounds check. Both read 0 until
         * set.
         */
        private int LikeNum;
        private int MoonNum;
        private String Content;
        /**
         * IsSelf and IsLike are independent booleans that default to false.
         */
        private boolean IsSelf;
        private boolean IsLike;
        /**
         * Stored as text in whatever format it was given. Nothing here parses or validates it.
         */
        private String CheckinTime;

        public String getNoteId() {
            return NoteId;
        }

        public void setNoteId(String noteId) {
            NoteId = noteId;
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

        public int getLikeNum() {
            return LikeNum;
        }

        public void setLikeNum(int likeNum) {
            LikeNum = likeNum;
        }

        public int getMoonNum() {
            return MoonNum;
        }

        public void setMoonNum(int moonNum) {
            MoonNum = moonNum;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        /**
         * Uses the isIs naming pattern for both boolean flags of the note.
         */
        public boolean isIsSelf() {
            return IsSelf;
        }

        public void setIsSelf(boolean isSelf) {
            IsSelf = isSelf;
        }

        public boolean isIsLike() {
            return IsLike;
        }

        public void setIsLike(boolean isLike) {
            IsLike = isLike;
        }

        public String getCheckinTime() {
            return CheckinTime;
        }

        public void setCheckinTime(String checkinTime) {
            CheckinTime = checkinTime;
        }
    }
}
