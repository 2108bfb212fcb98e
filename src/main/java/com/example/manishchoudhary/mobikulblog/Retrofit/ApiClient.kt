package com.example.manishchoudhary.mobikulblog.Retrofit

import android.content.Context
import com.example.manishchoudhary.mobikulblog.Helper.Constant
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient {

    companion object {

        /**
         * The blog server's address is Constant.BASE_URL unless the system property
         * "blog.base.url" points the app at another server, such as the stand-in in stubs/.
         */
        fun getClient(mContext: Context): Retrofit? = Retrofit.Builder()
                .baseUrl(System.getProperty("blog.base.url", Constant.BASE_URL))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
    }
}
