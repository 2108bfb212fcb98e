/*
 * Gson model for an author search response that extends BaseModel with a list of search-result
 * Author entries and an integer total under the key totals.
 */
package com.example.manishchoudhary.mobikulblog.Model.AuthorSearchModel

import com.example.manishchoudhary.mobikulblog.Model.BaseModel.BaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AuthorSearch : BaseModel()
{
    @SerializedName("authors")
    @Expose
    var authors: List<Author>? = null

    @SerializedName("totals")
    @Expose
    var totals: Int? = null
}
