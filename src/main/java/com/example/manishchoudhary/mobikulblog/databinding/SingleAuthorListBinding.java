/*
 * Binds one author row from single_author_list. It shows an AuthorData's name and post count and
 * sends taps on the whole card to an AuthorListHandler. The setters for the handler and the data
 * store the value, raise a dirty bit and request a rebind. executeBindings then checks those bits
 * to decide which views to touch. The card listener is attached only on a full invalidation, and
 * the callback reads the current mHandler and mData at tap time, so a reused row can take new data
 * without re-registering the listener.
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
import android.widget.TextView;

import com.example.manishchoudhary.mobikulblog.AdapterModel.SealedModelClass;
import com.example.manishchoudhary.mobikulblog.Handlers.AuthorListHandler;
import com.example.manishchoudhary.mobikulblog.BR;
import com.example.manishchoudhary.mobikulblog.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SingleAuthorListBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the author image is found by id, in slot 3. The card root and the two text views
        // come from binding tags in slots 0, 1 and 2.
        sViewsWithIds.put(R.id.author_image, 3);
    }

    // views
    @NonNull
    public final CircleImageView authorImage;
    @NonNull
    private final CardView root;
    @NonNull
    private final TextView authorNameText;
    @NonNull
    private final TextView authorPostsText;
    // variables
    @Nullable
    private AuthorListHandler mHandler;
    @Nullable
    private SealedModelClass.AuthorData mData;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bit 0x1 marks a handler change, 0x2 a data change and 0x4 a full invalidation. Every bit
     * stays set until invalidateAll in the constructor sets the value to 4.
     */
    private long mDirtyFlags = -1L;

    public SingleAuthorListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills four slots: 0 is the card, 1 the name text, 2 the posts text and 3 the image.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.authorImage = (CircleImageView) bindings[3];
        this.root = (CardView) bindings[0];
        this.root.setTag(null);
        this.authorNameText = (TextView) bindings[1];
        this.authorNameText.setTag(null);
        this.authorPostsText = (TextView) bindings[2];
        this.authorPostsText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x4. This both reattaches the listener and refreshes the texts, since
            // 4 also falls inside the 0x6 mask.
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
        // Any other id returns false and changes nothing.
        if (BR.handler == variableId) {
            // A value of the wrong type for a known id fails the cast. An unknown id returns false
            // and changes nothing.
            setHandler((AuthorListHandler) variable);
        }
        else if (BR.data == variableId) {
            setData((SealedModelClass.AuthorData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable AuthorListHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 matches neither mask in executeBindings, so a handler change alone redraws
            // nothing. The new handler takes effect on the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Nullable
    public AuthorListHandler getHandler() {
        return mHandler;
    }
    public void setData(@Nullable SealedModelClass.AuthorData data) {
        this.mData = data;
        synchronized(this) {
            // Bit 0x2 refreshes both texts on the next pass but leaves the listener as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Nullable
    public SealedModelClass.AuthorData getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Property changes inside AuthorData are not observed here. Updated values show only after
        // setData or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthorListHandler handler = mHandler;
        SealedModelClass.AuthorData data = mData;
        java.lang.String dataAuthorName = null;
        java.lang.String dataAuthorPosts = null;
        // Mask 0x6 covers a data change or a full invalidation. For example, setData alone gives
        // flags of 2: 2 & 6 is 2, so the texts update, while 2 & 4 is 0, so the listener is left
        // alone.
        if ((dirtyFlags & 0x6L) != 0) {
                // With null data both strings stay null, so both text views are set to null.
                if (data != null) {
                    // read data.authorName
                    dataAuthorName = data.getAuthorName();
                    // read data.authorPosts
                    dataAuthorPosts = data.getAuthorPosts();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.root.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both texts are written together whenever either mask bit is set, even if only one of
            // the two values differs.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.authorNameText, dataAuthorName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.authorPostsText, dataAuthorPosts);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        AuthorListHandler handler = mHandler;
        // Handler != null
        boolean HandlerJavaLangObjectNull = false;
        // Reads the data at tap time, so the handler gets whatever is bound now, which may be
        // null.
        SealedModelClass.AuthorData data = mData;



        HandlerJavaLangObjectNull = (handler) != (null);
        // Without a handler the tap is ignored. With one, onClickAuthor receives the current data
        // even when it is null.
        if (HandlerJavaLangObjectNull) {




            handler.onClickAuthor(data);
        }
    }
    @NonNull
    public static SingleAuthorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SingleAuthorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SingleAuthorListBinding)DataBindingUtil.<SingleAuthorListBinding>inflate(inflater, R.layout.single_author_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SingleAuthorListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SingleAuthorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then validates the result through bind.
        return bind(inflater.inflate(R.layout.single_author_list, null, false), bindingComponent);
    }
    @NonNull
    public static SingleAuthorListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SingleAuthorListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of single_author_list carries this tag. Any other view, including one with
        // a null tag, makes this throw.
        if (!"layout/single_author_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SingleAuthorListBinding(bindingComponent, view);
    }
}
