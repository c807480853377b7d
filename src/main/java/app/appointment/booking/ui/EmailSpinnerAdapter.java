/*
 * Supplies the rows of a mailbox-choice spinner built from EmailSpinnerData entries. Both the
 * collapsed selection and the drop-down rows go through getCustomView, and its checkFlag argument
 * tells the two apart. Each row's layout depends on the member count that DataServiceFacade
 * reports. With one member, Sent and Inbox Messages rows are centered on grey; otherwise inbox
 * entries show an "everyone" row with small member photos, and other entries show one circular
 * photo and a full name. The dropDown field is set by getDropDownView and cleared by getView
 * before they delegate, and it decides whether a row gets a click handler.
 */
package app.appointment.booking.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import app.common.util.AppUtils;
import app.data.facade.DataServiceFacade;
import app.mail.sent.SentMessagesFragment;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.EmailSpinnerData;

public class EmailSpinnerAdapter extends ArrayAdapter<EmailSpinnerData> {
    private final Context context;
    private final List<EmailSpinnerData> members;
    private final DataServiceFacade memberStore;
    /**
     * Reloaded on every row bind rather than once in the constructor.
     */
    private Typeface typeface;
    /**
     * Holds only the photo built for the most recently bound member row.
     */
    private RoundedBitmapDrawable memberPhoto;
    /**
     * True while drop-down rows are being built; read by getCustomView to decide whether to attach
     * the navigation click handler, and reset to false after a click.
     */
    private boolean dropDown;

