/*
 * Fills the layout from the PharmacyLocatorObj argument, then asks a ContactPresenterImpl for
 * contacts by the pharmacy's department id. The contact rows arrive through
 * getPharmacyContactInformation, the ContactView method this fragment implements, which rebuilds
 * contactsContainer. A distance computed from the user's coordinates takes precedence over the
 * pharmacy's stored distance.
 */
package pharmacy.view;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;

import pharmacy.presenter.ContactPresenterImpl;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.ttg.views.pharmacylocator.model.PharmacyContactObj;
import org.kp.tpmg.ttg.views.pharmacylocator.model.PharmacyLocatorObj;

/**
 * One pharmacy's details: name, department, address, hours and its phone numbers from the
 * locations database. The arguments carry the pharmacy ("pharmacyObj") and, when the user's
 * location is known, "UserLatitude" and "UserLongitude", from which the distance is shown.
 */
public class PharmacyDetailFragment extends Fragment implements ContactView {

    /**
     * The exact number of meters in an international mile, used to turn the result of
     * Location.distanceBetween into miles.
     */
    public static final float METERS_PER_MILE = 1609.344f;

    public PharmacyLocatorObj pharmacy;
    public LinearLayout contactsContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pharmacy_detail_fragment, container, false);
        contactsContainer = view.findViewById(R.id.pharmacy_detail_contacts);
        Bundle args = getArguments();
        pharmacy = args != null ? (PharmacyLocatorObj) args.getParcelable("pharmacyObj") : null;
        // Without a pharmacy the bare layout is returned, and no contact lookup is made.
        if (pharmacy == null) {
            return view;
        }
        ((TextView) view.findViewById(R.id.pharmacy_detail_name)).setText(pharmacy.getOfficialName());
        ((TextView) view.findViewById(R.id.pharmacy_detail_department)).setText(pharmacy.getDepartmentName());
        ((TextView) view.findViewById(R.id.pharmacy_detail_address)).setText(
                pharmacy.getStreet() + "\n" + pharmacy.getCityStateAndZip());
        ((TextView) view.findViewById(R.id.pharmacy_detail_hours)).setText(pharmacy.getFormattedHours());

        // Falls back to the pharmacy's own distance, which may be null, when either side's
        // coordinates are missing.
        Double miles = pharmacy.getDistance();
        if (args.containsKey("UserLatitude") && args.containsKey("UserLongitude")
                && pharmacy.getLatitude() != null && pharmacy.getLongitude() != null) {
            float[] meters = new float[1];
            Location.distanceBetween(args.getDouble("UserLatitude"), args.getDouble("UserLongitude"),
                    pharmacy.getLatitude(), pharmacy.getLongitude(), meters);
            // results[0] of distanceBetween holds the distance in meters; for example, 4023.36 m
            // divided by 1609.344 gives 2.5 miles.
            miles = (double) (meters[0] / METERS_PER_MILE);
        }
        // When neither source gives a distance, the distance view keeps whatever text the layout
        // gives it.
        if (miles != null) {
            ((TextView) view.findViewById(R.id.pharmacy_detail_distance)).setText(
                    getString(R.string.pharmacy_detail_distance_miles, miles));
        }

        new ContactPresenterImpl(getActivity(), this).getPharmacyContactInformation(pharmacy.getDeptId());
        return view;
    }

    @Override
    public void getPharmacyContactInformation(List<PharmacyContactObj> pharmacyContactObjs) {
        // Clears earlier rows first, so a repeated answer replaces the list rather than appending
        // to it. A null answer leaves the list empty.
        contactsContainer.removeAllViews();
        if (pharmacyContactObjs == null) {
            return;
        }
        for (PharmacyContactObj contact : pharmacyContactObjs) {
            TextView contactView = new TextView(getActivity());
            contactView.setText(contact.contactName + ": " + contact.contactNumber);
            contactsContainer.addView(contactView);
        }
    }
}
