// Stand-in for the RxRetrofit library's download state (DownState, not served), written from the app's callers
// (BackgroundMusicAdapter switches over all six).
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.download;

public enum DownState {
    START, DOWN, PAUSE, STOP, ERROR, FINISH
}
