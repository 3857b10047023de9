// Stand-in for the RxRetrofit library's download manager (HttpDownManager, not served), written from the app's
// caller (BackgroundMusicAdapter): getInstance() is the single manager, startDown(record) downloads the record's URL into its file
// with OkHttp on a background thread (a record already downloading is left alone), keeps the record's state in
// the store (DbDownUtil) and reports start, progress, the finished record, completion or the failure to the record's
// listener on the main thread.
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpDownManager {

    private static final HttpDownManager INSTANCE = new HttpDownManager();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<DownInfo> running = new HashSet<>();

    public static HttpDownManager getInstance() {
        return INSTANCE;
    }

    /**
     * Only starting is offered in this stub; the library's manager also pauses, stops and removes
     * downloads.
     */
    public void startDown(final DownInfo record) {
        synchronized (running) {
            if (!running.add(record)) {
                return;
            }
        }
        update(record, DownState.DOWN);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (record.getListener() != null) {
                    record.getListener().onStart();
                }
            }
        });
        // Fetches the whole file from its first byte on every start, overwriting any earlier
        // partial file, while the library's manager can resume a paused download from where it
        // stopped.
        client.newCall(new Request.Builder().url(record.getUrl()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException error) {
                failed(record, error);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + record.getUrl());
                    }
                    save(record, response.body());
                } catch (IOException error) {
                    failed(record, error);
                    return;
                } finally {
                    response.close();
                }
                synchronized (running) {
                    running.remove(record);
                }
                update(record, DownState.FINISH);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (record.getListener() != null) {
                            record.getListener().onNext(record);
                            record.getListener().onComplete();
                        }
                    }
                });
            }
        });
    }

    private void save(final DownInfo record, ResponseBody body) throws IOException {
        final long total = body.contentLength();
        File file = new File(record.getSavePath());
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            long read = 0;
            long reported = -1;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                read += n;
                // one report per percent (per chunk when the length is unknown)
                long percent = total > 0 ? read * 100 / total : read;
                if (percent == reported) {
                    continue;
                }
                reported = percent;
                final long done = read;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (record.getListener() != null) {
                            record.getListener().updateProgress(done, total > 0 ? total : done);
                        }
                    }
                });
            }
        } finally {
            out.close();
        }
    }

    private void failed(final DownInfo record, final IOException error) {
        synchronized (running) {
            running.remove(record);
        }
        update(record, DownState.ERROR);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (record.getListener() != null) {
                    record.getListener().onError(error);
                }
            }
        });
    }

    private static void update(DownInfo record, DownState state) {
        record.setState(state);
        com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.DbDownUtil.getInstance().save(record);
    }
}
