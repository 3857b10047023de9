/*
 * Holds a detail record made of five text fields (background image, logo, provider name, title and
 * profile) and two lists of nested records, CoursesBean and HotLessonsBean. The field names match
 * the keys in the sample JSON in the class comment. No value is computed or checked. Each getter
 * returns what its setter last stored, which is null for unset strings and lists and 0 for unset
 * numbers.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so a new instance starts with every field null
 * until its setters run.
 */
public class FollowReadingTeacherDetailEntity {


    /**
     * BackgroundImage : string
     * Logo : string
     * ProviderName : string
     * Title : string
     * Profile : string
     * Courses : [{"CourseId":"string","Name":"string","Checkintime":"string","LessonNum":0,"ViewNum":0}]
     * HotLessons : [{"CourseId":"string","PhotoUrl":"string","LessonId":"string","Type":0,"LessonName":"string","Price":0}]
     */

    private String BackgroundImage;
    private String Logo;
    private String ProviderName;
    private String Title;
    private String Profile;
    /**
     * Null until set, so code that walks this list must check for null as well as for an empty
     * list.
     */
    private List<CoursesBean> Courses;
    private List<HotLessonsBean> HotLessons;

    public String getBackgroundImage() {
        return BackgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        BackgroundImage = backgroundImage;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }

    public String getProviderName() {
        return ProviderName;
    }

    public void setProviderName(String providerName) {
        ProviderName = providerName;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getProfile() {
        return Profile;
    }

    public void setProfile(String profile) {
        Profile = profile;
    }

    /**
     * Returns the stored list reference, not a copy, so adding or removing entries through the
     * result changes this object.
     */
    public List<CoursesBean> getCourses() {
        return Courses;
    }

    public void setCourses(List<CoursesBean> courses) {
        Courses = courses;
    }

    public List<HotLessonsBean> getHotLessons() {
        return HotLessons;
    }

    public void setHotLessons(List<HotLessonsBean> hotLessons) {
        HotLessons = hotLessons;
    }

    /**
     * One course entry inside Courses. The class is static, so it can be created without an outer
     * instance.
     */
    public static class CoursesBean {
        /**
         * CourseId : string
         * Name : string
         * Checkintime : string
         * LessonNum : 0
         * ViewNum : 0
         */
        private String CourseId;
        private String Name;
        private String Checkintime;
        /**
         * LessonNum and ViewNum are primitive ints that start at 0, so an entry whose counts were
         * never set reads as zero rather than null.
         */
        private int LessonNum;
        private int ViewNum;


        public String getCourseId() {
            return CourseId;
        }

        public void setCourseId(String courseId) {
            CourseId = courseId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getCheckintime() {
            return Checkintime;
        }

        public void setCheckintime(String checkintime) {
            Checkintime = checkintime;
        }

        public int getLessonNum() {
            return LessonNum;
        }

        public void setLessonNum(int lessonNum) {
            LessonNum = lessonNum;
        }

        public int getViewNum() {
            return ViewNum;
        }

        public void setViewNum(int viewNum) {
            ViewNum = viewNum;
        }
    }

    /**
     * One entry of HotLessons, carrying its own CourseId next to the lesson's id, name and photo
     * URL.
     */
    public static class HotLessonsBean {
        /**
         * CourseId : string
         * PhotoUrl : string
         * LessonId : string
         * Type : 0
         * LessonName : string
         * Price : 0
         */

        private String CourseId;
        private String PhotoUrl;
        private String LessonId;
        /**
         * Type and Price are plain ints with no range check, and any value passed to their setters
         * is kept as is. A value that was never set reads as 0 and cannot be told apart from a
         * real 0.
         */
        private int Type;
        private String LessonName;
        private int Price;

        public String getCourseId() {
            return CourseId;
        }

        public void setCourseId(String courseId) {
            CourseId = courseId;
        }

        public String getPhotoUrl() {
            return PhotoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            PhotoUrl = photoUrl;
        }

        public String getLessonId() {
            return LessonId;
        }

        public void setLessonId(String lessonId) {
            LessonId = lessonId;
        }

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            Type = type;
        }

        public String getLessonName() {
            return LessonName;
        }

        public void setLessonName(String lessonName) {
            LessonName = lessonName;
        }

        public int getPrice() {
            return Price;
        }

        public void setPrice(int price) {
            Price = price;
        }
    }


}
