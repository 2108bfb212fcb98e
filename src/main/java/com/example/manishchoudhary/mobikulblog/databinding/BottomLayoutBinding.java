/*
 * Connects the four bottom bar items to a BottomNavigationHandler through one shared click
 * dispatcher. The constructor maps thirteen slots, clears the tags of the root and the four item
 * containers, and makes four OnClickListener objects that carry ids 1 to 4 back to this binding.
 * executeBindings attaches those listeners only on a full invalidation. After that, setHandler
 * just stores the handler, because _internalCallbackOnClick reads mHandler at each click and
 * switches on the id. While the handler is null, clicks do nothing.
 */
package com.example.manishchoudhary.mobikulblog.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.manishchoudhary.mobikulblog.Handlers.BottomNavigationHandler;
import com.example.manishchoudhary.mobikulblog.BR;
import com.example.manishchoudhary.mobikulblog.R;

/**
 * Binds bottom_layout, the bottom bar. Clicks on its four items (home, author, category, search)
 * go to BottomNavigationHandler through callbacks 1 to 4.
 */
public class BottomLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Root 0 and the four items 1 to 4 are found by tag; icons and texts by id from 5 to 12.
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 12 go icon then text for each item, in the order home, author, category,
        // search.
        sViewsWithIds.put(R.id.bottom_home, 5);
        sViewsWithIds.put(R.id.bottom_home_tv, 6);
        sViewsWithIds.put(R.id.bottom_author, 7);
        sViewsWithIds.put(R.id.bottom_author_tv, 8);
        sViewsWithIds.put(R.id.bottom_category, 9);
        sViewsWithIds.put(R.id.bottom_category_tv, 10);
        sViewsWithIds.put(R.id.bottom_search, 11);
        sViewsWithIds.put(R.id.bottom_search_tv, 12);
    }
    // views
    @NonNull
    public final ImageView bottomAuthor;
    @NonNull
    public final TextView bottomAuthorTv;
    @NonNull
    public final ImageView bottomCategory;
    @NonNull
    public final TextView bottomCategoryTv;
    @NonNull
    public final ImageView bottomHome;
    @NonNull
    public final TextView bottomHomeTv;
    @NonNull
    public final ImageView bottomSearch;
    @NonNull
    public final TextView bottomSearchTv;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The containers in slots 1 to 4 are the views that receive callbacks 1 to 4, in the same
     * order.
     */
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    // variables
    @Nullable
    private BottomNavigationHandler mHandler;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Each callback is built once in the constructor and kept, so a later full invalidation
     * attaches the same objects again.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * Bit 0x1 marks the handler and 0x2 a full invalidation.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BottomLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 covers slots 0 to 12: the root, four containers and eight id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.bottomAuthor = (ImageView) bindings[7];
        this.bottomAuthorTv = (TextView) bindings[8];
        this.bottomCategory = (ImageView) bindings[9];
        this.bottomCategoryTv = (TextView) bindings[10];
        this.bottomHome = (ImageView) bindings[5];
        this.bottomHomeTv = (TextView) bindings[6];
        this.bottomSearch = (ImageView) bindings[11];
        this.bottomSearchTv = (TextView) bindings[12];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root and the four containers were found by their tags, so those tags are cleared
        // once they are resolved.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        // Runs after the four callbacks exist, so the first pass, flagged 0x2, has listeners to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A pending 0x1 is dropped here, which is harmless because executeBindings acts
                // only on 0x2.
                mDirtyFlags = 0x2L;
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
        // There are no child bindings, so the flag word alone decides.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            // Only BR.handler is stored; other ids return false. A value that is not a
            // BottomNavigationHandler fails the cast.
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
            // 0x1 on its own makes executeBindings leave the views alone, and the handler still
            // takes effect through mHandler. For example, setHandler(h) after the first pass
            // leaves flags at 0x1, the pass clears them, and the next click on the author item
            // calls h.onClickAuthor().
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
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock means a later invalidateAll sets 0x2 afresh and leads to one
            // more attach.
            mDirtyFlags = 0;
        }
        // The callbacks read mHandler at click time, so only a full invalidation touches the
        // views.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once into a local, so the null check and the call below use the same handler even
        // if setHandler runs meanwhile.
        BottomNavigationHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        // Before any handler is set, or after it is set back to null, clicks are dropped without
        // effect.
        if (!handlerJavaLangObjectNull) {
            return;
        }
        // Ids outside 1 to 4 match no case and do nothing. For example, sourceId 3 comes from
        // mCallback3 on mboundView3 and calls onClickCategory.
        switch(sourceId) {
            case 1: {
                handler.onClickHome();
                break;
            }
            case 2: {
                handler.onClickAuthor();
                break;
            }
            case 3: {
                handler.onClickCategory();
                break;
            }
            case 4: {
                handler.onClickSearch();
                break;
            }
        }
    }

    @NonNull
    public static BottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, DataBindingUtil adds the bar to root.
        return DataBindingUtil.<BottomLayoutBinding>inflate(inflater, R.layout.bottom_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and then checked by bind before construction.
        return bind(inflater.inflate(R.layout.bottom_layout, null, false), bindingComponent);
    }
    @NonNull
    public static BottomLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BottomLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for bottom_layout passes. Any other tag, or none, throws.
        if (!"layout/bottom_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BottomLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
