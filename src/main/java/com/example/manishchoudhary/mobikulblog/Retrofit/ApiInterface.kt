/*
 * Retrofit service contract: each method maps to a GET on a path constant from Constant, sends its
 * arguments as query parameters, and emits the response body, converted into the declared model,
 * through an RxJava Observable. ApiCall obtains the implementation with Retrofit.create and is the
 * shown caller of every method here.
 */
package com.example.manishchoudhary.mobikulblog.Retrofit

import com.example.manishchoudhary.mobikulblog.Helper.Constant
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
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiInterface {

    /**
     * Annotation arguments must be compile-time constants, which is why each endpoint path comes
     * from a const value in Constant.
     */
    @GET(Constant.GET_AUTHOR_KNOWLEDGE_BASE)
    fun getAuthorKnowledgeBase(@Query("id") id: String, @Query("page") page: Int, @Query("limit") limit: Int): Observable<AuthorPosts>

    @GET(Constant.AUTHOR_LIST)
    fun getAuthorList(@Query("page") page: Int, @Query("limit") limit: Int): Observable<Author>

    /**
     * Same query shape as getAuthorKnowledgeBase (id, page, limit) and same AuthorPosts type; only
     * the path differs.
     */
    @GET(Constant.AUTHOR_POSTS)
    fun getAuthorPost(@Query("id") id: String, @Query("page") page: Int, @Query("limit") limit: Int): Observable<AuthorPosts>

    @GET(Constant.CATEGORY)
    fun getCategories(): Observable<MutableList<Category>>

    @GET(Constant.CATEGORY_POST)
    fun getCategoryPost(@Query("id") id: String, @Query("page") page: Int, @Query("limit") limit: Int): Observable<CategoryPost>

    @GET(Constant.LOCAL_HOME)
    fun getHomepage(@Query("page") page: Int, @Query("limit") limit: Int): Observable<HomePage>

    @GET(Constant.KNOWLEDGE_BASE)
    fun getKnowledgeBase(@Query("page") page: Int, @Query("limit") limit: Int): Observable<HomePage>

    @GET(Constant.MOST_VIEWED_KNOWLEDGE_BASE)
    fun getMostViewedKnowledgeBase(@Query("page") page: Int, @Query("limit") limit: Int): Observable<MostViewed>

    /**
     * A single post is fetched by id alone; for example, id 42 becomes id=42 on the POST path.
     */
    @GET(Constant.POST)
    fun getPost(@Query("id") id: String): Observable<BlogPost>

    @GET(Constant.MOST_VIEWED)
    fun mostViewed(@Query("page") page: Int, @Query("limit") limit: Int): Observable<MostViewed>

    /**
     * Search methods take one s parameter; Retrofit URL-encodes it, so spaces and symbols in the
     * query are escaped.
     */
    @GET(Constant.SEARCH_AUTHOR)
    fun searchAuthor(@Query("s") s: String): Observable<AuthorSearch>

    @GET(Constant.SEARCH_KNOWLEDGE_BASE)
    fun searchKnowledgeBase(@Query("s") s: String): Observable<SearchModel>

    @GET(Constant.SEARCH)
    fun searchPost(@Query("s") s: String): Observable<SearchModel>

}
