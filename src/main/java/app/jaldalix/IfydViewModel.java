/*
 * An AndroidViewModel that passes IFYD queries to an IfydDataLoader. Each call builds a new loader
 * from the given Context and Activity, so every returned LiveData is a separate object.
 */
package app.jaldalix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import org.kp.tpmg.preventivecare.alpha.model.IFYDWrapperObject;

public class IfydViewModel extends AndroidViewModel {
	/**
	 * Overwritten on each call, so it holds only the loader from the most recent request.
	 */
	private IfydDataLoader loader;

	public IfydViewModel(Application application) {
		super(application);

	}

	public LiveData<List<IFYDWrapperObject>> getDownloadedIFYDAssetData(
			Context context, Activity activity, String assetId) {
		loader = new IfydDataLoader(context, activity);

		return loader.getDownloadedIFYDData(assetId);
	}

	public LiveData<List<IFYDWrapperObject>> getDownloadedResourceProviderData(
			Context context, Activity activity, String memberMrn) {
		loader = new IfydDataLoader(context, activity);

		return loader.getDownloadedResourceProviderData(memberMrn);
	}

}
