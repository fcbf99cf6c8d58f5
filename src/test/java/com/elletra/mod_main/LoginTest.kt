/*
 * End-to-end Robolectric tests of logging in, run through AppHost against the stub server. Each
 * test seeds the server and SpUser as needed and starts the app to MainActivity. It then clicks
 * real views or routes by path, and waits for screens, toasts and saved user data to reach the
 * expected state. Phone numbers come from a clock-based generator so accounts differ between
 * tests. @After closes every screen because open screens stay subscribed to the event bus.
 */
package com.elletra.mod_main

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elletra.mod_main.module.main.MainActivity
import com.elletra.mod_main.module.main.MainFragment
import com.elletra.mod_main.module.main.MineFragment
import com.elletra.mod_main.module.notice.MyNoticeActivity
import com.lanrotro.basicmodule.db.first.SpFirst
import com.lanrotro.basicmodule.entity.UserInfoBean
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.umeng.ThreePlatformAuthListener
import com.lanrotro.umeng.ThreePlatformUserInfoEntity
import com.lanrotro.umeng.UmAuthListener
import com.lanrotro.umeng.UmThreePlatformAuthManager
import com.norsanor.commonmodule.sp.user.SpUser
import com.peldelia.mod_login.ui.LoginByPhoneActivity
import com.peldelia.mod_login.ui.LoginChoiceActivity
import com.umeng.socialize.bean.SHARE_MEDIA
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** The login gate, the login choice, phone login and binding, and a lost login. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val server = TestServer.server
    private val host = AppHost()

    companion object {
        private var counter = 0
    }

    /**
     * Microseconds plus the counter, taken % 100_000_000, always fit the eight zero-padded digits.
     * For example, a sum ending in 00000005 gives "13700000005", an 11-digit number.
     */
    private fun phone() = "137%08d".format((System.nanoTime() / 1000 + counter++) % 100_000_000)

    /** Starts the app past the consent dialog, logged out unless a user was saved. */
    private fun start(): MainActivity {
        SpFirst.saveIKnow(true)
        // waitFor pumps until MainActivity is on top, so the splash screen and everything it
        // started have already run through AppHost.
        return host.start().waitFor { it is MainActivity } as MainActivity
    }

    private fun MainActivity.tab(index: Int) {
        // Tabs are the children of ll_tab in order, so index 1 is the second tab, the one these
        // tests read through mine().
        findViewById<LinearLayout>(R.id.ll_tab).getChildAt(index).performClick()
        host.pump()
    }

    /**
     * single() fails the test if the fragment is missing or present twice, and requireView() fails
     * if its view is not created yet.
     */
    private fun MainActivity.mine() = supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().requireView()
    private fun MainActivity.main() = supportFragmentManager.fragments.filterIsInstance<MainFragment>().single().requireView()
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** Hands a finished screen's result to the one that started it, as Android would. */
    private fun deliverResult(from: Activity, to: Activity) {
        // The result code is read from the finished activity's shadow, so the screen must have
        // called setResult before finishing.
        shadowOf(to).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        host.pump()
    }

    /** Asks for a code for [mobile] on the phone screen and enters the server's code. */
    private fun enterCode(p: LoginByPhoneActivity, mobile: String) {
        p.mBinding.etPhone.setText(mobile)
        p.mBinding.tvGetCode.performClick()
        // Waits on the toast rather than on a screen, since the server holds a code only once the
        // send request has succeeded.
        host.waitFor { toast() == "验证码已发送，请查看手机" }
        // lastSmsCode gives the code the server issued to this number, so the later confirm can
        // succeed.
        p.mBinding.etCode.setText(server.lastSmsCode(mobile))
    }

    @After
    fun finishAll() = host.finishAll()

    @Test
    fun noticesAndVipCentreOpenTheLoginChoiceWhileLoggedOutAndOpenOnceLoggedIn() {
        val a = start()
        // cl_notify on the main tab is gated by login, so with nobody saved the tap must end on
        // LoginChoiceActivity.
        a.main().findViewById<View>(R.id.cl_notify).performClick()
        host.waitFor { it is LoginChoiceActivity }.finish()
        // Identity check: closing the choice screen must bring back the same MainActivity, not a
        // new one.
        host.waitFor { it === a }
        // Routing by path must hit the same gate as the tap.
        RouterHelper.build("/vip/VipCenterActivity").navigation()
        host.waitFor { it is LoginChoiceActivity }.finish()
        host.waitFor { it === a }

        val id = server.addUser(phone())
        // A saved user holding a server-issued token is enough to pass the gate, with no login
        // screen involved.
        SpUser.saveUserInfo(UserInfoBean(id, server.newToken(id), true, true, 0, 1))
        RouterHelper.build("/my/MyNoticeActivity").navigation()
        host.waitFor { it is MyNoticeActivity }
    }

    @Test
    fun choiceSaysWeChatAndQqAreNotInstalledAndOpensPhoneLogin() {
        start()
        RouterHelper.build("/login/LoginChoiceActivity").navigation()
        val c = host.waitFor { it is LoginChoiceActivity } as LoginChoiceActivity
        // Visible texts in layout order, title first, so a hidden option or a reordered button
        // fails the check.
        assertEquals(listOf("登录", "微信登录", "QQ登录", "手机号登录"), visibleTexts(c.window.decorView))
        c.mBinding.tvWechatLogin.performClick()
        // The test expects each platform button to refuse with a toast when its app is missing,
        // leaving the screen open.
        assertEquals("您没有安装微信，请先安装！", toast())
        c.mBinding.tvQqLogin.performClick()
        assertEquals("您没有安装QQ，请先安装！", toast())
        assertFalse(c.isFinishing)

        c.mBinding.tvPhoneLogin.performClick()
        val p = host.waitFor { it is LoginByPhoneActivity } as LoginByPhoneActivity
        // 1 is the type LoginChoiceActivity passes for this button.
        assertEquals(1, p.operateType)
        assertTrue(visibleTexts(p.window.decorView).containsAll(listOf("手机号登录", "登录")))
    }

    @Test
    fun phoneLoginChecksTheNumberRefusesAWrongCodeAndLogsInThenTheTabsRefresh() {
        val mobile = phone()
        val id = server.addUser(mobile)
        // Gives the user a friend, for the friend list checked at the end.
        server.makeFriends(id, server.addUser(phone()))
        val a = start()
        a.tab(1)
        assertEquals("未登录", a.mine().findViewById<TextView>(R.id.tv_name).text.toString())
        // ll_msg is gated by login, so the tap opens LoginChoiceActivity.
        a.mine().findViewById<View>(R.id.ll_msg).performClick()
        val c = host.waitFor { it is LoginChoiceActivity } as LoginChoiceActivity
        c.mBinding.tvPhoneLogin.performClick()
        val p = host.waitFor { it is LoginByPhoneActivity } as LoginByPhoneActivity

        // Number checks run before any request: first an empty field is refused, then a
        // three-digit number.
        p.mBinding.tvGetCode.performClick()
        assertEquals("请输入手机号", toast())
        p.mBinding.etPhone.setText("123")
        p.mBinding.tvGetCode.performClick()
        assertEquals("请输入正确的手机号", toast())
        enterCode(p, mobile)
        // The countdown runs on the button, which takes no taps until it ends.
        assertTrue(p.mBinding.tvGetCode.text.startsWith("已发送("))
        assertFalse(p.mBinding.tvGetCode.isEnabled)

        val code = p.mBinding.etCode.text.toString()
        // A wrong code must fail on the server and leave SpUser logged out.
        p.mBinding.etCode.setText("000000")
        p.mBinding.tvConfirm.performClick()
        host.waitFor { toast() == "验证码错误" }
        assertFalse(SpUser.checkLogin())

        p.mBinding.etCode.setText(code)
        p.mBinding.tvConfirm.performClick()
        // Success finishes the phone screen and the host returns to the choice screen c. c closes
        // only once the result is delivered below.
        host.waitFor { it === c }
        assertEquals("登录成功", toast())
        assertEquals(id, SpUser.userInfo.user_id)
        assertTrue(SpUser.checkLogin())
        // 33 is the result code LoginChoiceActivity closes on.
        assertEquals(33, shadowOf(p).resultCode)
        // Delivering the result makes c finish, and the host falls back to MainActivity.
        deliverResult(p, c)
        host.waitFor { it === a }
        // The trial is offered in this session.
        host.waitFor { screenTexts(it).contains("免费体验${server.settings().trialDays}天会员") }
        // Both tabs heard LoginStatusEvent: the profile shows, and the friend list loaded.
        host.waitFor { a.mine().findViewById<TextView>(R.id.tv_name).text.toString() == mobile }
        // The friend list must load after login without restarting MainActivity.
        host.waitFor { a.main().findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount == 2 }
    }

    @Test
    fun thirdPartyAccountWithoutPhoneBindsOneThenLogsInDirectly() {
        // A fresh openid per run makes the first WeChat login an account the server has not yet
        // bound to a phone.
        val openid = "wx" + System.nanoTime()
        val data = mapOf("openid" to openid, "name" to "微信用户", "iconurl" to "")
        start()
        RouterHelper.build("/vip/VipCenterActivity").navigation()
        var c = host.waitFor { it is LoginChoiceActivity } as LoginChoiceActivity
        // What the sign-in SDK reports once WeChat has authorised. The account id stays out of the log.
        UmAuthListener(c as ThreePlatformAuthListener, c).onComplete(SHARE_MEDIA.WEIXIN, 0, data)
        assertTrue(ShadowLog.getLogs().none { it.msg.contains(openid) })
        val p = host.waitFor { it is LoginByPhoneActivity } as LoginByPhoneActivity
        // Type 0 is binding, and userId must carry the server's id for the unbound account.
        assertEquals(0, p.operateType)
        assertTrue(p.userId!! > 0)
        assertTrue(visibleTexts(p.window.decorView).containsAll(listOf("绑定手机号", "绑定并登录")))

        val mobile = phone()
        enterCode(p, mobile)
        p.mBinding.tvConfirm.performClick()
        host.waitFor { it === c }
        assertEquals("绑定登录成功", toast())
        // Binding logs in the same account the third-party login created, rather than one made for
        // the phone.
        assertEquals(p.userId, SpUser.userInfo.user_id)
        assertTrue(SpUser.userInfo.is_bind)
        deliverResult(p, c)
        host.waitFor { it is MainActivity }

        // The account now has a phone: the next WeChat login goes straight in.
        SpUser.clearUserInfo()
        // With the local user cleared just above, this second WeChat completion tests only the
        // binding kept on the server.
        RouterHelper.build("/login/LoginChoiceActivity").navigation()
        c = host.waitFor { it is LoginChoiceActivity } as LoginChoiceActivity
        UmAuthListener(c as ThreePlatformAuthListener, c).onComplete(SHARE_MEDIA.WEIXIN, 0, data)
        // This time is_bind is true, so the choice screen saves the user and finishes without
        // opening the phone screen.
        host.waitFor { it is MainActivity }
        assertEquals("登录成功", toast())
        assertEquals(p.userId, SpUser.userInfo.user_id)
        assertTrue(SpUser.checkLogin())
    }

    @Test
    fun removingAnAuthorisationTellsTheListener() {
        start()
        RouterHelper.build("/login/LoginChoiceActivity").navigation()
        val c = host.waitFor { it is LoginChoiceActivity } as LoginChoiceActivity
        val heard = mutableListOf<ThreePlatformUserInfoEntity?>()
        val listener = object : ThreePlatformAuthListener {
            override fun onAuthComplete(entity: ThreePlatformUserInfoEntity?) { heard.add(entity) }
            override fun onAuthError() {}
            override fun onAuthCancel() {}
        }
        // Removing the authorisation for each platform is expected to call onAuthComplete with
        // null, once each, WeChat first.
        UmThreePlatformAuthManager(c).run { deleteWechatOauth(c, listener); deleteQQauth(c, listener) }
        assertEquals(listOf(null, null), heard)
    }

    @Test
    fun tokenRevokedOnTheServerClearsTheUserAtTheNextRequest() {
        val id = server.addUser(phone())
        SpUser.saveUserInfo(UserInfoBean(id, server.newToken(id), true, true, 0, 1))
        val a = start()
        // Waits until the logged-in main tab has loaded, proving the token worked before it is
        // revoked.
        host.waitFor { a.main().findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount == 1 }
        // Only the server drops the token. The app still holds it until a request is refused.
        server.revokeToken(id)

        // The mine tab asks for the profile.
        a.tab(1)
        // The clearing happens in the request's error handling on the main looper, so the test
        // waits for it instead of asserting right after the tap.
        host.waitFor { !SpUser.checkLogin() }
        assertEquals("登录已失效，请重新登录", toast())
        // After clearing, userInfo falls back to a default bean, compared here with a fresh
        // UserInfoBean().
        assertEquals(UserInfoBean(), SpUser.userInfo)
        host.waitFor { a.mine().findViewById<TextView>(R.id.tv_name).text.toString() == "未登录" }
        a.mine().findViewById<View>(R.id.ll_msg).performClick()
        // The gate now treats the user as logged out again.
        host.waitFor { it is LoginChoiceActivity }
    }
}
