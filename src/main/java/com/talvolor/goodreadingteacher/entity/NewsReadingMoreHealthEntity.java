/*
 * Holds a news listing: a single "more" link for the whole list plus a list of news items. Each
 * item has its own id, title, summary, photo, hit count, timestamp string and link. The outer
 * object and its items are plain holders with no logic, and nothing ties an item's link to the
 * list-level link.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class NewsReadingMoreHealthEntity {

    /**
     * Belongs to the list as a whole, separate from each item's own LinkUrl.
     */
    private String MoreLinkUrl;

    /**
     * Null until set. The stored reference is returned as is, so callers should check for null and
     * emptiness before iterating.
     */
    private List<NewsInfosBean> NewsInfos;

    public String getMoreLinkUrl() {
        return MoreLinkUrl;
    }

    public void setMoreLinkUrl(String moreLinkUrl) {
        MoreLinkUrl = moreLinkUrl;
    }

    public List<NewsInfosBean> getNewsInfos() {
        return NewsInfos;
    }

    public void setNewsInfos(List<NewsInfosBean> newsInfos) {
        NewsInfos = newsInfos;
    }

    /**
     * One news entry. Every field is independent and unvalidated.
     */
    public static class NewsInfosBean {
        private String NewsId;
        private String Title;
        private String Summary;
        private String PhotoUrl;
        /**
         * An int that defaults to 0 when never set, and no bound is enforced.
         */
        private int Hits;
        /**
         * Kept as text, and it is never parsed or checked in this class.
         */
        private String Checkintime;
        private String LinkUrl;

        public String getNewsId() {
            return NewsId;
        }

        public void setNewsId(String newsId) {
            NewsId = newsId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getSummary() {
            return Summary;
        }

        public void setSummary(String summary) {
            Summary = summary;
        }

        public String getPhotoUrl() {
            return PhotoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            PhotoUrl = photoUrl;
        }

        public int getHits() {
            return Hits;
        }

        public void setHits(int hits) {
            Hits = hits;
        }

        public String getCheckintime() {
            return Checkintime;
        }

        public void setCheckintime(String checkintime) {
            Checkintime = checkintime;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            LinkUrl = linkUrl;
        }
    }
}
