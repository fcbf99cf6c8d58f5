/*
 * Robolectric tests that drive the main screen against the shared TestServer.server backend. Each
 * test registers users on that server, writes the login into SpUser, starts the app through
 * AppHost and waits for MainActivity. It then taps real views and polls with host.waitFor or
 * idleUntil until the screen shows what the server holds. The extension helpers read the main
 * fragment's list rows, visible tabs and notify bar text, and find searches a view tree for a
 * matching view. The server, SpUser and static app fields outlive a single test, so every user
 * gets a fresh number, and finishAll closes the activities after each test.
 */
package com.elletra.mod_main

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elletra.mod_main.bean.FriendInfo
import com.elletra.mod_main.http.mine.MineRepository
import com.elletra.mod_main.module.main.MainActivity
import com.elletra.mod_main.module.main.MainFragment
import com.elletra.mod_main.module.map.MapActivity
import com.elletra.mod_main.widget.MainBottomTabView
import com.lanrotro.basicmodule.base.app.ApplicationHelper
import com.lanrotro.basicmodule.base.app.BaseApplication
import com.lanrotro.basicmodule.db.first.SpFirst
import com.lanrotro.basicmodule.entity.UserInfoBean
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.LoginStatusEvent
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.umeng.UmengHelper
import com.norsanor.commonmodule.sp.user.SpUser
import com.norsanor.commonmodule.utils.ParamTokenUtil
import com.umeng.message.entity.UMessage
import kotlinx.coroutines.runBlocking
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
import java.text.SimpleDateFormat
import java.util.Date

/** The main screen and its main tab, and the push binding's call side. */
@RunWith(RobolectricTestRunner::class)
class MainTabTest {
    private val server = TestServer.server
    private val host = AppHost()

    /**
     * The number is "135" plus eight digits taken from the microsecond clock plus counter, modulo
     * 100,000,000. For example, 123456789012 µs with counter 0 gives 56789012 and so
     * "13556789012". Because counter rises on every call, two calls in the same microsecond still
     * get different numbers.
     */
    private fun phone() = "135%08d".format((System.nanoTime() / 1000 + counter++) % 100_000_000)

    /** A registered user, logged in on the device; trialTaken keeps the trial offer away. */
    private fun login(mobile: String = phone(), trialTaken: Boolean = true): Long {
        // The user is registered on the server first, so its id can be used to issue the token
        // that is stored below.
        val id = server.addUser(mobile)
        // The last field is 1 when trialTaken is true and 0 otherwise. The other fields are passed
        // unchanged in every test.
        SpUser.saveUserInfo(UserInfoBean(id, server.newToken(id), true, true, 0, if (trialTaken) 1 else 0))
        return id
    }

    private fun start(): MainActivity {
        // This is set before every start, as NoticesTest's login also does, so the start goes on
        // to MainActivity.
        SpFirst.saveIKnow(true)
        // The map tab and the track screen ask for it; AppHost can't answer the system's request.
        shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // waitFor answers the activity that met the condition, so the cast cannot fail once it
        // returns.
        return host.start().waitFor { it is MainActivity } as MainActivity
    }

