/*
 * Holds the profile that Gson fills from the login reply, each field matched to the JSON key in
 * its annotation. Nothing here writes a field after parsing; the getters only read.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The profile part of the login reply.
 */
public class UserProfile {
    @SerializedName("userId")
    private String userId = null;

    @SerializedName("phone")
    private String phone = null;

    /**
     * This is a boxed Boolean, so a reply without this key leaves it null, which a caller can tell
     * apart from false.
     */
    @SerializedName("phoneVerified")
    private Boolean phoneVerified = null;

    @SerializedName("countryCode")
    private String countryCode = null;

    @SerializedName("email")
    private String email = null;

    @SerializedName("name")
    private String name = null;

    @SerializedName("profilePic")
    private String profilePic = null;

    @SerializedName("accountType")
    private String accountType = null;

    @SerializedName("userType")
    private String userType = null;

    /**
     * A reply missing this key, or the interests key, leaves that list null rather than empty, so
     * a caller must check for null before iterating.
     */
    @SerializedName("mergeIds")
    private List<String> mergeIds = null;

    @SerializedName("interests")
    private List<String> interests = null;

    public String getUserId() {
        return userId;
    }

    public String getPhone() {
        return phone;
    }

    public Boolean getPhoneVerified() {
        return phoneVerified;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getUserType() {
        return userType;
    }

    /**
     * Returns the parsed list itself, so a change made by a caller shows in this profile.
     */
    public List<String> getMergeIds() {
        return mergeIds;
    }

    public List<String> getInterests() {
        return interests;
    }
}
