/*
 * Connects the toolbar views to a HeaderLayoutHandler and forwards clicks on the navigation icon
 * to it. setHandler stores the handler, marks bit 0x1 and requests a rebind. executeBindings
 * installs the click listener only on a full invalidation. That listener routes clicks back into
 * _internalCallbackOnClick with source id 1. Because the handler is read at click time, swapping
 * or clearing it takes effect on the next click without a view update. The dirty flags are guarded
 * by the instance lock, while mHandler is written outside it.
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

import com.example.manishchoudhary.mobikulblog.Handlers.HeaderLayoutHandler;
import com.example.manishchoudhary.mobikulblog.BR;
import com.example.manishchoudhary.mobikulblog.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds header_layout, the toolbar of the main screen. A click on the navigation icon goes to
 * HeaderLayoutHandler.onClickBack.
 */
public class HeaderLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Root 0 and navigation icon 1 are found by tag; the rest by id, so the count is 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.author_image, 3);
        sViewsWithIds.put(R.id.search, 4);
    }
    // views
    @NonNull
    public final CircleImageView authorImage;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView navigationIcon;
    @NonNull
    public final ImageView search;
    @NonNull
    public final TextView title;
    // variables
    @Nullable
    private HeaderLayoutHandler mHandler;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bit 0x1 marks the handler and 0x2 a full invalidation.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HeaderLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.authorImage = (CircleImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.navigationIcon = (ImageView) bindings[1];
        // The icon is matched by tag, like the root, so its tag is cleared the same way once it is
        // found.
        this.navigationIcon.setTag(null);
        this.search = (ImageView) bindings[4];
        this.title = (TextView) bindings[2];
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Called after mCallback1 is created, because the full pass it schedules installs that
        // listener on the icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 overwrites any pending 0x1, and nothing is lost, since the handler bit
                // changes no view.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.handler returns false, which tells the caller this layout has no
        // such variable.
        if (BR.handler == variableId) {
            setHandler((HeaderLayoutHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable HeaderLayoutHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // The OR keeps a pending 0x2. For example, setHandler before the first pass gives 0x3
            // and the listener is still set; after a pass it gives 0x1, and no view changes.
            mDirtyFlags |= 0x1L;
        }
        // Notifies the binding's property observers that the handler changed.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Nullable
    public HeaderLayoutHandler getHandler() {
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
            // Copying and clearing under the lock means a flag set while the pass runs stays
            // pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The click callback reads mHandler at click time, so only a full invalidation touches
        // the view.
        if ((dirtyFlags & 0x2L) != 0) {

            this.navigationIcon.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reading mHandler once means a setHandler(null) between the null test and the call cannot
        // cause a NullPointerException.
        HeaderLayoutHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        // sourceId is not checked because mCallback1, created with id 1, is the only callback.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            handler.onClickBack();
        }
    }

    @NonNull
    public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil inflates header_layout and returns its binding.
        return DataBindingUtil.<HeaderLayoutBinding>inflate(inflater, R.layout.header_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.header_layout, null, false), bindingComponent);
    }
    @NonNull
    public static HeaderLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not layout/header_layout_0, null included, throws before any view is
        // mapped.
        if (!"layout/header_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
