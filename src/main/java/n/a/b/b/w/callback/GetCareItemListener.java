/*
 * Reports an adult or child choice with a name and appointment reason.
 */
package n.a.b.b.w.callback;

public interface GetCareItemListener {
    void onAdultOrChildClick(String name, String apptReason);
}
