/*
 * Robolectric tests of the notice list, the notice detail and the mine tab, run against
 * TestServer.server. Each test makes fresh users, seeds notices or sends invitations through the
 * app's own MineRepository calls, logs in and starts the app at the main screen. call signs an
 * empty parameter map with the stored token and unwraps the result's data, so the server state can
 * be checked as the logged-in user. row scrolls an item on screen before returning its view,
 * because a RecyclerView only has views for laid-out positions.
 */
package com.elletra.mod_main

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elletra.mod_main.http.mine.MineRepository
import com.elletra.mod_main.module.customerservice.CustomerServiceActivity
import com.elletra.mod_main.module.main.MainActivity
import com.elletra.mod_main.module.main.MineFragment
import com.elletra.mod_main.module.notice.MyNoticeActivity
import com.elletra.mod_main.module.notice.MyNoticeAdapter
import com.elletra.mod_main.module.notice.MyNoticeDetailActivity
import com.lanrotro.basicmodule.db.first.SpFirst
import com.lanrotro.basicmodule.entity.UserInfoBean
import com.lanrotro.basicmodule.http.BaseResult
import com.lanrotro.basicmodule.router.RouterHelper
import com.norsanor.commonmodule.sp.user.SpUser
import com.norsanor.commonmodule.utils.ParamTokenUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The notice list and its detail, and the mine tab. */
@RunWith(RobolectricTestRunner::class)
class NoticesTest {
    private val server = TestServer.server
    /**
     * This is the app's own repository, used to make requests as whichever user was saved last.
     */
    private val repository = MineRepository.getInstance()

    companion object {
        // The counter sits in the companion because JUnit creates a new instance for each test; it
        // keeps the numbers unique within one run.
        private var users = 0
    }

    private fun newUser(): Pair<Long, String> {
        // The numbers run "1360000" plus four digits: the first user is 13600000001, then
        // 13600000002, and so on.
        val mobile = "1360000%04d".format(++users)
        return server.addUser(mobile) to mobile
    }

    /** Keeps [id] logged in as the app does, past the consent dialog. */
    private fun login(id: Long) {
        // The last field is 0, and in this file the trial is only taken through getTestVip.
        SpUser.saveUserInfo(UserInfoBean(id, server.newToken(id), true, true, 0, 0))
        SpFirst.saveIKnow(true)
    }

    /** A call of the app's own, as the logged-in user. */
    private fun <T> call(block: suspend (HashMap<String, Any>) -> BaseResult<T>): T =
        runBlocking { block(ParamTokenUtil.signToken(hashMapOf())).data() }

    private fun invite(from: Long, mobile: String) {
        login(from)
        // inviteFriend is sent as from, which leaves from as the saved login; the caller logs in
        // again afterwards.
        call { repository.inviteFriend(it.apply { put("mobile", mobile) }) }
    }

    /**
     * Starting the app waits for MainActivity so later routes open above it.
     */
    private fun startAtMain(): AppHost = AppHost().start().also { host -> host.waitFor { it is MainActivity } }

    private fun list(a: Activity): RecyclerView = a.findViewById(R.id.recycler_view)

    private fun adapter(a: Activity) = list(a).adapter as MyNoticeAdapter

    /** The row of the notice titled or containing [text], laid out on screen. */
    private fun row(a: Activity, text: String): ViewGroup {
        // The content!! assumes every notice has content. A missing text gives -1, and
        // findViewHolderForAdapterPosition then yields null and fails.
        val position = adapter(a).data.indexOfFirst { it.title == text || it.content!!.contains(text) }
        list(a).scrollToPosition(position)
        // Idling lays out the row that was scrolled to, so its holder exists.
        shadowOf(Looper.getMainLooper()).idle()
        return list(a).findViewHolderForAdapterPosition(position)!!.itemView as ViewGroup
    }

