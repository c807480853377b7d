/*
 * Shows member addresses in a RecyclerView and uses each address's shippable type as its view
 * type: 0 and 1 get a saved-address row, and 2 gets a non-shippable header. Only type-0 rows show
 * a check mark and accept taps. A tap flags that address, unflags the one recorded in
 * selectedPosition and redraws the list. It then stores the choice and the non-header addresses in
 * PharmacySession and notifies the listener. The view type reaches the holder constructor through
 * the view's tag, and the constructor uses it to decide which child views to look up.
 */
package app.pharmacy.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.resources.IdRes;
import app.resources.LayoutIds;
import app.resources.PharmacySession;
import app.common.PharmacyUtils;

import org.kp.tpmg.ttg.views.deliveryorpickup.model.Address;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {

    public Context context;

    public List<Address> addresses;

    /**
     * Index of the address selected for the order, or -1 when none. Binding sets it from
     * isSelectedForOrder, and the row click handler reads it to unflag the old choice.
     */
    public int selectedPosition = -1;

    public View inflatedView;

    public AddressSelectionListener listener;

    public Typeface typeface;

    public AddressAdapter(Context context, List<Address> addresses, AddressSelectionListener listener) {
        this.context = context;
        this.addresses = addresses;
        this.listener = listener;
        // The typeface is loaded once here, and each view holder applies it to its text views.
        typeface = PharmacyUtils.setFontStyle(context, "Roboto-Regular.ttf");
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // View type 2 is the non-shippable header, 0 and 1 are saved address rows
        if (viewType == 2) {
            inflatedView = LayoutInflater.from(context).inflate(LayoutIds.nonshippable_address_header_layout, parent, false);
        } else if (viewType == 0 || viewType == 1) {
            inflatedView = LayoutInflater.from(context).inflate(LayoutIds.saved_address, parent, false);
        }

        // The tag carries the view type into the AddressViewHolder constructor, which reads it to
        // pick the child views to look up.
        inflatedView.setTag(viewType);

        return new AddressViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {

        Address item = addresses.get(position);

        // Header items only need their header layout made visible; no address text or click
        // handlers are bound for them.
        if (item.getShippableType() == 2) {
            holder.headerLayout.setVisibility(View.VISIBLE);
        } else {
            holder.addressLine1.setText(item.getStreetAddress1());
            String city = item.getCity();
            String state = item.getState();
            String zip = PharmacyUtils.getFormattedZipCodeIfLengthMore(item.getZipCode());
            // If the city is Springfield, the state is IL and the formatter returns 62701, the
            // line reads "Springfield, IL 62701".
            holder.addressLine2.setText(city + ", " + state + " " + zip);

            if (item.getShippableType() == 0) {

                holder.alertIcon.setVisibility(View.GONE);

                if (item.isSelectedForOrder()) {
                    // Binding records the flagged row's position here so that the next tap knows
                    // which address to unflag.
                    selectedPosition = position;
                    holder.checkIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.checkIcon.setVisibility(View.GONE);
                }
            } else {

                // Type-1 rows cannot be selected: they never show the check mark and show the
                // alert icon instead.
                holder.checkIcon.setVisibility(View.GONE);
                holder.alertIcon.setVisibility(View.VISIBLE);
            }

            // Only shippable addresses can be selected for the order
            if (item.getShippableType() == 0) {
                holder.addressRow.setOnClickListener(v -> {
                    // Example: with selectedPosition 3, tapping row 5 flags address 5 and unflags
                    // address 3, while tapping row 3 again changes no flags. selectedPosition
                    // itself is updated when notifyDataSetChanged rebinds the rows.
                    if (position != selectedPosition) {

                        addresses.get(position).setSelectedForOrder(true);

                        if (selectedPosition != -1) {
                            addresses.get(selectedPosition).setSelectedForOrder(false);
                        }

                    }
                    // A full refresh makes every row rebind, so the check icons and
                    // selectedPosition follow the new flags.
                    notifyDataSetChanged();

                    PharmacySession.getInstance().setSelectedAddressForUSMail(addresses.get(position));
                    // The session keeps only non-header addresses, so its indices differ from
                    // adapter positions wherever a header comes before an address.
                    PharmacySession.getInstance().setMemberAddresses(filterSelectableAddresses(addresses));
                    listener.onAddressSelected(addresses.get(position));

                });
            }

            // The index passed is the item's place in the session's member address list (indexOf,
            // so -1 if it is absent), not the adapter position, because headers are left out of
            // that list.
            holder.editButton.setOnClickListener(v -> listener.onEditAddressClicked(addresses.get(position), PharmacySession.getInstance().getMemberAddresses().indexOf(item)));

            // This replaces the view-type tag set in onCreateViewHolder. The holder constructor
            // has already read that tag, so the tag now carries the bound address.
            holder.itemView.setTag(item);

        }
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }


    /**
     * Returns a new list of every address whose shippable type is not 2, in the same order, and
     * leaves the input unchanged. Example: types [0, 2, 1] give the first and third addresses.
     */
    public final List<Address> filterSelectableAddresses(List<Address> addresses) {
        List<Address> selectableAddresses = new ArrayList<>();
        for (Address address : addresses) {
            if (address.getShippableType() != 2) {
                selectableAddresses.add(address);
            }
        }

        return selectableAddresses;
    }


    /**
     * Holds the child views for one row. Fields for the other layout stay null, so a type-2 holder
     * sets only headerLayout and nonshippableAddressText.
     */
    public class AddressViewHolder extends RecyclerView.ViewHolder {

        public TextView addressLine1;
        public TextView addressLine2;
        public ImageView checkIcon;
        public ImageView alertIcon;
        public RelativeLayout addressRow;
        public TextView editButton;
        public LinearLayout headerLayout;
        public TextView nonshippableAddressText;

        public AddressViewHolder(View itemView) {
            super(itemView);

            // Reads the view type that onCreateViewHolder stored as the tag. The cast fails if the
            // tag is not an Integer, so holders have to be created through that method.
            int viewType = (int) itemView.getTag();

            if (viewType == 0 || viewType == 1) {
                addressLine1 = itemView.findViewById(IdRes.address_line1);
                addressLine1.setTypeface(typeface);
                addressLine2 = itemView.findViewById(IdRes.address_line2);
                addressLine2.setTypeface(typeface);
                addressRow = itemView.findViewById(IdRes.address_row);
                checkIcon = itemView.findViewById(IdRes.address_check);
                alertIcon = itemView.findViewById(IdRes.address_alert);
                editButton = itemView.findViewById(IdRes.edit_address);
            } else if (viewType == 2) {

                headerLayout = itemView.findViewById(IdRes.header_layout);

                nonshippableAddressText = itemView.findViewById(IdRes.nonshippable_address);
                nonshippableAddressText.setTypeface(typeface);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The shippable type doubles as the view type, so it has to be 0, 1 or 2 to match a layout
        // inflated in onCreateViewHolder.
        return addresses.get(position).getShippableType();
    }


    /**
     * Receives row taps: a selection from type-0 rows, and edit requests that carry the address's
     * index in the session's member list.
     */
    public interface AddressSelectionListener {
        void onAddressSelected(Address address);

        void onEditAddressClicked(Address address, int savedAddressIndex);
    }
}
