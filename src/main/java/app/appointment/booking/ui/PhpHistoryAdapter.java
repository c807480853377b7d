/*
 * Lists history items in a RecyclerView and opens a detail screen when a row is tapped.
 * onBindViewHolder fills in the status, care-path name, last completed date and next due date for
 * each item. A tap on the row calls openItemDetails with the bound position. openItemDetails
 * copies the item's fields into a Bundle under fixed keys and hands it to a new PhpDetailFragment.
 * It then swaps that fragment into fragment_container through the shared FragmentManager and adds
 * it to the back stack. Nothing opens while no network is available.
 */
package app.appointment.booking.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.common.util.AppUtils;
import app.common.util.DateUtils;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.PHPListData;

/*** 
 * This class is used as adapter for History recycler view
 ***/

public class PhpHistoryAdapter extends
        RecyclerView.Adapter<PhpHistoryAdapter.PhpHistoryViewHolder> {

    /**
     * The list is shared with the caller, not copied, and is read by position.
     */
    private final List<PHPListData> items;
    private FragmentManager fragmentManager;
    private final Context context;
    /**
     * Item last opened by openItemDetails; it is read only there, right after being set.
     */
    private PHPListData selectedItem;
    private final Typeface regularFont;
    private final Typeface boldFont;
    private final Typeface mediumFont;

    /**
     * Fonts are applied once when each holder is built. This works because the adapter's final
     * font fields are set in its constructor, before any holder exists.
     */
    public class PhpHistoryViewHolder extends RecyclerView.ViewHolder   {

        private TextView nextDueLabel;
        private TextView nextDueText;
        private TextView stateText;
        private TextView titleText;
        private TextView lastCompletedLabel;
        private TextView lastCompletedText;
        private RelativeLayout nonDueLayout;


        public PhpHistoryViewHolder(View view) {
            super(view);
            stateText = (TextView) view.findViewById(R.id.non_due_state_txt);
            titleText = (TextView) view.findViewById(R.id.non_due_title_txt);
            lastCompletedLabel = (TextView) view.findViewById(R.id.last_completed_text);
            lastCompletedText = (TextView) view.findViewById(R.id.last_completed_date_txt);
            nextDueLabel = (TextView) view.findViewById(R.id.next_due_text);
            nextDueText = (TextView) view.findViewById(R.id.next_due_value);
            nonDueLayout = (RelativeLayout) view.findViewById(R.id.php_non_due_layout);
            stateText.setTypeface(mediumFont);
            titleText.setTypeface(boldFont);
            lastCompletedText.setTypeface(regularFont);
            nextDueText.setTypeface(regularFont);
            lastCompletedLabel.setTypeface(regularFont);
            nextDueLabel.setTypeface(regularFont);
        }

    }

    public PhpHistoryAdapter(Context context, FragmentManager fragmentManager, List<PHPListData> items) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.items = items;
        regularFont = AppUtils.setFontStyle(context, "Roboto-Regular.ttf");
        boldFont = AppUtils.setFontStyle(context, "Roboto-Bold.ttf");
        mediumFont = AppUtils.setFontStyle(context, "Roboto-Medium.ttf");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(PhpHistoryViewHolder viewHolder,final int position) {
        // Text fields go through handleStrNull before display; the last completed date is
        // formatted first.
        viewHolder.stateText.setText(AppUtils.handleStrNull(items.get(position).getstatusShort()));
        viewHolder.titleText.setText(AppUtils.handleStrNull(items.get(position).getCarepathName()));
        viewHolder.lastCompletedText.setText(AppUtils.handleStrNull(DateUtils.formatOriginalDueDate(items.get(position).getLastServiceDate())));
        // A new listener is set on each bind and captures this bind's position, so a recycled row
        // opens the item it now shows.
        viewHolder.nonDueLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openItemDetails(position);
            }
        });
        // Next due text prefers the formatted due date, then the preformatted due-date string, and
        // otherwise stays blank. The blank branch clears text that a recycled row may still hold
        // from an earlier item.
        if(items.get(position).getDueDate()!= null) {
            viewHolder.nextDueText.setText(DateUtils.formatOriginalDueDate(items.get(position).getDueDate()));
        } else if(items.get(position).getdueDateString() != null) {
            viewHolder.nextDueText.setText(items.get(position).getdueDateString());
        }
        else {
            viewHolder.nextDueText.setText("");
        }
    }

    @Override
    public PhpHistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int arg1) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.php_history_list_item, viewGroup, false);
        return new PhpHistoryViewHolder(itemView);
    }

    private void openItemDetails(int position){
        Fragment fragment;
        Bundle bundle = new Bundle();
        // Without a network the tap does nothing, and no fragment is created.
        boolean isConnected = AppUtils.checkNetworkAvailablity(context);
        if(!isConnected){
            return;
        }
        fragment = new PhpDetailFragment();
        selectedItem = items.get(position);
        // For a member of type primary, compared without case, the you_text string is appended to
        // the first name; other members get the first name alone.
        if(items.get(position)!= null && "primary".equalsIgnoreCase(selectedItem.getMemberType()))
            bundle.putString("php_member_name", selectedItem.getMemberFname() + context.getString(R.string.you_text));
        else
            bundle.putString("php_member_name", selectedItem.getMemberFname());
        bundle.putInt("php_member_id", selectedItem.getMemberId());
        bundle.putString("php_member_mrn", selectedItem.getMrn());
        // These string fields become an empty string when null, so the detail screen gets a value
        // for each of these keys. The keys from the content URL on are passed as they are and may
        // be null.
        bundle.putString("php_item_statusstr", selectedItem.getStatus() != null ? selectedItem.getStatus() : "");
        bundle.putString("php_care_path_name", selectedItem.getCarepathName() != null ? selectedItem.getCarepathName() : "");
        bundle.putInt("php_item_statusid", selectedItem.getStatusId());
        bundle.putString("php_item_due_date", selectedItem.getDueDate() != null ? selectedItem.getDueDate() : "");
        bundle.putString("php_item_status_short", selectedItem.getstatusShort() != null ? selectedItem.getstatusShort() : "");
        bundle.putString("php_item_status_long", selectedItem.getstatusLong() != null ? selectedItem.getstatusLong() : "");
        bundle.putString("php_item_original_date", selectedItem.getOriginalDueDate() != null ? selectedItem.getOriginalDueDate() : "");
        bundle.putString("php_item_last_received", selectedItem.getLastServiceDate() != null ? selectedItem.getLastServiceDate() : "");
        bundle.putString("php_item_due_date_string", selectedItem.getdueDateString() != null ? selectedItem.getdueDateString() : "");
        bundle.putString("php_item_conten_url", selectedItem.getLongDescription());
        bundle.putString("php_item_appointment_book_date",selectedItem.getappointmentBookedDate());
        bundle.putString("php_itemId",selectedItem.getPhpItemId());
        bundle.putString("php_item_group",selectedItem.getgroup());
        bundle.putString("ealert_content",selectedItem.getealertContent());
        bundle.putString("ealert_ID",selectedItem.getealertId());
        bundle.putString("eAlert_ReadDate",selectedItem.getealertReadDate());
        bundle.putString("eAlert_Suppressed",selectedItem.getealertSuppressed());
        bundle.putString("uiHint",selectedItem.getuiHint());
        bundle.putString("php_carepath_code",selectedItem.getCarepathCode());


        // Arguments are set before the transaction runs. replace puts the detail fragment in
        // fragment_container, and addToBackStack(null) lets back navigation return to this list.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        fragment.setArguments(bundle);
        if(fragment.isAdded()){
            transaction.show(fragment);
        }else {
            transaction.replace(R.id.fragment_container, fragment);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

}