    private fun openNotices(host: AppHost): Activity {
        RouterHelper.build("/my/MyNoticeActivity").navigation()
        // The wait also covers the first page arriving, so row and adapter can be used at once.
        return host.waitFor { it is MyNoticeActivity && adapter(it).data.isNotEmpty() }
    }

    /** Opens the mine tab; answers its view. */
    private fun mineTab(host: AppHost): View {
        val main = host.waitFor { it is MainActivity } as MainActivity
        // Child 1 of ll_tab is the mine tab.
        main.findViewById<ViewGroup>(R.id.ll_tab).getChildAt(1).performClick()
        return main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().requireView()
    }

    private fun name(mine: View) = mine.findViewById<TextView>(R.id.tv_name).text.toString()

    /**
     * This is the server's unread count for the logged-in user.
     */
    private fun unread(): Int = call { repository.checkNotice(it) }

    @Test
    fun theListPagesAndAnOpenedNoticeShowsAndTurnsRead() {
        val (a, mobile) = newUser()
        val (b, _) = newUser()
        // b invites a, which adds one invitation notice to a's list beside the 12 added next.
        invite(b, mobile)
        repeat(12) { server.addNotice(a, "通知$it", "内容$it") }
        login(a)
        val host = startAtMain()

        val notices = openNotices(host)
        // The first page holds 10 of the 13 notices.
        assertEquals(10, adapter(notices).data.size)
        assertTrue(visibleTexts(row(notices, "通知11")).containsAll(listOf("通知11", "内容11")))
        // Scrolling far past the end loads the next page, bringing the total to 13.
        list(notices).scrollBy(0, 100_000)
        host.waitFor { adapter(notices).data.size == 13 }
        // The invitation was made before the 12 notices and comes last, as the oldest.
        assertEquals("好友邀请", adapter(notices).data.last().title)

        // All 13 notices, the invitation included, start unread.
        assertEquals(13, unread())
        // Child 0 of the row is its content area, while child 1 is the delete menu.
        row(notices, "通知5").getChildAt(0).performClick()
        val detail = host.waitFor { it is MyNoticeDetailActivity && it.mBinding.tvNoticeTitle.text == "通知5" }
            as MyNoticeDetailActivity
        assertEquals("内容5", detail.mBinding.tvContent.text.toString())
        // The detail time reads year/month/day hour:minute.
        assertTrue(detail.mBinding.tvTime.text.matches(Regex("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d")))
        detail.findViewById<View>(R.id.fl_back).performClick()
        host.waitFor { it is MyNoticeActivity }

        val title = row(notices, "通知5").findViewById<TextView>(R.id.tv_title)
        // A read title turns gray, while unread ones keep the darker color.
        assertEquals(ContextCompat.getColor(notices, R.color.gray_ababab), title.currentTextColor)
        val other = row(notices, "通知6").findViewById<TextView>(R.id.tv_title)
        assertEquals(ContextCompat.getColor(notices, R.color.color_15141b), other.currentTextColor)
        // Opening the detail marks the notice read on the server, so the count drops from 13 to
        // 12.
        assertEquals(12, unread())
        // The main tab's notify bar counts one fewer.
        notices.finish()
        // The main screen's bar refreshes once the list closes.
        val main = host.waitFor { it is MainActivity && it.findViewById<TextView>(R.id.tv_main_notify).text == "您有12条未读消息" }

        // The start helper hands on the notice's id, as a tap on its row does.
        MyNoticeDetailActivity.start(main, adapter(notices).data.single { it.title == "通知6" }.id, 0)
        host.waitFor { it is MyNoticeDetailActivity && it.mBinding.tvNoticeTitle.text == "通知6" }
    }