    public EmailSpinnerAdapter(Context context, int textViewResourceId, List<EmailSpinnerData> objects, int mode) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.members = objects;
        this.memberStore = DataServiceFacade.getInstance(context);
    }

    /**
     * A null list gives zero rows. A list of exactly two entries reports one row, so position 0 is
     * the only one asked for; for example, two entries show one row. Any other size is reported
     * unchanged.
     */
    @Override
    public int getCount() {
        if (members == null) {
            return 0;
        } else if(members.size() == 2) {
            return members.size() - 1;
        } else {
            return members.size();
        }
    }

    /**
     * Inflates email_spinner_item only when there is no view to recycle, then picks the entry,
     * styles it by member count and entry name, and fills the photo strip and separator. It strips
     * decorations for the collapsed view and finally attaches a click handler if needed. Later
     * steps override earlier ones, so their order matters.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent, boolean checkFlag) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.email_spinner_item, parent, false);
        }
        EmailSpinnerData data;
        int intListCount = memberStore.getMemberListCount(context);
        // With a single member the position is ignored and the last entry is always shown; with
        // two entries, for example, index 1 is shown.
        if(intListCount == 1){
            int listSize = members.size()-1;
            data = members.get(listSize);
        } else{
            data = members.get(position);
        }
        typeface = AppUtils.setFontStyle(context, "Roboto-Medium.ttf");
        final String memberName = data.getMemberName();
        TextView name = (TextView) convertView.findViewById(R.id.email_member_text);
        name.setTypeface(typeface);
        name.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        RelativeLayout rlEveryOne = (RelativeLayout) convertView.findViewById(R.id.rl_everyone);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_member_image);
        // Constant 1, compared both with the member count and with the list size below.
        final int personId = 1;
        // Single-member layout: no photo, centered text on grey. Only the two names Sent Messages
        // and Inbox Messages get their text replaced here; any other name leaves the row's text as
        // it was.
        if (memberStore.getMemberListCount(context) == personId) {
            imageView.setVisibility(View.GONE);
            name.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            convertView.findViewById(R.id.emailitemlayout).setBackgroundColor(ContextCompat.getColor(context,R.color.personal_doctor_grey));
            if ("Sent Messages".equalsIgnoreCase(memberName)) {
                name.setText(R.string.eyd_sent_messages);
            } else if ("Inbox Messages".equalsIgnoreCase(memberName)) {
                name.setText(R.string.eyd_inbox_messages);
            }
        }else if(!"Inbox".equalsIgnoreCase(memberName) && !"Inbox − All".equalsIgnoreCase(memberName) && !"Inbox - All".equalsIgnoreCase(memberName)) {
            if ("Sent Messages".equalsIgnoreCase(memberName)) {
                rlEveryOne.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                name.setText(R.string.eyd_sent_messages);
                name.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                convertView.findViewById(R.id.emailitemlayout).setBackgroundColor(ContextCompat.getColor(context, R.color.personal_doctor_grey));
            } else if ("Inbox Messages".equalsIgnoreCase(memberName)) {
                rlEveryOne.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                name.setText(R.string.eyd_inbox_messages);
                name.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                convertView.findViewById(R.id.emailitemlayout).setBackgroundColor(ContextCompat.getColor(context, R.color.personal_doctor_grey));
            }else {
                // Ordinary member row: the photo is looked up by getMemberMRN, made circular, and
                // shown beside the first and last name on white.
                rlEveryOne.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                memberPhoto = makeCircularPhoto(context, memberStore.getUserPhotoOrDefault(context, data.getMemberMRN()));
                imageView.setImageDrawable(memberPhoto);
                name.setText(data.getMemberFirstName() + " " + data.getMemberLastName());
                convertView.findViewById(R.id.emailitemlayout).setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }
        } else {
            // Inbox entries show the everyone row in place of a single photo.
            rlEveryOne.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            name.setText(R.string.everyone);
            name.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            convertView.findViewById(R.id.emailitemlayout).setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        }

        // Runs for every row whatever branch was taken, so the small photos depend only on the
        // member count.
        bindMemberPhotos(convertView);
        // The separator is shown only when the list has more than one entry, and it is hidden on
        // the last counted row. With four entries, positions 0 to 2 show it and position 3 hides
        // it.
        if(members.size() > personId) {
            View line = convertView.findViewById(R.id.lineview);
            if (position != getCount() - 1) {
                line.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.GONE);
            }
        }
        // Collapsed selection view: hides the line, everyone row and photo, and uses blue text on
        // white. Inbox names are shown as the all-messages string instead.
        if(!checkFlag) {
            convertView.findViewById(R.id.lineview).setVisibility(View.GONE);
            rlEveryOne.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            name.setVisibility(View.VISIBLE);
            name.setTextColor(ContextCompat.getColor(context, R.color.blue_lp));
            convertView.findViewById(R.id.emailitemlayout).setBackgroundResource(R.color.white);
            if ("Inbox".equalsIgnoreCase(memberName) || "Inbox − All".equalsIgnoreCase(memberName) || "Inbox - All".equalsIgnoreCase(memberName)) {
                name.setText(R.string.eyd_all_messages);
            }
        }
        // The click handler is attached only for drop-down rows when there is a single member.
        if(memberStore.getMemberListCount(context) == personId) {
            if (dropDown) {
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sent Messages opens the sent list; Inbox Messages pops back to the
                        // previous screen.
                        if ("Sent Messages".equalsIgnoreCase(memberName)) {
                            openSentFragment();
                        } else if ("Inbox Messages".equalsIgnoreCase(memberName)) {
                            goBack();
                        }
                        dropDown = false;
                        // Simulate a back press to close the spinner's drop-down
                        View rootView = parent.getRootView();
                        rootView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                        rootView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    }
                });
            }
        }
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Must be set before delegating, because getCustomView reads it when deciding on the click
        // handler.
        dropDown = true;
        return getCustomView(position, convertView, parent, true);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cleared so the collapsed view never gets the navigation click handler.
        dropDown = false;
        return getCustomView(position, convertView, parent,false);
    }

    /**
     * Requires the context to be an AppCompatActivity, or the cast throws ClassCastException.
     * Replaces fragment_container and adds the change to the back stack under "sentlist", so Back
     * returns to the previous fragment.
     */
    private void openSentFragment(){
        FragmentTransaction ft = ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction();
        Fragment fragment = new SentMessagesFragment();
        ft.replace(R.id.fragment_container, fragment, "sentlist");
        ft.addToBackStack("sentlist");
        ft.commit();
    }

    /**
     * Draws the photo on a white square slightly larger than its shorter side and strokes a light
     * grey ring on top. The result is wrapped in a drawable with rounded corners. For a 100x80
     * source: min is 80, the canvas is 83x83, and the corner radius is 40.
     */
    private RoundedBitmapDrawable makeCircularPhoto(Context context, Bitmap src) {
        int width = src.getWidth();
        int height = src.getHeight();

        int newDimen = Math.min(width, height) / 2;
        int min = Math.min(width, height);
        int inset = 3;
        int borderWidth = 6;

        Bitmap circularBitmap = Bitmap.createBitmap(min + inset, min + inset, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circularBitmap);
        canvas.drawColor(Color.WHITE);
        // The offsets align the source's right and bottom edges near the canvas edges. For 100x80,
        // the drawing starts at (-17, 4), so a wider image is cropped from the left.
        canvas.drawBitmap(src, (min + inset) - width, min + 4 - height, null);

        Paint borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(Color.LTGRAY);
        int radXY = canvas.getWidth() / 2;

        // The ring is centered on the canvas, but its radius is half the source width. For the
        // 100x80 example that is center 41 and radius 50.
        canvas.drawCircle(radXY, radXY, src.getWidth() / 2, borderPaint);

        RoundedBitmapDrawable dr = RoundedBitmapDrawableFactory.create(context.getResources(), circularBitmap);
        dr.setCornerRadius(newDimen);
        dr.setAntiAlias(true);
        return dr;
    }

    /**
     * Requires the context to be an Activity.
     */
    private void goBack(){
        ((Activity) context).onBackPressed();
    }
    /**
     * Fills the three small photo views from entries 1 to 3, skipping index 0. With two members,
     * entries 1 and 2 are shown and the third view is hidden. With one member nothing changes. Any
     * other count reads entries 1, 2 and 3, so the list must then hold at least four entries.
     */
    private void bindMemberPhotos(View view) {
        ImageView imgUserProfile = (ImageView) view.findViewById(R.id.iv_member1);
        ImageView imgUserProfile1 = (ImageView) view.findViewById(R.id.iv_member2);
        ImageView imgUserProfile2 = (ImageView) view.findViewById(R.id.iv_member3);

        final int oneMember =1;
        final int twoMembers =2;

        if (memberStore.getMemberListCount(context) == twoMembers) {
            imgUserProfile.setImageDrawable(makeCircularPhoto(context, AppUtils.getRoundedRectBitmap(memberStore.getUserPhotoOrDefault(context, members.get(1).getMemberMRN()))));
            imgUserProfile1.setImageDrawable(makeCircularPhoto(context, AppUtils.getRoundedRectBitmap(memberStore.getUserPhotoOrDefault(context, members.get(2).getMemberMRN()))));
            imgUserProfile2.setVisibility(View.GONE);
        } else if (memberStore.getMemberListCount(context) != oneMember) {
            imgUserProfile.setImageDrawable(makeCircularPhoto(context, AppUtils.getRoundedRectBitmap(memberStore.getUserPhotoOrDefault(context, members.get(1).getMemberMRN()))));
            imgUserProfile1.setImageDrawable(makeCircularPhoto(context, AppUtils.getRoundedRectBitmap(memberStore.getUserPhotoOrDefault(context, members.get(2).getMemberMRN()))));
            imgUserProfile2.setImageDrawable(makeCircularPhoto(context, AppUtils.getRoundedRectBitmap(memberStore.getUserPhotoOrDefault(context, members.get(3).getMemberMRN()))));
        }
    }

}
