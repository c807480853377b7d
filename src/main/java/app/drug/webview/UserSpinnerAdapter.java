/*
 * Spinner adapter that shows each user's name, using the same layout for the closed spinner and
 * its drop-down list.
 */
package app.drug.webview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import app.resources.IdRes;
import app.resources.LayoutIds;

import org.kp.tpmg.ttg.model.RxRefillUserData;

public class UserSpinnerAdapter extends ArrayAdapter<RxRefillUserData>{

	public List<RxRefillUserData> users;
	public Context context;
	public UserSpinnerAdapter (Context context, int resource, int textViewResourceId, List<RxRefillUserData> users) {
		super(context, resource, textViewResourceId, users);
		this.context = context;
		this.users = users;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return createUserView(position, convertView, parent);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return createUserView(position, convertView, parent);
	}

	/**
	 * Reuses convertView when one is given and inflates the item layout only otherwise; the name
	 * comes from the users list passed to the constructor.
	 */
	public final View createUserView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(LayoutIds.rx_user_spinner_item, parent, false);
		}

		TextView usernameText = (TextView)convertView.findViewById(IdRes.member_name_text);

		usernameText.setText(users.get(position).getUserName());

		return convertView;
	}
}
