/*
 * Shows one card per doctor entry, each built around a ViewFlipper whose first child is the
 * collapsed summary and whose next child is the expanded view. The adapter keeps at most one card
 * expanded through activeFlipper and expandedPosition. The first card bound is expanded on its
 * own, and tapping another card rebinds the old one so it collapses. Entries with a display name
 * expand to doctor details with phone, email and home-page actions. Entries without one expand to
 * a choose-doctor button. Each expansion or email launch reports a mode number to
 * BottomTextListener. Calls and email go through dialogs, an access check, a call-permission check
 * and the shared AppState.
 */
package app.appointment.booking.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

import app.appointment.state.AppState;
import app.data.facade.DataServiceFacade;
import app.download.ImageLoaderManager;

import app.common.util.AppUtils;
import app.common.util.Logger;
import app.common.util.PermissionUtils;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.RecipientDisplayName;
import org.kp.tpmg.preventivecare.alpha.model.json.ProvdrJsonObj;
import org.kp.tpmg.preventivecare.alpha.view.ActivityWithoutActionBarForEmail;

public class DoctorsListAdapter extends RecyclerView.Adapter<DoctorsListAdapter.DoctorViewHolder> {

    /**
     * A shallow copy of the caller's list, so later adds or removes on that list do not change
     * what is shown.
     */
    public List<ProvdrJsonObj> doctors;
    private DataServiceFacade memberData;
    private Context context;
    private BottomTextListener bottomTextListener;
    private ImageLoader imageLoader;
    /**
     * Flipper of the card that is currently expanded, or null when none is. bindItemState clears
     * it when that holder is rebound and so collapsed.
     */
    private ViewFlipper activeFlipper;
    /**
     * Position from the most recent onBindViewHolder. bindItemState and markExpanded read it
     * during that same bind.
     */
    private int currentPosition;
    /**
     * Adapter position of the expanded card; -1 means none.
     */
    private int expandedPosition = -1;
    /**
     * Lets only the very first bind auto-expand its card.
     */
    private boolean initialFlipDone = false;

    public DoctorsListAdapter(Context context, List<ProvdrJsonObj> doctorList, BottomTextListener listener) {
        this.context = context;
        this.doctors = new ArrayList<>(doctorList);
        this.memberData = DataServiceFacade.getInstance(context);
        this.bottomTextListener = listener;
        this.imageLoader = ImageLoaderManager.getInstance(context).getImageLoader();
    }

    @Override
    public int getItemCount() {
        return doctors.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 for entries with a non-empty display name, 2 otherwise. Both types inflate the
        // same layout below.
        if (doctors.get(position).getDisplayName() != null && doctors.get(position).getDisplayName().length() > 0)
            return 1;
        else
            return 2;
    }

