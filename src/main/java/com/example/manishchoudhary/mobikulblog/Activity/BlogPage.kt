/*
 * Shows one blog post, fetched by an id taken from the launching intent. onCreate binds the
 * layout, wires the header and stores the WebView, then calls makeApiCall only when an "id" extra
 * is present. makeApiCall runs the request off the main thread and delivers the result on the main
 * thread to an observer wrapped in ApiCustomCallBack. On success, setPostData fills the banner,
 * author image, text fields and toolbar, then renders the post body in the WebView. The WebView
 * must be assigned in onCreate before the request starts, because setPostData and the pause and
 * resume callbacks all use it.
 */
package com.example.manishchoudhary.mobikulblog.Activity

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.content.res.AppCompatResources
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout

import com.example.manishchoudhary.mobikulblog.Handlers.HeaderLayoutHandler
import com.example.manishchoudhary.mobikulblog.Helper.Utils
import com.example.manishchoudhary.mobikulblog.Model.GetBlogPostModel.BlogPost
import com.example.manishchoudhary.mobikulblog.R
import com.example.manishchoudhary.mobikulblog.Retrofit.ApiCall
import com.example.manishchoudhary.mobikulblog.Retrofit.ApiCustomCallBack
import com.example.manishchoudhary.mobikulblog.databinding.ActivityBlogPageBinding
import com.squareup.picasso.Picasso

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class BlogPage : BaseActivity() {
    /**
     * Both fields are assigned in onCreate, so reading either one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var blogPageBinding: ActivityBlogPageBinding
    lateinit var webView :WebView
    /**
     * The id!! below throws a NullPointerException if the extra holds no string, so callers must
     * pass a non-null id.
     */
    private fun makeApiCall(id: String?) {
        val observer = object : Observer<BlogPost> {
            override fun onSubscribe(d: Disposable?) {

            }

            // The container is made visible only after setPostData has filled every field, so it
            // never shows an empty post.
            override fun onNext(value: BlogPost?) {
               setPostData(value)
                blogPageBinding.container.visibility=VISIBLE
            }

            override fun onError(e: Throwable?) {
                // A failed request stops the progress bar and offers the no-internet dialog's retry.
                blogPageBinding.mprogressbar.visibility = View.GONE
                noInternetConnectionDialog()
            }

            override fun onComplete() {

            }

        }
        // subscribeOn keeps the network request off the main thread, and observeOn moves the
        // callbacks back to it, because Android only allows views to be changed there.
        val observable: Observable<BlogPost> = ApiCall.getPost(this, id!!)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())


        observable.subscribe(ApiCustomCallBack(this, observer))
    }

    /**
     * value must be non-null; the first value!! reached throws otherwise.
     */
    private fun setPostData(value: BlogPost?) {

        blogPageBinding.mprogressbar.visibility= View.GONE
        // The banner's height is half the screen width, using integer division: a 1080-pixel-wide
        // screen gives a 1080 by 540 banner.
        blogPageBinding.blogBanner.layoutParams=LinearLayout.LayoutParams(Utils.deviceScreenWidth,Utils.deviceScreenWidth/2)
        blogPageBinding.header!!.authorImage.visibility= VISIBLE
        // When the intent carries a "type" extra, the banner is hidden and its image is never
        // requested. In that branch, value is first dereferenced at the author image below.
        if(intent.hasExtra("type"))
            blogPageBinding.blogBanner.visibility=GONE
        else
            Picasso.with(this)
                   .load(value!!.image)
                    .placeholder(R.drawable.placeholder)
                    .into(blogPageBinding.blogBanner)
        // The author image is resized to 50 by 50 and center-cropped, with a placeholder shown
        // until it loads. After value!! here, value is smart-cast to non-null for the lines that
        // follow.
        Picasso.with(this)
                .load(value!!.authorImage)
                .resize(50,50)
                .centerCrop()
                .placeholder(R.drawable.author)
                .into(blogPageBinding.header!!.authorImage)
        blogPageBinding.title.text=value.title
        blogPageBinding.author.text=value.author
        blogPageBinding.category.text=value.categoryName
        blogPageBinding.dateadded.text=value.date
        setToolbar(value.title)
        webView.settings.defaultTextEncodingName="utf-8"
        webView.isScrollbarFadingEnabled=false
        // Overview mode together with a wide viewport fits the page to the screen width. The text
        // settings and a textZoom of 260 (260 percent of normal) enlarge the text, and JavaScript
        // and DOM storage let scripts embedded in the post run.
        webView.settings.apply {
            loadWithOverviewMode=true
            layoutAlgorithm= WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            useWideViewPort=true
            javaScriptEnabled=true
            domStorageEnabled=true
            textSize=WebSettings.TextSize.LARGEST
            textZoom=260
            builtInZoomControls=true
            displayZoomControls=true
        }
         // The post content is inserted unescaped between body tags of a complete HTML document.
         // The stylesheet links use absolute addresses, so they do not depend on the base URL
         // argument.
         webView .loadDataWithBaseURL("","<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\"><html lang=\"en\"><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"><link rel=\"stylesheet\" id=\"dashicons-css\" href=\"https://blog.example/wp-includes/css/dashicons.min.css?ver=4.9.4\" type=\"text/css\" media=\"all\"> \n" +
                "<link rel=\"stylesheet\" id=\"admin-bar-css\" href=\"https://blog.example/wp-includes/css/admin-bar.min.css?ver=4.9.4\" type=\"text/css\" media=\"all\">\n" +
                "<link rel=\"stylesheet\" id=\"crayon-css\" href=\"https://blog.example/wp-content/plugins/crayon-syntax-highlighter/css/min/crayon.min.css?ver=_2.7.2_beta\" type=\"text/css\" media=\"all\">\n" +
                "<link rel=\"stylesheet\" id=\"crayon-theme-eclipse-css\" href=\"https://blog.example/wp-content/plugins/crayon-syntax-highlighter/themes/eclipse/eclipse.css?ver=_2.7.2_beta\" type=\"text/css\" media=\"all\">\n" +
                "<link rel=\"stylesheet\" id=\"crayon-font-monaco-css\" href=\"https://blog.example/wp-content/plugins/crayon-syntax-highlighter/fonts/monaco.css?ver=_2.7.2_beta\" type=\"text/css\" media=\"all\">\n" +
                "<link rel=\"stylesheet\" id=\"yoast-seo-adminbar-css\" href=\"https://blog.example/wp-content/plugins/wordpress-seo/css/dist/adminbar-600.min.css?ver=6.0\" type=\"text/css\" media=\"all\">\n" +
                "<link rel=\"stylesheet\" id=\"owl_style-css\" href=\"https://blog.example/wp-content/themes/blog-winter/css/owl.carousel.css?ver=4.9.4\" type=\"text/css\" media=\"all\">\n" +
                "<link rel=\"stylesheet\" id=\"bootstrap_css-css\" href=\"https://blog.example/wp-content/themes/blog-winter/css/bootstrap.min.css?ver=4.9.4\" type=\"text/css\" media=\"all\">\n" +
                "<link rel=\"stylesheet\" id=\"animate-css-css\" href=\"https://cdnjs.cloudflare.com/ajax/libs/animate.css/3.5.2/animate.min.css?ver=4.9.4\" type=\"text/css\" media=\"all\">\n" +
                "<link rel=\"stylesheet\" id=\"theme-style-css\" href=\"https://blog.example/wp-content/themes/blog-winter/style.css?ver=4.9.6\" type=\"text/css\" media=\"all\">\n</head><body>"+value.content+"</body></html>","text/html","UTF-8","")
    }

    private fun setToolbar(toolbarTitle: String?) {
        blogPageBinding.header!!.title.text = toolbarTitle
    }

    /**
     * The order matters here: the binding must exist before the header is wired and webView is
     * assigned, and both must be done before makeApiCall. With no "id" extra, no request is made.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        blogPageBinding = DataBindingUtil.setContentView(this, R.layout.activity_blog_page)
        blogPageBinding.header!!.navigationIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.back_icon))
        blogPageBinding.header!!.handler= HeaderLayoutHandler(this)
        webView = blogPageBinding.webview
        if (intent.hasExtra("id")) {
            makeApiCall(intent.getStringExtra("id"))
        }
    }
    /**
     * Forwarding the pause lets the WebView suspend its extra processing while the activity is in
     * the background; onResume below restarts it.
     */
    override fun onPause() {
        super.onPause()
        if(webView!=null)
        webView.onPause()


    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }
}
