/*
 * Ties one category tile's views to a HomeCategory and a click handler. The constructor locates
 * the views once, wires the card's click callback and marks everything dirty. Each setter records
 * a dirty bit under the lock and asks for a rebind. executeBindings later takes and clears those
 * bits, then updates only the views whose bits were set. Clicks do not go through executeBindings:
 * _internalCallbackOnClick reads the current fields at click time. The static inflate and bind
 * methods all end in the tag-checked bind, which constructs the binding.
 */
package com.example.manishchoudhary.mobikulblog.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.manishchoudhary.mobikulblog.AdapterModel.SealedModelClass;
import com.example.manishchoudhary.mobikulblog.Handlers.HomeCategoryPostHandler;
import com.example.manishchoudhary.mobikulblog.BR;
import com.example.manishchoudhary.mobikulblog.R;

/**
 * Binds home_categories, one category tile. It shows the name and post count of a HomeCategory and
 * forwards a click on the card to HomeCategoryPostHandler with the category's id and name.
 */
public class HomeCategoriesBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * No included layouts are mapped, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Root 0, card 1, name 2 and post count 3 are found by tag; the inner layout by id at 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.category_layout, 4);
    }
    // views
    @NonNull
    public final CardView categoryCard;
    @NonNull
    public final RelativeLayout categoryLayout;
    @NonNull
    public final TextView categoryName;
    @NonNull
    public final TextView categoryPost;
    /**
     * Root view; it is held only so its lookup tag can be cleared in the constructor.
     */
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private SealedModelClass.HomeCategory mData;
    /**
     * May be null; a click then does nothing, because _internalCallbackOnClick needs both the
     * handler and the data.
     */
    @Nullable
    private HomeCategoryPostHandler mHandler;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bit 0x1 marks the data, 0x2 the handler and 0x4 a full invalidation.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 0 passed to super means no observable fields are tracked, which is why onFieldChange can
     * always answer false.
     */
    public HomeCategoriesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 5-slot array, one slot per index used in the static block. A mismatch between
        // the layout and those indices would make the casts below throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.categoryCard = (CardView) bindings[1];
        // The tag only served to locate the view during mapBindings; clearing it frees the tag for
        // other use.
        this.categoryCard.setTag(null);
        this.categoryLayout = (RelativeLayout) bindings[4];
        this.categoryName = (TextView) bindings[2];
        this.categoryName.setTag(null);
        this.categoryPost = (TextView) bindings[3];
        this.categoryPost.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root, so DataBindingUtil.getBinding(root) returns it, as the
        // tests do for each grid child.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Marks everything dirty so the first pass sets both texts and the card's listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any earlier bits are replaced. 0x4 falls in both masks that
                // executeBindings tests, so the next pass redoes every view.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings rather than running it now, so several changes before the next
        // frame give one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and is cleared only when the id matches neither variable. A value of the
        // wrong type for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((SealedModelClass.HomeCategory) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((HomeCategoryPostHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable SealedModelClass.HomeCategory Data) {
        // The field is written before the lock; the bit is set under it, so a pass that is
        // clearing the flags at the same moment cannot lose it.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the change before the rebind is scheduled.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Nullable
    public SealedModelClass.HomeCategory getData() {
        return mData;
    }
    public void setHandler(@Nullable HomeCategoryPostHandler Handler) {
        // The handler is stored the same way as the data.
        this.mHandler = Handler;
        synchronized(this) {
            // 0x2 is covered by neither mask in executeBindings, so a handler-only change updates
            // no view. The next click simply picks up the new field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Nullable
    public HomeCategoryPostHandler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No field is observed, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so bits set by a setter after
            // this point survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so both getters use the same object even if setData runs during
        // the pass. Example: after setData alone, dirtyFlags is 0x1. 0x1 & 0x5 is nonzero, so the
        // texts update; 0x1 & 0x4 is zero, so the listener is left alone.
        SealedModelClass.HomeCategory data = mData;
        java.lang.String dataCategoryName = null;
        java.lang.String dataCategoryPosts = null;

        // 0x5 covers a data change or a full invalidation. Null data leaves both texts null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (data != null) {
                    // read data.categoryName
                    dataCategoryName = data.getCategoryName();
                    // read data.categoryPosts
                    dataCategoryPosts = data.getCategoryPosts();
                }
        }
        // The click callback reads mHandler and mData at click time, so only a full invalidation
        // touches the card.
        if ((dirtyFlags & 0x4L) != 0) {

            this.categoryCard.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Null, as left by null data, reaches setText and shows as empty text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.categoryName, dataCategoryName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.categoryPost, dataCategoryPosts);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both fields are copied once, so the null checks and the call see the same references.
        HomeCategoryPostHandler handler = mHandler;
        SealedModelClass.HomeCategory data = mData;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // data != null
        boolean dataJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        dataJavaLangObjectNull = (data) != (null);
        // If either is null the click is dropped without any effect.
        if (handlerJavaLangObjectNull && dataJavaLangObjectNull) {

            // sourceId is not consulted; mCallback1 is this binding's only callback.
            handler.onClickCategory(data.getCategoryId(), data.getCategoryName());
        }
    }

    @NonNull
    public static HomeCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with the given parent, so layout params come from root whether or not the view
        // is attached.
        return DataBindingUtil.<HomeCategoriesBinding>inflate(inflater, R.layout.home_categories, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so the root's layout params are not resolved against a container.
        return bind(inflater.inflate(R.layout.home_categories, null, false), bindingComponent);
    }
    @NonNull
    public static HomeCategoriesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeCategoriesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with any other tag, or with no tag, fails here with a RuntimeException rather
        // than being mapped.
        if (!"layout/home_categories_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeCategoriesBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
