/*
 * Gson model for a single post, extending BaseModel, with title, date, content, author and image
 * as nullable strings; unlike the list entry models it carries no id or author id.
 */
package com.example.manishchoudhary.mobikulblog.Model.PostModel

import com.example.manishchoudhary.mobikulblog.Model.BaseModel.BaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Post : BaseModel() {

    @SerializedName("title")
    @Expose
    var title: String? = null
    @SerializedName("date")
    @Expose
    var date: String? = null
    @SerializedName("content")
    @Expose
    var content: String? = null
    @SerializedName("author")
    @Expose
    var author: String? = null
    @SerializedName("image")
    @Expose
    var image: String? = null

}
