/*
 * Gson model for one post in AuthorPosts.posts. Every field, including id and post_date, is a
 * nullable String, so no date or number conversion happens during deserialization, and a missing
 * key leaves its field null.
 */
package com.example.manishchoudhary.mobikulblog.Model.AuthorPostsModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Post
{
    @SerializedName("id")
    @Expose
    var id: String? = null
    @SerializedName("post_date")
    @Expose
    var postDate: String? = null
    @SerializedName("image")
    @Expose
    var image: String? = null
    @SerializedName("author_name")
    @Expose
    var authorName: String? = null
    @SerializedName("author_id")
    @Expose
    var authorId: String? = null
    @SerializedName("title")
    @Expose
    var title: String? = null
    @SerializedName("post_content")
    @Expose
    var postContent: String? = null
}
