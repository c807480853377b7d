/*
 * A ListView adapter for the navigation drawer: each NavDrawerItem becomes a row with an icon, a
 * title and an optional counter, while position 11 is always a separator line. Two view types keep
 * recycled rows matched to their kind, and the row holder is kept as the view's tag so recycled
 * rows skip the view lookups. menuTextIds and counterIds are parallel arrays indexed by position
 * that reassign the view ids of the title and counter on each bind. The row layout depends on
 * whether the hosting context is KpLandingPage.
 */
package app.appointment.booking.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import app.common.util.AppUtils;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.NavDrawerItem;
import org.kp.tpmg.preventivecare.alpha.view.KpLandingPage;

/**
 * Adapter for the list items in the navigation drawer
 */
public class NavDrawerAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<NavDrawerItem> navDrawerItems;
    /**
     * The holder caches a row's three views; its static accessors take the holder explicitly, and
     * each setter returns the value it stored.
     */
    public static class NavItemViewHolder {
        public ImageView icon;
        public TextView title;
        public TextView counter;
        public static ImageView getIcon(NavItemViewHolder holder) {
            return holder.icon;
        }
        public static TextView getTitle(NavItemViewHolder holder) {
            return holder.title;
        }
        public static TextView getCounter(NavItemViewHolder holder) {
            return holder.counter;
        }
        public static ImageView setIcon(NavItemViewHolder holder, ImageView value) {
            holder.icon = value;
            return value;
        }
        public static TextView setCounter(NavItemViewHolder holder, TextView value) {
            holder.counter = value;
            return value;
        }
        public static TextView setTitle(NavItemViewHolder holder, TextView value) {
            holder.title = value;
            return value;
        }
    }

    public final Typeface mediumTypeface;
    public final Typeface regularTypeface;

    /**
     * Holds fifteen ids indexed by position, so a list with more than fifteen items throws
     * ArrayIndexOutOfBoundsException when a row past index 14 is bound.
     */
    public int[] menuTextIds = {R.id.txt_nav_menu_home,
            R.id.txt_nav_menu_healthreminder,
            R.id.txt_nav_menu_appointments,
            R.id.txt_nav_menu_pastvisit,
            R.id.txt_nav_menu_evisit,
            R.id.txt_nav_menu_test_results,
            R.id.txt_nav_menu_email,
            R.id.txt_nav_menu_refill_prescription,
            R.id.txt_nav_menu_getcare,
            R.id.txt_nav_menu_questionnaire,
            R.id.txt_nav_menu_empty,
            R.id.txt_nav_menu_contact,
            R.id.txt_nav_menu_location,
            R.id.txt_nav_menu_timelytips,
            R.id.txt_nav_menu_settings};

    /**
     * Also indexed by position, but an id from this array is applied only when that row's counter
     * is non-zero.
     */
    public int[] counterIds = {R.id.txt_nav_counter_empty,
            R.id.txt_nav_counter_healthreminder,
            R.id.txt_nav_counter_appointments,
            R.id.txt_nav_counter_empty,
            R.id.txt_nav_counter_empty,
            R.id.txt_nav_counter_empty,
            R.id.txt_nav_counter_empty,
            R.id.txt_nav_counter_email,
            R.id.txt_nav_counter_empty,
            R.id.txt_nav_counter_empty,
            R.id.txt_nav_counter_empty,
            R.id.txt_nav_counter_empty,
            R.id.txt_nav_counter_empty,
            R.id.txt_nav_counter_timelytips,
            R.id.txt_nav_counter_empty};

    /**
     * Fonts load once here and are shared by every row this adapter creates.
     */
    public NavDrawerAdapter(Context context, ArrayList<NavDrawerItem> navDrawerItems) {
        this.context = context;
        this.navDrawerItems = navDrawerItems;
        mediumTypeface = AppUtils.setFontStyle(context, "Roboto-Medium.ttf");
        regularTypeface = AppUtils.setFontStyle(context, "Roboto-Regular.ttf");
    }

    @Override
    public int getCount() {
        return navDrawerItems.size();
    }

    @Override
    public Object getItem(int position) {
        return navDrawerItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two types, menu row (0) and separator (1); this must agree with getItemViewType so
        // ListView only hands back a view of the same kind.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The separator position is fixed at 11, so whatever item sits at index 11 in the list is
        // never bound.
        return position == 11 ? 1 : 0;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NavItemViewHolder holder = null;
        if (convertView == null) {

            if (position != 11) {
                LayoutInflater mInflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // The landing page gets its own row layout; both layouts are expected to contain
                // nav_icon, nav_title and nav_counter.
                if (context instanceof KpLandingPage) {
                    convertView = mInflater.inflate(R.layout.land_drawer_list_item,
                            null);
                } else {
                    convertView = mInflater.inflate(R.layout.drawer_list_item,
                            null);
                }
                holder = new NavItemViewHolder();
                NavItemViewHolder.setIcon(holder, (ImageView) convertView.findViewById(R.id.nav_icon));
                NavItemViewHolder.setTitle(holder, (TextView) convertView.findViewById(R.id.nav_title));
                NavItemViewHolder.setCounter(holder, (TextView) convertView.findViewById(R.id.nav_counter));
                // The counter font is set once at creation, while the title font is chosen on
                // every bind because it depends on the counter value.
                NavItemViewHolder.getCounter(holder).setTypeface(mediumTypeface);
                convertView.setTag(holder);
            } else {
                LayoutInflater mInflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = mInflater.inflate(
                        R.layout.nav_drawer_line_seperator, null);
            }
        } else {
            // Separator and menu rows are reported as separate view types, so a recycled view
            // matches its position's kind. A separator has no tag, which leaves holder null, and
            // the binding below is then skipped.
            holder = (NavItemViewHolder) convertView.getTag();
        }
        // Binding runs only for menu rows that have a holder and a non-null item list.
        if (position != 11 && navDrawerItems != null && holder != null) {
            NavItemViewHolder.getIcon(holder).setImageResource(navDrawerItems.get(position).getIcon());
            NavItemViewHolder.getTitle(holder).setText(navDrawerItems.get(position).getTitle());
            // The title's view id is replaced by position, for example position 2 gets
            // txt_nav_menu_appointments; a recycled row is renumbered on each bind.
            NavItemViewHolder.getTitle(holder).setId(menuTextIds[position]);

            // A counter of 3 shows "3" with a medium-weight title; a counter of 0 hides the
            // counter as INVISIBLE, keeping its space, and uses the regular title font.
            if (navDrawerItems.get(position).getCounter() != 0) {
                NavItemViewHolder.getCounter(holder).setText(String.valueOf(navDrawerItems.get(position).getCounter()));
                NavItemViewHolder.getCounter(holder).setVisibility(View.VISIBLE);
                NavItemViewHolder.getTitle(holder).setTypeface(mediumTypeface);
                // The counter id is set only in this branch, so a recycled row whose counter is
                // now zero keeps the id it had before.
                NavItemViewHolder.getCounter(holder).setId(counterIds[position]);
            } else {
                NavItemViewHolder.getCounter(holder).setVisibility(View.INVISIBLE);
                NavItemViewHolder.getTitle(holder).setTypeface(regularTypeface);
            }
        }
        return convertView;
    }
}
