/*
 * Carries one teacher's profile and settings as Serializable fields: identity strings, school and
 * class names, counts, several boolean flags, a point count and a nested ShareInfoBean. There is
 * no logic beyond the accessors. Unset strings and the nested bean read as null, ints as 0 and
 * flags as false. No serialVersionUID is declared, so the default id is computed from the class
 * shape; adding, removing or renaming a field makes earlier serialized instances fail to
 * deserialize.
 */
package com.talvolor.goodreadingteacher.entity;

import java.io.Serializable;

public class TeacherInformationEntity implements Serializable {

    private String MemberId;
    private String Avatar;
    private String Name;
    private String Gender;
    private String ActiveCode;
    private String SchoolName;
    private String ClassName;
    private String Position;
    /**
     * StudentNum, ParentsNum, OwnClassNum and RecommandPoint are plain ints; nothing checks them
     * for negatives or relates one to another.
     */
    private int StudentNum;
    private int ParentsNum;
    private boolean IsSchoolMaster;
    private String SchoolStatusUrl;
    private String QrcodeImageUrl;
    private int OwnClassNum;
    /**
     * These flags are independent booleans; nothing here enforces any combination of them.
     */
    private boolean AllowPublishHomework;
    private boolean IsMessageAtNight;
    private boolean CanAuditQuestion;
    private boolean IsBindWeChat;
    private int RecommandPoint;

    /**
     * ShareInfoBean also implements Serializable. If it did not, serializing a teacher with a
     * non-null ShareInfo would throw NotSerializableException.
     */
    private ShareInfoBean ShareInfo;
    private String CustomerServiceLinkUrl;

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String MemberId) {
        this.MemberId = MemberId;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String Avatar) {
        this.Avatar = Avatar;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String Gender) {
        this.Gender = Gender;
    }

    public String getActiveCode() {
        return ActiveCode;
    }

    public void setActiveCode(String ActiveCode) {
        this.ActiveCode = ActiveCode;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public void setSchoolName(String SchoolName) {
        this.SchoolName = SchoolName;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String Position) {
        this.Position = Position;
    }

    public int getStudentNum() {
        return StudentNum;
    }

    public void setStudentNum(int StudentNum) {
        this.StudentNum = StudentNum;
    }

    public int getParentsNum() {
        return ParentsNum;
    }

    public void setParentsNum(int ParentsNum) {
        this.ParentsNum = ParentsNum;
    }

    /**
     * This accessor pair yields the bean property isSchoolMaster. The accessors for
     * IsMessageAtNight and IsBindWeChat yield messageAtNight and bindWeChat, so property-based
     * tools see those names, not the field names.
     */
    public boolean isIsSchoolMaster() {
        return IsSchoolMaster;
    }

    public void setIsSchoolMaster(boolean IsSchoolMaster) {
        this.IsSchoolMaster = IsSchoolMaster;
    }

    public String getSchoolStatusUrl() {
        return SchoolStatusUrl;
    }

    public void setSchoolStatusUrl(String SchoolStatusUrl) {
        this.SchoolStatusUrl = SchoolStatusUrl;
    }

    public String getQrcodeImageUrl() {
        return QrcodeImageUrl;
    }

    public void setQrcodeImageUrl(String QrcodeImageUrl) {
        this.QrcodeImageUrl = QrcodeImageUrl;
    }

    public int getOwnClassNum() {
        return OwnClassNum;
    }

    public void setOwnClassNum(int OwnClassNum) {
        this.OwnClassNum = OwnClassNum;
    }

    public boolean isAllowPublishHomework() {
        return AllowPublishHomework;
    }

    public void setAllowPublishHomework(boolean AllowPublishHomework) {
        this.AllowPublishHomework = AllowPublishHomework;
    }

    public boolean isMessageAtNight() {
        return IsMessageAtNight;
    }

    public void setMessageAtNight(boolean MessageAtNight) {
        IsMessageAtNight = MessageAtNight;
    }

    public boolean isCanAuditQuestion() {
        return CanAuditQuestion;
    }

    public void setCanAuditQuestion(boolean CanAuditQuestion) {
        this.CanAuditQuestion = CanAuditQuestion;
    }

    public boolean isBindWeChat() {
        return IsBindWeChat;
    }

    public void setBindWeChat(boolean BindWeChat) {
        IsBindWeChat = BindWeChat;
    }

    public int getRecommandPoint() {
        return RecommandPoint;
    }

    public void setRecommandPoint(int RecommandPoint) {
        this.RecommandPoint = RecommandPoint;
    }

    public ShareInfoBean getShareInfo() {
        return ShareInfo;
    }

    public void setShareInfo(ShareInfoBean ShareInfo) {
        this.ShareInfo = ShareInfo;
    }

    public static class ShareInfoBean implements Serializable {

        private String Subject;
        private String IconUrl;
        private String ShareUrl;
        private String Summary;
        /**
         * The only lowercase field in the bean; it defaults to false when never set.
         */
        private boolean isLandscape;

        public String getSubject() {
            return Subject;
        }

        public void setSubject(String Subject) {
            this.Subject = Subject;
        }

        public String getIconUrl() {
            return IconUrl;
        }

        public void setIconUrl(String IconUrl) {
            this.IconUrl = IconUrl;
        }

        public String getShareUrl() {
            return ShareUrl;
        }

        public void setShareUrl(String ShareUrl) {
            this.ShareUrl = ShareUrl;
        }

        public String getSummary() {
            return Summary;
        }

        public void setSummary(String Summary) {
            this.Summary = Summary;
        }

        public boolean isLandscape() {
            return isLandscape;
        }

        public void setLandscape(boolean landscape) {
            isLandscape = landscape;
        }
    }

    public String getCustomerServiceLinkUrl() {
        return CustomerServiceLinkUrl;
    }

    public void setCustomerServiceLinkUrl(String CustomerServiceLinkUrl) {
        this.CustomerServiceLinkUrl = CustomerServiceLinkUrl;
    }

}
