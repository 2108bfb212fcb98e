/*
 * Gson model for an author-list response that extends BaseModel with the author array and two
 * integer counts. Every field stays null when its key is absent from the JSON.
 */
package com.example.manishchoudhary.mobikulblog.Model.AuthorModel

import com.example.manishchoudhary.mobikulblog.Model.BaseModel.BaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Author : BaseModel()
{
    @SerializedName("author")
    @Expose
    var author: List<Author_>? = null

    @SerializedName("authors")
    @Expose
    var authors: Int? = null

    @SerializedName("total_author")
    @Expose
    var totalAuthor: Int? = null
}
