package app.tips;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import org.kp.tpmg.preventivecare.alpha.model.json.TipsJsonObj;

/**
 * Every call builds a new TipsLoader, so each returned LiveData is separate and no loader is
 * kept by the view model.
 */
public class TipsViewModel extends AndroidViewModel {

	public TipsViewModel(Application application) {
		super(application);

	}

	public LiveData<List<TipsJsonObj>> getDownloadedHealthTips(Context context,
			Activity activity) {
		TipsLoader loader = new TipsLoader(context, activity);

		return loader.getDownloadedHealthTips();
	}

	public LiveData<List<TipsJsonObj>> getHealthTipsDataIfNotDownloaded(
			Context context, Activity activity) {
		// Each call starts a fresh download and opens another transparent frame.
		TipsLoader loader = new TipsLoader(context, activity);
		return loader.getHealthTipsDataIfNotDownloaded();
	}
}
