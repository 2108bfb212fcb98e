/*
 * Gson target for one category entry, carrying id, image, name and post count plus the inherited
 * code, data and message fields.
 */
package com.example.manishchoudhary.mobikulblog.Model.CategoriesModel

import com.example.manishchoudhary.mobikulblog.Model.BaseModel.BaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Category : BaseModel() {

    @Expose
    @SerializedName("category_id")
    var categoryId: String? = null

    @Expose
    @SerializedName("category_image")
    var categoryImage: String? = null

    @Expose
    @SerializedName("category_name")
    var categoryName: String? = null

    /**
     * Numeric, unlike the string id, and left null when the key is absent from the JSON.
     */
    @Expose
    @SerializedName("total_posts")
    var totalPosts: Int? = null

}
