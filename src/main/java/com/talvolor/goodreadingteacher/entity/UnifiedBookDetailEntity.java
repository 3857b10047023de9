/*
 * Holds one unified book's details (identifying strings, display text and reading counters)
 * together with a per-student list of reading states, each reachable through a plain getter and
 * setter pair. Nothing is computed here; values are only stored and returned. Ints start at 0 and
 * strings and the list start as null until a setter or a field-based mapper fills them. Field
 * names begin with a capital letter, so a mapper that binds by field name needs keys spelled the
 * same way.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class UnifiedBookDetailEntity {

    /**
     * Both UnifiedBookId and BookId are kept, and this class never relates or checks one against
     * the other.
     */
    private String UnifiedBookId;
    private String BookId;
    private String Title;
    private String IconUrl;
    private String Publisher;
    private String Author;
    private int ReadNum;
    private int UnReadNum;
    /**
     * Stored as a raw int with no range check, so any value passed to the setter is kept
     * unchanged.
     */
    private int CompletionRate;
    private int ReadingNum;
    private List<StudentReadingInfosBean> StudentReadingInfos;

    public String getUnifiedBookId() {
        return UnifiedBookId;
    }

    public void setUnifiedBookId(String unifiedBookId) {
        UnifiedBookId = unifiedBookId;
    }

    public String getBookId() {
        return BookId;
    }

    public void setBookId(String bookId) {
        BookId = bookId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }

    public String getPublisher() {
        return Publisher;
    }

    public void setPublisher(String publisher) {
        Publisher = publisher;
    }

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String author) {
        Author = author;
    }

    public int getReadNum() {
        return ReadNum;
    }

    public void setReadNum(int readNum) {
        ReadNum = readNum;
    }

    public int getReadingNum() {
        return ReadingNum;
    }

    public void setReadingNum(int readingNum) {
        ReadingNum = readingNum;
    }

    public int getUnReadNum() {
        return UnReadNum;
    }

    public void setUnReadNum(int unReadNum) {
        UnReadNum = unReadNum;
    }

    public int getCompletionRate() {
        return CompletionRate;
    }

    public void setCompletionRate(int completionRate) {
        CompletionRate = completionRate;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding to or removing from it changes
     * this entity; it is null until set.
     */
    public List<StudentReadingInfosBean> getStudentReadingInfos() {
        return StudentReadingInfos;
    }

    public void setStudentReadingInfos(List<StudentReadingInfosBean> studentReadingInfos) {
        StudentReadingInfos = studentReadingInfos;
    }

    /**
     * Per-student row held in StudentReadingInfos; Status and Progress are plain ints stored as
     * given, with no constants or checks attached.
     */
    public static class StudentReadingInfosBean {
        private String StudentId;
        private String StudentName;
        private String Avatar;
        private int Status;
        private int Progress;

        public String getStudentId() {
            return StudentId;
        }

        public void setStudentId(String studentId) {
            StudentId = studentId;
        }

        public String getStudentName() {
            return StudentName;
        }

        public void setStudentName(String studentName) {
            StudentName = studentName;
        }

        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String avatar) {
            Avatar = avatar;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public int getProgress() {
            return Progress;
        }

        public void setProgress(int progress) {
            Progress = progress;
        }
    }
}
