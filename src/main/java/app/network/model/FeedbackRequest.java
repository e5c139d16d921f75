/*
 * Body type for the feedback call: the written review with its rating, and the app and device it
 * came from.
 */
package app.network.model;

public class FeedbackRequest {
    public String message;
    public float rating;
    public String packageName;
    public String version;
    public String deviceId;
    public String model;
}
