/*
 * Home screen response holding a list of post summaries together with two counts.
 */
package com.example.manishchoudhary.mobikulblog.Model.HomePageModel

import com.example.manishchoudhary.mobikulblog.Model.BaseModel.BaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HomePage: BaseModel() {
    @Expose
    @SerializedName("post")
    var post: Int? = null

    @Expose
    @SerializedName("posts")
    var posts: List<Post>? = null

    /**
     * Read from total_posts, whereas CategoryPost reads the key total_post.
     */
    @Expose
    @SerializedName("total_posts")
    var totalPosts: Int? = null

}
