/*
 * Gson target for a single full post: besides title, text and image it carries author details, the
 * category name and a view count, and inherits code, data and message.
 */
package com.example.manishchoudhary.mobikulblog.Model.GetBlogPostModel

import com.example.manishchoudhary.mobikulblog.Model.BaseModel.BaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BlogPost : BaseModel() {

    @Expose
    @SerializedName("author")
    var author: String? = null
    @Expose
    @SerializedName("author_id")
    var authorId: String? = null
    @Expose
    @SerializedName("author_image")
    var authorImage: String? = null
    @Expose
    @SerializedName("category_name")
    var categoryName: String? = null
    @Expose
    @SerializedName("content")
    var content: String? = null
    @Expose
    @SerializedName("date")
    var date: String? = null
    @Expose
    @SerializedName("image")
    var image: String? = null
    @Expose
    @SerializedName("title")
    var title: String? = null
    /**
     * Kept as a string rather than a number, so any arithmetic on views needs parsing by the
     * caller.
     */
    @Expose
    @SerializedName("views")
    var views: String? = null

}
