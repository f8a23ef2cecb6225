/*
 * Declares one no-argument inject hook for feedback entry points.
 */
package app.feedback;

public interface FeedbackEntryPoint {
    void inject();
}
