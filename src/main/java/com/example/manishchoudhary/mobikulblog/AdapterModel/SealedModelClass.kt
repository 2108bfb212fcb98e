/*
 * Holds value types that carry blog data to adapters, either pairing two fetched results or
 * flattening a post, category or author into strings.
 */
package com.example.manishchoudhary.mobikulblog.AdapterModel

import com.example.manishchoudhary.mobikulblog.Enum.Blog
import com.example.manishchoudhary.mobikulblog.Model.HomePageModel.HomePage
import com.example.manishchoudhary.mobikulblog.Model.MostViewedPostModel.MostViewed

sealed class SealedModelClass {

    data class MergeMostviewAndRecentView(val mostViewed: MostViewed, val recentView: HomePage)

    /**
     * Carries the same two results as the pair above, but takes the home-page result first.
     */
    data class MergeKnowledgeBaseMergeMostviewAndRecentView(val recentView: HomePage, val mostViewed: MostViewed)

    data class HomeCategory(
        val categoryName: String,
        val categoryId: String,
        val categoryPosts: String,
        val categoryImage: String
    )

    /**
     * Id, date and title can be reassigned after creation, and only title may be null.
     */
    data class PostAdapterModel(
        var id: String,
        var date: String,
        var title: String?,
        var featureMedia: String,
        val authorName: String,
        val content: String,
        val type: Blog
    )

    data class AuthorData(
        val authorName: String,
        val authorId: String,
        val authorEmail: String,
        val authorImage: String,
        val authorPosts: String
    )

}
