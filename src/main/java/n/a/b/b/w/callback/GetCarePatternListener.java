/*
 * Receives an appointment-reason prefix to match against a care pattern value.
 */
package n.a.b.b.w.callback;

public interface GetCarePatternListener {
    void matchGetCarePatternValue(String mCareOptionsApptReasonPrefix);
}
