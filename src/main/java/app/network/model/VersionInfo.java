/*
 * Body for the update call; the constructor keeps no state.
 */
package app.network.model;

public class VersionInfo {
    public VersionInfo(int version) {
    }
}
