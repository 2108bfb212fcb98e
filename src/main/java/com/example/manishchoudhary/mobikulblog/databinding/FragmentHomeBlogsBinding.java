/*
 * Binds the fragment_home_blogs layout and routes clicks on its two image views to a
 * HomePageHandler. The constructor resolves the views through mapBindings and creates two click
 * listeners numbered 1 and 2. invalidateAll sets dirty bit 2, and the next executeBindings
 * attaches those listeners. A click returns through _internalCallbackOnClick with its number,
 * which reads mHandler at that moment and calls the matching handler method. Because setHandler
 * and setVariable only store the handler and request a rebind, the handler can be set or replaced
 * before or after the listeners are attached.
 */
package com.example.manishchoudhary.mobikulblog.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.example.manishchoudhary.mobikulblog.Handlers.HomePageHandler;
import com.example.manishchoudhary.mobikulblog.BR;
import com.example.manishchoudhary.mobikulblog.R;

public class FragmentHomeBlogsBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Attached to mboundView2 and carries source id 2, so its clicks reach onClickMostViewed.
     */
    @Nullable
    private final View.OnClickListener mCallback4;
    /**
     * Attached to mboundView1 and carries source id 1, so its clicks reach onClickRecentPost.
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * May be null. A click that arrives while it is null is dropped.
     */
    @Nullable
    private HomePageHandler mHandler;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    public final RecyclerView mostViewRecyclerview;
    @NonNull
    public final ProgressBar mprogressbar;
    @NonNull
    public final RecyclerView recentRecyclerview;
    @NonNull
    public final ScrollView scrollView;
    /**
     * Bit 1 marks a handler change and bit 2 a full invalidation. The constructor's invalidateAll
     * replaces this all-ones start value with 2.
     */
    private long mDirtyFlags = -1L;

    // Maps view ids to their slots in the bindings array.
    static {
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.recent_recyclerview, 4);
        sViewsWithIds.put(R.id.most_view_recyclerview, 5);
        sViewsWithIds.put(R.id.mprogressbar, 6);
    }

    public FragmentHomeBlogsBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        super(component, view, 0);
        // Seven slots: 0 is the root, 1 and 2 are the image views absent from sViewsWithIds, and 3
        // to 6 are the views listed in sViewsWithIds.
        Object[] bindings = mapBindings(component, view, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout)bindings[0];
        // The root and both image views have their tags cleared. The id-mapped views in slots 3 to
        // 6 keep theirs.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView)bindings[2];
        this.mboundView2.setTag(null);
        this.mostViewRecyclerview = (RecyclerView)bindings[5];
        this.mprogressbar = (ProgressBar)bindings[6];
        this.recentRecyclerview = (RecyclerView)bindings[4];
        this.scrollView = (ScrollView)bindings[3];
        this.setRootTag(view);
        // The number given here is the sourceId later passed to _internalCallbackOnClick. Swapping
        // the two numbers would swap which handler method each image calls.
        this.mCallback4 = new OnClickListener(this, 2);
        this.mCallback3 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @NonNull
    public static FragmentHomeBlogsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBlogsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Any tag other than this exact string, including null, ends in the RuntimeException.
        if ("layout/fragment_home_blogs_0".equals(view.getTag())) {
            return new FragmentHomeBlogsBinding(component, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @NonNull
    public static FragmentHomeBlogsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBlogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated with no parent and not attached, so the caller places the returned root itself.
        return bind(inflater.inflate(R.layout.fragment_home_blogs, (ViewGroup)null, false), component);
    }

    @NonNull
    public static FragmentHomeBlogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBlogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable DataBindingComponent component) {
        return (FragmentHomeBlogsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_home_blogs, group, attachToParent, component);
    }

    // Dispatches clicks: 1 = recent posts, 2 = most viewed.
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Trace: with mHandler null, hasHandler stays false and a click on either image does
        // nothing. Once setHandler stores a handler, the same listener object calls it without any
        // rebind.
        boolean noHandler = false;
        HomePageHandler handler;
        boolean hasHandler;
        switch(sourceId) {
            case 1:
                handler = this.mHandler;
                hasHandler = noHandler;
                if (handler != null) {
                    hasHandler = true;
                }

                if (hasHandler) {
                    handler.onClickRecentPost();
                }
                break;
            case 2:
                handler = this.mHandler;
                hasHandler = noHandler;
                if (handler != null) {
                    hasHandler = true;
                }

                if (hasHandler) {
                    handler.onClickMostViewed();
                }
            // Case 2 has no break, but it only reaches this empty default, so nothing more runs.
            default:
                break;
        }

    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and reset happen together under the lock. A setHandler call made while this
            // pass runs therefore leaves bit 1 for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        HomePageHandler handler = this.mHandler;
        // Only bit 2 is tested, so listeners are attached after invalidateAll and not after
        // setHandler alone. Example: the constructor leaves the flags at 2, and the first pass
        // sees 2 & 2 != 0 and attaches both listeners. A later setHandler makes the flags 1, and 1
        // & 2 is 0, so the listeners stay as they are. This works because they read mHandler only
        // when clicked.
        if ((dirtyFlags & 2L) != 0L) {
            this.mboundView1.setOnClickListener(this.mCallback3);
            this.mboundView2.setOnClickListener(this.mCallback4);
        }

    }

    @Nullable
    public HomePageHandler getHandler() {
        return this.mHandler;
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops any pending bit 1, which is harmless because no
            // step tests bit 1.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setHandler(@Nullable HomePageHandler handler) {
        // The field is written before the lock is taken. Only the flag update is synchronized.
        this.mHandler = handler;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies observers of this binding that the handler property changed, then schedules
        // executeBindings.
        this.notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id is refused with false. A value of another type under BR.handler throws
        // ClassCastException at the cast.
        if (BR.handler == variableId) {
            this.setHandler((HomePageHandler)variable);
            return true;
        } else {
            return false;
        }
    }
}
