/*
 * The adapter starts empty and is filled when getPharmacyLocatorList receives the presenter's
 * list. The adapter's full list and filtered list are both pointed at that one list. Each
 * keystroke in the search field runs the adapter's filter on the typed text. Tapping a row stores
 * the pharmacy in PharmacySession and pops this fragment off the back stack.
 */
package pharmacy.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.resources.PharmacySession;
import pharmacy.presenter.DepartmentPresenterImpl;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.ttg.views.pharmacylocator.model.PharmacyLocatorObj;

/**
 * The pharmacy picker for pick-up: lists the pharmacies of the session's region from the
 * locations database, filters them as the user types, and keeps the one picked as the session's
 * pick-up pharmacy before going back to the delivery screen.
 */
public class PickUpFragment extends Fragment implements DepartmentView, PharmacyLocatorAdapter.OnItemClickListener {

    public DepartmentPresenterImpl departmentPresenter;
    public PharmacyLocatorAdapter adapter;
    public RecyclerView pharmacyList;
    public EditText searchField;
    public TextView emptyText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pharmacy_pick_up_fragment, container, false);
        pharmacyList = view.findViewById(R.id.pick_up_list);
        searchField = view.findViewById(R.id.pick_up_search);
        emptyText = view.findViewById(R.id.pick_up_empty_text);
        pharmacyList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Created with an empty list so the RecyclerView has an adapter before any data arrives.
        adapter = new PharmacyLocatorAdapter(getActivity(), new ArrayList<PharmacyLocatorObj>(), this);
        pharmacyList.setAdapter(adapter);

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on each change of text, deletions included.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        departmentPresenter = new DepartmentPresenterImpl(getActivity(), this);
        // Requested with an empty argument; the answer is handled in getPharmacyLocatorList.
        departmentPresenter.getPharmacyLocatorList("");
        return view;
    }

    @Override
    public void getPharmacyLocatorList(List<PharmacyLocatorObj> pharmacyLocatorList) {
        // A null answer becomes an empty list, so the adapter and the empty-text check need no
        // null handling.
        List<PharmacyLocatorObj> pharmacies = pharmacyLocatorList != null ? pharmacyLocatorList : new ArrayList<PharmacyLocatorObj>();
        adapter.items = pharmacies;
        // Setting filteredItems to the new list shows it unfiltered, even if text is already in
        // the search field.
        adapter.filteredItems = pharmacies;
        adapter.notifyDataSetChanged();
        isDepartmentCountEmpty(pharmacies.isEmpty());
    }

    @Override
    public void isDepartmentCountEmpty(boolean value) {
        // GONE rather than INVISIBLE, so the hidden message takes no space.
        emptyText.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(PharmacyLocatorObj item) {
        // The pick is stored before popping, so the screen below can read it when it comes back.
        PharmacySession.getInstance().setPickUpAtPharmacyObject(item);
        // getFragmentManager is null when the fragment is not attached; the pick is then still
        // stored, but nothing is popped.
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }
}
