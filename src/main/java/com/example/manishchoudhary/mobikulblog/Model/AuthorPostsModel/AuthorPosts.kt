/*
 * Gson model for an author's posts response that extends BaseModel with the author's name and
 * image, a list of Post items from this package, and two integer counts under the keys post and
 * total_count.
 */
package com.example.manishchoudhary.mobikulblog.Model.AuthorPostsModel

import com.example.manishchoudhary.mobikulblog.Model.BaseModel.BaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AuthorPosts : BaseModel()
{
    @SerializedName("post")
    @Expose
    var post: Int? = null

    @SerializedName("author_image")
    @Expose
    var authorImage: String? = null

    @SerializedName("posts")
    @Expose
    var posts: List<Post>? = null

    @SerializedName("author_name")
    @Expose
    var authorName: String? = null

    @SerializedName("total_count")
    @Expose
    var totalCount: Int? = null
}
