/*
 * Binds the blog_page_header root to an object that has no variables and writes nothing to its
 * views. mapBindings runs with a count of 1 and no include or id tables, so slot 0 is the whole
 * result. The single bit 0x1 only tracks whether a pass is due: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reads it. Every inflate and bind path ends in
 * the tag check in bind or in DataBindingUtil.
 */
package com.example.manishchoudhary.mobikulblog.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.manishchoudhary.mobikulblog.R;

/**
 * Binding for blog_page_header. Only the root is mapped and nothing is bound.
 */
public class BlogPageHeaderBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All ones at first, and the constructor's invalidateAll narrows it to 0x1 straight away. Both
     * values count as pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BlogPageHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // With null tables only the tagged root is found, so the array has one entry.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag has been used by bind and mapBindings, so it is cleared here.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use, and it marks a pass as due without naming any value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only after a pass has cleared the flags. There are no child bindings to ask.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id returns true and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock is what turns hasPendingBindings false
            // after a pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static BlogPageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BlogPageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, DataBindingUtil adds the inflated view to root.
        return DataBindingUtil.<BlogPageHeaderBinding>inflate(inflater, R.layout.blog_page_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BlogPageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BlogPageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached from any parent and then checked by bind.
        return bind(inflater.inflate(R.layout.blog_page_header, null, false), bindingComponent);
    }
    @NonNull
    public static BlogPageHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BlogPageHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views of any other layout, or without a tag, throw here before construction.
        if (!"layout/blog_page_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BlogPageHeaderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
