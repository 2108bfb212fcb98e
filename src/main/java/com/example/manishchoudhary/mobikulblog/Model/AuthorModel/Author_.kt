/*
 * Gson model for one entry in Author.author that maps snake_case keys such as author_id to
 * camelCase properties. Unlike the String count in the search model, authorPosts is read as an
 * Int, so a non-numeric value fails to parse.
 */
package com.example.manishchoudhary.mobikulblog.Model.AuthorModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Author_
{
    @SerializedName("author_id")
    @Expose
    var authorId: String? = null

    @SerializedName("author_email")
    @Expose
    var authorEmail: String? = null

    @SerializedName("image")
    @Expose
    var image: String? = null

    @SerializedName("author_name")
    @Expose
    var authorName: String? = null

    @SerializedName("author_posts")
    @Expose
    var authorPosts: Int? = null
}
