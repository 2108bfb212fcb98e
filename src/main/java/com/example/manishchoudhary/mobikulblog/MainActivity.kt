/*
 * MainActivity sets up the app's main screen. It binds the layout, resets the toolbar and bottom
 * bar, and, when online, fills a two-tab pager with blog and knowledge-base fragments; when
 * offline it shows a no-connection dialog instead. A version check starts before the layout is set
 * and is cancelled in onDestroy, which relies on onCreate having assigned it first. Back presses
 * pop the fragment back stack and restore the header for the fragment being left. With an empty
 * stack, exiting needs two presses within two seconds.
 */
package com.example.manishchoudhary.mobikulblog

import android.content.Intent
import android.databinding.DataBindingUtil
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.content.res.AppCompatResources
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import com.example.manishchoudhary.mobikulblog.Activity.BaseActivity
import com.example.manishchoudhary.mobikulblog.Adapter.PostKnowledgeBaseFragmentAdapter
import com.example.manishchoudhary.mobikulblog.Enum.Blog
import com.example.manishchoudhary.mobikulblog.Fragment.AuthorPost
import com.example.manishchoudhary.mobikulblog.Fragment.BaseFragment
import com.example.manishchoudhary.mobikulblog.Fragment.CategoryPosts
import com.example.manishchoudhary.mobikulblog.Fragment.HomeKnowledgeBaseFragment
import com.example.manishchoudhary.mobikulblog.Fragment.HomePageBlog
import com.example.manishchoudhary.mobikulblog.Handlers.BottomNavigationHandler
import com.example.manishchoudhary.mobikulblog.Helper.VersionChecker
import com.example.manishchoudhary.mobikulblog.databinding.ActivityMainBinding
import com.example.manishchoudhary.mobikulblog.databinding.PlayStoreDialogBinding

class MainActivity : BaseActivity() {

    /**
     * Time of the last exit prompt; starting at 0 means the first back press on an empty stack
     * always shows the toast.
     */
    private  var backPressedTime : Long = 0
    private lateinit var mainBinding : ActivityMainBinding
    private lateinit var versionChecker : VersionChecker
    /**
     * Reading this before onCreate assigns mainBinding throws, since the backing field is
     * lateinit.
     */
    val binding : ActivityMainBinding
        get() = mainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The store is read in the background, so the screen below is set up at once; a newer
        // store version shows the update dialog over it.
        versionCheckerCall()
        mainBinding = DataBindingUtil.setContentView(this,R.layout.activity_main)
        mainBinding.handler= BottomNavigationHandler(this);


        setToolbar()
        setBottomIcon()
        // When offline, the pager never gets an adapter, so the tabs stay empty until the activity
        // is created again.
        if(isOnline()) {
            setUpHomeView()
        }
        else{
            noInternetConnectionDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A check still running when the activity goes is dropped, so no dialog opens on it.
        versionChecker.cancel(true)
    }

    override fun onResume() {
        super.onResume()
    }

