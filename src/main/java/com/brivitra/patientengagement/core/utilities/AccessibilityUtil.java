/*
 * Static helpers that read accessibility settings and send information to accessibility services.
 * The boolean checks read the system animator scale and the touch exploration state, and
 * announcements only go out when touch exploration is on. Role lists widget class names.
 * setAccessibilityRole installs a delegate that reports the chosen name in a view's node info, so
 * a view can be described as a different kind of widget than it is.
 */
package com.brivitra.patientengagement.core.utilities;

import android.app.ActionBar;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.provider.Settings;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.SlidingDrawer;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TabWidget;
import android.widget.TimePicker;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import java.util.Optional;

public final class AccessibilityUtil {

    private AccessibilityUtil() { }

    /**
     * Looked up by class; isTalkBackEnabled treats a missing manager as disabled.
     */
    public static AccessibilityManager getAccessibilityManager(Context context){
        return context.getSystemService(AccessibilityManager.class);
    }


    public static boolean isReduceAnimationsEnabled(Context context){
        // A missing setting falls back to 1.0, the normal speed, so an unset value counts as
        // animations enabled.
        float animationDuration = Settings.Global.getFloat(context.getContentResolver(),
                Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f);

        // Only an exact zero scale counts as reduced; for example, a scale of 0.5 still returns
        // false.
        return animationDuration == 0.0f;
    }



    /**
     * Returns false rather than throwing when the context is null or no manager is available,
     * because each Optional step short-circuits to the false default.
     */
    public static boolean isTalkBackEnabled(Context context) {
        // Touch exploration being enabled is used to detect TalkBack
        return Optional.ofNullable(context)
                .map(AccessibilityUtil::getAccessibilityManager)
                .map(AccessibilityManager::isTouchExplorationEnabled)
                .orElse(false);
    }

    public static void announceWithTalkBack(final Context context, final String message) {
        // Nothing is sent when touch exploration is off or the message is null, so callers can
        // pass optional text.
        if (isTalkBackEnabled(context) && message != null) {
            // An announcement event carries its spoken text in the event's text list, so the
            // message is added there before sending.
            AccessibilityEvent accessibilityEvent = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT);
            accessibilityEvent.getText().add(message);
            AccessibilityManager accessibilityManager = (AccessibilityManager) context
                    .getSystemService(Context.ACCESSIBILITY_SERVICE);
            accessibilityManager.sendAccessibilityEvent(accessibilityEvent);
        }
    }

    public static void announceWithTalkBack(final Context context, final int messageResId) {
        // The resource is resolved before the TalkBack check, so the context must be non-null even
        // when nothing will be announced.
        announceWithTalkBack(context, context.getString(messageResId));
    }

    /**
     * Sets the focus to a View and selects it for talkback.
     *
     * @param view The view to focus
     */
    public static void setAccessibilityFocusAndSelect(View view) {
        if (view == null) return;

        // The view is made focusable before the focused and selected events are sent, and those
        // two events go out in that order.
        view.setFocusable(true);
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
    }

    /**
     * Defines the possible roles for a view for talkback.
     */
    public enum Role {

        /**
         * NONE and VIEW_GROUP carry a null class name, which setAccessibilityRole writes into the
         * node info unchanged.
         */
        NONE(null),
        BUTTON(Button.class.getName()),
        CHECKBOX(CompoundButton.class.getName()),
        DROP_DOWN_LIST(Spinner.class.getName()),
        EDIT_TEXT(EditText.class.getName()),
        GRID(GridView.class.getName()),
        IMAGE(ImageView.class.getName()),
        /**
         * Reports the same class name as IMAGE, so both roles are described identically.
         */
        IMAGE_BUTTON(ImageView.class.getName()),
        LIST(AbsListView.class.getName()),
        RADIO_BUTTON(RadioButton.class.getName()),
        SEEK_CONTROL(SeekBar.class.getName()),
        SWITCH(Switch.class.getName()),
        TAB_BAR(TabWidget.class.getName()),
        TOGGLE_BUTTON(ToggleButton.class.getName()),
        VIEW_GROUP(null),
        WEB_VIEW(WebView.class.getName()),
        PAGER(ViewPager.class.getName()),
        CHECKED_TEXT_VIEW(CheckedTextView.class.getName()),
        PROGRESS_BAR(ProgressBar.class.getName()),
        ACTION_BAR_TAB(ActionBar.Tab.class.getName()),
        DRAWER_LAYOUT(DrawerLayout.class.getName()),
        SLIDING_DRAWER(SlidingDrawer.class.getName()),

        /* SOME CLASSES ARE NOT PUBLIC, WE USE STRING NAMES */

        ICON_MENU("com.android.internal.view.menu.IconMenuView"),

        TOAST(Toast.class.getName()),
        ALERT_DIALOG(AlertDialog.class.getName()),
        DATE_PICKER_DIALOG(DatePickerDialog.class.getName()),
        TIME_PICKER_DIALOG(TimePickerDialog.class.getName()),
        DATE_PICKER(DatePicker.class.getName()),
        TIME_PICKER(TimePicker.class.getName()),
        NUMBER_PICKER(NumberPicker.class.getName()),
        SCROLL_VIEW(ScrollView.class.getName()),
        HORIZONTAL_SCROLL_VIEW(HorizontalScrollView.class.getName()),

        KEYBOARD_KEY(Keyboard.Key.class.getName()),

        /**
         * A plain label rather than a widget class name; it is passed through like the others.
         */
        TALKBACK_EDIT_TEXT_OVERLAY("TalkbackEditTextOverlay");

        // The class name talkback uses to identify the type of View
        private final String className;

        // Simple constructor for initializing the className value
        Role(String value){
            className = value;
        }

        public String getClassName() {
            return className;
        }

    }

    /**
     * Replaces any delegate already set on the view, and role must be non-null. The class name is
     * read once here, so the node info always reports the role chosen at this call.
     */
    public static void setAccessibilityRole(View view, Role role){
        final String className = role.getClassName();
        view.setAccessibilityDelegate(new View.AccessibilityDelegate(){
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                // The default node info is filled in first, so only its class name is overwritten
                // and its other properties stay as the view set them.
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName(className);
            }
        });
    }
}
