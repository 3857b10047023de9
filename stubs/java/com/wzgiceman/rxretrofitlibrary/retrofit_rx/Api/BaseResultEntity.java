// Stand-in for the RxRetrofit library's result envelope (not served). The server answers every call with
// {"Code": int, "Message": String, "Data": T}; Code 0 is success, any other code is a failure whose text the
// network stand-in hands to the listener's error callback as e.getCause().getMessage().
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api;

public class BaseResultEntity<T> {

    private int Code;
    private String Message;
    private T Data;

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public T getData() {
        return Data;
    }
}
