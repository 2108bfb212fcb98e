/*
 * Binds the activity_blog_page layout, giving typed view fields plus a nested
 * PostPageHeaderBinding for the included post_page_header layout. The constructor maps 13 slots,
 * attaches the header binding as a child and marks both bindings dirty. The header is this
 * binding's only observed field (local field 0), and when it reports BR._all, bit 0x1 is set.
 * Invalidation, the pending check and execution are each passed on to the header, so parent and
 * child rebind together.
 */
package com.example.manishchoudhary.mobikulblog.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.manishchoudhary.mobikulblog.BR;
import com.example.manishchoudhary.mobikulblog.R;

public class ActivityBlogPageBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table has 13 slots, 0 to 12. setIncludes says that inside slot 0, the root, the view
        // tagged "post_page_header" is bound with R.layout.post_page_header into slot 1, so
        // bindings[1] holds a binding object rather than a View.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0,
            new String[] {"post_page_header"},
            new int[] {1},
            new int[] {R.layout.post_page_header});
        // The remaining ids take slots 2 to 12, after the include's slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.textView2, 4);
        sViewsWithIds.put(R.id.category, 5);
        sViewsWithIds.put(R.id.textView, 6);
        sViewsWithIds.put(R.id.author, 7);
        sViewsWithIds.put(R.id.dateadded, 8);
        sViewsWithIds.put(R.id.blog_banner, 9);
        sViewsWithIds.put(R.id.webview, 10);
        sViewsWithIds.put(R.id.write_review, 11);
        sViewsWithIds.put(R.id.mprogressbar, 12);
    }
    // views
    @NonNull
    public final TextView author;
    @NonNull
    public final ImageView blogBanner;
    @NonNull
    public final TextView category;
    @NonNull
    public final NestedScrollView container;
    @NonNull
    public final TextView dateadded;
    @Nullable
    public final PostPageHeaderBinding header;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ProgressBar mprogressbar;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView title;
    @NonNull
    public final WebView webview;
    @NonNull
    public final FloatingActionButton writeReview;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBlogPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, which is the header binding whose changes arrive in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.author = (TextView) bindings[7];
        this.blogBanner = (ImageView) bindings[9];
        this.category = (TextView) bindings[5];
        this.container = (NestedScrollView) bindings[2];
        this.dateadded = (TextView) bindings[8];
        this.header = (PostPageHeaderBinding) bindings[1];
        // Links the header to this binding as its parent before any rebind is requested.
        setContainedBinding(this.header);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the root's layout tag after mapping means that calling bind again on the same
        // view throws.
        this.mboundView0.setTag(null);
        this.mprogressbar = (ProgressBar) bindings[12];
        this.textView = (TextView) bindings[6];
        this.textView2 = (TextView) bindings[4];
        this.title = (TextView) bindings[3];
        this.webview = (WebView) bindings[10];
        this.writeReview = (FloatingActionButton) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is this layout's own pending bit. Assigning it drops any pending 0x1
                // from the header, which is instead invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags may be clear while the header still has work, for example after only the
        // header was invalidated, so the child is asked too.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field 0 is the header binding; no other id is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((PostPageHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(PostPageHeaderBinding Header, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change of the header (BR._all, id 0) sets bit 0x1 and returns
            // true to ask for a rebind. Any other field id, such as BR.data, returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The view fields take no bound values, so after the snapshot is cleared, the one real
            // step is running the header's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }

    @NonNull
    public static ActivityBlogPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBlogPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBlogPageBinding>inflate(inflater, R.layout.activity_blog_page, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBlogPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBlogPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the view is inflated unattached and checked by bind, rather than going
        // through DataBindingUtil.inflate as in the overload above.
        return bind(inflater.inflate(R.layout.activity_blog_page, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBlogPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBlogPageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly "layout/activity_blog_page_0", the same string
        // DataBinderMapper.getLayoutId maps to this layout.
        if (!"layout/activity_blog_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBlogPageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
