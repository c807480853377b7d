/*
 * Drives a RecyclerView list of appointment cards, falling back to a single placeholder row with a
 * no-appointments message when the list is empty. Binding fills each card from its
 * AppointmentListData: a member photo or initials when the account has more than one member, the
 * date and time or the surgery providers, an icon and status message chosen by the appointment
 * type code, and a Today or Upcoming header worked out by scanning earlier rows. Each bound card
 * also gets a content description assembled from the text it shows. Tapping a card opens a detail
 * or video visit fragment in fragment_container, with the row's data as arguments. Tapping the
 * placeholder's container starts a video visit after network, config and upgrade checks.
 */
package app.appointment.booking.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.appointment.state.ServiceUrls;
import app.common.util.AppUtils;
import app.common.util.AppointmentHelper;
import app.common.util.AppointmentTimeChecker;
import app.common.util.DateUtils;
import app.common.util.Logger;
import sso.session.AppConfig;
import app.data.facade.DataServiceFacade;

import java.util.List;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.AppointmentListData;
import org.kp.tpmg.preventivecare.alpha.model.InterruptListInfo;
import org.kp.tpmg.preventivecare.alpha.model.json.AppointmentSurgeryObject;
import org.kp.tpmg.preventivecare.alpha.model.json.Providers;
import org.kp.tpmg.preventivecare.alpha.view.AppUpgradeDialog;

public class AppointmentListAdapter extends RecyclerView.Adapter<AppointmentListAdapter.BaseViewHolder> {

    public final Context context;
    /**
     * The caller's list is stored by reference, not copied, so binds and clicks read whatever the
     * list holds at that moment; positions index straight into it.
     */
    public final List<AppointmentListData> appointments;
    /**
     * Read only for video visit rows; when its type is "hard", each video row shows its message in
     * red instead of join text.
     */
    public final InterruptListInfo interruptInfo;
    /**
     * Produces the check-in status code that setCheckinStatus maps to a message.
     */
    public final AppointmentTimeChecker checkinHelper;
    /**
     * Supplies the member count, photos, video visit status and proxy access flags read during
     * binding and navigation.
     */
    public final DataServiceFacade userManager;
    public final FragmentManager fragmentManager;
    /**
     * Scratch state for the header decision in onBindViewHolder; both flags are reset and
     * recomputed on every bind, so their values between binds carry no meaning.
     */
    public boolean todayHeaderShown;
    public boolean upcomingHeaderShown;
    /**
     * Loaded once and shared by every view holder and bind, rather than loading the font file for
     * each row.
     */
    public final Typeface regularTypeface;
    public final Typeface boldTypeface;