    /**
     * single() throws unless exactly one MainFragment is attached, so a second copy of the tab
     * fails the test.
     */
    private fun MainActivity.mainFragment() = supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
    /**
     * Only visible fragments are counted, so after a tab switch the list names just the shown tab.
     */
    private fun MainActivity.shownTabs() = supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass.simpleName }
    private fun MainActivity.list() = mainFragment().requireView().findViewById<RecyclerView>(R.id.recycler_view)
    /**
     * Only the children the RecyclerView has laid out are read, not every item in the adapter.
     */
    private fun MainActivity.rows() = list().let { rv -> (0 until rv.childCount).map { visibleTexts(rv.getChildAt(it)) } }
    private fun MainActivity.notifyText() = mainFragment().requireView().findViewById<TextView>(R.id.tv_main_notify).text.toString()

    /**
     * The search is depth-first in pre-order: root is tested before its children, and the first
     * match found is returned.
     */
    private fun find(root: View, match: (View) -> Boolean): View? {
        if (match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
        return null
    }

    /** Taps the text in the newest dialog showing it. */
    private fun tapInDialog(text: String) {
        // The pump runs first so that a dialog opened by the previous tap is already showing.
        host.pump()
        // The dialogs are reversed so the newest one is searched first. firstNotNullOf throws if
        // no shown dialog contains the text, which makes a missing button fail loudly.
        shownDialogs().reversed().firstNotNullOf { d -> find(d.window!!.decorView) { it is TextView && it.text.toString() == text } }.performClick()
        host.pump()
    }

    private fun tapRow(a: MainActivity, position: Int) {
        // findViewHolderForAdapterPosition is null for a row that has not been laid out, and the
        // !! then fails the test.
        a.list().findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        host.pump()
    }

    /**
     * Every activity is closed after each test, so the next start does not find an old
     * MainActivity.
     */
    @After
    fun finishAll() = host.finishAll()

    @Test
    fun bottomTabsSwitchMainMineAndTheCentreMap() {
        login()
        val a = start()
        assertEquals(listOf("MainFragment"), a.shownTabs())
        // Side child 0 of ll_tab is the main tab and child 1 is the mine tab; the map tab lives on
        // ll_tab_center.
        a.findViewById<LinearLayout>(R.id.ll_tab).getChildAt(1).performClick()
        host.pump()
        assertEquals(listOf("MineFragment"), a.shownTabs())
        a.findViewById<View>(R.id.ll_tab_center).performClick()
        host.pump()
        assertEquals(listOf("MapFragment"), a.shownTabs())
        a.findViewById<LinearLayout>(R.id.ll_tab).getChildAt(0).performClick()
        host.pump()
        assertEquals(listOf("MainFragment"), a.shownTabs())

        // A bar of five: the side tab tapped lights up (tab 3 is the third side tab), the centre lights none.
        val bar = MainBottomTabView(a).apply {
            // The bar is built by hand with five titles and identical icons, so only the click
            // handling decides which icon shows.
            setData(Array(5) { "t$it" }, IntArray(5) { R.drawable.tab_main_selected }, IntArray(5) { R.drawable.tab_main_default })
            onItemSelected = {}
        }
        val side = bar.findViewById<LinearLayout>(R.id.ll_tab)
        // lit answers the indices of side tabs whose selected icon is VISIBLE.
        fun lit() = (0 until side.childCount).filter { side.getChildAt(it).findViewById<View>(R.id.iv_icon_selected).visibility == View.VISIBLE }
        side.getChildAt(2).performClick()
        assertEquals(listOf(2), lit())
        bar.findViewById<View>(R.id.ll_tab_center).performClick()
        assertEquals(emptyList<Int>(), lit())
        // A user who has had the trial gets no offer once the switch has answered.
        host.waitFor { a.mainFragment().viewModel.testVipSwitch.value != null }
        assertTrue(shownDialogs().isEmpty())
    }

    @Test
    fun friendListShowsNameAddressAndTimeAndTheCallButtonDials() {
        val me = phone()
        val friend = phone()
        val id = login(me)
        val friendId = server.addUser(friend)
        server.makeFriends(id, friendId)
        // The time is in seconds and lies ten minutes in the past. The server stores seconds, and
        // the screen multiplies them by 1000 for the date.
        val time = System.currentTimeMillis() / 1000 - 600
        server.addPosition(friendId, "39.90", "116.40", "北京市朝阳区", time)
        val a = start()
        // There are two rows: the logged-in user's own row first, then the friend's.
        host.waitFor { a.rows().size == 2 }
        // The text is built from the same seconds the server holds, so it matches the row to the
        // second.
        val lastTime = "最后定位时间:" + SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(time * 1000))
        assertEquals(listOf(me, "暂无定位位置信息"), a.rows()[0])
        assertEquals(listOf(friend, "北京市朝阳区", lastTime), a.rows()[1])
        val list = a.list()
        // The user's own row hides the call button; only a friend's row offers it.
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.iv_phone_call).visibility)

        list.getChildAt(1).findViewById<View>(R.id.iv_phone_call).performClick()
        // The click starts the dial activity after a delay, so the test idles until the shadow
        // application has recorded a start.
        idleUntil { shadowOf(host.app).peekNextStartedActivity() != null }
        val dial = shadowOf(host.app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:$friend", dial.dataString)
    }

    @Test
    fun inviteRefusesAnEmptyNumberThenGivesTheInvitedAPendingNotice() {
        val invited = phone()
        val invitedId = server.addUser(invited)
        login()
        val a = start()
        a.mainFragment().requireView().findViewById<View>(R.id.fl_add_user).performClick()
        host.pump()
        // The test waits for the bar's first answer before it picks a dialog, so the initial load
        // has finished.
        host.waitFor { a.notifyText() == "暂无未读消息" }
        // The newest shown dialog is the invite dialog that the tap just opened.
        val dialog = shownDialogs().last()
        tapInDialog("邀请")
        // Tapping with the number field empty only shows this toast, and the dialog stays open.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        dialog.findViewById<EditText>(R.id.et_content).setText(invited)
        tapInDialog("邀请")
        host.waitFor { ShadowToast.getTextOfLatestToast() == "邀请已发送，等待对方同意" }
        assertFalse(dialog.isShowing)
        // The inviter's own "sent" notice counts as unread.
        host.waitFor { a.notifyText() == "您有1条未读消息" }

        // Saving the invited user's login here means the signed request below is made as that
        // user.
        SpUser.saveUserInfo(UserInfoBean(invitedId, server.newToken(invitedId), true, true, 0, 1))
        val notices = runBlocking {
            MineRepository.getInstance().getNoticeList(ParamTokenUtil.signToken(hashMapOf("page" to 1, "limit" to 10)))
        }.data.list
        // The invited user holds exactly one notice, in status 4. NoticesTest checks 5 after
        // agreeing and 6 after refusing.
        assertEquals(listOf(4), notices.map { it.status })
    }

    @Test
    fun friendActionsViewLocationRenameAndDeleteReloadTheList() {
        val id = login()
        val friendId = server.addUser(phone())
        server.makeFriends(id, friendId)
        val a = start()
        host.waitFor { a.rows().size == 2 }

        // Row 1 is the friend, since row 0 is the user's own. Tapping it opens the action dialog.
        tapRow(a, 1)
        tapInDialog("查看位置")
        val map = host.waitFor { it is MapActivity }
        // user_id is an Int, so it is widened to compare with the server's Long id.
        assertEquals(friendId, (map.intent.getSerializableExtra("friendInfo") as FriendInfo).user_id.toLong())
        map.finish()
        // The test waits until MainActivity is on top again before the next row tap.
        host.waitFor { it === a }

        tapRow(a, 1)
        tapInDialog("修改昵称")
        shownDialogs().last().findViewById<EditText>(R.id.et_content).setText("老同学")
        tapInDialog("确定")
        // getOrNull covers the moment during the reload when fewer rows are laid out.
        host.waitFor { a.rows().getOrNull(1)?.firstOrNull() == "老同学" }

        tapRow(a, 1)
        tapInDialog("删除好友")
        // Delete asks for confirmation first; nothing is removed until 确定 is tapped.
        assertTrue(screenTexts(a).contains("确定删除该好友吗？"))
        tapInDialog("确定")
        // After the delete only the user's own row is left.
        host.waitFor { a.rows().size == 1 }
    }

    @Test
    fun notifyBarShowsTheServersUnreadCountRefreshesWhenOneIsReadAndOpensTheNotices() {
        val id = login()
        // addNotice answers the notice id, which the detail screen is later opened with.
        val first = server.addNotice(id, "通知一", "内容一")
        server.addNotice(id, "通知二", "内容二")
        val a = start()
        host.waitFor { a.notifyText() == "您有2条未读消息" }
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.view_no_read).visibility)

        // Read one, as a row of the notice list opens it.
        RouterHelper.build("/my/MyNoticeDetailActivity").withInt("KEY_NOTICE_ID", first).navigation()
        host.waitFor { it.javaClass.simpleName == "MyNoticeDetailActivity" && screenTexts(it).contains("内容一") }
        // host.top is the detail screen here; finishing it returns to MainActivity.
        host.top.finish()
        // The bar is read again on return, and reading one notice drops the count from 2 to 1.
        host.waitFor { it === a && a.notifyText() == "您有1条未读消息" }

        a.findViewById<View>(R.id.cl_notify).performClick()
        host.waitFor { it.javaClass.simpleName == "MyNoticeActivity" }
    }

    @Test
    fun takingTheTrialOfferTurnsTheMineTabsVipStateOn() {
        login(trialTaken = false)
        val a = start()
        // The offer text is built from the server's trialDays, and its rights list is checked
        // next.
        host.waitFor { screenTexts(it).contains("免费体验${server.settings().trialDays}天会员") }
        assertTrue(screenTexts(a).containsAll(server.settings().rights))
        tapInDialog("立即领取")
        host.waitFor { ShadowToast.getTextOfLatestToast() == "领取成功" }

        a.findViewById<LinearLayout>(R.id.ll_tab).getChildAt(1).performClick()
        // The mine tab reads the user's VIP state, which taking the trial has just turned on.
        host.waitFor { a.findViewById<View>(R.id.iv_vip_logo).visibility == View.VISIBLE }

        // The next start asks for no splash ad: the user is VIP now.
        host.finishAll()
        // The log is cleared so only the second start's KLog lines are checked.
        ShadowLog.clear()
        start()
        assertTrue(ShadowLog.getLogsForTag("KLog").none { it.msg.startsWith("BytedanceAdPlug ERROR") })
    }

    @Test
    fun pushTokenIsBoundToTheUserAfterALoggedInStart() {
        // UMengAccessToken is static, so an earlier test in the same JVM may already have
        // registered. Registration is run only when it has not.
        if (BaseApplication.UMengAccessToken.isEmpty()) {
            // Consent-time init, as SplashActivity runs it on agreeing.
            ApplicationHelper.initApplicationLazy(host.app, object : UmengHelper.OnRegisterCallBack {
                // A null token is ignored, so the wait below keeps going until a real one arrives.
                override fun onSuccess(accessToken: String?) { accessToken?.let { BaseApplication.UMengAccessToken = it } }
                override fun onFailed(message: String?) {}
            }, object : UmengHelper.OnReceiverMessageCallBack {
                override fun dealWithNotificationMessage(msg: UMessage) {}
                override fun getNotification(msg: UMessage) {}
                override fun dealWithCustomMessage(msg: UMessage) {}
            })
            // The test idles until registration has stored a token, since the binding after login
            // needs it.
            idleUntil { BaseApplication.UMengAccessToken.isNotEmpty() }
        }
        val id = login()
        start()
        // The start after login sends the token, and the server records it against this user's id.
        host.waitFor { server.deviceToken(id) == BaseApplication.UMengAccessToken }
    }

    @Test
    fun aLoginReloadsTheTab() {
        // There is no login yet, so the list starts with no items.
        val a = start()
        assertEquals(0, a.list().adapter!!.itemCount)

        // As LoginByPhoneActivity does after a code login.
        val id = login()
        server.addNotice(id, "通知", "内容")
        // The event alone makes the tab reload its list and unread count; the activity is not
        // restarted.
        EventBusHelper.post(LoginStatusEvent(true))
        host.waitFor { a.rows().size == 1 && a.notifyText() == "您有1条未读消息" }
    }

    @Test
    fun aLostLoginShowsTheMessage() {
        // The token stays stored on the device but the server now rejects it.
        server.revokeToken(login())
        start()
        // The app clears the stored login once the server refuses the token.
        host.waitFor { !SpUser.checkLogin() }
        // The list's showMsg and the unread check's own answer both say so.
        host.waitFor { ShadowToast.shownToastCount() >= 2 }
        assertTrue(ShadowToast.showedToast("登录已失效，请重新登录"))
    }

    companion object {
        /**
         * JUnit creates a new instance for every test, so the counter lives in the companion to
         * keep rising across tests.
         */
        private var counter = 0L
    }
}
