package us.zoom.zphone.zpbx.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.model.ZmBuddyMetaInfo;

/**
 * A contact row of the phone's address search: the contact's name (in a search, the part that
 * matches the typed filter in bold), its email when a row shows one, and a check mark for lists
 * where several contacts are picked. A tap on a row is the list's item click.
 */
public class IMAddrPbxSearchItemView extends LinearLayout implements View.OnClickListener {

    @Nullable
    protected TextView txtScreenName;
    @Nullable
    protected TextView txtEmail;
    @Nullable
    protected ImageView imgMultiChecked;

    public IMAddrPbxSearchItemView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public IMAddrPbxSearchItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(@NonNull Context context) {
        inflate(context, R.layout.zm_im_addr_pbx_search_item, this);
        txtScreenName = findViewById(R.id.txtScreenName);
        txtEmail = findViewById(R.id.txtEmail);
        imgMultiChecked = findViewById(R.id.imgMultiChecked);
    }

    /**
     * Shows a contact. In search mode the first match of filter in the name is bold. The row has
     * no presence, avatar or app-user mark, so the other flags change nothing here.
     */
    public void setBuddyListItem(@Nullable ZmBuddyMetaInfo item, @Nullable String filter, boolean needIndicateZoomUser,
                                 boolean showPresence, boolean showAvatar, boolean isSearchMode, int position,
                                 @Nullable Object extra) {
        if (txtScreenName == null) {
            return;
        }
        String name = item == null || item.getScreenName() == null ? "" : item.getScreenName();
        int start = filter == null || filter.isEmpty() ? -1
                : name.toLowerCase(Locale.getDefault()).indexOf(filter.toLowerCase(Locale.getDefault()));
        if (isSearchMode && start >= 0) {
            SpannableString text = new SpannableString(name);
            text.setSpan(new StyleSpan(Typeface.BOLD), start, start + filter.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtScreenName.setText(text);
        } else {
            txtScreenName.setText(name);
        }
    }

    public void setMultiCheckedVisibility(int visibility) {
        if (imgMultiChecked != null) {
            imgMultiChecked.setVisibility(visibility);
        }
    }

    /** The check mark: filled when the contact is picked, empty otherwise. */
    public void setmMultiImgChecked(boolean checked) {
        if (imgMultiChecked != null) {
            imgMultiChecked.setSelected(checked);
            imgMultiChecked.setImageResource(checked ? R.drawable.zm_blue_checkmarks : 0);
        }
    }

    /** The row takes no taps of its own; the list it sits in handles them. */
    @Override
    public void onClick(View v) {
    }
}