    private fun downloadLatestVersionDialogBox() {
        val builder = AlertDialog.Builder(this@MainActivity)
        val binding = PlayStoreDialogBinding.inflate(LayoutInflater.from(this))
        builder.setView(binding.root)
        // Back and outside taps cannot close the dialog, so its button, which opens the store
        // page, is the only action it offers.
        builder.setCancelable(false)
        builder.create()
        builder.show()

        binding.oky.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse("https://play.google.com/store/apps/details?id=com.mobikulblog.android")
                startActivity(i)
            }
        })
    }

    override fun onBackPressed() {
        // The count is read before any pop, so the when below branches on the stack depth as it
        // was when back was pressed.
        val count = supportFragmentManager.backStackEntryCount
        var curTime = System.currentTimeMillis()
        if(count!=0) {
            // The top back-stack entry's name is used as a fragment tag, so this finds the
            // fragment only if it was added with a tag equal to that entry name.
            val frag: Fragment? = supportFragmentManager.findFragmentByTag(
                supportFragmentManager.getBackStackEntryAt(count - 1)
                    .name
            )

            Log.d("FragmentCount" , "------>$count" + "FragmentName" + frag );

            // Leaving an author or category fragment restores the header that fragment changed;
            // other fragment types leave the header as it is.
            if (frag is AuthorPost) {
                binding.header!!.search!!.visibility = View.VISIBLE
                binding.header!!.authorImage!!.visibility = View.GONE
                binding.header!!.title!!.text = resources.getString(R.string.bottom_author)
            }
            else if (frag is CategoryPosts)
                binding.header!!.title!!.text = resources.getString(R.string.categories)
            supportFragmentManager.popBackStack()
        }
        when(count){
          0  -> {
              // Example: a toast at t, then a press at t+1500 gives 1500, which is not over 2000,
              // so the activity exits; a press at t+2500 shows the toast again and restarts the
              // window.
              if (curTime - backPressedTime > 2000) {
                  backPressedTime = curTime

                  Toast.makeText(
                      this,
                      resources!!.getString(R.string.press_back_to_exit),Toast.LENGTH_SHORT
                  ).show()
              }
              else
                super.onBackPressed()

          }
          // With one entry, the pop leads back to the home pager, so the toolbar, bottom icons,
          // navigation state and header are reset to their home look.
          1 ->{
              binding.mainContainer.visibility = View.VISIBLE
              supportFragmentManager.popBackStack()
                 setToolbar()
              setBottomIcon()
              BottomNavigationHandler.currentFragment = Blog.NONE
              binding.header!!.root!!.visibility = View.VISIBLE
              
            }
          else -> {
          }
        }
    }

    private fun setBottomIcon() {
        // After the handler's default call, the home tab gets its icon and primary text colour so
        // it shows as selected.
        BottomNavigationHandler.setDefaultIcon(this)
        binding.bottomLayout!!.bottomHome.setImageDrawable(
            AppCompatResources.getDrawable(
                this,
                R.drawable.home
            )
        )
        binding.bottomLayout!!.bottomHomeTv.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.colorPrimary
            )
        )
    }

    private fun setToolbar(){
        mainBinding.header!!.title!!.text = resources.getString(R.string.app_name)
        binding.header!!.navigationIcon!!.setImageDrawable(AppCompatResources.getDrawable(this,R.drawable.app_logo))
        // INVISIBLE keeps the search icon's space in the layout, unlike GONE.
        binding.header!!.search!!.visibility = View.INVISIBLE
    }

    private fun setUpHomeView(){
        val viewPager  = binding.pager
        // Fragments and titles are matched by position: index 0 is the blog and index 1 the
        // knowledge base.
        val fragments = ArrayList<BaseFragment>()

        val title = arrayOf(
            resources.getString(R.string.blog),
            resources.getString(R.string.knowledge_base)
        )
        fragments.add(HomePageBlog())
        fragments.add(HomeKnowledgeBaseFragment())
        viewPager!!.adapter = PostKnowledgeBaseFragmentAdapter(supportFragmentManager!!,fragments,title)

        // setupWithViewPager builds the tabs from the pager's adapter, so the list order above is
        // the tab order.
        binding.tabLayout!!.setupWithViewPager(viewPager)
    }

    private fun versionCheckerCall() {
        // versionName is the installed version, which the callback compares with the store
        // version.
        val pInfo = packageManager.getPackageInfo(packageName, 0)
        val version = pInfo.versionName
        // The task reads the store page off the main thread and hands its version back on it.
        versionChecker = VersionChecker { newVersion ->
            // The update dialog shows only when the store version is strictly newer, so an equal or
            // older store version leaves the normal screen.
            if (versionCompare(newVersion, version) >= 1)
                downloadLatestVersionDialogBox()
        }
        versionChecker.execute()
    }

    // Compares dot-separated version strings; returns -1, 0 or 1.
    fun versionCompare(str1: String, str2: String): Int {
        // Trailing empty pieces are dropped, so "1.2." splits to ["1","2"].
        val vals1 = str1.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val vals2 = str2.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        var i = 0
        while (i < vals1.size && i < vals2.size && vals1[i] == vals2[i]) {
            i++
        }
        // Example: "1.10" vs "1.9" stops at i=1 and compares 10 with 9 as numbers, giving 1; a
        // non-numeric piece makes Integer.valueOf throw NumberFormatException.
        if (i < vals1.size && i < vals2.size) {
            val diff = Integer.valueOf(vals1[i]).compareTo(Integer.valueOf(vals2[i]))
            return Integer.signum(diff)
        }
        // When one list is a prefix of the other, the longer one wins: "1.2.0" vs "1.2" gives 1.
        return Integer.signum(vals1.size - vals2.size)
    }

}
