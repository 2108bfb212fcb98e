/*
 * Companion-object helpers: the screen width in pixels, recomputed from the system display metrics
 * on every read, and a network dialog method that takes a Context.
 */
package com.example.manishchoudhary.mobikulblog.Helper

import android.app.AlertDialog
import android.content.Context
import android.content.res.Resources

class Utils
{
    companion object
    {
        val deviceScreenWidth: Int
            get() = Resources.getSystem().displayMetrics.widthPixels
        fun showNetworkDialog(mContext: Context)
        {
            val dialog = object : AlertDialog(mContext)
            {
            }
        }
    }
}
