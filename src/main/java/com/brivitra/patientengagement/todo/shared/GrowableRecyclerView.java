/*
 * Vertical list view that creates and attaches its own LinearLayoutManager in each constructor, so
 * callers only need to set an adapter. Each constructor also attaches a scroll listener that
 * passes every scroll event through to the base implementation.
 */
package com.brivitra.patientengagement.todo.shared;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GrowableRecyclerView extends RecyclerView {

    /**
     * Created in setUpLayout; replacing the manager with setLayoutManager leaves this field
     * holding the old one.
     */
    public LinearLayoutManager layoutManager;
    public Context context;
    public final int threshold = 5;
    public int scrollOffset = 0;
    public boolean growEnabled = true;

    public GrowableRecyclerView(Context context) {
        super(context);
        this.context = context;
        setUpLayout();
    }


    public GrowableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setUpLayout();
    }


    public GrowableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setUpLayout();
    }


    /**
     * Called from each constructor after the context field is set, since the layout manager is
     * built from it.
     */
    private void setUpLayout() {
        this.layoutManager = new LinearLayoutManager(this.context);
        this.setLayoutManager(this.layoutManager);


        this.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

        });
    }

}
