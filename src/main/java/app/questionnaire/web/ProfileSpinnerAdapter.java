/*
 * Shows profile entries in a spinner, using one inflated row layout for both the closed spinner
 * and its drop-down list. getView and getDropDownView both hand off to getCustomView, which fills
 * the row with the member's first and last name in a bundled font. It also sets a rounded photo
 * looked up by the member's image URI and MRN, and falls back to a bundled profile image when no
 * photo is found.
 */
package app.questionnaire.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import app.common.util.AppUtils;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.ProfileDropDownData;

public class ProfileSpinnerAdapter extends ArrayAdapter<ProfileDropDownData> {

	public final Context context;
	/**
	 * Same list handed to the superclass; getCount and getCustomView read sizes and rows from this
	 * reference.
	 */
	public ArrayList<ProfileDropDownData> items;

	public ProfileSpinnerAdapter(Context context, int textViewResourceId, ArrayList<ProfileDropDownData> objects, int selItemPos) {
		super(context, textViewResourceId, objects);
		this.context = context;
		items = objects;
	}

	@Override
	public int getCount() {

		// The row count comes from items, so the spinner shows exactly the entries in that list.
		return items.size();
	}

	@Override
	public View getDropDownView(int position, View convertView,ViewGroup parent) {
		return getCustomView(position, convertView, parent,true);
	}

	@Override
	public View getView(int position, View convertView,ViewGroup parent) {
		return getCustomView(position, convertView, parent,false);
	}

	public View getCustomView(int position,View convertView,ViewGroup parent,boolean isDropdown){
		// A recycled row passed in by the spinner is reused; only a null convertView triggers
		// inflation, and in both cases the name and image are rewritten below so no earlier row's
		// data stays visible.
		View rowView = convertView;
		// Check if view is null, if it is initialise it
		if (rowView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rowView = inflater.inflate(R.layout.questionnaire_spinner_row_item,parent, false);
		}
		// get the profile based on position
		ProfileDropDownData profileDropDownData = items.get(position);
		TextView txtMemberNameDropdown = (TextView) rowView.findViewById(R.id.questionnaire_MemberNameLst);
		ImageView imgMemberDropdown = (ImageView) rowView.findViewById(R.id.questionnaire_MemberImageLst);

		txtMemberNameDropdown.setTypeface(AppUtils.setFontStyle(context,"Roboto-Regular.ttf"));
		// Each name part goes through AppUtils.handleStrNull before the two are joined by one
		// space.
		txtMemberNameDropdown.setText(AppUtils.handleStrNull(profileDropDownData.getMemberFirstName())+" "+AppUtils.handleStrNull(profileDropDownData.getMemberLastName()));
		Bitmap bitmap = AppUtils.getUserPhotoFromMRN(context,profileDropDownData.getMemberImageUri(),profileDropDownData.getMemberMRN());
		// When no stored photo is found for the member, the bundled profile image is decoded
		// instead; both branches pass the bitmap through getRoundedRectBitmap so every row shows
		// the same shape.
		if(bitmap==null){
			bitmap = BitmapFactory.decodeResource(context.getResources(),R.drawable.profile_image);
			imgMemberDropdown.setImageBitmap(AppUtils.getRoundedRectBitmap(bitmap));
		}else{
			imgMemberDropdown.setImageBitmap(AppUtils.getRoundedRectBitmap(bitmap));
		}		
		return rowView;
	}

}
