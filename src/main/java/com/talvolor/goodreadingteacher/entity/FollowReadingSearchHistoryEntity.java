/*
 * Holds two lists of past searches, and both use SearchHistoriesBean, which pairs a history id
 * with a keyword. OtherSearchHistoriesBean has the same two fields and accessors, but neither list
 * field uses it.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class FollowReadingSearchHistoryEntity {

    private List<SearchHistoriesBean> SearchHistories;
    /**
     * This second list shares its element type with SearchHistories, so both can be shown with the
     * same row handling.
     */
    private List<SearchHistoriesBean> OtherSearchHistories;

    public List<SearchHistoriesBean> getSearchHistories() {
        return SearchHistories;
    }

    public void setSearchHistories(List<SearchHistoriesBean> searchHistories) {
        SearchHistories = searchHistories;
    }

    public List<SearchHistoriesBean> getOtherSearchHistories() {
        return OtherSearchHistories;
    }

    public void setOtherSearchHistories(List<SearchHistoriesBean> otherSearchHistories) {
        OtherSearchHistories = otherSearchHistories;
    }

    public static class SearchHistoriesBean {

        private String SearchHistoryId;
        private String Keyword;

        public String getSearchHistoryId() {
            return SearchHistoryId;
        }

        public void setSearchHistoryId(String searchHistoryId) {
            SearchHistoryId = searchHistoryId;
        }

        public String getKeyword() {
            return Keyword;
        }

        public void setKeyword(String keyword) {
            Keyword = keyword;
        }
    }

    /**
     * Has the same shape as SearchHistoriesBean: an id and a keyword, both strings, with plain
     * accessors.
     */
    public static class OtherSearchHistoriesBean {

        private String SearchHistoryId;
        private String Keyword;

        public String getSearchHistoryId() {
            return SearchHistoryId;
        }

        public void setSearchHistoryId(String searchHistoryId) {
            SearchHistoryId = searchHistoryId;
        }

        public String getKeyword() {
            return Keyword;
        }

        public void setKeyword(String keyword) {
            Keyword = keyword;
        }

    }
}