    @Test
    fun invitationsAreAgreedToOrRefusedAndARowDeletes() {
        val (a, mobile) = newUser()
        val (b, bMobile) = newUser()
        val (c, cMobile) = newUser()
        // Both b and c invite a, so a's list holds two invitations.
        invite(b, mobile)
        invite(c, mobile)
        server.addNotice(a, "系统通知", "将被删除")
        login(a)
        val host = startAtMain()
        val notices = openNotices(host)

        // tv_right agrees to b's invitation, which puts it in status 5 and shows 已同意.
        row(notices, bMobile).findViewById<View>(R.id.tv_right).performClick()
        host.waitFor { adapter(notices).data.any { it.content!!.contains(bMobile) && it.status == 5 } }
        assertTrue(visibleTexts(row(notices, bMobile)).contains("已同意"))
        // After agreeing, b is in a's friend list on the server.
        assertTrue(call { repository.getFriendList(it) }.any { it.user_id.toLong() == b })
        // The label of an answered invitation is text only: tapping it asks nothing.
        val toasts = ShadowToast.shownToastCount()
        row(notices, bMobile).findViewById<View>(R.id.tv_right).performClick()
        host.settle(300)
        assertEquals(toasts, ShadowToast.shownToastCount())

        // tv_left refuses c's invitation, which puts it in status 6, and c never becomes a friend.
        row(notices, cMobile).findViewById<View>(R.id.tv_left).performClick()
        host.waitFor { adapter(notices).data.any { it.content!!.contains(cMobile) && it.status == 6 } }
        assertTrue(visibleTexts(row(notices, cMobile)).contains("已拒绝"))
        assertFalse(call { repository.getFriendList(it) }.any { it.user_id.toLong() == c })

        // The right-hand menu of the row (child 1 of the swipe layout) deletes it.
        val before = unread()
        row(notices, "系统通知").getChildAt(1).performClick()
        host.waitFor { adapter(notices).data.none { it.title == "系统通知" } }
        // The notice is gone from the server's first page as well as from the adapter.
        assertFalse(call { repository.getNoticeList(it.apply { put("page", 1) }) }.list.any { it.title == "系统通知" })
        // It was unread: the main tab's notify bar counts one fewer.
        assertEquals(before - 1, unread())
        notices.finish()
        host.waitFor { it is MainActivity && it.findViewById<TextView>(R.id.tv_main_notify).text == "您有${before - 1}条未读消息" }
    }

    @Test
    fun theMineTabShowsTheUsersNameAndVipAndLeadsToNoticesServiceAndVipCentre() {
        val (a, mobile) = newUser()
        login(a)
        // Taking the trial before the start makes the mine tab show the VIP logo.
        call { repository.getTestVip(it) }
        val host = startAtMain()
        val mine = mineTab(host)
        host.waitFor { name(mine) == mobile }
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.iv_vip_logo).visibility)

        mine.findViewById<View>(R.id.ll_msg).performClick()
        host.waitFor { it is MyNoticeActivity }.finish()
        host.waitFor { it is MainActivity }
        mine.findViewById<View>(R.id.ll_customer_service).performClick()
        host.waitFor { it is CustomerServiceActivity }.finish()
        host.waitFor { it is MainActivity }
        mine.findViewById<View>(R.id.iv_vip_open).performClick()
        // The VIP centre is checked by class name only.
        host.waitFor { it.javaClass.simpleName == "VipCenterActivity" }
    }

    @Test
    fun aLostLoginInTheNoticeListShowsTheMessageAndTheMineTabLoggedOut() {
        val (a, mobile) = newUser()
        login(a)
        val host = startAtMain()
        val mine = mineTab(host)
        host.waitFor { name(mine) == mobile }
        // Without the trial the logo stays hidden.
        assertEquals(View.GONE, mine.findViewById<View>(R.id.iv_vip_logo).visibility)

        // The token is revoked after the mine tab has loaded, so only the next request fails.
        server.revokeToken(a)
        mine.findViewById<View>(R.id.ll_msg).performClick()
        host.waitFor { it is MyNoticeActivity && ShadowToast.getTextOfLatestToast() == "登录已失效，请重新登录" }.finish()
        host.waitFor { it is MainActivity }
        // The failed request clears the stored login, and the mine tab then shows the logged-out
        // name.
        assertFalse(SpUser.checkLogin())
        assertEquals("未登录", name(mine))
    }
}
