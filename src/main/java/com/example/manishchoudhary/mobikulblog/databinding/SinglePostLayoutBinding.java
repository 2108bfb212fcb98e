/*
 * Binds one post card from single_post_layout. It fills the title, content, author and date texts
 * from a PostAdapterModel and sends taps on the card to a HomePagePostHandler. The handler and the
 * data arrive through setHandler, setData or setVariable, and each raises its own dirty bit and
 * requests a rebind. executeBindings copies the four strings only when the data changed or
 * everything was invalidated, and attaches the card click listener only on a full invalidation.
 * _internalCallbackOnClick reads the current handler and data and calls onClickPost when a handler
 * is present.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.example.manishchoudhary.mobikulblog.AdapterModel.SealedModelClass;
import com.example.manishchoudhary.mobikulblog.Handlers.HomePagePostHandler;
import com.example.manishchoudhary.mobikulblog.BR;
import com.example.manishchoudhary.mobikulblog.R;

public class SinglePostLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The banner image is found by id in slot 5. The card and the four texts come from binding
        // tags in slots 0 to 4.
        sViewsWithIds.put(R.id.blog_banner, 5);
    }

    // views
    @NonNull
    public final TextView authorName;
    @NonNull
    public final ImageView blogBanner;
    @NonNull
    private final CardView root;
    @NonNull
    private final TextView contentText;
    @NonNull
    private final TextView dateText;
    @NonNull
    public final TextView title;
    // variables
    @Nullable
    private HomePagePostHandler mHandler;
    @Nullable
    private SealedModelClass.PostAdapterModel mData;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bit 0x1 marks a handler change, 0x2 a data change and 0x4 a full invalidation. Every bit
     * stays set until the constructor resets the value to 4.
     */
    private long mDirtyFlags = -1L;

    public SinglePostLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills six slots: root 0, title 1, content 2, author 3, date 4 and banner 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.authorName = (TextView) bindings[3];
        this.authorName.setTag(null);
        this.blogBanner = (ImageView) bindings[5];
        this.root = (CardView) bindings[0];
        this.root.setTag(null);
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        this.dateText = (TextView) bindings[4];
        this.dateText.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x4, which falls inside both masks in executeBindings, so the listener
            // and all four texts are applied.
            mDirtyFlags = 4;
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
        // An unknown id returns false and changes nothing. A value of the wrong type for a known
        // id fails the cast.
        if (BR.handler == variableId) {
            setHandler((HomePagePostHandler) variable);
        }
        else if (BR.data == variableId) {
            setData((SealedModelClass.PostAdapterModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable HomePagePostHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // A handler change alone (flags of 1) matches neither the 0x6 nor the 0x4 mask, so no
            // view is touched. The tap path reads the new handler directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Nullable
    public HomePagePostHandler getHandler() {
        return mHandler;
    }
    public void setData(@Nullable SealedModelClass.PostAdapterModel data) {
        this.mData = data;
        synchronized(this) {
            // Bit 0x2 rewrites all four texts on the next pass but does not reattach the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Nullable
    public SealedModelClass.PostAdapterModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Property changes inside PostAdapterModel are not observed here. New values appear only
        // after another setData or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomePagePostHandler handler = mHandler;
        SealedModelClass.PostAdapterModel data = mData;
        java.lang.String dataContent = null;
        java.lang.String dataAuthorName = null;
        java.lang.String dataTitle = null;
        java.lang.String dataDate = null;
        // For example, a fresh setData gives flags of 2: 2 & 6 is nonzero, so the model is read,
        // and 2 & 4 is 0, so the listener stays as it is.
        if ((dirtyFlags & 0x6L) != 0) {
                // With null data all four strings stay null, so every text view is set to null.
                if (data != null) {
                    // read data.content
                    dataContent = data.getContent();
                    // read data.authorName
                    dataAuthorName = data.getAuthorName();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.date
                    dataDate = data.getDate();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.root.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // All four views are written together whenever this mask matches, even if only one
            // field differs from before.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, dataAuthorName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, dataContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, dataDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        HomePagePostHandler handler = mHandler;
        // Handler != null
        boolean HandlerJavaLangObjectNull = false;
        // Reads the data at tap time, so the handler receives the post bound now, which may be
        // null.
        SealedModelClass.PostAdapterModel data = mData;



        HandlerJavaLangObjectNull = (handler) != (null);
        // With no handler set, the tap is ignored.
        if (HandlerJavaLangObjectNull) {




            handler.onClickPost(data);
        }
    }
    @NonNull
    public static SinglePostLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SinglePostLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SinglePostLayoutBinding)DataBindingUtil.<SinglePostLayoutBinding>inflate(inflater, R.layout.single_post_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SinglePostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SinglePostLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.single_post_layout, null, false), bindingComponent);
    }
    @NonNull
    public static SinglePostLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SinglePostLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of single_post_layout carries this tag. Any other view, including one with
        // a null tag, makes this throw.
        if (!"layout/single_post_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SinglePostLayoutBinding(bindingComponent, view);
    }
}
