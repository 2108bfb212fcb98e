/*
 * Ties the activity_main view tree to one variable, a BottomNavigationHandler, which it only
 * forwards to the included bottom bar. The constructor resolves seven slots with mapBindings: the
 * root at 0, the header and bottom bar child bindings at 1 and 2, and four views found by id at 3
 * to 6. setHandler and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, pushes the handler into bottomLayout, then
 * runs both child bindings. Invalidation and pending checks reach this binding and both children.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.example.manishchoudhary.mobikulblog.Handlers.BottomNavigationHandler;
import com.example.manishchoudhary.mobikulblog.BR;
import com.example.manishchoudhary.mobikulblog.R;

/**
 * Binding for activity_main. header_layout and bottom_layout are included as child bindings, and
 * the handler variable is handed on to bottomLayout.
 */
public class ActivityMainBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both includes sit directly under the root (index 0), listed in the order they appear.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The three arrays line up by position: header_layout fills slot 1 and bottom_layout fills
        // slot 2, and the 7 above matches the slot count passed to mapBindings.
        sIncludes.setIncludes(0,
            new String[] {"header_layout", "bottom_layout"},
            new int[] {1, 2},
            new int[] {R.layout.header_layout, R.layout.bottom_layout});
        // Ids take slots 3 to 6, after the include slots, so each index read in the constructor
        // holds one known view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_container, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.pager, 5);
        sViewsWithIds.put(R.id.fragment_container, 6);
    }
    // views
    @Nullable
    public final BottomLayoutBinding bottomLayout;
    @NonNull
    public final FrameLayout fragmentContainer;
    @Nullable
    public final HeaderLayoutBinding header;
    @NonNull
    public final LinearLayout mainContainer;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final TabLayout tabLayout;
    // variables
    @Nullable
    private BottomNavigationHandler mHandler;

    /**
     * Bit 0x1 marks the handler and 0x2 a full invalidation.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // bindings has one entry per slot from 0 to 6, and the casts below depend on the slot
        // numbers set in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.bottomLayout = (BottomLayoutBinding) bindings[2];
        setContainedBinding(this.bottomLayout);
        this.fragmentContainer = (FrameLayout) bindings[6];
        this.header = (HeaderLayoutBinding) bindings[1];
        setContainedBinding(this.header);
        this.mainContainer = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag has already served bind's check and mapBindings, so it is cleared
        // before setRootTag runs.
        this.mboundView0.setTag(null);
        this.pager = (ViewPager) bindings[5];
        this.tabLayout = (TabLayout) bindings[4];
        setRootTag(root);
        // Starts with the full-invalidation bit, so the first executeBindings hands the handler to
        // bottomLayout even when it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is replaced. That does no
                // harm because 0x2 also passes the (dirtyFlags & 0x3) test.
                mDirtyFlags = 0x2L;
        }
        // The children keep their own dirty flags, so a full invalidation has to reach them
        // directly.
        header.invalidateAll();
        bottomLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the initial all-ones value, means a pass is due, and
            // the children are not asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (bottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.handler is recognised. Any other id returns false and changes nothing. An object
        // that is not a BottomNavigationHandler, passed with BR.handler, fails the cast with
        // ClassCastException.
        if (BR.handler == variableId) {
            setHandler((BottomNavigationHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable BottomNavigationHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // The OR keeps a pending 0x2 intact. For example, flags 0x2 become 0x3, and the next
            // pass still forwards the handler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Nullable
    public BottomNavigationHandler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setHandler that arrives
            // during the pass sets a fresh bit for a later pass, and that change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BottomNavigationHandler handler = mHandler;
        // A handler change or a full invalidation passes the handler on to the bottom bar.
        if ((dirtyFlags & 0x3L) != 0) {

            this.bottomLayout.setHandler(handler);
        }
        // Running the children here also flushes the bit that bottomLayout.setHandler set just
        // above, in the same round.
        executeBindingsOn(header);
        executeBindingsOn(bottomLayout);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // This path goes through DataBindingUtil, and with attachToRoot true the inflated view is
        // added to root.
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then bound directly through the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, such as one tagged "layout/bottom_layout_0", or a view with
        // no tag, fails here and throws before any binding is built.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
