/*
 * Nested object read from a response's data key, holding only a status number.
 */
package com.example.manishchoudhary.mobikulblog.Model.BaseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Data {
    @Expose
    @SerializedName("status")
    var status: Int? = null
}
