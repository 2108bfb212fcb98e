/*
 * Holds typed references to the views of the activity_author_search layout and runs its binding
 * life cycle, with no variables and no observed fields. A static inflate or bind checks the root
 * view's layout tag and calls the constructor. The constructor lets mapBindings collect the views
 * into slots, casts each slot to its field, retags the root and marks the binding dirty.
 * executeBindings only clears the dirty flag, because no view here takes bound values.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.manishchoudhary.mobikulblog.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityAuthorSearchBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to its slot in the array mapBindings returns. Slot 0 is the root view,
        // so ids start at 1, and the highest slot, 9, sets the size 10 passed in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.author_back, 2);
        sViewsWithIds.put(R.id.header_title, 3);
        sViewsWithIds.put(R.id.author_image, 4);
        sViewsWithIds.put(R.id.fragment_container, 5);
        sViewsWithIds.put(R.id.main_container, 6);
        sViewsWithIds.put(R.id.back, 7);
        sViewsWithIds.put(R.id.search_view, 8);
        sViewsWithIds.put(R.id.author_search, 9);
    }
    // views
    @NonNull
    public final ImageView authorBack;
    @NonNull
    public final CircleImageView authorImage;
    @NonNull
    public final RecyclerView authorSearch;
    @NonNull
    public final ImageView back;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final LinearLayout header;
    @NonNull
    public final TextView headerTitle;
    @NonNull
    public final LinearLayout mainContainer;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final EditText searchView;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1 before
     * any binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAuthorSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observed local fields; with none, onFieldChange has no field to
        // handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.authorBack = (ImageView) bindings[2];
        this.authorImage = (CircleImageView) bindings[4];
        this.authorSearch = (RecyclerView) bindings[9];
        this.back = (ImageView) bindings[7];
        this.fragmentContainer = (FrameLayout) bindings[5];
        this.header = (LinearLayout) bindings[1];
        this.headerTitle = (TextView) bindings[3];
        this.mainContainer = (LinearLayout) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Once mapped, the root's layout tag is cleared and setRootTag stores this binding on the
        // root instead. A second bind on the same view therefore fails the tag check and throws.
        this.mboundView0.setTag(null);
        this.searchView = (EditText) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by the single pending
                // bit. requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Flags are read and cleared under the same lock invalidateAll uses, so a rebind
            // requested after this point sets a fresh bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityAuthorSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAuthorSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation with a parent goes through DataBindingUtil.inflate with the layout id, which
        // also handles attachToRoot.
        return DataBindingUtil.<ActivityAuthorSearchBinding>inflate(inflater, R.layout.activity_author_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAuthorSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAuthorSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the view is inflated unattached and handed straight to bind for the
        // tag check.
        return bind(inflater.inflate(R.layout.activity_author_search, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAuthorSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAuthorSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag also fails, because the literal's equals(null) is false; the message then
        // ends in "view:null".
        if (!"layout/activity_author_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAuthorSearchBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
