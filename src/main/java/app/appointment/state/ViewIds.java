/*
 * Copies view ids from the generated R class into static constants, so code in this package can
 * refer to them through ViewIds. Each value is whatever R.id holds when the build runs.
 */
package app.appointment.state;

import org.kp.tpmg.preventivecare.R;

/**
 * Resource ids of the view ids that this package uses.
 */
public final class ViewIds {
    /**
     * These numbers come from the build and can change when resources change, so compare against
     * them at run time but do not store them.
     */
    public static final int appt_image = R.id.appt_image;
    public static final int appt_subtitle = R.id.appt_subtitle;
    public static final int appt_title = R.id.appt_title;
    public static final int cardview = R.id.cardview;
    public static final int footer_layout = R.id.footer_layout;
    public static final int footer_text = R.id.footer_text;
    public static final int getcare_img_holder = R.id.getcare_img_holder;
    public static final int getcare_subtitle = R.id.getcare_subtitle;
    public static final int getcare_title = R.id.getcare_title;
    public static final int root_layout = R.id.root_layout;
    public static final int footer = R.id.footer;
    public static final int getcare_bottom_footer = R.id.getcare_bottom_footer;
    public static final int getcare_header = R.id.getcare_header;
    public static final int recyclerView = R.id.recyclerView;
    public static final int textview_getcare = R.id.textview_getcare;
}
