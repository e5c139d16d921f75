/*
 * Body type for the feedback call; declares no fields or methods.
 */
package app.network.model;

public class FeedbackRequest {
}
