/*
 * Gson model for one author-search result whose simple name matches the AuthorModel Author, so
 * code that uses both needs qualified names or import aliases. The author_id key maps to a
 * property named id, and authorPosts is a String.
 */
package com.example.manishchoudhary.mobikulblog.Model.AuthorSearchModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Author
{
    @SerializedName("author_id")
    @Expose
    var id: String? = null

    @SerializedName("display_name")
    @Expose
    var displayName: String? = null

    @SerializedName("author_posts")
    @Expose
    var authorPosts: String? = null

    @SerializedName("author_email")
    @Expose
    var authorEmail: String? = null

    @SerializedName("image")
    @Expose
    var image: String? = null
}
