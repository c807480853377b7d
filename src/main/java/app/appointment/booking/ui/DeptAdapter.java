package app.appointment.booking.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import androidx.core.content.ContextCompat;

import app.data.facade.DataServiceFacade;
import app.common.util.AppUtils;
import app.common.util.LocationTracker;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.DeptDetailWithHours;
import org.kp.tpmg.preventivecare.alpha.model.DeptDetails;
import org.kp.tpmg.preventivecare.alpha.model.DeptHRDetails;

/**
 * This class provides methods for accessing expandable list view data
 */
public class DeptAdapter extends BaseExpandableListAdapter {
    /**
     * The fields location, addressText, hoursText and phonesText are overwritten on each bind or
     * click, so their values only reflect the last department rendered.
     */
    private Context context;
    private List<String> deptNames;
    private HashMap<String, DeptDetailWithHours> deptDetails;
    private LocationTracker locationHelper;
    private Location location;
    private String addressText;
    private DataServiceFacade appManager;

    private String hoursText = "";
    private String phonesText = "";

    /**
     *  Data is passed into the constructor
     * @param context     context used to build the views
     * @param deptNames   department names shown as groups
     * @param deptDetails department details keyed by department name
     */
    public DeptAdapter(Context context, List<String> deptNames, HashMap<String, DeptDetailWithHours> deptDetails) {
        this.context = context;
        this.deptNames = deptNames;
        this.deptDetails = deptDetails;
        // The location helper is fetched once here and shared by every address click listener this
        // adapter creates.
        appManager = DataServiceFacade.getInstance(this.context);
        locationHelper = appManager.getLocationUtilInstance(this.context);
    }

    /**
     * Gets the details of the department at the given group position.
     * @param deptPosition   position of the group
     * @param childPosititon position of the child within the group
     * @return the department details
     */
    @Override
    public Object getChild(int deptPosition, int childPosititon) {
        // Every child of a group resolves to the same entry, looked up by the group's department
        // name, so childPosition is ignored.
        return this.deptDetails.get(this.deptNames.get(deptPosition));
    }

    /**
     * Gets the ID for the given child, which is its position within the group.
     *
     * @param deptPosition Position of the group
     * @param childPosition Position of the child within the group
     * @return the child position.
     */
    @Override
    public long getChildId(int deptPosition, int childPosition) {
        // Child IDs are plain positions, so they are not stable across data changes;
        // hasStableIds() reports false to match.
        return childPosition;
    }


    /**
     * Get a View that displays the data for the given childPosition within the given groupPosition.
     *
     * @param deptPosition    Position of the group
     * @param childPosition   Position of the child within the group
     * @param isLastChild  Is the child the last element in the group
     * @param convertView the View to inflate
     * @param parent      the parent that the View will become a part of
     * @return A new (or reused) View corresponding to the data at the specified position.
     */
    @Override
    public View getChildView(int deptPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {


        //get the layout for child
        ChildViewHolder childViewHolder;

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.fac_expn_list_items, null);

            childViewHolder = new ChildViewHolder();
            childViewHolder.setLayout((LinearLayout) convertView
                    .findViewById(R.id.fac_dept_dtl_items_lyt));
            //setting up view holder
            convertView.setTag(childViewHolder);

        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();

        }

        // A recycled convertView still holds the rows of the department it last showed. Clearing
        // it first stops rows from piling up across binds.
        childViewHolder.getLayout().removeAllViews();

        // With one child per group this is always the group's DeptDetailWithHours, and it may be
        // null if the name has no key in deptDetails.
        final DeptDetailWithHours detailswithRowArr = (DeptDetailWithHours) getChild(deptPosition,
                childPosition);

        // The address and phone block always comes before the hours block, and both go into the
        // same cleared layout.
        addAddressViews(detailswithRowArr.getDeptDetailsArrList(), (LinearLayout) childViewHolder
                .getLayout());
        // The hours section, including its header, is only added when the department has an hours
        // list.
        if (detailswithRowArr.getDeptHoursArrList() != null) {
            addHoursViews(detailswithRowArr.getDeptHoursArrList(),
                    (LinearLayout) childViewHolder.getLayout());
        }

