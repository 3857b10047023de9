/*
 * Gathers a set of static nested value classes and a few int constants. The outer class has no
 * instance state, so each nested class is created and used on its own, without a WebViewEntity
 * instance. Most nested classes are mutable holders with only the implicit no-argument
 * constructor, read and written through paired getters and setters. AndroidToJavaScriptBean wraps
 * any object as its typed Data, next to a Success flag and a Message. AuthBean, PayBean, ScanBean
 * and AndroidToJavaScriptBean declare constructors that set every field, which removes their
 * implicit no-argument constructors.
 */
package com.talvolor.goodreadingteacher.entity;

public class WebViewEntity {

    /**
     * A pair of strings. Neither setter checks for null or empty input, and both fields stay null
     * until set.
     */
    public static class JavaScriptToAndroidBean {

        private String Key;
        private String Value;


        public String getKey() {
            return Key;
        }

        public void setKey(String Key) {
            this.Key = Key;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }

    /**
     * The three boolean flags default to false until a setter runs. Under JavaBeans naming,
     * isIsCallBack exposes a property called isCallBack, getIsShowNavigation exposes
     * isShowNavigation and isCanPullDownRefresh exposes canPullDownRefresh, so tools that read
     * accessors see names that differ from the fields.
     */
    public static class ValueBean {

        private String CallBackName;
        private boolean IsCallBack;
        private boolean IsShowNavigation;
        private boolean IsCanPullDownRefresh;
        /**
         * Kept as a plain String; nothing in this class parses it.
         */
        private String Data;

        public String getCallBackName() {
            return CallBackName;
        }

        public void setCallBackName(String CallBackName) {
            this.CallBackName = CallBackName;
        }

        public boolean isIsCallBack() {
            return IsCallBack;
        }

        public void setIsCallBack(boolean IsCallBack) {
            this.IsCallBack = IsCallBack;
        }

        public boolean getIsShowNavigation() {
            return IsShowNavigation;
        }

        public void setIsShowNavigation(boolean IsShowNavigation) {
            this.IsShowNavigation = IsShowNavigation;
        }

        public boolean isCanPullDownRefresh() {
            return IsCanPullDownRefresh;
        }

        public void setCanPullDownRefresh(boolean canPullDownRefresh) {
            IsCanPullDownRefresh = canPullDownRefresh;
        }

        public String getData() {
            return Data;
        }

        public void setData(String Data) {
            this.Data = Data;
        }
    }

    /**
     * Four strings, all null until set; no format check is made on IconUrl or Url.
     */
    public static class ShareBean {

        private String Title;
        private String Summary;
        private String IconUrl;
        private String Url;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getSummary() {
            return Summary;
        }

        public void setSummary(String Summary) {
            this.Summary = Summary;
        }

        public String getIconUrl() {
            return IconUrl;
        }

        public void setIconUrl(String IconUrl) {
            this.IconUrl = IconUrl;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }
    }

    public static class OrderBean {

        private String OrderId;

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
        }
    }

    public static class JumpProtocolBean {

        private String JumpProtocol;

        public String getJumpProtocol() {
            return JumpProtocol;
        }

        public void setJumpProtocol(String jumpProtocol) {
            JumpProtocol = jumpProtocol;
        }
    }

    /**
     * Id and AudioTime are held as Strings rather than numbers, so no parsing or range check
     * happens here, and callers that need arithmetic on AudioTime must convert it themselves.
     */
    public static class PlayVoiceBean {

        private String CoverUrl;
        private String Title;
        private String Content;
        private String Url;
        private String Id;
        private String AudioTime;
        private String Publisher;
        private String ShareUrl;

        public String getCoverUrl() {
            return CoverUrl;
        }

        public void setCoverUrl(String CoverUrl) {
            this.CoverUrl = CoverUrl;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getAudioTime() {
            return AudioTime;
        }

        public void setAudioTime(String AudioTime) {
            this.AudioTime = AudioTime;
        }

        public String getPublisher() {
            return Publisher;
        }

        public void setPublisher(String Publisher) {
            this.Publisher = Publisher;
        }

        public String getShareUrl() {
            return ShareUrl;
        }

        public void setShareUrl(String ShareUrl) {
            this.ShareUrl = ShareUrl;
        }
    }

    /**
     * T is fixed when the envelope is built. For example, new AndroidToJavaScriptBean<>(true, msg,
     * new PayBean(PAY_SUCCESS)) gives Success true, that Message, and a PayBean with Code 10001 as
     * Data. With only this constructor declared, it cannot be created without arguments.
     */
    public static class AndroidToJavaScriptBean<T> {

        private boolean Success;
        private String Message;
        private T Data;

        public AndroidToJavaScriptBean(boolean success, String message, T data) {
            this.Success = success;
            this.Message = message;
            this.Data = data;
        }

        public boolean isSuccess() {
            return Success;
        }

        public void setSuccess(boolean Success) {
            this.Success = Success;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public T getData() {
            return Data;
        }

        public void setData(T Data) {
            this.Data = Data;
        }
    }

    /**
     * The constructor stores the token as given, with no trimming or null check, and the setter
     * can replace it later.
     */
    public static class AuthBean {

        private String BrAccessToken;

        public AuthBean(String brAccessToken) {
            BrAccessToken = brAccessToken;
        }

        public String getBrAccessToken() {
            return BrAccessToken;
        }

        public void setBrAccessToken(String BrAccessToken) {
            this.BrAccessToken = BrAccessToken;
        }
    }

    /**
     * Code is a raw int. Nothing restricts it to the PAY_ or LOAD_PAY_INFO_ constants below, so
     * any int is accepted.
     */
    public static class PayBean {

        private int Code;

        public PayBean(int code) {
            Code = code;
        }

        public int getCode() {
            return Code;
        }

        public void setCode(int code) {
            Code = code;
        }
    }

    /**
     * Pairs an int Code with the scanned text. The constructor sets both together, and each can be
     * changed later on its own.
     */
    public static class ScanBean {

        private int Code;

        private String ScanContent;


        public ScanBean(int code, String scanContent) {
            Code = code;
            ScanContent = scanContent;
        }

        public int getCode() {
            return Code;
        }

        public void setCode(int Code) {
            this.Code = Code;
        }

        public String getScanContent() {
            return ScanContent;
        }

        public void setScanContent(String scanContent) {
            ScanContent = scanContent;
        }
    }

    /**
     * The load pair uses 0 and 1, while the pay results start at 10001, so a value from one group
     * never equals one from the other.
     */
    public static final int LOAD_PAY_INFO_FAILURE = 0;
    public static final int LOAD_PAY_INFO_SUCCESS = 1;

    public static final int PAY_SUCCESS = 10001;
    public static final int PAY_CANCELED = 10002;
    public static final int PAY_FAILURE = 10003;
    /**
     * PAY_OTHER is 20000, outside the run from 10001 to 10003, so a range test such as code >=
     * PAY_SUCCESS && code <= PAY_FAILURE excludes it.
     */
    public static final int PAY_OTHER = 20000;

}
