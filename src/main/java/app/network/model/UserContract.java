/*
 * Request body for the authorize call, serialized by Gson. The annotations fix each field's JSON
 * key, several of them shortened as em, ph and pp.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class UserContract {

    @SerializedName("id")
    public String id;

    @SerializedName("displayName")
    public String displayName;

    @SerializedName("em")
    public String email;

    @SerializedName("ph")
    public String phoneNumber;

    @SerializedName("pp")
    public String profilePicture;

    @SerializedName("provider")
    public String provider;

    @SerializedName("notificationToken")
    public String notificationToken;

    @SerializedName("device")
    public String device;

    /**
     * The int fields are sent as 0 when never set, while unset strings stay null and Gson's
     * default omits them.
     */
    @SerializedName("version")
    public int version;

    @SerializedName("package")
    public String packageName;

    @SerializedName("premium")
    public int premium;

    @SerializedName("test")
    public int test;

    /**
     * Lists every field in declaration order; null strings print as null inside the quotes.
     */
    @Override
    public String toString() {
        return "UserContract{" +
                "id='" + id + '\'' +
                ", displayName='" + displayName + '\'' +
                ", email='" + email + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", profilePicture='" + profilePicture + '\'' +
                ", provider='" + provider + '\'' +
                ", notificationToken='" + notificationToken + '\'' +
                ", device='" + device + '\'' +
                ", version=" + version +
                ", packageName='" + packageName + '\'' +
                ", premium=" + premium +
                ", test=" + test +
                '}';
    }
}
