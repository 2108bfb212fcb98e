/*
 * Binds the post_page_header layout and sends taps on its navigation icon to a
 * HeaderLayoutHandler. Callers get an instance through inflate or bind, then supply the handler
 * with setHandler or setVariable. Each setter raises a bit in mDirtyFlags and asks for a rebind.
 * executeBindings installs the shared click listener only on a full invalidation, because the
 * listener reads mHandler at tap time and needs no reinstall when the handler changes. A tap
 * arrives in _internalCallbackOnClick, which calls onClickBack only when a handler is set.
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

public class PostPageHeaderBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Title and author image are found by id in slots 2 and 3. The navigation icon comes from
        // its binding tag in slot 1.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.author_image, 3);
    }

    // views
    @NonNull
    public final CircleImageView authorImage;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final ImageView navigationIcon;
    @NonNull
    public final TextView title;
    // variables
    @Nullable
    private HeaderLayoutHandler mHandler;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bit 0x1 marks a handler change and bit 0x2 a full invalidation. Every bit stays set until
     * the constructor resets the value.
     */
    private long mDirtyFlags = -1L;

    public PostPageHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills four slots: 0 is the root, 1 the navigation icon, 2 the title and 3 the author
        // image.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.authorImage = (CircleImageView) bindings[3];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.navigationIcon = (ImageView) bindings[1];
        this.navigationIcon.setTag(null);
        this.title = (TextView) bindings[2];
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit 0x2, which is the bit that makes executeBindings
            // attach the click listener.
            mDirtyFlags = 2;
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
        // Any id other than BR.handler leaves state unchanged and returns false. A value of the
        // wrong type fails the cast.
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
            // Raising 0x1 alone does not reattach the listener. For example, flags of 0 become 1,
            // and 1 & 0x2 is 0.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the handler property before the rebind is scheduled.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Nullable
    public HeaderLayoutHandler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeaderLayoutHandler handler = mHandler;
        // Right after construction the flags are 2, so 2 & 0x2 is nonzero and the listener is set.
        // A later setHandler alone yields 1 and skips this step.
        if ((dirtyFlags & 0x2L) != 0) {

            this.navigationIcon.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the handler at tap time, so the most recent setHandler call wins even though the
        // listener was attached earlier.
        HeaderLayoutHandler Handler = mHandler;
        // Handler != null
        boolean HandlerJavaLangObjectNull = false;



        // With a null handler the tap does nothing and does not throw.
        HandlerJavaLangObjectNull = (Handler) != (null);
        if (HandlerJavaLangObjectNull) {




            Handler.onClickBack();
        }
    }
    @NonNull
    public static PostPageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PostPageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the binding can be attached to the given parent when
        // attachToRoot is true.
        return (PostPageHeaderBinding)DataBindingUtil.<PostPageHeaderBinding>inflate(inflater, R.layout.post_page_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PostPageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PostPageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.post_page_header, null, false), bindingComponent);
    }
    @NonNull
    public static PostPageHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PostPageHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of post_page_header carries this tag. Any other view, including one with a
        // null tag, makes this throw.
        if (!"layout/post_page_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PostPageHeaderBinding(bindingComponent, view);
    }
}
