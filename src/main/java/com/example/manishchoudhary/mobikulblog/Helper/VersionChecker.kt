package com.example.manishchoudhary.mobikulblog.Helper

import android.os.AsyncTask
import java.net.URL

/**
 * Reads the app's current version from its store page (Constant.PLAY_STORE_URL, or the page that
 * the system property "blog.store.url" names). When the page can't be read the result is "0",
 * which is never newer than the installed version. The result goes to onVersion on the main thread.
 */
class VersionChecker(private val onVersion: (String) -> Unit) : AsyncTask<String, Void, String>() {

    override fun doInBackground(vararg params: String?): String {
        return try {
            val page = URL(System.getProperty("blog.store.url", Constant.PLAY_STORE_URL)).readText()
            Regex("itemprop=\"softwareVersion\">\\s*([^<\\s]+)").find(page)!!.groupValues[1]
        } catch (e: Exception) {
            "0"
        }
    }

    override fun onPostExecute(result: String) = onVersion(result)
}
