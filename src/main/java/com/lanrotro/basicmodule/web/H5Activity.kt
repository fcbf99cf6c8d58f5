/*
 * Shows an http or https page in a WebView on a screen with a toolbar. The url and title arrive as
 * autowired fields; any other url brings up an error toast and finishes the screen. initWebview
 * sets the clients, the download handoff and the settings before initView loads the url, so they
 * apply to the first page. A supplied title wins; without one, the page title is used once loading
 * ends. Back steps through page history before leaving.
 */
package com.lanrotro.basicmodule.web

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.CookieSyncManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.lanrotro.basicmodule.R
import com.lanrotro.basicmodule.base.BaseActivity
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.ScreenUtil
import com.lanrotro.basicmodule.utils.statusbar.StatusBarHelper

/**
 * @Description: Web容器
 */
class H5Activity : BaseActivity() {

    @JvmField
    @Autowired(name = "url")
    var mUrl: String = ""

    @JvmField
    @Autowired(name = "title")
    var mTitle: String = ""

    override fun initSuperData() {
        // Injection must come before the check below, because both fields start empty and only get
        // intent values through it.
        RouterHelper.inject(this)
        if (TextUtils.isEmpty(mUrl) || !isWebUrl(mUrl)) {
            showToast(R.string.error_unknow)
            // finish() does not return from this method, so initView guards the load with isWebUrl
            // a second time.
            finish()
        }
        //沉浸式状态栏
        StatusBarHelper.initGradientStatusBar(this, null)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initWebview()
        if (isWebUrl(mUrl)) {
            findViewById<WebView>(R.id.web_view).loadUrl(mUrl)
        }
        if (!TextUtils.isEmpty(mTitle)) {
            setTitle(mTitle)
        }
    }

    override fun setViewBinding() {
        setContentView(R.layout.activity_h5)
    }

    private fun isWebUrl(url: String): Boolean {
        val scheme = Uri.parse(url).scheme
        return scheme.equals("http", true) || scheme.equals("https", true)
    }

    override fun initData() {
    }

    override fun initResponseListener() {
    }

    override fun initListener() {
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
    }

    private fun initWebview() {
        findViewById<WebView>(R.id.web_view).webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Returning false lets this WebView load each navigated link itself instead of
                // passing it to another app.
                return false
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                if (!TextUtils.isEmpty(view.title) && TextUtils.isEmpty(mTitle)) {
                    setTitle(view.title)
                }
            }
        }
        //页面加载进度
        findViewById<WebView>(R.id.web_view).webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (findViewById<View>(R.id.view_progress) == null) {
                    return
                }
                if (newProgress == 100) {
                    findViewById<View>(R.id.view_progress).visibility = View.GONE
                } else {
                    findViewById<View>(R.id.view_progress).visibility = View.VISIBLE
                    val width = ScreenUtil.getScreenWidth() * newProgress / 100
                    val height = findViewById<View>(R.id.view_progress).layoutParams.height
                    // Progress is drawn by stretching the bar to that share of the screen width,
                    // for example 1080 * 45 / 100 = 486 px, while it keeps its current height.
                    findViewById<View>(R.id.view_progress).layoutParams = LinearLayout.LayoutParams(
                        width,
                        height
                    )
                }
                super.onProgressChanged(view, newProgress)
            }
        }

        // Downloads are handed to whatever app handles ACTION_VIEW for the url; if there is none,
        // the exception is only logged and nothing is downloaded.
        findViewById<WebView>(R.id.web_view).setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }


        val webSettings = findViewById<WebView>(R.id.web_view).settings
        webSettings.allowFileAccess = false
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.useWideViewPort = true
        webSettings.setSupportMultipleWindows(false)
        // LOAD_NO_CACHE makes each load go to the network instead of the HTTP cache.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.domStorageEnabled = true
        webSettings.javaScriptEnabled = true
        webSettings.setGeolocationEnabled(true)
        val dir = getDir("databases", Context.MODE_PRIVATE)
        webSettings.databasePath = dir.path
        val geo = getDir("geolocation", Context.MODE_PRIVATE)
        webSettings.setGeolocationDatabasePath(geo.path)
        webSettings.pluginState = WebSettings.PluginState.ON_DEMAND
        // createInstance must come before getInstance, which otherwise throws
        // IllegalStateException.
        CookieSyncManager.createInstance(this)
        CookieSyncManager.getInstance().sync()
    }

    override fun onBackPressed() {
        // Back walks the page history first and leaves the activity only when there is no history
        // left.
        if (findViewById<WebView>(R.id.web_view).canGoBack()) {
            findViewById<WebView>(R.id.web_view).goBack()
        } else {
            super.onBackPressed()
        }
    }
}
