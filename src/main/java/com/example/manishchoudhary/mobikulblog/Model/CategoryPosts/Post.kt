/*
 * One post summary inside a category's post list; every field, including the id and date, is a
 * nullable string, so a key missing from the JSON leaves it null.
 */
package com.example.manishchoudhary.mobikulblog.Model.CategoryPosts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Post {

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
