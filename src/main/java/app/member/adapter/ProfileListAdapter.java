/*
 * Shows one row per member profile in a RecyclerView and opens a detail screen when a row is
 * tapped. The constructor fetches the profile list once from the presenter, and getItemCount and
 * every bind read that same list. onBindViewHolder fills in the name, the MRN, and either a
 * rounded photo from the presenter or the member's initials. It then attaches a click listener
 * that calls openProfileDetail with the bound position. openProfileDetail copies that profile's
 * fields into a Bundle and starts the detail activity.
 */
package app.member.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.AppUtils;
import app.common.util.AppointmentHelper;
import app.common.util.Logger;
import app.member.presenter.ProfilePresenter;
import app.member.presenter.ProfileSource;

import java.util.List;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrInfoJsonObj;
import org.kp.tpmg.preventivecare.alpha.settings.view.ActivityForProfileDetail;

public class ProfileListAdapter extends RecyclerView.Adapter<ProfileListAdapter.ProfileViewHolder> {

    /**
     * Used to read strings, to look up photos through the presenter and to start the detail
     * activity.
     */
    public Context context;
    /**
     * Replaced with a new Bundle on every openProfileDetail call, so it only holds the last tapped
     * profile.
     */
    public Bundle extras;
    public ProfileSource presenter;
    public List<MbrInfoJsonObj> profiles;
    /**
     * Loaded once in the constructor and applied to the name, MRN and initials views on every
     * bind.
     */
    public Typeface typeface;
    /**
     * These three arrays are indexed by adapter position modulo their length in onBindViewHolder,
     * so positions of 9 or more reuse ids from earlier rows. Layout rules resolve among one row's
     * own children, so the reuse does not mix rows.
     */
    public int[] memberMrnIds = {R.id.member_mrn_user1, R.id.member_mrn_user2, R.id.member_mrn_user3,
            R.id.member_mrn_user4, R.id.member_mrn_user5, R.id.member_mrn_user6, R.id.member_mrn_user7,
            R.id.member_mrn_user8, R.id.member_mrn_user9};

    public int[] memberNameIds = {R.id.member_full_name_user1, R.id.member_full_name_user2,
            R.id.member_full_name_user3, R.id.member_full_name_user4, R.id.member_full_name_user5,
            R.id.member_full_name_user6, R.id.member_full_name_user7, R.id.member_full_name_user8, R.id.member_full_name_user9};

    public int[] addPhotoTextIds = {R.id.add_photo_text_user1, R.id.add_photo_text_user2, R.id.add_photo_text_user3,
            R.id.add_photo_text_user4, R.id.add_photo_text_user5, R.id.add_photo_text_user6, R.id.add_photo_text_user7,
            R.id.add_photo_text_user8, R.id.add_photo_text_user9};

    /**
     * Looks up a row's views once per inflated layout, so a recycled row keeps these references
     * and only has its contents changed on rebind.
     */
    public class ProfileViewHolder extends RecyclerView.ViewHolder {
        public ImageView photoView;
        public TextView nameView;
        public TextView mrnView;
        public RelativeLayout rowLayout;
        public TextView initialsView;

