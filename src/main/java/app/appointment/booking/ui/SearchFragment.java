package app.appointment.booking.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import analytics.Analytics;

import app.appointment.state.AppState;
import app.common.util.AppUtils;

import org.kp.tpmg.preventivecare.R;

/**
 * This class provides methods for displaying search url.
 */

public class SearchFragment extends Fragment implements View.OnClickListener {

    private View rootView;
    private EditText searchView;
    private ImageView clearImage;
    private Button findButton;
    private Context context;

    /**
     * Logs the search event and opens the search results
     */
    private void performSearch() {

        Analytics.getInstance().logEvent(context, "search",
                "Action","Search MDO Web");
        // This value is only logged. openSearchUrl reads the field again on its own.
        String searchContent = searchView.getText().toString().trim().toString();
        Analytics.getInstance().logEvent(context, "search",
                "Type",searchContent);
        openSearchUrl();
    }

    /**
     * Opens the configured search url with the entered text
     */
    private void openSearchUrl() {

        String searchContent = searchView.getText().toString().trim().toString();
        String url = AppUtils.getKeyValueFromConFigMapAppProfile("kpSearchUrl");
        // With no configured search URL, an error dialog is shown and nothing is opened.
        if(url == null) {
            AppUtils.showErrorDialog(context);
            return;
        }

        // Empty or whitespace-only input opens nothing and shows no message.
        if(!searchContent.isEmpty()) {
            // The text is percent-encoded, spaces become '+', and it is appended to the configured
            // URL. For example, "flu shot" becomes url + "flu+shot".
            searchContent = Uri.encode(searchContent).replaceAll("%20", "+");
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url +searchContent)));
        }

    }

    /**
     * Initialize UI components
     *
     * @param myFragmentView Fragment view
     */
    private void initUI(View myFragmentView) {

        // This is required for onCreateOptionsMenu to be called. The cast below assumes the host
        // is an AppCompatActivity with a support action bar.
        setHasOptionsMenu(true);
        ((AppCompatActivity) (getActivity())).getSupportActionBar().setTitle(getString(R
                .string.nav_app_name));
        searchView = (EditText) myFragmentView.findViewById(R.id.search_view);
        clearImage = (ImageView) myFragmentView.findViewById(R.id.clear_image);

        TextView txtHeader = myFragmentView.findViewById(R.id.txt_header);
        txtHeader.setTypeface(AppUtils.setFontStyle(context, "Roboto-Regular.ttf"));
        TextView txtInfo = myFragmentView.findViewById(R.id.txt_info);
        txtInfo.setTypeface(AppUtils.setFontStyle(context, "Roboto-Regular.ttf"));

        findButton = (Button) myFragmentView.findViewById(R.id.btn_find);
        findButton.setTypeface(AppUtils.setFontStyle(context, "Roboto-Medium.ttf"));
        findButton.setOnClickListener(this);
        searchView.addTextChangedListener(new SearchTextWatcher());
        clearImage.setOnClickListener(this);

    }

    /**
     *Handle event
     * @param view the clicked view
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_find:
                performSearch();
                break;

            case R.id.clear_image:
                searchView.setText("");
                // Clearing the text also resets the shared click flag in AppState.
                AppState.getInstance().setClickFlg(false);
                break;

            default:
                // Do nothing
                break;
        }

    }

    /**
     * Sets up the options menu
     * @param menu         the options menu
     * @param menuInflater inflater for the menu
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // This clears the items already contributed by the host before the close menu is inflated,
        // so only this fragment's menu shows.
        menu.clear();
        super.onCreateOptionsMenu(menu, menuInflater);

        menuInflater.inflate(R.menu.kp_search_cancel, menu);
    }

    /**
     * Inflates the search layout and initializes its views
     * @param inflater           inflater for the layout
     * @param container          parent view
     * @param savedInstanceState saved state
     * @return the fragment view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // The context must be set before initUI, which uses it for fonts and colours.
        context = getActivity();
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.layout_search, container, false);
        initUI(rootView);

        return rootView;
    }

    /**
     * Closes the screen when the close item is selected
     * @param menuItem the selected item
     * @return always true
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        // Only menu_close finishes the host activity. Every item is still reported as handled.
        switch (menuItem.getItemId()) {
            case R.id.menu_close:
                getActivity().finish();
                break;
        }
        return true;
    }

    /**
     * Handle text change events
     */
    private class SearchTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The clear icon shows only while there is text. afterTextChanged repeats the same
            // rule.
            if (s != null && s.length() > 0) {
                clearImage.setVisibility(View.VISIBLE);
                clearImage.setBackgroundResource(R.drawable.close_white);
            } else {
                clearImage.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            String textStr = s.toString();

            // Whitespace-only text counts as non-empty here, so the button looks active even
            // though the trimmed search would do nothing.
            if (textStr != null && textStr.isEmpty()) {
                findButton.setBackgroundResource(R.drawable.search_button_inactive_style);
                findButton.setTextColor(ContextCompat.getColor(context,
                        R.color.search_button_txt_inactive));
            } else {
                findButton.setBackgroundResource(R.drawable.search_button_active_style);
                findButton.setTextColor(ContextCompat.getColor(context, R.color.blue_lp));
            }
            if (textStr != null && textStr.length() > 0) {
                clearImage.setVisibility(View.VISIBLE);
                clearImage.setBackgroundResource(R.drawable.close_white);
            } else {
                clearImage.setVisibility(View.GONE);
            }
        }
    }
}
