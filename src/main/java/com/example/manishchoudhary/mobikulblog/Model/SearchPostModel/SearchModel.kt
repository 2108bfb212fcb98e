/*
 * Gson model for a search response: a BaseModel carrying the matching posts, or null when the
 * posts key is absent.
 */
package com.example.manishchoudhary.mobikulblog.Model.SearchPostModel

import com.example.manishchoudhary.mobikulblog.Model.BaseModel.BaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SearchModel : BaseModel() {

    @SerializedName("posts")
    @Expose
    var posts: List<Post>? = null

}
