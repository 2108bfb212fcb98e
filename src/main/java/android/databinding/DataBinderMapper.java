/*
 * Maps layout resource ids and root-view tag strings to this app's binding classes, and numeric
 * binding ids back to their names. getLayoutId turns a root view's tag such as
 * "layout/activity_main_0" into a layout id. getDataBinder turns that id plus the inflated view
 * into the matching binding by calling that class's static bind. Both switches cover the same 24
 * layouts, so a layout added to one must be added to the other. For the two binding classes shown
 * here, bind checks the same tag string listed in getLayoutId. convertBrIdToString reads a name
 * table whose order follows the BR constants.
 */
package android.databinding;

import android.view.View;

import com.example.manishchoudhary.mobikulblog.databinding.ActivityAuthorSearchBinding;
import com.example.manishchoudhary.mobikulblog.databinding.ActivityBlogPageBinding;
import com.example.manishchoudhary.mobikulblog.databinding.ActivityMainBinding;
import com.example.manishchoudhary.mobikulblog.databinding.BlogPageHeaderBinding;
import com.example.manishchoudhary.mobikulblog.databinding.BottomLayoutBinding;
import com.example.manishchoudhary.mobikulblog.databinding.FragmentAuthorBinding;
import com.example.manishchoudhary.mobikulblog.databinding.FragmentAuthorKnowledgeBaseBinding;
import com.example.manishchoudhary.mobikulblog.databinding.FragmentAuthorPostBinding;
import com.example.manishchoudhary.mobikulblog.databinding.FragmentAuthorPostsBinding;
import com.example.manishchoudhary.mobikulblog.databinding.FragmentBlogCategoryBinding;
import com.example.manishchoudhary.mobikulblog.databinding.FragmentBlogSearchBinding;
import com.example.manishchoudhary.mobikulblog.databinding.FragmentCategoryPostsBinding;
import com.example.manishchoudhary.mobikulblog.databinding.FragmentHomeBlogsBinding;
import com.example.manishchoudhary.mobikulblog.databinding.FragmentHomeKnowledgeBaseBinding;
import com.example.manishchoudhary.mobikulblog.databinding.FragmentKnowledgeBaseSearchBinding;
import com.example.manishchoudhary.mobikulblog.databinding.FragmentSearchBinding;
import com.example.manishchoudhary.mobikulblog.databinding.FragmentShowPostsBinding;
import com.example.manishchoudhary.mobikulblog.databinding.HeaderLayoutBinding;
import com.example.manishchoudhary.mobikulblog.databinding.HomeCategoriesBinding;
import com.example.manishchoudhary.mobikulblog.databinding.NoInternetDialogBinding;
import com.example.manishchoudhary.mobikulblog.databinding.PlayStoreDialogBinding;
import com.example.manishchoudhary.mobikulblog.databinding.PostPageHeaderBinding;
import com.example.manishchoudhary.mobikulblog.databinding.SingleAuthorListBinding;
import com.example.manishchoudhary.mobikulblog.databinding.SinglePostLayoutBinding;
import com.example.manishchoudhary.mobikulblog.R;

class DataBinderMapper {

    final static int TARGET_MIN_SDK = 15;

    public DataBinderMapper() {
    }

