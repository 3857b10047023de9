/*
 * Describes one book: a nested BookInformationBean with id, icon address, title, author, publisher
 * and a student count, plus a list of TagsBean tags, each carrying an id, a name and a selected
 * flag. Each accessor reads or writes a single field without checks, and the tag list is kept by
 * reference.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class BookScanBookEntity {

    private BookInformationBean BookInformation;
    private List<TagsBean> Tags;
    public BookInformationBean getBookInformation() {
        return BookInformation;
    }

    public void setBookInformation(BookInformationBean bookInformation) {
        BookInformation = bookInformation;
    }

    public List<TagsBean> getTags() {
        return Tags;
    }

    public void setTags(List<TagsBean> tags) {
        Tags = tags;
    }

    public static class BookInformationBean {

        private String BookId;
        private String IconUrl;
        private String Title;
        private String Author;
        private String Publisher;
        /**
         * HaveStudentNum is an int, so an unset count reads as 0.
         */
        private int HaveStudentNum;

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

        public String getAuthor() {
            return Author;
        }

        public void setAuthor(String author) {
            Author = author;
        }

        public String getPublisher() {
            return Publisher;
        }

        public void setPublisher(String publisher) {
            Publisher = publisher;
        }

        public int getHaveStudentNum() {
            return HaveStudentNum;
        }

        public void setHaveStudentNum(int haveStudentNum) {
            HaveStudentNum = haveStudentNum;
        }
    }

    public static class TagsBean {

        private String TagId;
        private String Name;
        private boolean IsSelected;

        /**
         * Sets only the name; TagId stays null and IsSelected stays false until their setters run.
         */
        public TagsBean(String name) {
            Name = name;
        }

        /**
         * Declaring the name constructor removes Java's implicit no-argument one, so this explicit
         * empty constructor is what keeps new TagsBean() available.
         */
        public TagsBean() {
        }

        public String getTagId() {
            return TagId;
        }

        public void setTagId(String tagId) {
            TagId = tagId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        /**
         * Named isIsSelected, so bean introspection reports the property as isSelected; the
         * similar classes in BookScanRecommendBookEntity use isSelected and setSelected instead.
         */
        public boolean isIsSelected() {
            return IsSelected;
        }

        public void setIsSelected(boolean isSelected) {
            IsSelected = isSelected;
        }
    }
}
