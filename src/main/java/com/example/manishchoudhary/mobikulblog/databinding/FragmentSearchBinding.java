/*
 * Wraps the views of the search screen: an EditText for the query, a container, a TabLayout and a
 * ViewPager. A caller gets an instance from inflate or bind. Inflate without a parent inflates
 * detached and routes through bind, whose tag check rejects a root from a different layout. The
 * constructor casts each mapped slot to its widget type, removes the layout marker from the root,
 * records this binding on it and schedules the first pass. The layout holds no expressions, so a
 * pass only resets mDirtyFlags, the object's sole mutable field, under its lock.
 */
package com.example.manishchoudhary.mobikulblog.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.manishchoudhary.mobikulblog.R;

/**
 * Binds fragment_search: the search box and the container holding the result tabs and pager. The
 * layout declares no variables.
 */
public class FragmentSearchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout container;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ViewPager searchPager;
    @NonNull
    public final TabLayout searchTab;
    @NonNull
    public final EditText searchView;
    /**
     * All bits are set at creation, so hasPendingBindings is true until the first pass clears
     * them.
     */
    private long mDirtyFlags = -1L;

    // Maps view ids to their slots in the bindings array. Slot 0 is the root, and the count
    // passed to mapBindings (5) stays one above the highest slot.
    static {
        sViewsWithIds.put(R.id.search_view, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.search_tab, 3);
        sViewsWithIds.put(R.id.search_pager, 4);
    }

    public FragmentSearchBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Zero local fields means no observable objects are registered for change callbacks.
        super(component, view, 0);
        Object[] bindings = mapBindings(component, view, 5, sIncludes, sViewsWithIds);
        this.container = (LinearLayout)bindings[2];
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.searchPager = (ViewPager)bindings[4];
        this.searchTab = (TabLayout)bindings[3];
        // searchView comes from slot 1 and is typed EditText; if the layout used another widget
        // for that id, this cast would throw.
        this.searchView = (EditText)bindings[1];
        this.setRootTag(view);
        this.invalidateAll();
    }

    @NonNull
    public static FragmentSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A null or foreign tag fails this test; equals is called on the literal, so a null tag
        // does not throw NullPointerException.
        if ("layout/fragment_search_0".equals(view.getTag())) {
            return new FragmentSearchBinding(component, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.fragment_search, (ViewGroup)null, false), component);
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable DataBindingComponent component) {
        // DataBindingUtil inflates into the given group and returns the binding for
        // fragment_search, which is cast to this class.
        return (FragmentSearchBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_search, group, attachToParent, component);
    }

    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only clears the pending flags.
            long dirtyFlags = this.mDirtyFlags;
            // Resetting to 0 makes later hasPendingBindings calls return false until invalidateAll
            // runs again.
            this.mDirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Setting 1 replaces any earlier value, including the initial -1.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
