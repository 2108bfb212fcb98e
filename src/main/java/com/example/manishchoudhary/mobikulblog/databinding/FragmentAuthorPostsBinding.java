/*
 * Gives a fragment typed handles to the author-posts tab strip and pager, so it does not look them
 * up by id. Every static factory ends either in the two-argument bind, which checks the root's
 * layout tag before constructing, or in DataBindingUtil.inflate when a parent is given. The
 * constructor maps the views in one walk of the tree, attaches this binding to the root and
 * schedules a rebind. The dirty flags are the only mutable state and are read and written under
 * the instance lock. With no variables, a binding pass changes no view.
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
import android.widget.LinearLayout;

import com.example.manishchoudhary.mobikulblog.R;

/**
 * Binds fragment_author_posts: the tabs and the pager below them. The layout declares no variables.
 */
public class FragmentAuthorPostsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ViewPager authorPager;
    @NonNull
    public final TabLayout authorTablayout;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings is true from the moment the object exists;
     * invalidateAll in the constructor then narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    // Maps view ids to their slots in the bindings array. Slot 0 is the root, and the count
    // passed to mapBindings (3) stays one above the highest slot.
    static {
        sViewsWithIds.put(R.id.author_tablayout, 1);
        sViewsWithIds.put(R.id.author_pager, 2);
    }

    public FragmentAuthorPostsBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        super(component, view, 0);
        // One walk of the tree fills a three-slot array; a view whose id is not in sViewsWithIds
        // is left out.
        Object[] bindings = mapBindings(component, view, 3, sIncludes, sViewsWithIds);
        this.authorPager = (ViewPager)bindings[2];
        this.authorTablayout = (TabLayout)bindings[1];
        this.mboundView0 = (LinearLayout)bindings[0];
        // With its layout tag cleared, the same root passed to bind again fails the tag check and
        // throws.
        this.mboundView0.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @NonNull
    public static FragmentAuthorPostsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAuthorPostsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Calling equals on the literal sends a view with a null tag to the exception instead of a
        // NullPointerException.
        if ("layout/fragment_author_posts_0".equals(view.getTag())) {
            return new FragmentAuthorPostsBinding(component, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @NonNull
    public static FragmentAuthorPostsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAuthorPostsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent is given, so the root's layout params are not resolved against one; the result
        // still goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_author_posts, (ViewGroup)null, false), component);
    }

    @NonNull
    public static FragmentAuthorPostsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAuthorPostsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable DataBindingComponent component) {
        return (FragmentAuthorPostsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_author_posts, group, attachToParent, component);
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
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // The lock is released before requestRebind, so the pass is never scheduled while the
            // lock is held.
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
