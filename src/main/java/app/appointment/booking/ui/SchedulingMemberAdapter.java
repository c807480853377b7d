/*
 * Lists the members that booking can be done for, showing each one's first name and a rounded
 * photo. Photos are cached in AppState's user image map by mrn, so each is fetched once and reused
 * on later binds. A tapped row first checks online booking access: a denied member gets a
 * call-or-cancel dialog. Otherwise, the bundle's flag either hands off to the PHP booking flow and
 * finishes the host activity, or the facility picker opens for that member.
 */
package app.appointment.booking.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.appointment.state.AppState;
import app.data.facade.DataServiceFacade;
import app.common.util.AppUtils;
import app.common.util.PermissionUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrInfoJsonObj;

public class SchedulingMemberAdapter extends
		RecyclerView.Adapter<SchedulingMemberAdapter.MemberViewHolder> {

	public final List<MbrInfoJsonObj> members;
	public final FragmentManager fragmentManager;
	public final Context context;
	public Typeface typeFace;
	/**
	 * Optional launch arguments; a null bundle means the facility picker path is always taken.
	 */
	public Bundle bndle;
	public final DataServiceFacade dataManager;

	public SchedulingMemberAdapter(Context context,
			List<MbrInfoJsonObj> members, FragmentManager fragmentManager, Bundle bden) {
		this.members = members;
		this.context = context;
		this.fragmentManager = fragmentManager;

		dataManager = DataServiceFacade.getInstance(context);
		typeFace = AppUtils.setFontStyle(context,
				"Roboto-Medium.ttf");
		bndle = bden;

	}

	@Override
	public int getItemCount() {
		return members.size();
	}

	@Override
	public void onBindViewHolder(MemberViewHolder holder, int position) {

		holder.nameText.setText(members.get(position).getFirstName());
		holder.nameText.setTypeface(typeFace);

		String mrn = members.get(position).getMrn();

		// Load user image to the ImageView
		if (!AppState.getInstance().getUserImg().containsKey(mrn)) {
			AppState.getInstance()
					.getUserImg()
					.put(mrn, dataManager.getUserPhotoOrDefault(context, mrn));

		}
		holder.memberImage.setImageBitmap(AppUtils
				.getRoundedRectBitmap((Bitmap) AppState.getInstance().getUserImg()
						.get(mrn)));
	}

	@Override
	public MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.who_you_scheduling_adapter, parent, false);
		MemberViewHolder viewHolder = new MemberViewHolder(view);

		return viewHolder;
	}

	/* View holder for one member row */
	public class MemberViewHolder extends RecyclerView.ViewHolder
			implements View.OnClickListener {

		public RelativeLayout detailLayout;
		public ImageView memberImage;
		public TextView nameText;

		public MemberViewHolder(View itemView) {
			super(itemView);
			detailLayout = (RelativeLayout) itemView
					.findViewById(R.id.appt_member_detail);

			memberImage = (ImageView) itemView
					.findViewById(R.id.appt_member_img);

			nameText = (TextView) itemView
					.findViewById(R.id.appt_referral_membername);

			detailLayout.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.appt_member_detail) {
				onMemberSelected();
			}

		}

		/**
		 * Continues booking for the selected member, or offers a call when
		 * the member may not book online.
		 */
		public final void onMemberSelected() {

			// Access is checked for the member at the holder's current adapter position before any
			// booking path starts.
			if(!dataManager.isUserCanAccessOnlineBooking(context,members.get(getAdapterPosition()).getMrn())){
				showCallDialog(context.getString(R.string.access_denied_title), context.getString(R.string.access_denied_msg));
				return;
			}

			// The flag is compared ignoring case, so "TRUE" also launches the PHP flow, and a
			// missing key or any other value opens the facility picker.
			if (null != bndle && null != bndle.getString("needToLaunchPHPBookingFlow") && bndle.getString("needToLaunchPHPBookingFlow").equalsIgnoreCase("true")) {
				//need to launch PHP booking flow
				AppUtils.performApptBooking(context, 
						bndle.getString("php_bookingcode"), 
						members.get(getAdapterPosition()).getMrn(),
						bndle.getString("php_care_path_title"),
						bndle.getString("php_booking_type"));
				// The context is cast to Activity here, so this path needs an Activity context;
				// the booking flow replaces the current screen.
				if(null!=context)
				((Activity) context).finish();

			} else {
				openMemberDetails();
			}
		}
		/**
		 * Method to open the next booking page for the selected member.
		 */
		public final void openMemberDetails() {
			Bundle bundle = new Bundle();
			/*
			 * Checks for internet connection; stops here if there is none.
			 */
			boolean isNetworkAvailable = AppUtils
					.checkNetworkAvailablity(context);
			// With no network, the tap is ignored and no page opens.
			if (!isNetworkAvailable) {
				return;
			}
			int position = getAdapterPosition();
			// The mrn and first name are read from the row's current adapter position and passed
			// as arguments to the facility picker.
			bundle.putString("memeber_mrn", members.get(position).getMrn());
			bundle.putString("first_name", members.get(position)
					.getFirstName());
			FragmentTransaction fragmentTransaction = fragmentManager
					.beginTransaction();
			Fragment fragmentFacState = new FacilityPickerFragment();
			fragmentFacState.setArguments(bundle);
			fragmentTransaction.replace(R.id.fragment_container, fragmentFacState);
			// Added to the back stack, so back returns to the member list.
			fragmentTransaction.addToBackStack(null);
			fragmentTransaction.commit();
		}
	}
	
	/**
	 * Dialog with options to call or cancel.
	 * 
	 * @param title dialog title
	 * @param Message dialog message
	 */

	public final void showCallDialog(String title, String Message) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(
				context, R.style.AppCompatAlertDialogStyle);
		builder.setTitle(title);
		builder.setMessage(Message);
		// Not cancelable, so the user must choose call or cancel.
		builder.setCancelable(false);
		builder.setPositiveButton(context.getString(R.string.call),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The number is stored as pending before the permission check and is
						// cleared only when call permission is already held. Without it, the
						// number stays in AppState. The call starts only when the device offers a
						// call option.
						AppState.getInstance().pendingCallNumber = context
								.getString(R.string.call_18004644000);
						if (PermissionUtils.checkCallPermission(context)) {
							AppState.getInstance().pendingCallNumber = null;
							if (AppUtils.isCallOptionAvailable(context)) {
								Intent intent = new Intent(Intent.ACTION_CALL,
										Uri.parse("tel:"
												+ context
														.getString(R.string.call_18004644000)));
								context.startActivity(intent);
							}
						}
						dialog.dismiss();
					}
				});
		builder.setNegativeButton(context.getString(R.string.cancel_text),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Cancel resets the click flag in AppState as well as closing the dialog.
						AppState.getInstance().setClickFlg(false);
						dialog.dismiss();
					}
				});
		builder.create().show();
	}
}
