package us.zoom.zphone.zpbx.ui.livetranscript;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.view.ZMSearchBar;

import us.zoom.videomeetings.R;

/**
 * The live transcript's search field: the text to look for and, while searching, the match shown
 * out of how many (e.g. "2/5") with buttons to step to the previous and next match, and Cancel.
 * Stepping tells the operate listener the match's 1-based position; Cancel clears the text and
 * tells both listeners.
 */
public class PBXLiveTranscriptSearchBar extends LinearLayout {

    /** Told which match is shown (1-based; 0 for none), whether by a tap, and of Cancel. */
    public interface OnSearchOperateListener {
        void onSearchIndexChanged(int pos, boolean clicked);

        void onCancel();
    }

    private EditText editText;
    private TextView txtResult;
    private Button btnPrev;
    private Button btnNext;
    private Button btnCancel;
    @Nullable
    private ZMSearchBar.OnSearchBarListener searchBarListener;
    @Nullable
    private OnSearchOperateListener operateListener;
    private int resultCount;
    private int resultIndex;

    public PBXLiveTranscriptSearchBar(@NonNull Context context) {
        super(context);
        init();
    }

    public PBXLiveTranscriptSearchBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        editText = new EditText(getContext());
        editText.setSingleLine(true);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        txtResult = new TextView(getContext());
        addView(txtResult);
        btnPrev = new Button(getContext());
        btnPrev.setText("<");
        btnPrev.setOnClickListener(v -> step(-1));
        addView(btnPrev);
        btnNext = new Button(getContext());
        btnNext.setText(">");
        btnNext.setOnClickListener(v -> step(1));
        addView(btnNext);
        btnCancel = new Button(getContext());
        btnCancel.setText(R.string.zm_btn_cancel);
        btnCancel.setOnClickListener(v -> cancel());
        addView(btnCancel);
        showSearchControls(false);
    }

    @Nullable
    public EditText getEditText() {
        return editText;
    }

    /** The text to look for. */
    @NonNull
    public String getText() {
        return editText.getText() == null ? "" : editText.getText().toString();
    }

    public void setOnSearchBarListener(@Nullable ZMSearchBar.OnSearchBarListener listener) {
        if (searchBarListener != null) {
            editText.removeTextChangedListener(searchBarListener);
        }
        searchBarListener = listener;
        if (listener != null) {
            editText.addTextChangedListener(listener);
        }
        editText.setOnEditorActionListener(listener);
    }

    public void setSearchOperateListener(@Nullable OnSearchOperateListener listener) {
        operateListener = listener;
    }

    public void enterSearchMode() {
        showSearchControls(true);
    }

    /** Leaves searching: the result is cleared and the search buttons hidden; the typed text stays. */
    public void exitSearchMode() {
        showSearchControls(false);
        resultCount = 0;
        resultIndex = 0;
        txtResult.setText("");
    }

    /** A search found [count] matches: the first is shown (none when there are none). */
    public void setSearchResultCount(int count) {
        resultCount = Math.max(count, 0);
        resultIndex = resultCount > 0 ? 1 : 0;
        showResult(false);
    }

    /** No search result: nothing is shown as found. */
    public void resetSearchResult() {
        resultCount = 0;
        resultIndex = 0;
        showResult(false);
    }

    /** The text of the row whose match is shown, read out with the result. */
    public void setSelectedResultText(@Nullable String text) {
        txtResult.setContentDescription(text);
    }

    private void step(int delta) {
        if (resultCount == 0) {
            return;
        }
        resultIndex = (resultIndex - 1 + delta + resultCount) % resultCount + 1;
        showResult(true);
    }

    private void showResult(boolean clicked) {
        txtResult.setText(resultIndex + "/" + resultCount);
        if (operateListener != null) {
            operateListener.onSearchIndexChanged(resultIndex, clicked);
        }
    }

    private void cancel() {
        editText.setText("");
        if (searchBarListener != null) {
            searchBarListener.onClearSearch();
        }
        if (operateListener != null) {
            operateListener.onCancel();
        }
    }

    private void showSearchControls(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        txtResult.setVisibility(visibility);
        btnPrev.setVisibility(visibility);
        btnNext.setVisibility(visibility);
        btnCancel.setVisibility(visibility);
    }
}
