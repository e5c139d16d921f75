/*
 * Body for the update call: the user's premium state, 1 after a purchase and 0 once it has lapsed.
 */
package app.network.model;

public class VersionInfo {
    public final int premium;

    public VersionInfo(int version) {
        this.premium = version;
    }
}