        public ProfileViewHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.member_profile_img);
            initialsView = itemView.findViewById(R.id.add_photo_text);
            nameView = itemView.findViewById(R.id.member_full_name);
            mrnView = itemView.findViewById(R.id.member_mrn);
            rowLayout = itemView.findViewById(R.id.rl_profile_row);
        }
    }

    public ProfileListAdapter(Context context, ProfilePresenter presenter, FragmentManager fragmentManager){
        this.context = context;
        this.presenter = presenter;
        // The list is read only here, so later changes in the presenter do not show until a new
        // adapter is built, as SettingsFragment does on each onResume.
        profiles = this.presenter.getProfileList(this.context);
        typeface = AppUtils.setFontStyle(this.context, "Roboto-Regular.ttf");
    }

    @Override
    public int getItemCount() {
        // Counts the list captured in the constructor; it must match the indexes onBindViewHolder
        // and openProfileDetail use.
        return profiles.size();
    }

    /**
     * Reads the profile at the given index of the constructor-time list, so an index outside that
     * list makes List.get throw.
     */
    public final void openProfileDetail(int position){

        extras = new Bundle();

        extras.putString("fName", profiles.get(position).getFirstName());
        extras.putString("lName", profiles.get(position).getLastName());
        extras.putString("mrn", profiles.get(position).getMrn());
        extras.putString("memberType", profiles.get(position).getMemberType());
        // The row index goes with the names, MRN and member type, so the detail screen also knows
        // which list entry it shows.
        extras.putInt("position", position);

        Intent profileDetails = new Intent(context, ActivityForProfileDetail.class);
        profileDetails.putExtras(extras);
        context.startActivity(profileDetails);
    }

    @Override
    public void onBindViewHolder(final ProfileViewHolder holder, final int position) {

        try{
            // Each name part goes through handleStrNull, and the two are joined with one space, so
            // first name "A" and last name "B" give "A B".
            holder.nameView.setText(AppUtils.handleStrNull(profiles.
                                    get(position).getFirstName()) +" "+ AppUtils.handleStrNull(profiles.get(position).getLastName()));
            // Gives this row's name view an id taken from its position. The BELOW rule in the MRN
            // layout params then points at this row's name and not at a same-id view in another
            // row.
            holder.nameView.setId(memberNameIds[position % memberNameIds.length]);
            holder.nameView.setTypeface(typeface);

            // A null MRN is shown as handleStrNull returns it, so the rest of the row is still bound.
            holder.mrnView.setText(context.getString(R.string.mrn_text) +" "+ AppUtils.handleStrNull(profiles.get(position).getMrn()));
            // The MRN view also takes a position-based id. For example, position 10 gives 10 % 9 =
            // 1, so it gets member_mrn_user2.
            holder.mrnView.setId(memberMrnIds[position % memberMrnIds.length]);
            holder.mrnView.setTypeface(typeface);

            // New layout params are built on every bind and replace the ones from the XML, so the
            // BELOW rule picks up the id just set on this row's name view.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.BELOW,holder.nameView.getId());
            lp.addRule(RelativeLayout.RIGHT_OF,R.id.member_frame);
            // Keeps a 16-unit left gap from member_frame, converted by convertToDp before it is
            // used as a pixel margin.
            lp.setMargins(AppUtils.convertToDp(16,context),0,0,0);
            holder.mrnView.setLayoutParams(lp);

            // The photo is looked up by MRN; a null result selects the initials branch below.
            Bitmap photo = presenter.getUserPhoto(context,profiles.get(position).getMrn());

            if(photo == null) {

                holder.initialsView.setVisibility(View.VISIBLE);
                // Clears any bitmap a recycled row still shows from an earlier profile. This
                // branch never hides photoView; it only empties it.
                holder.photoView.setImageResource(0);
                holder.initialsView.setText(AppointmentHelper.getInitialsToDisplay(profiles.get(position).getFirstName(),profiles.get(position).getLastName()));
                holder.initialsView.setTypeface(typeface);
                holder.initialsView.setId(addPhotoTextIds[position % addPhotoTextIds.length]);
            }
            else{
                // Undoes the initials branch for a recycled row: the photo view is shown and the
                // initials view is taken out of the layout.
                holder.photoView.setVisibility(View.VISIBLE);
                holder.initialsView.setVisibility(View.GONE);
                holder.photoView.setImageBitmap(AppUtils.getRoundedRectBitmap(photo));
            }
        }catch (Exception ex){
            // Binding errors are logged, so the row stays partly bound and is not removed.
            Logger.info(ex.getMessage());
        }
        // Set whether or not the binding above failed. The listener captures the position at bind
        // time and opens that index of profiles.
        holder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProfileDetail(position);
            }
        });
    }

    @Override
    public ProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's XML layout params are applied.
        View view = LayoutInflater.from(parent.getContext())
                                         .inflate(R.layout.profile_list_layout,
                                                 parent, false);
        return new ProfileViewHolder(view);
    }
}
