/*
 * Covers customer service, feedback and the in-app web page by running real activities under
 * Robolectric through AppHost; the server replacement supplies the settings, stores the feedback
 * and holds the users. openService comes in from the main screen's mine tab and waits until the
 * service screen shows what the server's settings put there, so each check starts only after the
 * network answer has been bound. Tests that change the shared settings object restore it in
 * finally, and finishAll closes every activity after each test. Links are tested by taking the
 * single ClickableSpan from a TextView and calling its onClick directly.
 */
package com.elletra.mod_main

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.elletra.mod_main.module.customerservice.CustomerServiceActivity
import com.elletra.mod_main.module.main.MainActivity
import com.lanrotro.basicmodule.db.first.SpFirst
import com.lanrotro.basicmodule.entity.UserInfoBean
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.web.H5Activity
import com.norsanor.commonmodule.sp.user.SpUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Customer service and feedback, and the web pages. */
@RunWith(RobolectricTestRunner::class)
class ServiceTest {
    private val server = TestServer.server

    private val host = AppHost()

    /** From the start: the mine tab's customer-service entry, then the server's contacts. */
    private fun openService(ready: (CustomerServiceActivity) -> Boolean): CustomerServiceActivity {
        // Records consent as given, so the start goes past the consent dialog to MainActivity.
        SpFirst.saveIKnow(true)
        val main = host.start().waitFor { it is MainActivity }
        // Child 1 of the tab bar opens the tab that holds the customer-service entry. pump lets
        // the tab switch finish before that entry is looked up.
        main.findViewById<ViewGroup>(R.id.ll_tab).getChildAt(1).performClick()
        host.pump()
        main.findViewById<View>(R.id.ll_customer_service).performClick()
        // ready lets each test wait for the server-fed text it needs, not just for the activity to
        // appear.
        return host.waitFor { it is CustomerServiceActivity && ready(it) } as CustomerServiceActivity
    }

    @After
    fun finishAll() = host.finishAll()

    /**
     * single() fails unless the text holds exactly one clickable span.
     */
    private fun span(view: TextView): ClickableSpan =
        (view.text as Spanned).getSpans(0, view.text.length, ClickableSpan::class.java).single()

