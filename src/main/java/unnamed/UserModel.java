/*
 * Gson model of the user's profile, contact, account and device details, read and written through
 * accessors. Phone numbers, verification and the profile picture each have more than one accessor,
 * as noted below.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson user model, sent as the login and update body. Gson omits null fields, so a pending update sends only what was set.
 */
public class UserModel {
    /**
     * Flags are Boolean objects, so each can be true, false or unset (null); their getters return
     * null when unset.
     */
    @SerializedName("anonymous")
    private Boolean anonymous = null;

    @SerializedName("loggedIn")
    private Boolean loggedIn = null;

    /**
     * phone is the number sign-in uses; getMobileNumber and UserDetailsViewModel.signIn read this
     * field, not mobile.
     */
    @SerializedName("phone")
    private String phone = null;

    @SerializedName("phoneVerified")
    private Boolean phoneVerified = null;

    /**
     * mobile is a separate field with its own accessors; nothing here links it to phone.
     */
    @SerializedName("mobile")
    private String mobile = null;

    @SerializedName("countryCode")
    private String countryCode = null;

    @SerializedName("country")
    private String country = null;

    /**
     * Sent and read under the short key tz.
     */
    @SerializedName("tz")
    private String timeZone = null;

    /**
     * email holds a single address. emailList is a separate list that can only be read here, and
     * setting email does not change it.
     */
    @SerializedName("email")
    private String email = null;

    @SerializedName("emailList")
    private List<String> emailList = null;

    @SerializedName("name")
    private String name = null;

    @SerializedName("gender")
    private String gender = null;

    @SerializedName("nativeLanguage")
    private String nativeLanguage = null;

    /**
     * address likewise has only a getter here, so only a reply fills it.
     */
    @SerializedName("address")
    private String address = null;

    /**
     * companyCode can be both set and read; UserDetailsViewModel checks codes against the server
     * on its own.
     */
    @SerializedName("companyCode")
    private String companyCode = null;

    @SerializedName("userId")
    private String userId = null;

    // One picture under the two names the callers use (profilePic, profilePicUrl).
    @SerializedName(value = "profilePic", alternate = {"profilePicUrl"})
    private String profilePicUrl = null;

    @SerializedName("accountType")
    private String accountType = null;

    @SerializedName("userType")
    private String userType = null;

    @SerializedName("interests")
    private List<String> interests = null;

    @SerializedName("idFacebook")
    private String facebookId = null;

    @SerializedName("paid")
    private Boolean paid = null;

    /**
     * paid, optOut and anonymous can only be set here, not read.
     */
    @SerializedName("optOut")
    private Boolean optOut = null;

    /**
     * Devices and push details are nested objects that Gson serializes with their own field names.
     */
    @SerializedName("devices")
    private List<DeviceInfo> devices = null;

    @SerializedName("push")
    private PushDetails pushDetails = null;

    public void setAnonymous(Boolean anonymous) {
        this.anonymous = anonymous;
    }

    /**
     * Returns null, not false, when the reply had no loggedIn key.
     */
    public Boolean getLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(Boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Boolean getPhoneVerified() {
        return phoneVerified;
    }

    public void setPhoneVerified(Boolean phoneVerified) {
        this.phoneVerified = phoneVerified;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /** Settings' mobile number row: the phone that sign-in stores. */
    public String getMobileNumber() {
        // Returns phone, so it is null until phone is set, even if mobile holds a value.
        return phone;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        // countryCode has a getter, while country can only be set.
        this.countryCode = countryCode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public List<String> getEmailList() {
        return emailList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNativeLanguage() {
        return nativeLanguage;
    }

    public void setNativeLanguage(String nativeLanguage) {
        this.nativeLanguage = nativeLanguage;
    }

    public String getAddress() {
        return address;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * getProfilePic and getProfilePicUrl read one field, and either setter overwrites it. Gson
     * writes the value as profilePic and accepts profilePicUrl only when reading.
     */
    public String getProfilePic() {
        return profilePicUrl;
    }

    public void setProfilePic(String profilePic) {
        this.profilePicUrl = profilePic;
    }

    public String getProfilePicUrl() {
        return profilePicUrl;
    }

    public void setProfilePicUrl(String profilePicUrl) {
        this.profilePicUrl = profilePicUrl;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * The list reference is stored as passed, so later changes to that list show in the model.
     */
    public void setInterests(List<String> interests) {
        this.interests = interests;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public void setPaid(Boolean paid) {
        this.paid = paid;
    }

    public void setOptOut(Boolean optOut) {
        this.optOut = optOut;
    }

    /** A user is verified once the phone is: the one value that sign-in sets. */
    public Boolean isVerified() {
        // Returns the same value as getPhoneVerified, so it can be null; unboxing null throws
        // NullPointerException.
        return phoneVerified;
    }

    public void setDevices(List<DeviceInfo> devices) {
        this.devices = devices;
    }

    public void setPushDetails(PushDetails pushDetails) {
        this.pushDetails = pushDetails;
    }
}