    /**
     * Picks the binding class from the layout id and lets its bind method build the object. In
     * ActivityAuthorSearchBinding and ActivityBlogPageBinding, bind throws a RuntimeException when
     * the view's tag is not that layout's "layout/<name>_0" string, so a view cannot be bound
     * under another layout's id.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch(layoutId) {
                // Example: R.layout.activity_blog_page goes to ActivityBlogPageBinding.bind, which
                // checks the tag and builds the binding together with its included header binding.
                case R.layout.activity_author_search:
                    return ActivityAuthorSearchBinding.bind(view, bindingComponent);
                case R.layout.activity_blog_page:
                    return ActivityBlogPageBinding.bind(view, bindingComponent);
                case R.layout.activity_main:
                    return ActivityMainBinding.bind(view, bindingComponent);
                case R.layout.blog_page_header:
                    return BlogPageHeaderBinding.bind(view, bindingComponent);
                case R.layout.bottom_layout:
                    return BottomLayoutBinding.bind(view, bindingComponent);
                case R.layout.fragment_author:
                    return FragmentAuthorBinding.bind(view, bindingComponent);
                case R.layout.fragment_author_knowledge_base:
                    return FragmentAuthorKnowledgeBaseBinding.bind(view, bindingComponent);
                case R.layout.fragment_author_post:
                    return FragmentAuthorPostBinding.bind(view, bindingComponent);
                case R.layout.fragment_author_posts:
                    return FragmentAuthorPostsBinding.bind(view, bindingComponent);
                case R.layout.fragment_blog_category:
                    return FragmentBlogCategoryBinding.bind(view, bindingComponent);
                case R.layout.fragment_blog_search:
                    return FragmentBlogSearchBinding.bind(view, bindingComponent);
                case R.layout.fragment_category_posts:
                    return FragmentCategoryPostsBinding.bind(view, bindingComponent);
                case R.layout.fragment_home_blogs:
                    return FragmentHomeBlogsBinding.bind(view, bindingComponent);
                case R.layout.fragment_home_knowledge_base:
                    return FragmentHomeKnowledgeBaseBinding.bind(view, bindingComponent);
                case R.layout.fragment_knowledge_base_search:
                    return FragmentKnowledgeBaseSearchBinding.bind(view, bindingComponent);
                case R.layout.fragment_search:
                    return FragmentSearchBinding.bind(view, bindingComponent);
                case R.layout.fragment_show_posts:
                    return FragmentShowPostsBinding.bind(view, bindingComponent);
                case R.layout.header_layout:
                    return HeaderLayoutBinding.bind(view, bindingComponent);
                case R.layout.home_categories:
                    return HomeCategoriesBinding.bind(view, bindingComponent);
                case R.layout.no_internet_dialog:
                    return NoInternetDialogBinding.bind(view, bindingComponent);
                case R.layout.play_store_dialog:
                    return PlayStoreDialogBinding.bind(view, bindingComponent);
                case R.layout.post_page_header:
                    return PostPageHeaderBinding.bind(view, bindingComponent);
                case R.layout.single_author_list:
                    return SingleAuthorListBinding.bind(view, bindingComponent);
                case R.layout.single_post_layout:
                    return SinglePostLayoutBinding.bind(view, bindingComponent);
        }
        // A layout id with no case, such as the 0 that getLayoutId returns for an unknown tag,
        // ends here as null rather than throwing.
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        return null;
    }

    /**
     * Reads the tag on a layout's root view and returns the layout resource id, which callers can
     * pass on to getDataBinder. Example: "layout/fragment_search_0" gives
     * R.layout.fragment_search.
     */
    int getLayoutId(String tag) {
        // A view without a tag yields 0, the same as an unrecognised tag. Switching on a null
        // String throws NullPointerException, so this check must come first.
        if (tag == null) {
            return 0;
        }
        // A String switch matches by equals, so the order of the cases has no effect. Only the
        // exact "_0" form matches: "layout/fragment_search_1" falls through to 0.
        switch(tag) {
            case "layout/single_post_layout_0":
                return R.layout.single_post_layout;
            case "layout/activity_blog_page_0":
                return R.layout.activity_blog_page;
            case "layout/fragment_search_0":
                return R.layout.fragment_search;
            case "layout/activity_author_search_0":
                return R.layout.activity_author_search;
            case "layout/fragment_home_blogs_0":
                return R.layout.fragment_home_blogs;
            case "layout/fragment_author_0":
                return R.layout.fragment_author;
            case "layout/play_store_dialog_0":
                return R.layout.play_store_dialog;
            case "layout/fragment_home_knowledge_base_0":
                return R.layout.fragment_home_knowledge_base;
            case "layout/fragment_category_posts_0":
                return R.layout.fragment_category_posts;
            case "layout/fragment_author_post_0":
                return R.layout.fragment_author_post;
            case "layout/fragment_blog_category_0":
                return R.layout.fragment_blog_category;
            case "layout/single_author_list_0":
                return R.layout.single_author_list;
            case "layout/fragment_author_knowledge_base_0":
                return R.layout.fragment_author_knowledge_base;
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/fragment_blog_search_0":
                return R.layout.fragment_blog_search;
            case "layout/home_categories_0":
                return R.layout.home_categories;
            case "layout/bottom_layout_0":
                return R.layout.bottom_layout;
            case "layout/no_internet_dialog_0":
                return R.layout.no_internet_dialog;
            case "layout/header_layout_0":
                return R.layout.header_layout;
            case "layout/fragment_show_posts_0":
                return R.layout.fragment_show_posts;
            case "layout/post_page_header_0":
                return R.layout.post_page_header;
            case "layout/fragment_author_posts_0":
                return R.layout.fragment_author_posts;
            case "layout/blog_page_header_0":
                return R.layout.blog_page_header;
            case "layout/fragment_knowledge_base_search_0":
                return R.layout.fragment_knowledge_base_search;
        }
        return 0;
    }

    /**
     * Returns the name for a BR id by plain array index, so sKeys must stay in the same order as
     * the BR constant values.
     */
    String convertBrIdToString(int id) {
        // Out-of-range ids give null instead of an ArrayIndexOutOfBoundsException. With three
        // keys, -1 and 3 return null, while 2 returns "handler".
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * A nested class is initialised on its own first use, so the table is only built when
     * convertBrIdToString first reads sKeys.
     */
    private static class InnerBrLookup {
        static String[] sKeys = new String[]{
            "_all"
            ,"data"
            ,"handler"};
    }
}
