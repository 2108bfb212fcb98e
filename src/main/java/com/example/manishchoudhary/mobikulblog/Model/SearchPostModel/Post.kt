/*
 * Gson model for one search hit, mapping snake_case JSON keys such as post_content and author_name
 * onto camelCase properties, each null when its key is missing.
 */
package com.example.manishchoudhary.mobikulblog.Model.SearchPostModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Post {

    /**
     * Identifiers are typed as String here, unlike the Int counts in MostViewed.
     */
    @SerializedName("id")
    @Expose
    var id: String? = null
    @SerializedName("title")
    @Expose
    var title: String? = null
    @SerializedName("post_content")
    @Expose
    var postContent: String? = null
    @SerializedName("post_date")
    @Expose
    var postDate: String? = null
    @SerializedName("author_id")
    @Expose
    var authorId: String? = null
    @SerializedName("author_name")
    @Expose
    var authorName: String? = null
    @SerializedName("image")
    @Expose
    var image: String? = null

}
