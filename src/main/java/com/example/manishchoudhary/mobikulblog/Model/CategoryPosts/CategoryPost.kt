/*
 * Holds one category's list of posts with two counts, and unlike the other response classes does
 * not inherit code, data and message.
 */
package com.example.manishchoudhary.mobikulblog.Model.CategoryPosts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CategoryPost {

    @Expose
    @SerializedName("post")
    var post: Int? = null

    @Expose
    @SerializedName("posts")
    var posts: List<Post>? = null

    @Expose
    @SerializedName("total_post")
    var totalPost: Int? = null

}
