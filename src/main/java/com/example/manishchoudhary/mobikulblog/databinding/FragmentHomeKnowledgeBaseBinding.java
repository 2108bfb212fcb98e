/*
 * Binds the fragment_home_knowledge_base layout and sends clicks on its two image views to a
 * HomePageHandler's knowledge-base methods. The constructor maps seven views and builds click
 * listeners with source ids 1 and 2. The invalidateAll at the end of the constructor sets dirty
 * bit 2, which makes the next executeBindings install those listeners on mboundView1 and
 * mboundView2. A click comes back through _internalCallbackOnClick, which looks up mHandler at
 * click time. The handler can therefore be supplied through setHandler or setVariable at any point
 * without reinstalling the listeners.
 */
package com.example.manishchoudhary.mobikulblog.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.example.manishchoudhary.mobikulblog.Handlers.HomePageHandler;
import com.example.manishchoudhary.mobikulblog.BR;
import com.example.manishchoudhary.mobikulblog.R;

public class FragmentHomeKnowledgeBaseBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Installed on mboundView2 with source id 2, leading to onClickeKnowledgeBaseMostViewedPost.
     */
    @Nullable
    private final View.OnClickListener mCallback6;
    /**
     * Installed on mboundView1 with source id 1, leading to onClickKnowledgeBaseRecentPost.
     */
    @Nullable
    private final View.OnClickListener mCallback5;
    /**
     * Null until a handler is supplied. Clicks received while it is null have no effect.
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
    public final RecyclerView recentviewRecyclerView;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * All bits start set. The constructor's invalidateAll overwrites them with 2, and bit 1 is
     * added by each setHandler call.
     */
    private long mDirtyFlags = -1L;

    // Maps view ids to their slots in the bindings array.
    static{
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.recentview_recycler_view, 4);
        sViewsWithIds.put(R.id.most_view_recyclerview, 5);
        sViewsWithIds.put(R.id.mprogressbar, 6);
    }

    public FragmentHomeKnowledgeBaseBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        super(component, view, 0);
        // Slot 0 holds the root and slots 1 and 2 hold the image views that have no entry in
        // sViewsWithIds. Slots 3 to 6 follow the ids registered above, with slot 3 holding a
        // NestedScrollView.
        Object[] bindings = mapBindings(component, view, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout)bindings[0];
        // Tags on the root and both image views are cleared after lookup, while the id-mapped
        // views keep theirs.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView)bindings[2];
        this.mboundView2.setTag(null);
        this.mostViewRecyclerview = (RecyclerView)bindings[5];
        this.mprogressbar = (ProgressBar)bindings[6];
        this.recentviewRecyclerView = (RecyclerView)bindings[4];
        this.scrollView = (NestedScrollView)bindings[3];
        this.setRootTag(view);
        // The id passed to each OnClickListener is the sourceId that _internalCallbackOnClick
        // switches on. mCallback6 therefore maps to the most-viewed branch and mCallback5 to the
        // recent branch.
        this.mCallback6 = new OnClickListener(this, 2);
        this.mCallback5 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @NonNull
    public static FragmentHomeKnowledgeBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeKnowledgeBaseBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The tag must equal this string exactly. Otherwise, including when the tag is null, a
        // RuntimeException is thrown.
        if ("layout/fragment_home_knowledge_base_0".equals(view.getTag())){
            return new FragmentHomeKnowledgeBaseBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static FragmentHomeKnowledgeBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeKnowledgeBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With a null parent and no attachment, the returned root is detached and must be added to
        // a container by the caller.
        return bind(inflater.inflate(R.layout.fragment_home_knowledge_base, (ViewGroup)null, false), component);
    }

    @NonNull
    public static FragmentHomeKnowledgeBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeKnowledgeBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable DataBindingComponent component) {
        // DataBindingUtil chooses the binding class for the layout, and the cast assumes it is
        // this one.
        return (FragmentHomeKnowledgeBaseBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_home_knowledge_base, group, attachToParent, component);
    }

    // Dispatches clicks: 1 = recent knowledge base posts, 2 = most viewed.
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Trace: a click on mboundView1 arrives as sourceId 1. If mHandler is set,
        // onClickKnowledgeBaseRecentPost runs; if it is null, the click ends without a call.
        boolean noHandler = false;
        HomePageHandler handler;
        boolean hasHandler;
        switch (sourceId){
            case 1:
                handler = this.mHandler;
                hasHandler = noHandler;
                if (handler != null){
                    hasHandler = true;
                }

                if (hasHandler){
                    handler.onClickKnowledgeBaseRecentPost();
                }
                break;
            case 2:
                handler = this.mHandler;
                hasHandler = noHandler;
                if (handler != null){
                    hasHandler = true;
                }

                if (hasHandler){
                    handler.onClickeKnowledgeBaseMostViewedPost();
                }
            // The source-id 2 branch has no break, but it falls only into this empty default.
            default:
                break;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags in one synchronized block means a concurrent
            // setHandler keeps its bit for a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags =0L;
        }
        HomePageHandler handler = this.mHandler;
        // Only bit 2 is checked, so a pass triggered solely by setHandler (flags 1, 1 & 2 = 0)
        // leaves the listeners untouched. The listeners still reach the new handler because they
        // read the field when clicked.
        if ((dirtyFlags & 2L) != 0L){
            this.mboundView1.setOnClickListener(this.mCallback5);
            this.mboundView2.setOnClickListener(this.mCallback6);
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
            // Overwrites rather than adds bits, dropping a pending bit 1 that no step reads.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setHandler(@Nullable HomePageHandler handler) {
        // The handler is stored outside the lock, and only the dirty-flag change is guarded.
        this.mHandler = handler;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Observers of BR.handler are notified first, and the rebind request then schedules
        // executeBindings.
        this.notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Other ids return false. A non-HomePageHandler value under BR.handler throws
        // ClassCastException.
        if (BR.handler == variableId){
            this.setHandler((HomePageHandler)variable);
            return true;
        }
        return false;
    }
}
