/*
 * Static entry points that turn a screen's request into a Retrofit call: each method asks
 * ApiClient for a client built from the Context, creates an ApiInterface proxy from it, and
 * returns that method's Observable untouched. Paging arguments and ids pass straight through, so
 * callers subscribe, choose schedulers and handle errors themselves.
 */
package com.example.manishchoudhary.mobikulblog.Retrofit

import android.content.Context
import com.example.manishchoudhary.mobikulblog.Model.AuthorModel.Author
import com.example.manishchoudhary.mobikulblog.Model.AuthorPostsModel.AuthorPosts
import com.example.manishchoudhary.mobikulblog.Model.AuthorSearchModel.AuthorSearch
import com.example.manishchoudhary.mobikulblog.Model.CategoriesModel.Category
import com.example.manishchoudhary.mobikulblog.Model.CategoryPosts.CategoryPost
import com.example.manishchoudhary.mobikulblog.Model.GetBlogPostModel.BlogPost
import com.example.manishchoudhary.mobikulblog.Model.HomePageModel.HomePage
import com.example.manishchoudhary.mobikulblog.Model.MostViewedPostModel.MostViewed
import com.example.manishchoudhary.mobikulblog.Model.SearchPostModel.SearchModel
import io.reactivex.Observable

class ApiCall {

    /**
     * Companion members let callers write ApiCall.getPost(context, id) without an instance; every
     * call runs getClient and create again, keeping nothing between calls.
     */
    companion object {

        /**
         * The !! throws NullPointerException when getClient returns null, before any Observable
         * exists, so that failure reaches the caller as an exception rather than through onError.
         */
        fun getAuthorKnowledgeBase(mContext: Context, authorId: String, page: Int, limit: Int): Observable<AuthorPosts>
                = ApiClient.getClient(mContext)!!.create(ApiInterface::class.java).getAuthorKnowledgeBase(authorId, page = page, limit = limit)

        /**
         * Example: page 2 and limit 10 become page=2&limit=10 on the AUTHOR_LIST path.
         */
        fun getAuthorList(mContext: Context, page: Int, limit: Int): Observable<Author>
                = ApiClient.getClient(mContext)!!.create(ApiInterface::class.java).getAuthorList(page, limit)

        fun getAuthorPosts(mContext: Context, authorId: String, page: Int, limit: Int): Observable<AuthorPosts>
                = ApiClient.getClient(mContext)!!.create(ApiInterface::class.java).getAuthorPost(authorId, page, limit)

        /**
         * The only call without paging; its result is a bare list, not a BaseModel subtype, so it
         * cannot go through ApiCustomCallBack.
         */
        fun getCategories(mContext: Context): Observable<MutableList<Category>>
                = ApiClient.getClient(mContext)!!.create(ApiInterface::class.java).getCategories()

        fun getCategoryPosts(mContext: Context, id: String, page: Int, limit: Int): Observable<CategoryPost>
                = ApiClient.getClient(mContext)!!.create(ApiInterface::class.java).getCategoryPost(id, page, limit)

        fun getHomepage(mContext: Context, page: Int, limit: Int): Observable<HomePage>
                = ApiClient.getClient(mContext)!!.create(ApiInterface::class.java).getHomepage(page, limit)

        /**
         * Hits the KNOWLEDGE_BASE path but parses into HomePage, the same type as getHomepage.
         */
        fun getKnowledgeBase(mContext: Context, page: Int, limit: Int): Observable<HomePage>
                = ApiClient.getClient(mContext)!!.create(ApiInterface::class.java).getKnowledgeBase(page, limit)

        fun getMostViewedKnowledgeBase(mContext: Context, page: Int, limit: Int): Observable<MostViewed>
                = ApiClient.getClient(mContext)!!.create(ApiInterface::class.java).getMostViewedKnowledgeBase(page, limit)

        fun getPost(mContext: Context, id: String): Observable<BlogPost>
                = ApiClient.getClient(mContext)!!.create(ApiInterface::class.java).getPost(id)

        /**
         * Differs from getMostViewedKnowledgeBase only in the endpoint; both yield MostViewed.
         */
        fun mostViewedPosts(mContext: Context, page: Int, limit: Int): Observable<MostViewed>
                = ApiClient.getClient(mContext)!!.create(ApiInterface::class.java).mostViewed(page, limit)

        fun searchAuthor(mContext: Context, query: String): Observable<AuthorSearch>
                = ApiClient.getClient(mContext)!!.create(ApiInterface::class.java).searchAuthor(query)

        /**
         * Both search methods send the query as the s parameter and parse SearchModel; only the
         * path differs.
         */
        fun searchKnowledgeBase(mContext: Context, query: String): Observable<SearchModel>
                = ApiClient.getClient(mContext)!!.create(ApiInterface::class.java).searchKnowledgeBase(query)

        fun searchPost(mContext: Context, query: String): Observable<SearchModel>
                = ApiClient.getClient(mContext)!!.create(ApiInterface::class.java).searchPost(query)

    }

}