    /**
     * The typefaces are loaded here, before any view holder exists, because the holder
     * constructors read them.
     */
    public AppointmentListAdapter(Context context, int i, List<AppointmentListData> appointmentListData, FragmentManager fragmentManager, InterruptListInfo interruptListInfo) {
        this.context = context;
        this.appointments = appointmentListData;
        this.interruptInfo = interruptListInfo;
        this.fragmentManager = fragmentManager;
        this.checkinHelper = new AppointmentTimeChecker();
        this.userManager = DataServiceFacade.getInstance(this.context);
        this.regularTypeface = AppUtils.setFontStyle(this.context, "Roboto-Regular.ttf");
        this.boldTypeface = AppUtils.setFontStyle(this.context, "Roboto-Bold.ttf");
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one item so the placeholder row has a slot to be drawn in;
        // zero appointments give a count of 1, three give 3.
        if (!this.appointments.isEmpty()) {
            return this.appointments.size();
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1 marks the placeholder; with data, each row gets the adapter's default type
        // 0, which onCreateViewHolder maps to an appointment card.
        return this.appointments.isEmpty() ? 1 : super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Any type other than 1 gets the card layout; both inflations pass the parent with
        // attachToRoot false so RecyclerView attaches the view itself.
        if (i == 1) {
            return new EmptyViewHolder((ViewGroup) ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.empty_view, viewGroup, false));
        }
        return new AppointmentViewHolder((ViewGroup) ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        if (baseViewHolder instanceof EmptyViewHolder) {
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) baseViewHolder;
            emptyViewHolder.noAppointmentsText.setVisibility(View.VISIBLE);
            emptyViewHolder.noAppointmentsText.setText(this.context.getString(R.string.no_appt_scheduled));
            emptyViewHolder.noAppointmentsText.setTypeface(this.regularTypeface);
            emptyViewHolder.emptyImage.setVisibility(View.VISIBLE);
        } else if (baseViewHolder instanceof AppointmentViewHolder) {
            // sb collects the row's visible text in display order and becomes the card's content
            // description for screen readers.
            StringBuilder sb = new StringBuilder();
            AppointmentViewHolder appointmentViewHolder = (AppointmentViewHolder) baseViewHolder;
            String mrn = this.appointments.get(i).getMemberMRN();
            String memberName = this.appointments.get(i).getMemberName();
            // With more than one member on the account, the top strip shows whose appointment this
            // is; with one member, it is hidden and layoutHeaderViews repositions the day text and
            // icon.
            if (this.userManager.getMemberListCount(this.context) > 1) {
                appointmentViewHolder.getTopLayout().setVisibility(View.VISIBLE);
                Bitmap imageBitmap = this.userManager.getUserPhoto(this.context, mrn);
                // With no stored photo, initials from the first and last name are shown in the
                // frame instead; those initials are added to the description, whereas a photo adds
                // nothing to sb.
                if (imageBitmap == null) {
                    appointmentViewHolder.getMemberPhoto().setVisibility(View.GONE);
                    appointmentViewHolder.getEmptyImageText().setVisibility(View.VISIBLE);
                    appointmentViewHolder.getMemberFrame().setVisibility(View.VISIBLE);
                    appointmentViewHolder.getEmptyImageText().setText(AppointmentHelper.getInitialsToDisplay(this.appointments.get(i).getMemberName(), this.appointments.get(i).getMemberLastName()));
                    appointmentViewHolder.getEmptyImageText().setTypeface(this.regularTypeface);
                    sb.append(appointmentViewHolder.getEmptyImageText().getText());
                } else {
                    appointmentViewHolder.getMemberPhoto().setVisibility(View.VISIBLE);
                    appointmentViewHolder.getEmptyImageText().setVisibility(View.GONE);
                    appointmentViewHolder.getMemberPhoto().setImageBitmap(AppUtils.getRoundedRectBitmap(imageBitmap));
                }
                appointmentViewHolder.getMemberProfileText().setVisibility(View.VISIBLE);
                appointmentViewHolder.getMemberProfileText().setText(memberName);
                sb.append(appointmentViewHolder.getMemberProfileText().getText());
            } else {
                appointmentViewHolder.getTopLayout().setVisibility(View.GONE);
                layoutHeaderViews(appointmentViewHolder);
                appointmentViewHolder.getMemberFrame().setVisibility(View.GONE);
                appointmentViewHolder.getMemberPhoto().setVisibility(View.GONE);
                appointmentViewHolder.getEmptyImageText().setVisibility(View.GONE);
                appointmentViewHolder.getMemberProfileText().setVisibility(View.GONE);
            }
            // The date and time strings are combined into one long value, which is turned back
            // into a string for the date formatter and, on non-surgery rows, for the time
            // formatter.
            long valueOf = DateUtils.getApptDateTimeyyyymmddHHmm(this.appointments.get(i).getAppointmentDate(), this.appointments.get(i).getAppointmentTime());
            appointmentViewHolder.getDayText().setText(AppointmentHelper.getApptDate(String.valueOf(valueOf)));
            // Surgery rows show only the date, with no "at" time, and list providers instead of a
            // single doctor name.
            if (!this.appointments.get(i).isSurgery()) {
                appointmentViewHolder.getDayText().append(" at " + AppointmentHelper.getApptTime(String.valueOf(valueOf)));
                appointmentViewHolder.getDoctorNameText().setText(AppUtils.handleStrNull(this.appointments.get(i).getDoctorName()));
            } else {
                AppointmentSurgeryObject appointmentSurgeryObject = this.appointments.get(i).getAppointmentSurgeryObject();
                // When the surgery object or its provider list is null, the doctor text is not set
                // here and keeps whatever the view held before.
                if (!(appointmentSurgeryObject == null || appointmentSurgeryObject.getProviders() == null)) {
                    List<Providers> providers = appointmentSurgeryObject.getProviders();
                    StringBuilder providerNames = new StringBuilder();
                    // Each display name is followed by a newline, and the final trim drops the
                    // last one; providers A and B give "A\nB".
                    for (Providers provider : providers) {
                        providerNames.append(AppUtils.handleStrNull(provider.getDisplayName()));
                        providerNames.append("\n");
                    }
                    appointmentViewHolder.getDoctorNameText().setText(AppUtils.handleStrNull(providerNames.toString().trim()));
                }
            }
            sb.append(appointmentViewHolder.getDayText().getText());
            sb.append(appointmentViewHolder.getDoctorNameText().getText());
            // Upper-casing lets lower-case codes match the cases below; codes other than these
            // four fall through without touching the icon or the message.
            String upperCase = AppUtils.handleStrNull(this.appointments.get(i).getAppttype()).toUpperCase();
            // V = video visit, P = office, T = telephone, W = webinar
            switch (upperCase) {
                case "V":
                    bindVideoVisitButton(appointmentViewHolder, sb, i);
                    break;
                case "P":
                    // Each type gives the icon its own view id as well as its drawable.
                    appointmentViewHolder.getTypeIcon().setId(R.id.appt_type_office);
                    // Office rows that are surgeries use the procedure drawable instead of the
                    // office one.
                    if (this.appointments.get(i).isSurgery()) {
                        appointmentViewHolder.getTypeIcon().setBackground(ContextCompat.getDrawable(this.context, R.drawable.applist_procedure));
                    } else {
                        appointmentViewHolder.getTypeIcon().setBackground(ContextCompat.getDrawable(this.context, R.drawable.apptlist_office));
                    }
                    // The message is hidden first so that it stays hidden when setCheckinStatus
                    // gets a status code it has no branch for.
                    appointmentViewHolder.getMessageText().setVisibility(View.GONE);
                    setCheckinStatus(this.appointments.get(i).getShowCheckinBtn(), appointmentViewHolder.getMessageText(), i);
                    break;
                case "T":
                    appointmentViewHolder.getMessageText().setVisibility(View.GONE);
                    appointmentViewHolder.getTypeIcon().setId(R.id.appt_type_telephone);
                    appointmentViewHolder.getTypeIcon().setBackground(ContextCompat.getDrawable(this.context, R.drawable.applist_phone));
                    break;
                case "W":
                    appointmentViewHolder.getMessageText().setVisibility(View.GONE);
                    appointmentViewHolder.getTypeIcon().setId(R.id.appt_type_webinar);
                    appointmentViewHolder.getTypeIcon().setBackground(ContextCompat.getDrawable(this.context, R.drawable.applist_online));
                    break;
            }
            // The detail-page hint goes last, after any message text the video branch appended.
            sb.append(this.context.getString(R.string.appt_list_view_detail_page));
            appointmentViewHolder.getCardLayout().setContentDescription(sb);
            // Resetting the header here means a recycled view shows no stale header unless one of
            // the branches below sets it again.
            appointmentViewHolder.getTodayOrUpcomingText().setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) appointmentViewHolder.getCardLayout().getLayoutParams();
            // The header flags are recomputed from the rows before this one, so only the first
            // row that qualifies gets a header. Rows where compareTwoDates
            // is true get Today; the first row where it is false gets Upcoming, but only if a
            // Today header was already shown.
            this.todayHeaderShown = false;
            this.upcomingHeaderShown = false;
            // Binding row i compares the dates of all i earlier rows, so the total cost grows with
            // the square of the number of rows bound.
            for (int j = 0; j < i; j++) {
                if (DateUtils.compareTwoDates(this.appointments.get(j).getAppointmentDate())) {
                    this.todayHeaderShown = true;
                } else {
                    this.upcomingHeaderShown = true;
                }
            }
            // Example with the dates today, today, later, later: row 0 has no earlier rows and is
            // today, so it gets Today; row 1 sees an earlier today row and is itself today, so it
            // gets only the top margin; row 2 sees only today rows and is not today, so it reaches
            // the last branch and gets Upcoming; row 3 sees an earlier later row and gets the
            // margin.
            if (!this.todayHeaderShown && DateUtils.compareTwoDates(this.appointments.get(i).getAppointmentDate())) {
                this.todayHeaderShown = true;
                appointmentViewHolder.getTodayOrUpcomingText().setVisibility(View.VISIBLE);
                appointmentViewHolder.getTodayOrUpcomingText().setText(this.context.getResources().getString(R.string.today));
                appointmentViewHolder.getTodayOrUpcomingText().setId(R.id.today_view_id);
            } else if (this.upcomingHeaderShown || DateUtils.compareTwoDates(this.appointments.get(i).getAppointmentDate())) {
                // The 8 goes straight to setMargins as pixels, unlike the dp conversions in
                // layoutHeaderViews.
                marginLayoutParams.setMargins(0, 8, 0, 0);
                appointmentViewHolder.getCardLayout().requestLayout();
            } else {
                this.upcomingHeaderShown = true;
                if (this.todayHeaderShown) {
                    appointmentViewHolder.getTodayOrUpcomingText().setVisibility(View.VISIBLE);
                    appointmentViewHolder.getTodayOrUpcomingText().setText(this.context.getResources().getString(R.string.upcoming));
                    appointmentViewHolder.getTodayOrUpcomingText().setId(R.id.upcoming_view_id);
                } else {
                    marginLayoutParams.setMargins(0, 8, 0, 0);
                    appointmentViewHolder.getCardLayout().requestLayout();
                }
            }
        }
    }

    /**
     * Maps the helper's code: 0 and 1 hide the message, 2 shows the express check-in text and 3
     * the checked-in text, both in the check-in colour; any other code leaves the view as the
     * caller set it. The helper receives the row's check-in status id, its check-in availability
     * date and the member MRN.
     */
    public final void setCheckinStatus(int showCheckin, TextView messageText, int i) {
        int apptNMLStatus = this.checkinHelper.getApptNMLStatus(this.appointments.get(i).getCheckinStatusId(), this.appointments.get(i).getDateAvailableForCheckin(), this.context, this.appointments.get(i).getMemberMRN());
        if (apptNMLStatus == 0 || apptNMLStatus == 1) {
            Logger.info("DONT_SHOW_CHECKIN");
            messageText.setVisibility(View.GONE);
        } else if (apptNMLStatus == 2) {
            Logger.info("SHOW_CHECKIN");
            messageText.setText(R.string.express_checkin_available_txt_appt);
            messageText.setTextColor(ContextCompat.getColor(this.context, R.color.appt_check_in));
            messageText.setVisibility(View.VISIBLE);
        } else if (apptNMLStatus == 3) {
            Logger.info("SHOW_CONFIRMATION");
            messageText.setText(R.string.checked_in_txt_appt);
            messageText.setTextColor(ContextCompat.getColor(this.context, R.color.appt_check_in));
            messageText.setVisibility(View.VISIBLE);
        }
    }

    public final void bindVideoVisitButton(AppointmentViewHolder appointmentViewHolder, StringBuilder sb, int i) {
        appointmentViewHolder.getTypeIcon().setId(R.id.appt_type_video_visit);
        appointmentViewHolder.getTypeIcon().setBackground(ContextCompat.getDrawable(this.context, R.drawable.apptlist_video));
        // A "hard" interrupt overrides everything else on video rows, and its message is added to
        // the spoken description.
        if (this.interruptInfo != null && this.interruptInfo.getType().equalsIgnoreCase("hard")) {
            appointmentViewHolder.getMessageText().setVisibility(View.VISIBLE);
            appointmentViewHolder.getMessageText().setText(interruptInfo.getMsg());
            appointmentViewHolder.getMessageText().setTextColor(ContextCompat.getColor(this.context, R.color.red_color));
            sb.append(appointmentViewHolder.getMessageText().getText());
        } else if (DateUtils.compareTwoDates(this.appointments.get(i).getAppointmentDate())) {
            if (AppointmentHelper.isValidToShowJoinButton(this.appointments.get(i))) {
                appointmentViewHolder.getMessageText().setVisibility(View.VISIBLE);
                appointmentViewHolder.getMessageText().setText(this.context.getString(R.string.join_video_visit));
                sb.append(appointmentViewHolder.getMessageText().getText());
                appointmentViewHolder.getMessageText().setTextColor(ContextCompat.getColor(this.context, R.color.appt_check_in));
                return;
            }
            appointmentViewHolder.getMessageText().setVisibility(View.GONE);
        } else {
            appointmentViewHolder.getMessageText().setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the XML layout params of the day text and the type icon with new ones built in
     * code, which drops any rules the layout file set on them. The day text sits 20 dp from the
     * top and keeps 84 dp clear on the right for the icon; the icon sits 20 dp from the top and 8
     * dp from the right.
     */
    public final void layoutHeaderViews(AppointmentViewHolder appointmentViewHolder) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, AppUtils.convertToDp(20, this.context), AppUtils.convertToDp(84, this.context), 0);
        appointmentViewHolder.getDayText().setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.setMargins(0, AppUtils.convertToDp(20, this.context), AppUtils.convertToDp(8, this.context), 0);
        // ALIGN_PARENT_RIGHT pins the icon to the right edge.
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        appointmentViewHolder.getTypeIcon().setLayoutParams(layoutParams2);
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Placeholder holder; only the container is registered for clicks, and a click there starts a
     * video visit.
     */
    public class EmptyViewHolder extends BaseViewHolder implements View.OnClickListener {
        public TextView noAppointmentsText;
        public ImageView emptyImage;
        public TextView videoVisitText;
        public TextView videoVisitButton;
        public RelativeLayout container;

        public EmptyViewHolder(View view) {
            super(view);
            this.noAppointmentsText = (TextView) view.findViewById(R.id.empty);
            this.emptyImage = (ImageView) view.findViewById(R.id.img_no_appt);
            this.videoVisitText = (TextView) view.findViewById(R.id.rl_video_visit_text);
            this.videoVisitButton = (TextView) view.findViewById(R.id.rl_video_visit_view_button);
            this.container = (RelativeLayout) view.findViewById(R.id.rl);
            this.videoVisitText.setTypeface(AppointmentListAdapter.this.regularTypeface);
            this.videoVisitButton.setTypeface(AppointmentListAdapter.this.regularTypeface);
            this.container.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The id check means only the registered container can trigger the start, even if this
            // listener is later set on other views.
            if (view.getId() == R.id.rl) {
                startVideoVisit();
            }
        }
    }

    /**
     * Card holder; the card is the click target, and fonts are applied once here because binds
     * change only text, drawables and visibility.
     */
    public class AppointmentViewHolder extends BaseViewHolder implements View.OnClickListener {
        public RelativeLayout topLayout;
        public ImageView memberPhoto;
        public TextView memberProfileText;
        public TextView dayText;
        public ImageView typeIcon;
        public TextView doctorNameText;
        public CardView cardLayout;
        public FrameLayout memberFrame;
        public TextView messageText;
        public TextView emptyImageText;
        public TextView todayOrUpcomingText;

        public AppointmentViewHolder(View view) {
            super(view);
            this.memberPhoto = (ImageView) view.findViewById(R.id.member_profile_img);
            this.memberProfileText = (TextView) view.findViewById(R.id.member_profile_text);
            this.dayText = (TextView) view.findViewById(R.id.txt_appt_day);
            this.typeIcon = (ImageView) view.findViewById(R.id.txt_appt_type);
            this.doctorNameText = (TextView) view.findViewById(R.id.txt_doctor_name);
            this.cardLayout = (CardView) view.findViewById(R.id.card_layout_for_details);
            this.memberFrame = (FrameLayout) view.findViewById(R.id.member_frame);
            this.cardLayout.setOnClickListener(this);
            this.messageText = (TextView) view.findViewById(R.id.txt_appt_msg);
            this.memberProfileText.setTypeface(AppointmentListAdapter.this.regularTypeface);
            this.dayText.setTypeface(AppointmentListAdapter.this.boldTypeface);
            this.doctorNameText.setTypeface(AppointmentListAdapter.this.regularTypeface);
            this.messageText.setTypeface(AppointmentListAdapter.this.regularTypeface);
            this.emptyImageText = (TextView) view.findViewById(R.id.empty_img_txt);
            this.emptyImageText.setTypeface(AppointmentListAdapter.this.regularTypeface);
            this.topLayout = (RelativeLayout) view.findViewById(R.id.ll_top);
            this.todayOrUpcomingText = (TextView) view.findViewById(R.id.today_or_upcoming_text_view);
            this.todayOrUpcomingText.setTypeface(AppointmentListAdapter.this.regularTypeface);
        }

        public RelativeLayout getTopLayout() {
            return this.topLayout;
        }

        public ImageView getMemberPhoto() {
            return this.memberPhoto;
        }

        public TextView getTodayOrUpcomingText() {
            return this.todayOrUpcomingText;
        }

        public TextView getEmptyImageText() {
            return this.emptyImageText;
        }

        public FrameLayout getMemberFrame() {
            return this.memberFrame;
        }

        public TextView getMemberProfileText() {
            return this.memberProfileText;
        }

        public TextView getDayText() {
            return this.dayText;
        }

        public TextView getDoctorNameText() {
            return this.doctorNameText;
        }

        public ImageView getTypeIcon() {
            return this.typeIcon;
        }

        public TextView getMessageText() {
            return this.messageText;
        }

        public CardView getCardLayout() {
            return this.cardLayout;
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION comes back while a row is being removed or before layout catches up, and
            // indexing the list with it would fail.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            openAppointmentDetail(position);
        }
    }

    /**
     * Copies the row's fields into a Bundle under fixed string keys, then picks the fragment. A
     * video row opens the video visit fragment only when video visits are "On" and the member has
     * proxy access; every other case opens the detail fragment.
     */
    public final void openAppointmentDetail(int position) {
        FragmentTransaction fragmentTransaction = this.fragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        Logger.info("Appt position " + this.appointments.get(position).getDoctorName());
        bundle.putString("membername", this.appointments.get(position).getMemberName());
        bundle.putString("membermrn", this.appointments.get(position).getMemberMRN());
        bundle.putString("appointmenttime", this.appointments.get(position).getAppointmentDate());
        bundle.putString("appointmentbegintime", this.appointments.get(position).getAppointmentBeginTime());
        bundle.putString("appt_Id", this.appointments.get(position).getAppointmentId());
        bundle.putString("appointmentdate", this.appointments.get(position).getAppointmentDate());
        bundle.putInt("nml_show_checkin", this.appointments.get(position).getShowCheckinBtn());
        bundle.putString("apptTime", this.appointments.get(position).getAppointmentTime());
        bundle.putString("meetingID", this.appointments.get(position).getVvmeetingID());
        bundle.putString("lastName", this.appointments.get(position).getMemberLastName());
        String handleStrNull = AppUtils.handleStrNull(this.appointments.get(position).getAppttype());
        String memberMRN = this.appointments.get(position).getMemberMRN();
        Fragment fragment;
        if ("V".equalsIgnoreCase(handleStrNull)) {
            if ("On".equalsIgnoreCase(this.userManager.getVideoVisitStatus(this.context))) {
                if (!hasProxyAccess(memberMRN)) {
                    Logger.info("Launch 1 Appnt detail fragement");
                    fragment = new AppointmentDetailFragment();
                } else {
                    Logger.info("launch Video visit fragment");
                    // A static flag in ServiceUrls is changed before the video visit fragment
                    // opens, so the change reaches every later reader of that field, not just this
                    // fragment.
                    ServiceUrls.useLegacyEndpoints = false;
                    fragment = new AppointmentVideoVisitFragment();
                }
            } else {
                Logger.info("Launch 1 Appnt detail fragement");
                fragment = new AppointmentDetailFragment();
            }
        } else {
            // Only non-video rows carry surgery flags; surgery rows also pass the whole surgery
            // object as a Serializable.
            if (this.appointments.get(position).isSurgery()) {
                bundle.putSerializable("appt_surgery_data", this.appointments.get(position).getAppointmentSurgeryObject());
                bundle.putBoolean("appt_has_surgery", true);
            } else {
                bundle.putBoolean("appt_has_surgery", false);
            }
            Logger.info("Launch 2 Appnt detail fragement");
            fragment = new AppointmentDetailFragment();
        }
        fragment.setArguments(bundle);
        if (fragment.isAdded()) {
            fragmentTransaction.show(fragment);
        } else {
            // replace swaps the list out of fragment_container, and the back stack entry lets Back
            // return to it.
            fragmentTransaction.replace(R.id.fragment_container, fragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    /**
     * Passes the interrupt message and type to AppUpgradeDialog as intent extras; the message goes
     * through handleStrNull, while the type is passed as it is.
     */
    public final void showUpgradeDialog(InterruptListInfo interruptListInfo) {
        Intent intent = new Intent(this.context, AppUpgradeDialog.class);
        intent.putExtra("appUpgradeMessage", AppUtils.handleStrNull(interruptListInfo.getMsg()));
        intent.putExtra("interruptType", interruptListInfo.getType());
        this.context.startActivity(intent);
    }

    /**
     * Start the Video Visit session.
     */
    public final void startVideoVisit() {
        // The checks run in order: without a network, the network alert is shown; if the config
        // parameters are missing or empty, or videoLiteAuthLoginUrl has no value, the error dialog
        // is shown; otherwise an interrupt for the given code whose type is "hard" or "soft", case
        // ignored, opens the upgrade dialog instead of the session.
        if (AppUtils.isNetworkAvailable(this.context)) {
            if ((AppConfig.getInstance().getConfigListParams() == null || AppConfig.getInstance().getConfigListParams().size() <= 0 || AppUtils.getKeyValueFromConFigMapAppProfile("videoLiteAuthLoginUrl") == null)) {
                AppUtils.showErrorDialog(this.context);
                return;
            }
            InterruptListInfo isVVUpdateBannerRequired = AppUtils.isVVUpdateBannerRequired(this.userManager, this.context, "001-004-001");
            if (isVVUpdateBannerRequired == null || AppUtils.isEmpty(isVVUpdateBannerRequired.getType()) || (!isVVUpdateBannerRequired.getType().equalsIgnoreCase("hard") && !isVVUpdateBannerRequired.getType().equalsIgnoreCase("soft"))) {
                // A null result, an empty type or any other type value all count as no upgrade
                // needed, and the session starts with false as its second argument.
                AppUtils.startTempVideoVisit(this.context, false);
            } else {
                showUpgradeDialog(isVVUpdateBannerRequired);
            }
        } else {
            AppUtils.showNetworkAlert(this.context);
        }
    }

    /**
     * Delegates to the data facade for the given MRN; openAppointmentDetail uses the result to
     * decide whether a video row opens the video visit fragment.
     */
    public final boolean hasProxyAccess(String memberId) {
        return this.userManager.isProxyAccessEnabled(this.context, memberId);
    }
}
