/*
 * Two helpers for subclasses. isOnline asks ConnectivityManager for the active network.
 * noInternetConnectionDialog inflates NoInternetDialogBinding into an AlertDialog and wires its
 * retry view to relaunch the current activity, so whatever the activity does on creation runs
 * again.
 */
package com.example.manishchoudhary.mobikulblog.Activity

import android.content.Context
import android.net.ConnectivityManager
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View

import com.example.manishchoudhary.mobikulblog.databinding.NoInternetDialogBinding

/**
 * Base of the app's activities: the network check and the no-internet dialog, as BaseFragment has
 * them for fragments.
 */
abstract class BaseActivity : AppCompatActivity() {

    fun isOnline(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = connectivityManager.activeNetworkInfo
        // A null active network yields false, and a network counts only when it is both connected
        // and available.
        return (netInfo != null && netInfo.isConnected && netInfo.isAvailable)
    }

    fun noInternetConnectionDialog() {
        val alertDialog = AlertDialog.Builder(this)
        val view = NoInternetDialogBinding.inflate(LayoutInflater.from(this))
        alertDialog.setView(view.root)
        alertDialog.create()
        alertDialog.show()
        view.retry.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Retry restarts this activity with its own intent.
                val restart = intent
                finish()
                startActivity(restart)
                // Passing 0 for both animations removes the transition, so the finish and relaunch
                // look like an in-place reload.
                overridePendingTransition(0, 0)
            }
        })
    }
}
