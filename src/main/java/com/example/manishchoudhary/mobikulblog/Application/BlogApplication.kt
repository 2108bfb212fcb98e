/*
 * Application class that installs multidex support as soon as the base context is attached;
 * onCreate adds nothing beyond the superclass.
 */
package com.example.manishchoudhary.mobikulblog.Application

import android.content.Context
import android.support.multidex.MultiDex
import android.support.multidex.MultiDexApplication

class BlogApplication : MultiDexApplication() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
    }
}