    @Override
    public DoctorsListAdapter.DoctorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.personal_doctor_flipper_layout, parent, false);
        final DoctorsListAdapter.DoctorViewHolder doctorViewHolder = new DoctorViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A card whose details or button container is already visible is already expanded,
                // so the tap does nothing.
                if (doctorViewHolder.getDetailsContainer().getVisibility() == View.VISIBLE || doctorViewHolder.getButtonContainer().getVisibility() == View.VISIBLE)
                    return;

                // When some card was flipped before, its flipper steps back one child. This
                // holder's containers are hidden so that expandItem shows only the one that fits
                // the entry.
                if (activeFlipper != null) {
                    activeFlipper.showPrevious();
                    doctorViewHolder.getNoDoctorsView().setVisibility(View.GONE);
                    doctorViewHolder.getDoctorsGroupView().setVisibility(View.GONE);
                    doctorViewHolder.getDetailsContainer().setVisibility(View.GONE);
                    doctorViewHolder.getButtonContainer().setVisibility(View.GONE);
                }
                expandItem(doctorViewHolder);
                // Example: card 2 is expanded and card 5 is tapped. notifyItemChanged(2) rebinds
                // card 2, whose bindItemState flips it back to child 0, and then expandedPosition
                // becomes 5.
                if (expandedPosition != doctorViewHolder.getAdapterPosition() && expandedPosition != -1) {
                    // This code collapse the previous expanded view
                    DoctorsListAdapter.this.notifyItemChanged(expandedPosition);
                }
                expandedPosition = doctorViewHolder.getAdapterPosition();
                activeFlipper = doctorViewHolder.getFlipper();
            }
        });
        doctorViewHolder.getPhoneContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each handler reads the position at tap time, so it follows items that have moved
                // since the holder was created.
                promptCall(doctorViewHolder.getAdapterPosition());
            }
        });
        doctorViewHolder.getEmailContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                composeEmail(doctorViewHolder.getAdapterPosition());
            }
        });
        doctorViewHolder.getHomeContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openHomePageIfAvailable(doctorViewHolder.getAdapterPosition());
            }
        });
        return doctorViewHolder;
    }

    private void openHomePageIfAvailable(int position) {
        if (doctors.get(position).getHomePageUrl() != null) {
            openHomePage(position);
        }
    }

    /**
     * Parses the member's access value from a string, treating null or empty as 0; a non-empty
     * value must be numeric. Access of 0 or less shows the access-denied dialog. Having no
     * recipient names shows the call-for-assistance dialog. Only when both checks pass does the
     * email screen open.
     */
    private void composeEmail(int position) {

        String mrn = doctors.get(position).getMemberInfoObj().getMrn();
        String accessStr = memberData.getUserAccessability(context, doctors.get(position).getMemberInfoObj().getMrn());
        int access = 0;
        if (accessStr != null && accessStr.length() > 0) {
            access = Integer.parseInt(accessStr);
        }
        List<RecipientDisplayName> displayNames = memberData.getRecipientNamesForMrn(context, mrn);
        if (access <= 0) {
            showCallSupportDialog(context.getResources().getString(R.string.access_denied_title), context.getResources().getString(R.string.access_denied_msg));
        } else if (displayNames == null || displayNames.isEmpty()) {
            showCallSupportDialog(context.getResources().getString(R.string.callfor_assist_title), context.getResources().getString(R.string.callfor_assist_msg));
        } else {

            Intent mIntent = new Intent(context, ActivityWithoutActionBarForEmail.class);
            Bundle mBundle = new Bundle();
            mBundle.putInt("fragment", 101);
            mIntent.putExtras(mBundle);
            mIntent.putExtra("activity", "landing page");
            mIntent.putExtra("composeEntry", "fromDoctorsList");
            mIntent.putExtra("mrn", mrn);
            mIntent.putExtra("resourceId", doctors.get(position).getResourceId());
            ((Activity) context).startActivityForResult(mIntent, 402);
            bottomTextListener.changeBottomText(0);
        }
    }

    private void openHomePage(int position) {

        // Without a network connection the tap does nothing.
        if (AppUtils.checkNetworkAvailablity(context)) {
            Uri uri = Uri.parse(doctors.get(position).getHomePageUrl());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // On IllegalStateException the start is tried once more on API 19 and above. Any other
            // exception is logged and the tap is dropped.
            try {
                context.startActivity(intent);
            } catch (IllegalStateException ise) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    context.startActivity(intent);
                }
            } catch (Exception ex) {
                Logger.exception("Can't load the view");
            }
        }
    }

    @Override
    public void onBindViewHolder(DoctorViewHolder viewHolder, final int position) {
        // Must be set before bindItemState, which indexes the list and may record the expanded
        // position with it.
        currentPosition = position;

        bindItemState(viewHolder);
        bindDoctorImage(viewHolder, viewHolder.getAdapterPosition());


        // Named entries fill both the summary and the detail text views. Unnamed entries only get
        // the no-doctor text followed by the member's first name.
        if (!AppUtils.isEmpty(doctors.get(viewHolder.getAdapterPosition()).getDisplayName())) {
            viewHolder.getDoctorsName().setText(doctors.get(position).getDisplayName());
            viewHolder.getSpecialization().setText(doctors.get(position).getSpecialtyName());
            viewHolder.getDoctorName().setText(doctors.get(position).getDisplayName());
            viewHolder.getDoctorType().setText(doctors.get(position).getSpecialtyName());

            // The facility line is shown only when both the department and its facility name are
            // present, and hidden otherwise so that reused holders do not keep stale text.
            if (doctors.get(position).getDepartment() != null && doctors.get(position).getDepartment().getFacilityName() != null) {
                viewHolder.getMedicalCenter().setVisibility(View.VISIBLE);
                viewHolder.getMedicalCenter().setText(doctors.get(position).getDepartment().getFacilityName());
            } else {
                viewHolder.getMedicalCenter().setVisibility(View.GONE);
            }
        } else {
            viewHolder.getNoDoctorAssignedText().setText(context.getString(R.string.no_doctors_assigned_for_text) + " " + doctors.get(position).getMemberInfoObj().getFirstName());
        }
        viewHolder.getFlipper().setTag(position);

    }

    /**
     * Used only for the first automatic expansion. It records the card as active, with
     * currentPosition as the expanded index.
     */
    private void markExpanded(DoctorsListAdapter.DoctorViewHolder doctorViewHolder) {
        expandItem(doctorViewHolder);
        activeFlipper = doctorViewHolder.getFlipper();
        expandedPosition = currentPosition;
    }

    /**
     * With no image URL, the placeholder replaces the network image.
     */
    private void bindDoctorImage(DoctorsListAdapter.DoctorViewHolder doctorViewHolder, int position) {
        // Start : Showing first flip card image.
        if (AppUtils.isEmpty(doctors.get(position).getImageUrl())) {
            doctorViewHolder.getDoctorImage().setVisibility(View.GONE);
            doctorViewHolder.getPlaceHolder().setVisibility(View.VISIBLE);
        } else {
            doctorViewHolder.getDoctorImage().setVisibility(View.VISIBLE);
            doctorViewHolder.getPlaceHolder().setVisibility(View.GONE);
            // Setting a null URL first clears any earlier request and image on a reused holder
            // before the new URL is loaded.
            doctorViewHolder.getDoctorImage().setImageUrl(null, imageLoader);
            doctorViewHolder.getDoctorImage().setImageUrl(doctors.get(position).getImageUrl(), imageLoader);

        }
        // End : Showing first flip card image.
    }

    /**
     * Same choice for the expanded view's image. It runs only from expandItem, for named entries.
     */
    private void bindDetailImage(DoctorsListAdapter.DoctorViewHolder doctorViewHolder, int position) {
        if (AppUtils.isEmpty(doctors.get(position).getImageUrl())) {
            doctorViewHolder.getDetailImage().setVisibility(View.GONE);
            doctorViewHolder.getOpenPlaceHolder().setVisibility(View.VISIBLE);
        } else {
            doctorViewHolder.getOpenPlaceHolder().setVisibility(View.GONE);
            doctorViewHolder.getDetailImage().setVisibility(View.VISIBLE);
            doctorViewHolder.getDetailImage().setImageUrl(doctors.get(position).getImageUrl(), imageLoader);

        }
    }

    /**
     * Resets every bound holder to the collapsed state: both containers hidden and flipper child
     * 0. If this holder's flipper was the active one, the reference is dropped because that card
     * is no longer expanded.
     */
    private void bindItemState(DoctorViewHolder viewHolder) {
        if (currentPosition <= doctors.size()) {
            viewHolder.getDetailsContainer().setVisibility(View.GONE);
            viewHolder.getButtonContainer().setVisibility(View.GONE);
            viewHolder.getFlipper().setDisplayedChild(0);
            if (activeFlipper == viewHolder.getFlipper()) {
                activeFlipper = null;
            }

            // Picks the summary or the no-doctor layout for the collapsed face by display name.
            if (!AppUtils.isEmpty(doctors.get(currentPosition).getDisplayName())) {
                viewHolder.getDoctorsGroupView().setVisibility(View.VISIBLE);
                viewHolder.getNoDoctorsView().setVisibility(View.GONE);
            } else {
                viewHolder.getDoctorsGroupView().setVisibility(View.GONE);
                viewHolder.getNoDoctorsView().setVisibility(View.VISIBLE);
            }
            if (!initialFlipDone) {
                markExpanded(viewHolder);
                initialFlipDone = true;
            }
        }
    }

    /**
     * Named entries report mode 1, show the details, flip to the next child and load the detail
     * image. Unnamed entries report mode 2 and show the button container instead.
     */
    private void expandItem(DoctorViewHolder doctorViewHolder) {
        if (!AppUtils.isEmpty(doctors.get(doctorViewHolder.getAdapterPosition()).getDisplayName())) {
            bottomTextListener.changeBottomText(1);
            doctorViewHolder.getDetailsContainer().setVisibility(View.VISIBLE);
            // The interval only affects automatic flipping; showNext advances exactly one child.
            doctorViewHolder.getFlipper().setFlipInterval(1000);
            doctorViewHolder.getFlipper().showNext();
            bindDetailImage(doctorViewHolder, doctorViewHolder.getAdapterPosition());

        } else {
            bottomTextListener.changeBottomText(2);
            doctorViewHolder.getButtonContainer().setVisibility(View.VISIBLE);
            doctorViewHolder.getFlipper().setFlipInterval(1000);
            doctorViewHolder.getFlipper().showNext();
        }

        // The member's first name is shown on the card only when more than one member is listed.
        if (memberData.getMemberListCount(context) > 1) {
            doctorViewHolder.getUserName().setVisibility(View.VISIBLE);
            doctorViewHolder.getUserName().setText(doctors.get(doctorViewHolder.getAdapterPosition()).getMemberInfoObj().getFirstName());

        } else {
            doctorViewHolder.getUserName().setVisibility(View.GONE);
        }
    }

    /**
     * With a provider phone, the number is kept in AppState.pendingCharSequence while a
     * non-cancelable dialog asks to call. Without one, the general advice number dialog is shown
     * instead.
     */
    private void promptCall(final int position) {
        if (doctors.get(position).getMemberInfoObj().getProvidersPhone() != null && doctors.get(position).getMemberInfoObj().getProvidersPhone().length() > 0) {
            AppState.getInstance().pendingCharSequence = doctors.get(position).getMemberInfoObj().getProvidersPhone();
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
            builder.setTitle(context.getString(R.string.call_kp));
            builder.setMessage(AppUtils.formatPhoneNumber(doctors.get(position).getMemberInfoObj().getProvidersPhone()));
            builder.setCancelable(false);
            builder.setPositiveButton(context.getString(R.string.call),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            AppState.getInstance().setEventLabel("Call AACC");
                            // The pending number is cleared only once call permission is present,
                            // and the call starts only if the device can place calls. Without
                            // permission the dialog stays open and the pending number stays set.
                            if (PermissionUtils.checkCallPermission(context)) {
                                AppState.getInstance().pendingCharSequence = null;
                                if (AppUtils.isCallOptionAvailable(context)) {
                                    AppState.getInstance().setClickFlg(false);
                                    dialog.dismiss();
                                    Intent mIntent = new Intent(Intent.ACTION_CALL,
                                            Uri.parse("tel:" + doctors.get(position).getMemberInfoObj().getProvidersPhone()));
                                    context.startActivity(mIntent);
                                }
                                AppState.getInstance().setEventLabel(null);
                            }
                        }
                    });
            builder.setNegativeButton(context
                            .getString(R.string.close_text),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            AppState.getInstance().setClickFlg(false);
                            dialog.dismiss();
                        }
                    });

            AlertDialog dialog = builder
                    .create();
            dialog.show();
        } else {
            AppUtils.showCallDialog(R.string.appt_advice_title, context
                    .getResources().getString(R.string.appt_advice_number), context, "Call AACC");
        }
    }

    /**
     * Offers to call the support number. Like promptCall, it stores that number as pending before
     * the permission check and clears it only when the check passes.
     */
    private void showCallSupportDialog(String title, String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(context.getString(R.string.call),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.dismiss();
                        AppState.getInstance().setClickFlg(false);
                        AppState.getInstance().pendingCharSequence = context
                                .getString(R.string.call_18004644000);
                        if (PermissionUtils.checkCallPermission(context)) {
                            AppState.getInstance().pendingCharSequence = null;

                            if (AppUtils.isCallOptionAvailable(context)) {

                                Intent mIntent = new Intent(Intent.ACTION_CALL,
                                        Uri.parse("tel:"
                                                + context
                                                .getString(R.string.call_18004644000)));
                                context.startActivity(mIntent);

                            }
                        }
                    }
                });
        builder.setNegativeButton(
                context.getString(R.string.cancel_text),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        AppState.getInstance().setClickFlg(false);
                        dialog.dismiss();
                    }
                });

        AlertDialog dialog = builder
                .create();
        dialog.show();

    }

    /**
     * Looks up every view of a card once. The email, phone and home listeners set here are
     * replaced in onCreateViewHolder, so this onClick ends up receiving only the choose-doctor
     * button.
     */
    public class DoctorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ViewFlipper flipper;
        private RelativeLayout doctorsGroupView;
        private RelativeLayout noDoctorsView;
        private LinearLayout buttonContainer;

        private LinearLayout detailsContainer;
        private TextView userName;
        private TextView noDoctorAssignedText;

        private LinearLayout homeContainer;
        private TextView doctorName;
        private TextView doctorType;
        private ImageView placeHolder;
        private NetworkImageView detailImage;
        private NetworkImageView doctorImage;
        private TextView doctorsName;
        private TextView specialization;
        private TextView medicalCenter;
        private LinearLayout emailContainer;
        private LinearLayout phoneContainer;
        private ImageView openPlaceHolder;
        private Button chooseDoctorButton;


        public DoctorViewHolder(View itemView) {
            super(itemView);
            doctorImage = (NetworkImageView) itemView.findViewById(R.id.iv_doctor_image);
            userName = (TextView) itemView.findViewById(R.id.tv_username);
            flipper = (ViewFlipper) itemView.findViewById(R.id.view_flipper);
            // The flipper measures only the shown child, so a collapsed card is not sized to its
            // expanded face.
            flipper.setMeasureAllChildren(false);
            doctorsName = (TextView) itemView.findViewById(R.id.tv_doctors_name);
            specialization = (TextView) itemView.findViewById(R.id.tv_doctor_specialization);
            doctorName = (TextView) itemView.findViewById(R.id.tv_doctor_name);
            doctorType = (TextView) itemView.findViewById(R.id.tv_doctor_type);
            medicalCenter = (TextView) itemView.findViewById(R.id.tv_medical_center);
            emailContainer = (LinearLayout) itemView.findViewById(R.id.ll_doctor_info_email);
            phoneContainer = (LinearLayout) itemView.findViewById(R.id.ll_doctor_info_phone);
            homeContainer = (LinearLayout) itemView.findViewById(R.id.ll_doctor_info_home);
            placeHolder = (ImageView) itemView.findViewById(R.id.iv_place_holder);
            openPlaceHolder = (ImageView) itemView.findViewById(R.id.iv_open_place_holder);
            detailsContainer = (LinearLayout) itemView.findViewById(R.id.ll_doctor_details_container);
            doctorsGroupView = (RelativeLayout) itemView.findViewById(R.id.rl_doctors_group_view);
            noDoctorsView = (RelativeLayout) itemView.findViewById(R.id.rl_no_doctors);
            buttonContainer = (LinearLayout) itemView.findViewById(R.id.ll_button_container);
            detailImage = (NetworkImageView) itemView.findViewById(R.id.iv_doctor_detail_image);
            emailContainer.setOnClickListener(this);
            phoneContainer.setOnClickListener(this);
            homeContainer.setOnClickListener(this);
            noDoctorAssignedText = (TextView) itemView.findViewById(R.id.tv_no_doctor_assigned);
            chooseDoctorButton = (Button) itemView.findViewById(R.id.btn_choose_doctor);
            chooseDoctorButton.setOnClickListener(this);
        }

        public ViewFlipper getFlipper() {
            return flipper;
        }
        public RelativeLayout getDoctorsGroupView() {
            return doctorsGroupView;
        }

        public RelativeLayout getNoDoctorsView() {
            return noDoctorsView;
        }

        public NetworkImageView getDoctorImage() {
            return doctorImage;
        }

        public NetworkImageView getDetailImage() {
            return detailImage;
        }

        public TextView getDoctorName() {
            return doctorName;
        }

        public TextView getDoctorType() {
            return doctorType;
        }

        public ImageView getPlaceHolder() {
            return placeHolder;
        }

        public TextView getDoctorsName() {
            return doctorsName;
        }

        public TextView getSpecialization() {
            return specialization;
        }

        public ImageView getOpenPlaceHolder() {
            return openPlaceHolder;
        }

        public TextView getMedicalCenter() {
            return medicalCenter;
        }

        public LinearLayout getEmailContainer() {
            return emailContainer;
        }

        public LinearLayout getPhoneContainer() {
            return phoneContainer;
        }

        public LinearLayout getHomeContainer() {
            return homeContainer;
        }

        public LinearLayout getButtonContainer() {
            return buttonContainer;
        }

        public LinearLayout getDetailsContainer() {
            return detailsContainer;
        }

        public TextView getUserName() {
            return userName;
        }
        public TextView getNoDoctorAssignedText() {
            return noDoctorAssignedText;
        }

        /**
         * Starts the choose-doctor flow. No other id is handled here.
         */
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.btn_choose_doctor) {
                AppUtils.callAPIForChooseDoctor(context);
            }
        }
    }
    /**
     * Receives 0 after the email screen is launched, 1 when a named card expands and 2 when an
     * unnamed card expands.
     */
    public interface BottomTextListener {
        void changeBottomText(int position);
    }
}