    @Test
    fun qqModeNoticeOpensQqChatAndWithoutQqTheAppSaysSo() {
        val qq = server.settings().qq
        // With isQq left at its default, the email line shows "QQ:" followed by the server's QQ
        // value.
        val a = openService { it.mBinding.tvEmail.text.toString() == "QQ:$qq" }
        val notice = a.mBinding.tvServiceNotice
        assertTrue(visibleTexts(a.window.decorView).any { it.contains("联系在线客服") })
        assertTrue(notice.movementMethod is LinkMovementMethod)

        // No app takes the QQ chat: the email line says so and the screen stays.
        a.mBinding.tvEmail.performClick()
        host.pump()
        assertEquals("未安装QQ", ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)

        // With a QQ app, the notice's link opens the chat with the server's QQ.
        val chat = Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=$qq"))
        shadowOf(host.app.packageManager).addResolveInfoForIntent(chat, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "chat.app"; name = "chat.app.Chat" }
        })
        span(notice).onClick(notice)
        // nextStartedActivity answers the intent the app asked to start, and it is read instead of
        // a real launch.
        val started = shadowOf(host.app).nextStartedActivity
        assertEquals(chat.data, started.data)
    }

    @Test
    fun weChatModeNoticeCopiesTheServersWeChatId() {
        val settings = server.settings()
        // isQq 1 switches the screen to WeChat mode. Both values are put back in finally because
        // every test shares the settings object.
        settings.isQq = 1
        settings.weiXin = "kefu_wx_service"
        try {
            val a = openService { it.mBinding.tvServiceNotice.text.contains("添加微信客服：kefu_wx_service") }
            span(a.mBinding.tvServiceNotice).onClick(a.mBinding.tvServiceNotice)
            val clipboard = host.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The span's click copies the server's WeChat id to the clipboard and shows a success
            // toast.
            assertEquals("kefu_wx_service", clipboard.primaryClip!!.getItemAt(0).text.toString())
            assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        } finally {
            settings.isQq = 0
            settings.weiXin = "kefu_weixin"
        }
    }

    @Test
    fun feedbackReachesTheServerWithTypeAndPhoneAndEmptyContentIsRefused() {
        // The server keeps users across tests, so a mobile built from nanoTime gives each run a
        // new one. Modulo 10_000_000 padded to 7 digits keeps 11 digits in all; for example,
        // 1234567 gives 13861234567.
        val id = server.addUser("1386" + (System.nanoTime() % 10_000_000).toString().padStart(7, '0'))
        SpUser.saveUserInfo(UserInfoBean(id, server.newToken(id), true, true, 0, 0))
        val a = openService { it.mBinding.tvEmail.text.startsWith("QQ:") }

        // Saving with empty content only shows a toast. The server must hold no feedback from this
        // user afterwards.
        a.mBinding.tvSave.performClick()
        host.pump()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        assertTrue(server.feedback().none { it.userId() == id })

        // Picks the third type button, so the stored feedback type must be 3.
        a.findViewById<TextView>(R.id.rb_3).performClick()
        a.mBinding.etContent.setText("好友位置不刷新")
        a.mBinding.etPhone.setText("13900001111")
        a.mBinding.tvSave.performClick()
        // A successful send finishes the screen, which ends the wait.
        idleUntil { a.isFinishing }
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast())
        val sent = server.feedback().single { it.userId() == id }
        assertEquals(3, sent.type())
        assertEquals("好友位置不刷新", sent.content())
        assertEquals("13900001111", sent.phone())
    }

    @Test
    fun consentDialogUserAgreementLinkOpensTheWebPage() {
        host.start()
        // No consent has been recorded, so the start shows exactly one dialog, the consent dialog;
        // single() fails otherwise.
        val content = shownDialogs().single().findViewById<TextView>(R.id.tv_content)
        val spans = (content.text as Spanned).getSpans(0, content.text.length, ClickableSpan::class.java)
        // The consent text holds more than one link, so the span is chosen by where it starts: the
        // one whose text begins with the user-agreement title.
        spans.first { content.text.subSequence((content.text as Spanned).getSpanStart(it), content.text.length).startsWith("《用户协议》") }
            .onClick(content)
        val h5 = host.waitFor { it is H5Activity }
        val web = h5.findViewById<WebView>(R.id.web_view)
        // The URL is read from the WebView's shadow, so it is the one the page actually asked to
        // load.
        assertEquals("http://location.example/?s=V1.Agreement.User", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun webPageShowsTheTitleAndBackWalksThePageHistoryFirst() {
        // Opens H5Activity through the router with a url and a title, the way other screens do.
        RouterHelper.build("/basic_module/H5Activity").withString("url", "https://app-host.example/a")
            .withString("title", "会员协议").navigation()
        val h5 = host.waitFor { it is H5Activity }
        assertEquals("会员协议", h5.findViewById<TextView>(R.id.tv_title).text.toString())
        val web = h5.findViewById<WebView>(R.id.web_view)
        assertEquals("https://app-host.example/a", shadowOf(web).lastLoadedUrl)
        // A download that no app on the device can open leaves the page as it is.
        shadowOf(host.app).checkActivities(true)
        // With checkActivities(true), startActivity throws when nothing resolves the intent, so
        // the page stays only if the download listener copes with that.
        shadowOf(web).downloadListener.onDownloadStart("https://app-host.example/a.apk", "", "", "application/vnd.android.package-archive", 0)
        assertFalse(h5.isFinishing)

        // The page's history as the WebView would keep it after following a link to b.
        shadowOf(web).pushEntryToHistory("https://app-host.example/a")
        shadowOf(web).pushEntryToHistory("https://app-host.example/b")
        // The first back press steps the WebView to the earlier entry and keeps the page open.
        // Only once no history is left does back finish the activity.
        h5.onBackPressed()
        assertEquals("https://app-host.example/a", web.url)
        assertFalse(h5.isFinishing)
        h5.onBackPressed()
        assertTrue(h5.isFinishing)
    }

    @Test
    fun emptyOrSchemelessUrlIsRefused() {
        // An empty url and a url without a scheme must both be refused in the same way.
        for (url in listOf("", "location.example/?s=V1.Agreement.User")) {
            ShadowToast.reset()
            RouterHelper.build("/basic_module/H5Activity").withString("url", url).navigation()
            var intent: Intent? = null
            // The intent the router tried to start is taken from the shadow application, and the
            // activity is then built and set up from it directly.
            idleUntil { shadowOf(host.app).nextStartedActivity?.also { intent = it } != null }
            val h5 = Robolectric.buildActivity(H5Activity::class.java, intent).setup().get()
            // On a bad url the activity finishes during setup, shows the generic error string as a
            // toast and loads nothing into the WebView.
            assertTrue(h5.isFinishing)
            assertEquals(host.app.getString(R.string.error_unknow), ShadowToast.getTextOfLatestToast())
            assertNull(shadowOf(h5.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        }
    }
}
