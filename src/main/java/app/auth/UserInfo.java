/*
 * An immutable pair of a session token and its expiry.
 */
package app.auth;

public class UserInfo
{
    public final String token;
    public final long expiry;

    public UserInfo(String token, long expiry)
    {
        this.token = token;
        this.expiry = expiry;
    }
}
