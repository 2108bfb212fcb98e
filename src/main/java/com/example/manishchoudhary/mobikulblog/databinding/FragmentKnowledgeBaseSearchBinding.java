/*
 * Binds the fragment_knowledge_base_search layout and exposes its empty-state layout, icon and
 * message, its progress bar and its result list as public fields, leaving callers to show, hide or
 * fill them. bind accepts only a root tagged for this layout, and the inflate overloads inflate
 * that layout and then bind it. The layout declares no variables, so executeBindings only resets
 * the dirty flags.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.manishchoudhary.mobikulblog.R;

public class FragmentKnowledgeBaseSearchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final ImageView emptySearchIcon;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ProgressBar mprogressbar;
    @NonNull
    public final TextView noResultFound;
    @NonNull
    public final RecyclerView searchResult;
    /**
     * Begins with all bits set. The constructor's invalidateAll sets it to 1, and executeBindings
     * clears it to 0, which is what hasPendingBindings checks.
     */
    private long mDirtyFlags = -1L;

    // Maps view ids to their slots in the bindings array.
    static {
        sViewsWithIds.put(R.id.empty_layout, 1);
        sViewsWithIds.put(R.id.empty_search_icon, 2);
        sViewsWithIds.put(R.id.no_result_found, 3);
        sViewsWithIds.put(R.id.mprogressbar, 4);
        sViewsWithIds.put(R.id.search_result, 5);
    }

    public FragmentKnowledgeBaseSearchBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        super(component, view, 0);
        // Six slots: slot 0 for the root and slots 1 to 5 for the views registered in
        // sViewsWithIds.
        Object[] bindings = mapBindings(component, view, 6, sIncludes, sViewsWithIds);
        this.emptyLayout = (LinearLayout)bindings[1];
        this.emptySearchIcon = (ImageView)bindings[2];
        this.mboundView0 = (RelativeLayout)bindings[0];
        // Only the root's tag is cleared. The five id-mapped views keep their tags.
        this.mboundView0.setTag(null);
        this.mprogressbar = (ProgressBar)bindings[4];
        this.noResultFound = (TextView)bindings[3];
        this.searchResult = (RecyclerView)bindings[5];
        this.setRootTag(view);
        this.invalidateAll();
    }

    @NonNull
    public static FragmentKnowledgeBaseSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentKnowledgeBaseSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Requires this exact tag string on the root. Any other value, null included, leads to the
        // RuntimeException.
        if ("layout/fragment_knowledge_base_search_0".equals(view.getTag())) {
            return new FragmentKnowledgeBaseSearchBinding(component, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @NonNull
    public static FragmentKnowledgeBaseSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentKnowledgeBaseSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated without a parent and not attached, so the returned root must be placed by the
        // caller.
        return bind(inflater.inflate(R.layout.fragment_knowledge_base_search, (ViewGroup)null, false), component);
    }

    @NonNull
    public static FragmentKnowledgeBaseSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentKnowledgeBaseSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable DataBindingComponent component) {
        // DataBindingUtil picks the binding class for this layout id, and the cast relies on that
        // being this class.
        return (FragmentKnowledgeBaseSearchBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_knowledge_base_search, group, attachToParent, component);
    }

    protected void executeBindings() {
        synchronized(this) {
            // Reading and resetting inside the lock lets a rebind requested during the pass keep
            // its flag. The snapshot drives no view updates because the layout has no variables.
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
            // Setting the flags to 1 makes hasPendingBindings true until the scheduled
            // executeBindings runs.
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
