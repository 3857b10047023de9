/*
 * Binds each background-music entry to a list row: its name, its author plus time, a highlighted
 * look when the entry is checked, and a download button whose label follows a stored download
 * record. BaseQuickAdapter calls convert for each row, and convert hands off to
 * bindBackgroundMusic, which sets the texts, registers the ivUse child click, applies the checked
 * styling and then wires the download button. The download record is looked up by the entry's
 * backgroundMusicId through DbDownUtil. When a record exists, a listener is attached so progress
 * reaches this row's button. When none exists, a click creates, saves and starts a download into
 * an .mp3 file named after the id in the app's files directory.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.StudentVoiceListBackgroundMusicEntity;

import java.io.File;
import java.util.List;

/**
 * Rows are typed by the nested BackgroundMusicsBean, and the layout passed in must contain every
 * id looked up here: tvName, tvAuthor, ivUse, llBackground and tvDownload.
 */
public class BackgroundMusicAdapter extends BaseQuickAdapter<StudentVoiceListBackgroundMusicEntity.BackgroundMusicsBean, BaseViewHolder> {
    public BackgroundMusicAdapter(@LayoutRes int layoutResId, @Nullable List<StudentVoiceListBackgroundMusicEntity.BackgroundMusicsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentVoiceListBackgroundMusicEntity.BackgroundMusicsBean item) {
        // convert only delegates, and bindBackgroundMusic is protected, so a subclass can replace
        // the row binding.
        bindBackgroundMusic(helper, item);
    }


    protected void bindBackgroundMusic(final BaseViewHolder holder, final StudentVoiceListBackgroundMusicEntity.BackgroundMusicsBean item) {
        // Author and time are joined with two spaces, so author "A" and time "03:20" give "A
        // 03:20". A tap on ivUse is forwarded through the adapter's child click listener rather
        // than handled in this class.
        holder.setText(R.id.tvName, item.getName())
                .setText(R.id.tvAuthor, new StringBuffer().append(item.getAuthor()).append("  ").append(item.getTime()))
                .addOnClickListener(R.id.ivUse);
        // Both the checked and the unchecked look are written on every bind because rows are
        // recycled. Without this, a reused row would keep a previous row's grey background, note
        // icon and visible use button.
        updateCheckedState(holder, item.isChecked());
        setupDownloadButton((TextView) holder.getView(R.id.tvDownload),item.getBackgroundMusicId(),item.getFileUrl());
    }

