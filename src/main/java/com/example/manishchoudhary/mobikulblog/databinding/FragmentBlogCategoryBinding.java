/*
 * Exposes the category list, the error panel with its home button and the progress bar of the
 * blog-category layout as final, typed fields. Views are located once in the constructor by
 * matching the ids in sViewsWithIds to fixed array slots, and each one is then cast to its widget
 * class. bind accepts only a root whose tag names fragment_blog_category, and every inflate
 * overload ends in bind or in DataBindingUtil.inflate. Pending work is tracked in mDirtyFlags
 * under the object's lock. Nothing in the layout is bound to data, so a rebind only resets that
 * field.
 */
package com.example.manishchoudhary.mobikulblog.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.example.manishchoudhary.mobikulblog.R;

/**
 * Binds fragment_blog_category: the category grid, the error view with its button and the progress
 * bar. The layout declares no variables.
 */
public class FragmentBlogCategoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout error;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ProgressBar mprogressbar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button visitHome;
    /**
     * -1L sets all 64 bits, which marks the binding dirty before its first pass.
     */
    private long mDirtyFlags = -1L;

    // Maps view ids to their slots in the bindings array. Slot 0 is the root, and the count
    // passed to mapBindings (5) stays one above the highest slot.
    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.error, 2);
        sViewsWithIds.put(R.id.visit_home, 3);
        sViewsWithIds.put(R.id.mprogressbar, 4);
    }

    public FragmentBlogCategoryBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // A local field count of 0 means no observable fields are tracked.
        super(component, view, 0);
        Object[] bindings = mapBindings(component, view, 5, sIncludes, sViewsWithIds);
        // Each cast must match the widget type in the layout; a mismatch throws ClassCastException
        // here, at construction.
        this.error = (LinearLayout)bindings[2];
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mprogressbar = (ProgressBar)bindings[4];
        this.recyclerView = (RecyclerView)bindings[1];
        this.visitHome = (Button)bindings[3];
        // setRootTag links this binding to the root view, and DataBindingUtil uses that link to
        // find the binding again.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @NonNull
    public static FragmentBlogCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBlogCategoryBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A view inflated from another layout, or one already bound whose tag has been cleared,
        // fails here with a RuntimeException naming the tag found.
        if ("layout/fragment_blog_category_0".equals(view.getTag())) {
            return new FragmentBlogCategoryBinding(component, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @NonNull
    public static FragmentBlogCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBlogCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.fragment_blog_category, (ViewGroup)null, false), component);
    }

    @NonNull
    public static FragmentBlogCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBlogCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable DataBindingComponent component) {
        // DataBindingUtil chooses the binding class from the layout id, so the cast succeeds only
        // because that id is fragment_blog_category.
        return (FragmentBlogCategoryBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_blog_category, group, attachToParent, component);
    }

    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only clears the pending flags.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, whether it is the initial -1 or the 1 set by
            // invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to report.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
