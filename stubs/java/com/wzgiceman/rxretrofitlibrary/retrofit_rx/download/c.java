// Stand-in for the RxRetrofit library's download record (DownInfo, not served), written from the app's callers:
// the URL to fetch, a numeric record id, the key it is stored under (d.c), the file to write, the state, and the
// listener that download.e reports to. A new record is in state START.
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.download;

public class c {

    private String url;
    private Long id;
    private String key;
    private String savePath;
    private d state = d.START;
    private transient com.wzgiceman.rxretrofitlibrary.retrofit_rx.b.a_2 listener;

    public c(String url) {
        this.url = url;
    }

    /** The numeric record id (null for a new record). */
    public void a(Long id) {
        this.id = id;
    }

    /** The key the record is stored and looked up under. */
    public void c(String key) {
        this.key = key;
    }

    /** The file the download is written to. */
    public void b(String savePath) {
        this.savePath = savePath;
    }

    public void a(com.wzgiceman.rxretrofitlibrary.retrofit_rx.b.a_2 listener) {
        this.listener = listener;
    }

    /** The state. */
    public d a() {
        return state;
    }

    public void setState(d state) {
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

    public com.wzgiceman.rxretrofitlibrary.retrofit_rx.b.a_2 getListener() {
        return listener;
    }
}
