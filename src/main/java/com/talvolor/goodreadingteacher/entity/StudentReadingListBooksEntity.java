/*
 * Wraps a list of reading records whose elements are StudentHomePageEntity.ReadingRecordsBean, not
 * the ReadingRecordsBean nested in this class. The nested bean describes one reading record with a
 * record id, book id, icon, title, page counts, progress, minutes, a note flag, and another
 * reader's count, avatar and nickname. None of its setters derive or check values.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class StudentReadingListBooksEntity {
    /**
     * Because the element type is StudentHomePageEntity.ReadingRecordsBean, instances of the
     * nested ReadingRecordsBean below cannot be added to this list.
     */
    private List<StudentHomePageEntity.ReadingRecordsBean> ReadingRecords;

    public List<StudentHomePageEntity.ReadingRecordsBean> getReadingRecords() {
        return ReadingRecords;
    }

    public void setReadingRecords(List<StudentHomePageEntity.ReadingRecordsBean> readingRecords) {
        ReadingRecords = readingRecords;
    }

    public static class ReadingRecordsBean {
        private String ReadingRecordId;
        private String BookId;
        private String IconUrl;
        private String Title;
        /**
         * TotalPages, ReadPages, Pages and Progress are stored independently. For example, setting
         * ReadPages to 50 with TotalPages 200 leaves Progress at its last value rather than 25.
         */
        private int TotalPages;
        private int ReadPages;

        private int Pages;
        private int Progress;
        private int Minutes;
        /**
         * Defaults to false; its getter is isIsHaveReadingNote.
         */
        private boolean IsHaveReadingNote;

        /**
         * This count, Avatar and NickName form a separate group from the student's own reading
         * fields; each reads 0 or null until set.
         */
        private int OtherReadNum;
        private String Avatar;
        private String NickName;

        public String getReadingRecordId() {
            return ReadingRecordId;
        }

        public void setReadingRecordId(String readingRecordId) {
            ReadingRecordId = readingRecordId;
        }

        public String getBookId() {
            return BookId;
        }

        public void setBookId(String bookId) {
            BookId = bookId;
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

        public int getTotalPages() {
            return TotalPages;
        }

        public void setTotalPages(int totalPages) {
            TotalPages = totalPages;
        }

        public int getReadPages() {
            return ReadPages;
        }

        public void setReadPages(int readPages) {
            ReadPages = readPages;
        }

        public int getPages() {
            return Pages;
        }

        public void setPages(int pages) {
            Pages = pages;
        }

        public int getProgress() {
            return Progress;
        }

        public void setProgress(int progress) {
            Progress = progress;
        }

        public int getMinutes() {
            return Minutes;
        }

        public void setMinutes(int minutes) {
            Minutes = minutes;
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
}
