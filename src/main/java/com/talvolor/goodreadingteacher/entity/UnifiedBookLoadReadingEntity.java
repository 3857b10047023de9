/*
 * Holds one student's reading record for a book: identity, status, progress, start time, counters
 * and a list of reading phases. Each phase carries an index, text fields, per-phase counters, a
 * phase id and a list of photos with their sizes. The phase and photo classes implement
 * Serializable and the outer entity does not, so phases can be serialized on their own. Every
 * member is a plain stored value with no computation.
 */
package com.talvolor.goodreadingteacher.entity;

import java.io.Serializable;
import java.util.List;

public class UnifiedBookLoadReadingEntity {

    private String StudentId;
    private String StudentName;
    private String Avatar;
    private int Status;
    /**
     * The student-level Progress is stored apart from each phase's Progress; nothing here sums or
     * averages the phases into it.
     */
    private int Progress;
    /**
     * RedingStartTime keeps the source's text as is, with no parsing or format check in this
     * class.
     */
    private String RedingStartTime;
    private int ReadNum;
    private int Times;
    private int TotalMinutes;
    private String Title;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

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

    public String getRedingStartTime() {
        return RedingStartTime;
    }

    public void setRedingStartTime(String redingStartTime) {
        RedingStartTime = redingStartTime;
    }

    public int getReadNum() {
        return ReadNum;
    }

    public void setReadNum(int readNum) {
        ReadNum = readNum;
    }

    public int getTimes() {
        return Times;
    }

    public void setTimes(int times) {
        Times = times;
    }

    public int getTotalMinutes() {
        return TotalMinutes;
    }

    public void setTotalMinutes(int totalMinutes) {
        TotalMinutes = totalMinutes;
    }

    public List<ReadingPhaseBean> getReadingPhase() {
        return ReadingPhase;
    }

    public void setReadingPhase(List<ReadingPhaseBean> readingPhase) {
        ReadingPhase = readingPhase;
    }

    /**
     * Declared after its accessors, which Java allows for instance fields, so the getter and
     * setter above still read and write this list; it is null until set.
     */
    private List<ReadingPhaseBean> ReadingPhase;

    /**
     * It is Serializable, and UnifiedBookLoadReadingStageEntity, itself Serializable, holds lists
     * of it. For Java serialization to succeed, every element of Photos must be Serializable as
     * well, which PhotosBean is.
     */
    public static class ReadingPhaseBean implements Serializable{
        /**
         * IndexNo is a plain int, and list order is never checked against it, so phases keep the
         * order in which they were stored.
         */
        private int IndexNo;
        private String Title;
        private String Content;
        private String Task;
        private String Result;
        private int Progress;
        private int ReadNum;
        /**
         * ReadNum, ReadTimes and ReadNotesNum are independent counters; none is computed from the
         * others or from Photos.
         */
        private int ReadTimes;
        private int ReadNotesNum;
        private String UnifiedBookPhaseId;
        private List<PhotosBean> Photos;

        public String getUnifiedBookPhaseId() {
            return UnifiedBookPhaseId;
        }

        public void setUnifiedBookPhaseId(String unifiedBookPhaseId) {
            UnifiedBookPhaseId = unifiedBookPhaseId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public String getTask() {
            return Task;
        }

        public void setTask(String task) {
            Task = task;
        }

        public String getResult() {
            return Result;
        }

        public void setResult(String result) {
            Result = result;
        }


        public int getIndexNo() {
            return IndexNo;
        }

        public void setIndexNo(int indexNo) {
            IndexNo = indexNo;
        }

        public int getProgress() {
            return Progress;
        }

        public void setProgress(int progress) {
            Progress = progress;
        }

        public int getReadNum() {
            return ReadNum;
        }

        public void setReadNum(int readNum) {
            ReadNum = readNum;
        }

        public int getReadTimes() {
            return ReadTimes;
        }

        public void setReadTimes(int readTimes) {
            ReadTimes = readTimes;
        }

        public int getReadNotesNum() {
            return ReadNotesNum;
        }

        public void setReadNotesNum(int readNotesNum) {
            ReadNotesNum = readNotesNum;
        }

        /**
         * Returns the stored list itself, so callers that change it change this phase.
         */
        public List<PhotosBean> getPhotos() {
            return Photos;
        }

        public void setPhotos(List<PhotosBean> photos) {
            Photos = photos;
        }

        /**
         * Width and Height are ints stored as given with no unit or range check, so a zero or
         * negative size is kept as is.
         */
        public static class PhotosBean implements Serializable{

            private String Url;
            private int Width;
            private int Height;

            public String getUrl() {
                return Url;
            }

            public void setUrl(String url) {
                Url = url;
            }

            public int getWidth() {
                return Width;
            }

            public void setWidth(int width) {
                Width = width;
            }

            public int getHeight() {
                return Height;
            }

            public void setHeight(int height) {
                Height = height;
            }
        }
    }
}
