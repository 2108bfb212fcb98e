/*
 * Binds the play_store_dialog layout to Java fields and exposes its button as oky. The static
 * inflate and bind factories are the ways to get an instance. The constructor finds the views
 * once, through mapBindings. The layout declares no variables, so a rebind only raises and clears
 * one dirty flag and never touches a view.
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
import android.widget.Button;
import android.widget.LinearLayout;

import com.example.manishchoudhary.mobikulblog.R;

public class PlayStoreDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Puts the oky view id in slot 1 of the bindings array, so the constructor finds the
        // button by its id and not by a binding tag.
        sViewsWithIds.put(R.id.oky, 1);
    }

    // views
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final Button oky;

    /**
     * Starts with every bit set until the constructor calls invalidateAll. Any nonzero value makes
     * hasPendingBindings report true.
     */
    private long mDirtyFlags = -1L;

    public PlayStoreDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a two-slot array: slot 0 holds the root layout and slot 1 the button listed in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked. setRootTag below then attaches this
        // binding to the root view.
        this.root.setTag(null);
        this.oky = (Button) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag and marks a full rebind, which requestRebind then
            // schedules.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so a flag raised after this point
            // survives for the next pass. With no variables, nothing further is applied.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static PlayStoreDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PlayStoreDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PlayStoreDialogBinding)DataBindingUtil.<PlayStoreDialogBinding>inflate(inflater, R.layout.play_store_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PlayStoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PlayStoreDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.play_store_dialog, null, false), bindingComponent);
    }
    @NonNull
    public static PlayStoreDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PlayStoreDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of play_store_dialog carries this tag. Any other view, including one with
        // a null tag, makes this throw.
        if (!"layout/play_store_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PlayStoreDialogBinding(bindingComponent, view);
    }
}
