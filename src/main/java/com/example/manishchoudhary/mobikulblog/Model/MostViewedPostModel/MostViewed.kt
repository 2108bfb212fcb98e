/*
 * Gson model for a most-viewed response: a BaseModel holding a page of Post entries plus two
 * integer counts, each left null when its JSON key is absent.
 */
package com.example.manishchoudhary.mobikulblog.Model.MostViewedPostModel

import com.example.manishchoudhary.mobikulblog.Model.BaseModel.BaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MostViewed : BaseModel() {

    @SerializedName("post")
    @Expose
    var post: Int? = null
    @SerializedName("total_count")
    @Expose
    var totalCount: Int? = null
    @SerializedName("posts")
    @Expose
    var posts: List<Post>? = null

}
