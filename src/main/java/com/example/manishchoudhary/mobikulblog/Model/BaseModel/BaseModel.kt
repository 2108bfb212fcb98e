/*
 * Shared envelope for Gson-mapped responses: subclasses inherit the code, message and nested data
 * fields alongside their own.
 */
package com.example.manishchoudhary.mobikulblog.Model.BaseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

abstract class BaseModel{

    @Expose
    @SerializedName("code")
    var code: String? = null

    @Expose
    @SerializedName("data")
    var data: Data? = null

    @Expose
    @SerializedName("message")
    var message: String? = null

}