    /**
     * Checked rows get a #f5f5f5 background, a note drawable to the right of the name and a
     * visible ivUse. Unchecked rows get a white background, no drawable, and ivUse set to GONE so
     * it takes no space.
     */
    private void updateCheckedState(BaseViewHolder holder, boolean isChecked) {
        int color;
        if (isChecked) {
            color = Color.parseColor("#f5f5f5");
        } else {
            color = Color.parseColor("#ffffff");
        }
        holder.setBackgroundColor(R.id.llBackground, color);
        TextView tvName = (TextView) holder.getView(R.id.tvName);
        if (isChecked) {
            // The drawable is placed at its intrinsic bounds as the right-hand compound drawable
            // of the name.
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.add_music_notes);
            tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        ImageView ivUse = (ImageView) holder.getView(R.id.ivUse);
        if (isChecked) {
            ivUse.setVisibility(View.VISIBLE);
        } else {
            ivUse.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the stored download record for the id and sets the button's look from its state. The
     * record, or null, is captured as final, so the click listener below acts on what was found at
     * bind time rather than querying again.
     */
    private void setupDownloadButton(final TextView button,final String id ,final String downloadUrl) {
        final com.wzgiceman.rxretrofitlibrary.retrofit_rx.download.DownInfo task;
        // A null result means no record was saved for this id, which is the not-yet-downloaded
        // case handled in the else branch.
        task = com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.DbDownUtil.getInstance().queryDownBy(id);
        if (task!=null) {
            // The listener is set on the stored record each time the row is bound, so progress
            // from a download already known for this id updates the button that is currently
            // shown.
            task.setListener(new com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpDownOnNextListener() {
                @Override
                public void onNext(Object value) {

                }

                @Override
                public void onStart() {
                    button.setBackgroundResource(0);
                    button.setText("开始下载");
                }

                @Override
                public void onComplete() {
                    button.setBackgroundResource(0);
                    button.setText("已下载");
                }

                @Override
                public void updateProgress(long cacheSize, long downLoadSize) {
                    button.setBackgroundResource(0);
                    // The percentage is computed in double and then truncated to int. cacheSize
                    // 512 over downLoadSize 2048 gives 0.25 * 100 = 25, shown as "25%", and 2047
                    // over 2048 gives 99.95, shown as "99%".
                    button.setText(new StringBuffer().append((int) ((double)cacheSize / (double)downLoadSize * 100)).append("%"));
                }

                @Override
                public void onError(Throwable error) {
                    // The base onError runs first, and then the button shows the error label with
                    // no background.
                    super.onError(error);
                    button.setBackgroundResource(0);
                    button.setText("下载错误");
                }
            });
            // Show the stored download state; a running download is resumed
            switch (task.getState()){
                // START shows the download icon with empty text, the same look as a row that has
                // no record.
                case START:
                    button.setBackgroundResource(R.drawable.choose_music_download);
                    button.setText("");
                    break;
                case PAUSE:
                    button.setBackgroundResource(0);
                    button.setText("暂停中");
                    break;
                // The button shows the start text until a handler fires.
                case DOWN:
                    button.setBackgroundResource(0);
                    button.setText("开始下载");
                    // A record stored in DOWN state is handed to the manager again each time its
                    // row is bound.
                    com.wzgiceman.rxretrofitlibrary.retrofit_rx.download.HttpDownManager.getInstance().startDown(task);
                    break;
                case STOP:
                    button.setBackgroundResource(0);
                    button.setText("下载停止");
                    break;
                case ERROR:
                    button.setBackgroundResource(0);
                    button.setText("下载错误");
                    break;
                case FINISH:
                    button.setBackgroundResource(0);
                    button.setText("已下载");
                    break;
            }
        } else {
            button.setBackgroundResource(R.drawable.choose_music_download);
            button.setText("");
        }
        // The click listener is set on every bind, so it always uses the id, URL and record
        // captured for the row that is currently shown.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (task==null){
                    // With no record, a new one is built from the URL and keyed by the music id.
                    // It is saved to the database before it starts and gets a listener with the
                    // same button updates as the one above.
                    com.wzgiceman.rxretrofitlibrary.retrofit_rx.download.DownInfo baseDownLoadEntity=new com.wzgiceman.rxretrofitlibrary.retrofit_rx.download.DownInfo(downloadUrl);
                    baseDownLoadEntity.setId(null);
                    baseDownLoadEntity.setKey(id);
                    // The save path is the app's files directory plus "<id>.mp3", so id "42" is
                    // written to 42.mp3 in that directory.
                    String path = new File(mContext.getFilesDir(), id+".mp3").getAbsolutePath();
                    baseDownLoadEntity.setSavePath(path);
                    com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.DbDownUtil.getInstance().save(baseDownLoadEntity);
                    baseDownLoadEntity.setListener(new com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpDownOnNextListener() {
                        @Override
                        public void onNext(Object value) {

                        }

                        @Override
                        public void onStart() {
                            button.setBackgroundResource(0);
                            button.setText("开始下载");
                        }

                        @Override
                        public void onComplete() {
                            button.setBackgroundResource(0);
                            button.setText("已下载");
                        }

                        @Override
                        public void updateProgress(long cacheSize, long downLoadSize) {
                            button.setBackgroundResource(0);
                            button.setText(new StringBuffer().append((int) ((double)cacheSize / (double)downLoadSize * 100)).append("%"));
                        }

                        @Override
                        public void onError(Throwable error) {
                            super.onError(error);
                            button.setBackgroundResource(0);
                            button.setText("下载错误");
                        }
                    });
                    com.wzgiceman.rxretrofitlibrary.retrofit_rx.download.HttpDownManager.getInstance().startDown(baseDownLoadEntity);
                }else {
                    // An existing record is started again only when its state is not FINISH, so a
                    // tap on a finished download does nothing. START, DOWN, PAUSE, STOP and ERROR
                    // all reach startDown.
                    if(task.getState()!=com.wzgiceman.rxretrofitlibrary.retrofit_rx.download.DownState.FINISH) {
                        com.wzgiceman.rxretrofitlibrary.retrofit_rx.download.HttpDownManager.getInstance().startDown(task);
                    }
                }
            }
        });

    }
}
