/*
 * Reads IFYD records from the AppointmentQueries store and publishes them through a single
 * MutableLiveData created in the constructor. One path publishes the asset query result as it is.
 * The other path loads a member's records and merges each one with its provider row before
 * publishing. Both methods write the same LiveData, so observers see whichever call ran last.
 */
package app.jaldalix;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import app.database.AppointmentQueries;

import org.kp.tpmg.preventivecare.alpha.model.IFYDWrapperObject;

public class IfydDataLoader {

	private final AppointmentQueries dataStore;
	private MutableLiveData<List<IFYDWrapperObject>> ifydData;

	public IfydDataLoader(Context context, Activity activity) {

		dataStore = AppointmentQueries.getInstance(context);
		ifydData = new MutableLiveData<List<IFYDWrapperObject>>();

	}

	public LiveData<List<IFYDWrapperObject>> getDownloadedIFYDData(
			String assetId) {

		// The query runs on the calling thread, and setValue then requires that thread to be the
		// main thread.
		ifydData.setValue(dataStore.getIFYDAssetData(assetId));

		return ifydData;
	}

	public LiveData<List<IFYDWrapperObject>> getDownloadedResourceProviderData(
			String mrn) {

		// If the database returns null, displayList stays null and null is published; an empty
		// list publishes an empty list.
		List<IFYDWrapperObject> ifydList = null;
		List<IFYDWrapperObject> displayList = null;
		// get ids from db
		ifydList = dataStore.getIFYDDataFromDb(mrn);

		if (null != ifydList) {
			displayList = new ArrayList<IFYDWrapperObject>();

			for (int i = 0; i < ifydList.size(); i++) {

				// Builds a new object that copies only the referral flag, member MRN, resource id
				// and date from the record, plus provider fields. For example, three records where
				// one has no provider row give three entries, and that one has hasProvider false
				// and no display name.
				IFYDWrapperObject ifyd = new IFYDWrapperObject();
				IFYDWrapperObject tmpdata = dataStore
						.getIFYDProviderDataFromDb(ifydList.get(i)
								.getResourceId());
				if (tmpdata != null) {
					ifyd.setHasProvider(true);
					ifyd.setDisplayName(tmpdata.getDisplayName());
					ifyd.setDisplaySpeciality(tmpdata.getDisplaySpeciality());
					ifyd.setProviderHomePage(tmpdata.getProviderHomePage());
					ifyd.setProviderPhoto(tmpdata.getProviderPhoto());
					ifyd.setProviderTitle(tmpdata.getProviderTitle());
				} else {
					ifyd.setHasProvider(false);
				}
				ifyd.setHasReferral(ifydList.get(i).getHasReferral());

				ifyd.setMemberMrn(ifydList.get(i).getMemberMrn());
				ifyd.setResourceId(ifydList.get(i).getResourceId());
				ifyd.setDate(ifydList.get(i).getDate());
				displayList.add(ifyd);

			}
		}

		ifydData.setValue(displayList);

		return ifydData;
	}

}
