/*
 * Feeds a grid of apps from a list of ResolveInfo entries; each cell shows the entry's label and
 * icon, both loaded through the context's package manager.
 */
package app.appointment.booking.ui;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.kp.tpmg.preventivecare.R;

/*** 
 * This class is used as adapter to show apps in a bottom sheet grid
 ***/

public class AppChooserAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Backing list, read by position. It is held by reference, not copied, so the caller's list
     * order is the grid order.
     */
    private List<ResolveInfo> resolveInfos;
    private Context context;

    public AppChooserAdapter(Context context, List<ResolveInfo> resolveInfos) {
        super();
        this.context = context;
        this.resolveInfos = resolveInfos;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return resolveInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return resolveInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay with an entry if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new cell from the grid-item layout on every call. The parent is passed for
        // layout params, but attaching the cell is left to the grid.
        convertView = inflater.inflate(R.layout.bottom_sheet_grid_item, parent, false);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.icon);
        TextView textView = (TextView) convertView.findViewById(R.id.title);
        textView.setText(resolveInfos.get(position).loadLabel(context.getPackageManager()));
        imageView.setImageDrawable(resolveInfos.get(position).loadIcon(context.getPackageManager()));

        return convertView;
    }
}
