package com.example.manishchoudhary.mobikulblog.Retrofit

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

/**
 * Paths have no leading slash, so Retrofit resolves them against the base URL's path. The
 * Observable return types need an RxJava2 call adapter registered.
 */
interface ApiInterface {

    @GET("custom/getAuthorKnowledageBase")
    fun getAuthorKnowledgeBase(@Query("id") id: String, @Query("page") page: Int, @Query("limit") limit: Int): Observable<AuthorPosts>

    @GET("custom/getAuthorList")
    fun getAuthorList(@Query("page") page: Int, @Query("limit") limit: Int): Observable<Author>

    @GET("custom/getAuthorPosts")
    fun getAuthorPost(@Query("id") id: String, @Query("page") page: Int, @Query("limit") limit: Int): Observable<AuthorPosts>

    @GET("custom/getCategories")
    fun getCategories(): Observable<MutableList<Category>>

    @GET("custom/getCategoryPost")
    fun getCategoryPost(@Query("id") id: String, @Query("page") page: Int, @Query("limit") limit: Int): Observable<CategoryPost>

    @GET("custom/getHomepagePosts")
    fun getHomepage(@Query("page") page: Int, @Query("limit") limit: Int): Observable<HomePage>

    @GET("custom/getKnowledgeBase")
    fun getKnowledgeBase(@Query("page") page: Int, @Query("limit") limit: Int): Observable<HomePage>

    @GET("custom/getMostViewedKnowledgeBase")
    fun getMostViewedKnowledgeBase(@Query("page") page: Int, @Query("limit") limit: Int): Observable<MostViewed>

    @GET("custom/getPost")
    fun getPost(@Query("id") id: String): Observable<BlogPost>

    /**
     * The route is getMostViewedPost while the method is mostViewed; ApiCall.mostViewedPosts calls
     * it.
     */
    @GET("custom/getMostViewedPost")
    fun mostViewed(@Query("page") page: Int, @Query("limit") limit: Int): Observable<MostViewed>

    /**
     * Search terms go in parameter s and are URL-encoded. An empty query is still sent as s=.
     */
    @GET("custom/authorSearch")
    fun searchAuthor(@Query("s") s: String): Observable<AuthorSearch>

    @GET("custom/searchOnKnowledgeBase")
    fun searchKnowledgeBase(@Query("s") s: String): Observable<SearchModel>

    @GET("custom/Search")
    fun searchPost(@Query("s") s: String): Observable<SearchModel>

}
