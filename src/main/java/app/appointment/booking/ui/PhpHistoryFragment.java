/*
 * Shows one member's history screen: a header with the member's name and either a photo or
 * initials, above a list of items built by PhpHistoryAdapter. onCreateView reads the history list
 * and MRN from the fragment arguments, which the code expects to be present. initUI then sets up
 * the action bar, the list and the header. The first name, last name and photo are looked up from
 * DataServiceFacade by that MRN.
 */
package app.appointment.booking.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.Analytics;

import java.util.List;

import app.data.facade.DataServiceFacade;
import app.common.util.AppUtils;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.PHPListData;

public class PhpHistoryFragment extends Fragment  {

    private TextView memberNameText;
    private TextView emptyImageText;
    private ImageView memberImage;
    private LinearLayout headerLayout;
    private RecyclerView historyRecyclerView;
    private List<PHPListData> historyList;
    private PhpHistoryAdapter adapter;
    private FragmentManager fragmentManager;
    /**
     * Host activity, used as the Context for data lookups, fonts and colors.
     */
    private Context activity;
    private Bundle bundle;
    private Typeface typeface;
    private Bitmap userPhoto;
    private String mrn, memberFirstName;
    private DataServiceFacade memberManager;
    private View dividerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup
            viewGroup, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.php_history_list_fragment, viewGroup, false);

        activity = getActivity();
        bundle = getArguments();
        memberManager = DataServiceFacade.getInstance(activity);
        // The activity's support FragmentManager is passed to the adapter so that a tapped row can
        // replace this screen in fragment_container.
        fragmentManager = getActivity().getSupportFragmentManager();
        // The list arrives serialized under phpHistoryList. The cast is unchecked, and the code
        // that follows expects a non-null list.
        historyList = (List<PHPListData>) bundle.getSerializable("phpHistoryList");
        mrn = bundle.getString("mrn");
        initUI(rootView);
        Analytics.getInstance().logScreenEvent(activity, "PHP History");
        return rootView;

    }
    /**
     * Casts the host to AppCompatActivity and uses its support action bar to enable the up arrow,
     * set the title and clear the icon.
     */
    private void initUI(View view) {

        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(activity.getString(R.string.txt_health_reminders));
        ((AppCompatActivity) getActivity()).getSupportActionBar().setIcon(null);
        memberNameText = (TextView)view.findViewById(R.id.php_membername);
        memberImage = (ImageView)view.findViewById(R.id.php_member_img);
        historyRecyclerView = (RecyclerView) view.findViewById(R.id.history_list);
        emptyImageText = (TextView)view.findViewById(R.id.empty_img_txt);
        headerLayout = (LinearLayout) view.findViewById(R.id.php_item_header_layout);
        dividerView = (View) view.findViewById(R.id.divider_line);
        dividerView.setBackgroundColor(ContextCompat.getColor(activity,R.color.change_doctor_bckgrnd));
        typeface = AppUtils.setFontStyle(activity, "Roboto-Regular.ttf");
        // The adapter and a vertical layout manager are attached only when there are items; an
        // empty list leaves the RecyclerView without an adapter.
        if(historyList.size() > 0) {
            adapter = new PhpHistoryAdapter(activity, fragmentManager, historyList);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
            ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
            historyRecyclerView.setAdapter(adapter);
            historyRecyclerView.setLayoutManager(layoutManager);

        }
        memberNameText.setTypeface(typeface);
        // The name and photo are fetched by the MRN after it passes through handleStrNull.
        memberFirstName = memberManager.getMemberFirstName(activity, AppUtils.handleStrNull(mrn));
        memberNameText.setText(memberFirstName);
        headerLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.php_cardview_list_background_color));
        userPhoto = memberManager.getUserPhoto(activity, AppUtils.handleStrNull(mrn));
        // With no stored photo, initials built from the first and last names replace the image
        // view. Otherwise the photo is shown after passing through getRoundedRectBitmap.
        if(userPhoto == null) {
            emptyImageText.setVisibility(View.VISIBLE);
            memberImage.setVisibility(View.GONE);
            emptyImageText.setText(AppUtils.getInitialsToDisplay(memberFirstName,
                    memberManager.getMemberLastName(activity, AppUtils.handleStrNull(mrn))));

        }else{
            emptyImageText.setVisibility(View.GONE);
            memberImage.setVisibility(View.VISIBLE);
            memberImage.setImageBitmap(AppUtils.getRoundedRectBitmap(userPhoto));
        }



    }

}