        return convertView;
    }

    /**
     * Adds the department hours to the given layout
     *
     * @param deptHRList List containing the department hours
     * @param ll         Layout to add the hours to
     */
    private void addHoursViews(List<DeptHRDetails> deptHRList, LinearLayout ll) {

        // The weight of 1 lets the hours text take up the free width of its row.
        TableRow.LayoutParams rowParams = new TableRow.LayoutParams
                (TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT, 1);


        TextView txt_view_hrs_label = new TextView(context);
        TextView txt_view_hrs = new TextView(context);
        txt_view_hrs_label.setId(R.id.fac_dpt_hrs_header);
        txt_view_hrs_label.setText(context.getText(R.string.dept_detail_hours));
        txt_view_hrs_label.setTypeface(null, Typeface.BOLD);
        txt_view_hrs_label.setTextSize(17);


        ll.addView(txt_view_hrs_label);

        StringBuilder strBd = new StringBuilder();
        // Each entry becomes one line. Empty or null parts are skipped along with their
        // separators. For example, type "Clinic", days "Mon" to "Fri" and times "8:00" to "5:00"
        // give "Clinic: Mon - Fri, 8:00 - 5:00".
        for (DeptHRDetails details : deptHRList) {

            if (details.getType() != null && details.getType().length() > 0) {
                strBd.append(details.getType()).append(": ");
            }

            if (details.getFromDay() != null && details.getFromDay().length() > 0) {
                strBd.append(details.getFromDay());
            }

            if (details.getToDay() != null && details.getToDay().length() > 0) {
                strBd.append(" - ").append(details.getToDay());
            }

            // The end time is only shown when a start time is present, so a lone end time never
            // appears.
            if (details.getFromTime() != null && details.getFromTime().length() > 0) {
                strBd.append(", ").append(details.getFromTime());

                if (details.getToTime() != null && details.getToTime().length() > 0) {
                    strBd.append(" - ").append(details.getToTime());
                }
            }
            strBd.append("\n");
        }
        // This drops the newline added after the last entry so the text has no trailing blank
        // line.
        hoursText = strBd.length() > 0 ? strBd.toString().substring(0, strBd.length() - 1) : "";

        txt_view_hrs.setId(R.id.fac_pdt_detail_hrs);
        txt_view_hrs.setText(hoursText);
        txt_view_hrs.setTextSize(17);

        LinearLayout.LayoutParams optParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

        // Adds a 16 dp right margin, through AppUtils.convertToDp, to the container around the
        // hours text.
        optParams.setMargins(0, 0, AppUtils.convertToDp(16, context), 0);

        LinearLayout optLayout = new LinearLayout(context);
        txt_view_hrs.setLayoutParams(rowParams);
        optLayout.addView(txt_view_hrs);
        ll.addView(optLayout, optParams);
    }

    /**
     * Gets the number of children in a specified group.
     *
     * @param deptPosition the position of the group for which the children count should be returned
     * @return the children count in the specified group
     */
    @Override
    public int getChildrenCount(int deptPosition) {
        // Each department has exactly one child row, which holds its whole detail block.
        return 1;
    }


    /**
     * Gets the data associated with the given groupPosition.
     *
     * @param deptPosition the position of the group
     * @return the department name for the specified group
     */

    @Override
    public Object getGroup(int deptPosition) {
        return this.deptNames.get(deptPosition);
    }

    /**
     * Gets the number of groups.
     *
     * @return the number of groups
     */
    @Override
    public int getGroupCount() {
        return this.deptNames.size();
    }


    /**
     * Gets the ID for the group at the given position. This group ID must be unique across groups.
     * The combined ID (see getCombinedGroupId(long)) must be unique across ALL items (groups and
     * all children).
     *
     * @param deptPosition the position of the group for which the ID is wanted
     * @return the ID associated with the group
     */
    @Override
    public long getGroupId(int deptPosition) {
        // Group IDs are positions in deptNames.
        return deptPosition;
    }

    /**
     * Get a View that displays the given group. This View is only for the group - the Views
     * for the group's children will be fetched using getChildView(int,
     * int, boolean, View, ViewGroup).
     *
     * @param deptPosition the position of the group for which the View is returned
     * @param isExpanded  whether the group is expanded or collapsed
     * @param convertView the old view to reuse, if possible. You should check that this view is
     *                    non-null and of an appropriate type before using. If it is not possible
     *                    to convert this view to display the correct data, this method can create a
     *                    new view.
     * @param parent      the parent that this view will eventually be attached to
     * @return the View corresponding to the group at the specified position
     */
    @Override
    public View getGroupView(int deptPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        String deptName = (String) getGroup(deptPosition);
        GroupViewHolder holder;

        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.fac_expn_list_group, null);

            holder = new GroupViewHolder();


            holder.setTitle((TextView) convertView
                    .findViewById(R.id.txt_fac_dept_header));
            holder.setIcon((ImageView) convertView
                    .findViewById(R.id.arrowImage));

            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // The arrow is reset on every bind because recycled group views keep the previous group's
        // icon.
        if (isExpanded) {
            holder.getIcon().setImageResource(R.drawable.ic_up_arrow);
        } else {
            holder.getIcon().setImageResource(R.drawable.ic_down_arrow);
        }

        holder.getTitle().setText(deptName);
        // The font is loaded on every bind through AppUtils.setFontStyle.
        holder.getTitle().setTypeface(AppUtils.setFontStyle(context, "Roboto-Regular.ttf"));

        return convertView;
    }

    /**
     * Indicates whether the child and group IDs are stable across changes to the underlying data.
     *
     * @return whether or not the same ID always refers to the same object
     */
    @Override
    public boolean hasStableIds() {
        // This is false because both group and child IDs are positions rather than identities.
        return false;
    }


    /**
     * Whether the child at the specified position is selectable.
     *
     * @param deptPosition    the position of the group that contains the child
     * @param childPosition the position of the child within the group
     * @return whether the child is selectable.
     */
    @Override
    public boolean isChildSelectable(int deptPosition, int childPosition) {
        return true;
    }

    /**
     * Adds the department address and phone numbers to the given layout
     *
     * @param deptList List containing the department details
     * @param ll       Layout to add the details to
     */
    private void addAddressViews(final List<DeptDetails> deptList, LinearLayout ll) {

        TextView txt_view_dpt_name = new TextView(context);
        TextView txt_view_dpt_addr = new TextView(context);
        TextView txt_view_dpt_name_label;
        txt_view_dpt_name.setId(R.id.fac_dpt_address_header);
        txt_view_dpt_addr.setId(R.id.fac_dpt_detail_address);
        // The vertical padding goes through AppUtils.convertPXtoDP, but the top margin below is a
        // raw 8.
        txt_view_dpt_addr.setPadding(0, AppUtils.convertPXtoDP(context, 4),
                0, AppUtils.convertPXtoDP(context, 4));
        txt_view_dpt_addr.setTextColor(ContextCompat.getColor(context,R.color.appt_textview_calendar));
        TableRow.LayoutParams rowParams = new TableRow.LayoutParams
                (TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        rowParams.setMargins(0, 8, 0, 0);
        txt_view_dpt_addr.setLayoutParams(rowParams);


        // A null list skips the name, address and phone sections. Only the trailing separator is
        // then added.
        if (deptList != null) {

            // The first entry alone supplies the name, address and coordinates, so a non-null list
            // is expected to hold at least one entry.
            txt_view_dpt_name.setText(deptList.get(0).getDeptName());
            txt_view_dpt_name.setTypeface(null, Typeface.BOLD);
            txt_view_dpt_name.setTextSize(16);

            // The second street line is only included when it is non-empty. This gives
            // "Street1\nStreet2\nCityStateZip" or "Street1\nCityStateZip".
            if (deptList.get(0).getStreet2() != null
                    && deptList.get(0).getStreet2().length() > 0) {
                addressText = new StringBuffer(deptList.get(0).getStreet1())
                        .append("\n")
                        .append(deptList.get(0).getStreet2()).append("\n")
                        .append(deptList.get(0).getCityStateZip()).toString();
            } else {
                addressText = new StringBuffer(deptList.get(0).getStreet1())
                        .append("\n")
                        .append(deptList.get(0).getCityStateZip()).toString();
            }
            txt_view_dpt_addr.setText(addressText);
            // The accessibility description wraps the same address text in the fac_address format
            // string.
            txt_view_dpt_addr.setContentDescription(String.format
                    (context.getString(R.string.fac_address),addressText));

            txt_view_dpt_addr.setTextColor(ContextCompat.getColor(context, R.color.appt_textview_calendar));
            txt_view_dpt_addr.setTextSize(16);
            //
            // Set the title view
            //
            TextView txtDeptSpace;
            ll.addView(txt_view_dpt_name);
            ll.addView(txt_view_dpt_addr);

            txt_view_dpt_addr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The click does nothing unless AppUtils.isGpsAndDataAvailable confirms
                    // location and data are usable.
                    if (!AppUtils.isGpsAndDataAvailable(context,locationHelper)) {
                        return;
                    }

                    location = locationHelper.getCurrentLocation();

                    // Coordinates of exactly 0,0 are treated as absent. In that case the
                    // destination falls back to the street and city text instead of a lat,lng
                    // pair.
                    if (0F == deptList.get(0).getLatitude() && 0F == deptList.get(0).getLongitude()) {

                        String currentAddress = AppUtils.getAddresses(context ,
                                location.getLatitude(), location.getLongitude());

                        String prepend = "https://maps.google.com/maps?saddr=";
                        String append = "&daddr=";

                        StringBuffer buffer;

                        // The reverse-geocoded current address is preferred as the origin. If it
                        // comes back empty, the raw latitude,longitude pair is used.
                        if (!AppUtils.isEmpty(currentAddress)) {

                            // A comma is only placed between street and city when Street1 is
                            // non-empty, so a missing street does not leave a leading comma.
                            buffer = new StringBuffer(prepend).append(Uri.encode(currentAddress))
                                    .append(append)
                                    .append(Uri.encode(new StringBuffer(AppUtils.handleStrNull(deptList.get(0).getStreet1()))
                                    .append(AppUtils.isEmpty(deptList.get(0).getStreet1()) ? ""
                                            : ",")
                                    .append(AppUtils.handleStrNull(deptList.get(0)
                                            .getCityStateZip())).toString()));
                        } else {

                            buffer = new StringBuffer(prepend)
                                    .append(location.getLatitude()).append(",")
                                    .append(location.getLongitude()).append(append)
                                    .append(Uri.encode(new StringBuffer(AppUtils.handleStrNull(deptList.get(0).getStreet1()))
                                    .append(AppUtils.isEmpty(deptList.get(0).getStreet1()) ? ""
                                            : ",")
                                    .append(AppUtils.handleStrNull(deptList.get(0)
                                            .getCityStateZip())).toString()));

                        }
                        AppUtils.getDirection(context, buffer.toString());
                    } else {
                        String prepend = "https://maps.google.com/maps?saddr=";
                        String append = "&daddr=";
                        // With coordinates on both ends the URL looks like
                        // ...maps?saddr=37.1,-122.2&daddr=37.3,-122.4.
                        StringBuffer buffer = new StringBuffer(prepend).append(location.getLatitude())
                                .append(",").append(location.getLongitude())
                                .append(append).append(deptList.get(0).getLatitude())
                                .append(",")
                                .append(deptList.get(0).getLongitude());

                        AppUtils.getDirection(context, buffer.toString());
                    }
                }
            });

            // This blank TextView only adds vertical space between the address and the phones.
            txtDeptSpace = new TextView(context);
            txtDeptSpace.setText(" ");
            ll.addView(txtDeptSpace);

            //
            // Append the phone numbers
            //
            txt_view_dpt_name_label = new TextView(context);
            txt_view_dpt_name_label.setId(R.id.fac_dpt_phn_header);
            txt_view_dpt_name_label.setText(context.getText(R.string.dept_detail_phones));
            txt_view_dpt_name_label.setTypeface(null, Typeface.BOLD);
            txt_view_dpt_name_label.setTextSize(16);
            ll.addView(txt_view_dpt_name_label);
            // This tracks whether any phone row was added. If none was, the "phones" header is
            // removed after the loop.
            boolean isPhoneHdr = false;
            for (DeptDetails details : deptList) {

                // A row needs both a number and a type. Entries missing either are skipped
                // silently.
                if (details.getPhoneNumber() != null
                        && details.getPhoneNumber().length() > 0
                        && details.getPhoneType() != null
                        && details.getPhoneType().length() > 0) {
                    isPhoneHdr = true;
                    final TextView txt_view_dpt_ph = new TextView(context);
                    txt_view_dpt_ph.setId(R.id.fac_dpt_detail_phone);
                    txt_view_dpt_ph.setPadding(0, AppUtils.convertPXtoDP(context, 13), 0,
                            AppUtils.convertPXtoDP(context, 13));

                    // The same formatted number is used as both the link target and the link text.
                    // A number formatted as "(555) 555-0100" gives <b><a href="(555)
                    // 555-0100">(555) 555-0100</a></b>.
                    String fmtPhn = new StringBuffer("<b><a href=\"")
                            .append(AppUtils.formatPhoneNumber(details.getPhoneNumber()))
                            .append("\">")
                            .append(AppUtils.formatPhoneNumber(details.getPhoneNumber()))
                            .append("</a></b>")
                            .toString();
                    LinearLayout innerLayout = new LinearLayout(context);
                    TextView txt_view_dpt_ph_lbl = new TextView(context);
                    txt_view_dpt_ph_lbl.setText(details.getPhoneType() + ": ");
                    txt_view_dpt_ph_lbl.setTextSize(16);
                    txt_view_dpt_ph.setTextSize(16);

                    txt_view_dpt_ph.setContentDescription(context.getString(R.string.fac_call_dept));
                    txt_view_dpt_ph.setTypeface(null, Typeface.BOLD);
                    txt_view_dpt_ph.setText(AppUtils.formatHtmlText("<font color='#006Ba6'>"+
                            fmtPhn+"</font>"));

                    txt_view_dpt_ph.setOnClickListener(new View.OnClickListener(){

                        @Override
                        public void onClick(View view) {

                            // The dialog receives the displayed, HTML-rendered text, not the raw
                            // number from the entry.
                            AppUtils.showCallDialog(context, txt_view_dpt_ph.getText());
                        }
                    });

                    innerLayout.addView(txt_view_dpt_ph_lbl);
                    innerLayout.addView(txt_view_dpt_ph);
                    // This appends the entry as "Type: <a href=...>number</a><br/>" with the bold
                    // tags stripped. phonesText is not reset between calls in this class.
                    phonesText = new StringBuffer(phonesText)
                            .append(txt_view_dpt_ph_lbl.getText().toString())
                            .append(fmtPhn.replace("<b>", "").replace("</b>","")).append("<br/>").toString();

                    ll.addView(innerLayout);
                }
            }

            // The header was added before knowing whether any phone qualified, so it is taken out
            // again here when none did.
            if (!isPhoneHdr) {
                ll.removeView(txt_view_dpt_name_label);
            }

        }
        // The separator is added even when deptList is null, so every child ends with blank space.
        TextView txtSeparator = new TextView(context);
        txtSeparator.setText(" ");
        ll.addView(txtSeparator);
    }

    /**
     * View Holder for Child View
     */
    private static class ChildViewHolder {

        private LinearLayout layout;

        public LinearLayout getLayout() {
            return layout;
        }

        public void setLayout(LinearLayout layout) {
            this.layout = layout;
        }

    }

    /**
     * View Holder for Group view
     */
    private static class GroupViewHolder {

        private TextView title;
        private ImageView icon;

        public TextView getTitle() {
            return title;
        }

        public ImageView getIcon() {
            return icon;
        }

        public void setTitle(TextView title) {
            this.title = title;
        }

        public void setIcon(ImageView icon) {
            this.icon = icon;
        }

    }
}
