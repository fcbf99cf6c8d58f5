/*
 * Checks the app's start path under Robolectric. This covers the consent dialog on a first start,
 * refusing or agreeing to it, later starts with consent on record, push registration and token
 * binding, the splash-ad decision and the ad plug-in's callbacks. Each test builds a fresh AppHost
 * and waits for the activity it expects, while the server replacement supplies users and settings
 * and records device tokens. Static values outlive a test within the same sandbox, so the push
 * token is cleared before each test, and changed settings and switches are put back in finally.
 * Effects that leave no screen are read elsewhere: EventBus events, log lines and the status
 * passed to System.exit.
 */
package com.elletra.mod_main

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import com.elletra.mod_main.module.main.MainActivity
import com.elletra.mod_main.module.splash.SplashActivity
import com.lanrotro.advertisement.AdManage
import com.lanrotro.advertisement.callback.FullAdCallBack
import com.lanrotro.advertisement.callback.InfoFlowAdCallBack
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.callback.SplashAdCallBack
import com.lanrotro.advertisement.config.AdConfig
import com.lanrotro.basicmodule.base.app.BaseApplication
import com.lanrotro.basicmodule.db.first.SpFirst
import com.lanrotro.basicmodule.entity.UserInfoBean
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.MessageEvent
import com.lanrotro.basicmodule.web.H5Activity
import com.norsanor.commonmodule.network.ad.AdManager
import com.norsanor.commonmodule.sp.user.SpUser
import com.umeng.message.PushAgent
import com.umeng.message.entity.UMessage
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.net.ServerSocket
import java.security.Permission

@RunWith(RobolectricTestRunner::class)
class StartupTest {
    /**
     * A getter, so each use reads TestServer.server again.
     */
    private val server get() = TestServer.server

    @Before
    fun server() {
        // The bare read makes TestServer set up its server before the test starts the app.
        TestServer.server
        // Static: left over from an earlier test's start in this sandbox.
        BaseApplication.UMengAccessToken = ""
    }

