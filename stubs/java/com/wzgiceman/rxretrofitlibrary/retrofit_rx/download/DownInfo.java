// Stand-in for the RxRetrofit library's download record (DownInfo, not served), written from the app's callers:
// the URL to fetch, a numeric record id, the key it is stored under (DbDownUtil), the file to write, the state, and
// the listener that HttpDownManager reports to. A new record is in state START.
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.download;

public class DownInfo {

    private String url;
    private Long id;
    private String key;
    private String savePath;
    private DownState state = DownState.START;
    private transient com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpDownOnNextListener listener;

    public DownInfo(String url) {
        this.url = url;
    }

    /** The numeric record id (null for a new record). */
    public void setId(Long id) {
        this.id = id;
    }

    /** The key the record is stored and looked up under. */
    public void setKey(String key) {
        this.key = key;
    }

    /** The file the download is written to. */
    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setListener(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpDownOnNextListener listener) {
        this.listener = listener;
    }

    /** The state. */
    public DownState getState() {
        return state;
    }

    public void setState(DownState state) {
        this.state = state;
    }

    public String getUrl() {
        return url;
    }

    public String getKey() {
        return key;
    }

    public String getSavePath() {
        return savePath;
    }

    public com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpDownOnNextListener getListener() {
        return listener;
    }
}
