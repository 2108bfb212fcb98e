/*
 * Post summary for the home list with the same seven JSON keys as the category post class, yet a
 * separate type, so the two lists cannot be swapped without mapping.
 */
package com.example.manishchoudhary.mobikulblog.Model.HomePageModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Post{
    @Expose
    @SerializedName("author")
    var author: String? = null

    @Expose
    @SerializedName("author_id")
    var authorId: String? = null

    @Expose
    @SerializedName("content")
    var content: String? = null

    @Expose
    @SerializedName("date")
    var date: String? = null

    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("image")
    var image: String? = null

    @Expose
    @SerializedName("title")
    var title: String? = null

}