    @Test
    fun firstStartShowsTheConsentDialog() {
        val host = AppHost().start()
        assertTrue(host.top is SplashActivity)
        // The consent text must contain both agreement titles.
        assertTrue(screenTexts(host.top).any { it.contains("《用户协议》") && it.contains("《隐私政策》") })

        // Its two links open the agreement pages in H5Activity, through the router.
        val content = consentView(R.id.tv_content) as TextView
        val text = content.text as Spanned
        // The spans are sorted by where they start, so the first is paired with the user-agreement
        // page and the second with the privacy page.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        for ((link, page) in links.zip(listOf("V1.Agreement.User", "V1.Agreement.Privacy"))) {
            link.onClick(content)
            val h5 = host.waitFor { it is H5Activity }
            assertTrue(shadowOf(h5.findViewById<WebView>(R.id.web_view)).lastLoadedUrl.endsWith(page))
            // Finishing the page returns to the splash, whose dialog is still showing for the next
            // link.
            h5.finish()
            host.waitFor { it is SplashActivity }
        }
        // Without consent Umeng is not started: no push registration.
        assertEquals("", BaseApplication.UMengAccessToken)
    }

    @Test
    fun refusingEndsTheApp() {
        AppHost().start()
        // Refusing calls System.exit(0). exitStatusOf turns that into a returned status instead of
        // ending the test JVM, and consent stays unrecorded.
        assertEquals(0, exitStatusOf { consentView(R.id.tv_disagree).performClick() })
        assertFalse(SpFirst.isKnow())
    }

    @Test
    fun agreeingStartsUmengAndReachesTheMainScreen() {
        // The server's maskStatus is 1 and the local switchMask is 0, so the change to 1 shows
        // that the app read the server value after consent. The server value is put back in
        // finally.
        server.settings().maskStatus = 1
        AdManager.switchMask = 0
        try {
            val host = AppHost().start()
            consentView(R.id.tv_agree).performClick()
            assertTrue(SpFirst.isKnow())
            // switchMask becomes 1 only once the app has applied the server's mask status.
            idleUntil { AdManager.switchMask == 1 }
            host.waitFor { it is MainActivity }
            // Push registration gives the token; a push notification refreshes the unread mark.
            idleUntil { BaseApplication.UMengAccessToken.isNotEmpty() }
            // A push notification handed to the push handler must post a MessageEvent on the event
            // bus.
            assertTrue(notificationPostsMessageEvent())
        } finally {
            server.settings().maskStatus = 0
        }
    }

    @Test
    fun laterStartGoesStraightToTheMainScreenAndBindsThePushToken() {
        val id = server.addUser(phone())
        // The user is logged in with a token the server issued, so the main tab's request to bind
        // the push token is accepted.
        SpUser.saveUserInfo(UserInfoBean(id, server.newToken(id), true, true, 0, 0))
        SpFirst.saveIKnow(true)
        // A later start: the Application starts again, now with consent on record.
        (RuntimeEnvironment.getApplication() as BaseApplication).onCreate()
        val host = AppHost().start()
        host.waitFor { it is MainActivity }
        // No shown dialog holds the agree button, so consent is not asked for again.
        assertTrue(ShadowDialog.getShownDialogs().none { it.findViewById<View>(R.id.tv_agree) != null })
        idleUntil { BaseApplication.UMengAccessToken.isNotEmpty() }
        // The main tab binds that token to the logged-in user on the server.
        idleUntil { server.deviceToken(id) == BaseApplication.UMengAccessToken }
        assertTrue(notificationPostsMessageEvent())
    }

    @Test
    fun splashAdIsAskedForOnlyWhenPositionOneShowsAndTheUserIsNotVip() {
        SpFirst.saveIKnow(true)
        // Server's ad list [(1, 1)], nobody logged in: the splash ad is asked for, no ad comes.
        AppHost().start().waitFor { it is MainActivity }
        // A splash-ad request is detected by the plug-in's error line under the KLog tag, which it
        // writes when no ad comes.
        assertTrue(splashAdAskedFor())

        // A VIP user: straight on, no splash ad asked for.
        ShadowLog.clear()
        val id = server.addUser(phone())
        // Unlike the users in the other tests, this one has 1 in the fifth field; this is the VIP
        // user named in the comment above.
        SpUser.saveUserInfo(UserInfoBean(id, server.newToken(id), true, true, 1, 0))
        AppHost().start().waitFor { it is MainActivity }
        assertFalse(splashAdAskedFor())
    }

    @Test
    fun failedAdRequestsStillReachTheMainScreen() {
        SpFirst.saveIKnow(true)
        val host = AppHost()
        // Binding port 0 and closing the socket at once yields a local port with nothing
        // listening, so requests sent there fail to connect.
        val closedPort = ServerSocket(0).use { it.localPort }
        // The splash asks for the ad list and the mask switch at create; both find nobody there.
        System.setProperty("app.baseUrl", "http://127.0.0.1:$closedPort/")
        try {
            // The property is restored right after the launch, so only the splash's create-time
            // requests go to the closed port.
            host.launch(Intent(host.app, SplashActivity::class.java))
        } finally {
            System.setProperty("app.baseUrl", server.baseUrl())
        }
        host.waitFor { it is MainActivity }
    }

    @Test
    fun adPlugInCallsReportThroughTheirCallbacks() {
        // The app's start has set up the ad plug-in.
        val activity = AppHost().start().top
        val container = FrameLayout(activity)
        val heard = mutableListOf<String>()
        // The !! fails the test if the app's start did not create the plug-in instance.
        val adManage = AdManage.getInstance()!!

        // Ads switched off (AdConfig.OPEN_AD false): the splash call reports dismissed at once.
        adManage.showSplashAd(AdManage.IS_BYTEDANCE, activity, container, Heard("splash", heard))
        assertEquals(listOf("splash dismissed"), heard)

        heard.clear()
        // OPEN_AD is a static switch, so it is put back to false in finally and later tests see
        // ads off again.
        AdConfig.OPEN_AD = true
        try {
            adManage.showSplashAd(AdManage.IS_BYTEDANCE, activity, container, Heard("splash", heard))
            adManage.showFullScreenAd(activity, "full", Heard("full", heard))
            adManage.showBannerAd(activity, "banner", container, Heard("banner", heard))
            adManage.showRewardVideoAd(activity, "reward", Heard("reward", heard))
            adManage.showInfoFlowAd(activity, "info", Heard("info", heard), 300, 180)
            // Callbacks can arrive after the calls return, so the wait is for all five.
            idleUntil { heard.size == 5 }
        } finally {
            AdConfig.OPEN_AD = false
        }
        // The error callbacks need not arrive in call order, so the results are compared as sets;
        // each ad type must report no ad.
        assertEquals(listOf("splash", "full", "banner", "reward", "info").map { "$it error no ad" }.toSet(), heard.toSet())
    }

    private fun consentView(id: Int): View = shownDialogs().single().findViewById(id)

    /**
     * The prefix 1391 plus 7 digits from nanoTime gives an 11-digit mobile that is new to the
     * shared server.
     */
    private fun phone() = "1391" + (System.nanoTime() % 10_000_000).toString().padStart(7, '0')

    private fun splashAdAskedFor() =
        ShadowLog.getLogsForTag("KLog").any { it.msg.startsWith("BytedanceAdPlug ERROR") }

    /** A notification handed in by the push service, as its SDK would. */
    private fun notificationPostsMessageEvent(): Boolean {
        val app = RuntimeEnvironment.getApplication()
        // The subscriber's handler only sets heard, and it is unregistered in finally. heard is
        // read right after the call, so only an event delivered during the call counts.
        val subscriber = object {
            var heard = false

            @Subscribe
            fun onMessage(event: MessageEvent) {
                heard = true
            }
        }
        EventBusHelper.register(subscriber)
        try {
            PushAgent.getInstance(app).messageHandler
                .dealWithNotificationMessage(app, UMessage(JSONObject("""{"title":"通知","text":"新消息"}""")))
        } finally {
            EventBusHelper.unregister(subscriber)
        }
        return subscriber.heard
    }

    /**
     * A SecurityException subclass, so it can leave System.exit through the security manager while
     * carrying the status.
     */
    private class ExitCalled(val status: Int) : SecurityException()

    /** Runs [block] with System.exit turned into an exception; answers the exit status, or null. */
    private fun exitStatusOf(block: () -> Unit): Int? {
        val old = System.getSecurityManager()
        /**
         * Both permission checks are emptied so that only exit is stopped. The earlier manager is
         * restored in finally, whether block returns or throws.
         */
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkPermission(perm: Permission, context: Any?) {}
            override fun checkExit(status: Int) = throw ExitCalled(status)
        })
        try {
            block()
        } catch (e: ExitCalled) {
            return e.status
        } finally {
            System.setSecurityManager(old)
        }
        /**
         * Reached only when block returns without calling exit.
         */
        return null
    }

    /**
     * A single class serves all four callback types and records each call as its name plus the
     * event. For example, an onError("no ad") on the splash callback becomes "splash error no ad".
     */
    private class Heard(val name: String, val heard: MutableList<String>) :
        SplashAdCallBack, FullAdCallBack, RewardVideoAdCallBack, InfoFlowAdCallBack {
        override fun onError(msg: String) { heard += "$name error $msg" }
        override fun onAdShow() { heard += "$name show" }
        override fun onAdClicked() { heard += "$name clicked" }
        override fun onAdDismissed() { heard += "$name dismissed" }
        override fun onAdClose() { heard += "$name close" }
        override fun onReward() { heard += "$name reward" }
        override fun onRenderSuccess(view: View) { heard += "$name rendered" }
    }
}
