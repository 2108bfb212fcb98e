/*
 * Gson model for one entry in a most-viewed list, mapping snake_case keys such as author_name and
 * post_content onto camelCase properties; every field is a nullable String.
 */
package com.example.manishchoudhary.mobikulblog.Model.MostViewedPostModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Post {

    @SerializedName("id")
    @Expose
    var id: String? = null
    @SerializedName("author_name")
    @Expose
    var authorName: String? = null
    @SerializedName("author_id")
    @Expose
    var authorId: String? = null
    @SerializedName("title")
    @Expose
    var title: String? = null
    /**
     * Date text exactly as the server sends it; nothing here parses it.
     */
    @SerializedName("post_date")
    @Expose
    var postDate: String? = null
    @SerializedName("post_content")
    @Expose
    var postContent: String? = null
    @SerializedName("image")
    @Expose
    var image: String? = null

}
