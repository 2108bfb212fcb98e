/*
 * Binds the fragment_category_posts layout to typed view references. bind accepts only a root view
 * carrying this layout's marker tag, the constructor resolves the views through mapBindings, and
 * the inflate overloads build the view tree before binding it. The layout declares no variables,
 * so executeBindings only clears the dirty flags, and categoryPost is the one view exposed to
 * callers.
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
import android.widget.RelativeLayout;

import com.example.manishchoudhary.mobikulblog.R;

public class FragmentCategoryPostsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RecyclerView categoryPost;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts with every bit set. The constructor's invalidateAll call replaces it with 1, and
     * hasPendingBindings stays true until executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    // Maps view ids to their slots in the bindings array.
    static {
        sViewsWithIds.put(R.id.category_post, 1);
    }

    public FragmentCategoryPostsBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        super(component, view, 0);
        // The array length of 2 gives slot 0 to the root layout and slot 1 to the RecyclerView
        // registered in sViewsWithIds.
        Object[] bindings = mapBindings(component, view, 2, sIncludes, sViewsWithIds);
        this.categoryPost = (RecyclerView)bindings[1];
        this.mboundView0 = (RelativeLayout)bindings[0];
        // Clears the layout marker tag that bind tested on the root.
        this.mboundView0.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @NonNull
    public static FragmentCategoryPostsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCategoryPostsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only an exact match of the tag string is accepted. A null tag, or a tag from another
        // layout, falls through to the RuntimeException.
        if ("layout/fragment_category_posts_0".equals(view.getTag())) {
            return new FragmentCategoryPostsBinding(component, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @NonNull
    public static FragmentCategoryPostsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCategoryPostsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The view is inflated with no parent and is not attached, so the caller must add the
        // returned root to a container itself.
        return bind(inflater.inflate(R.layout.fragment_category_posts, (ViewGroup)null, false), component);
    }

    @NonNull
    public static FragmentCategoryPostsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCategoryPostsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable DataBindingComponent component) {
        return (FragmentCategoryPostsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_category_posts, group, attachToParent, component);
    }

    protected void executeBindings() {
        synchronized(this) {
            // The flags are read and reset under the lock, so a rebind requested during this pass
            // leaves its bits for the next pass. No view value depends on the snapshot here.
            long dirtyFlags = this.mDirtyFlags;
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
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
