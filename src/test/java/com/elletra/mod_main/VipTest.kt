/*
 * Covers the VIP centre from end to end under Robolectric. A new logged-in user opens it, sees
 * three prices and a countdown, picks a price and pays through the pay-way dialog, and the server
 * replacement records an order that stays unpaid. newUser gives each test its own account on the
 * shared server and records consent. openVipCentre and openPayWay each wait until the server's
 * answer is bound to the views before the test looks at them. Rows are read from the
 * RecyclerView's attached children, so the screen qualifier must be tall enough for all three to
 * be laid out.
 */
package com.elletra.mod_main

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elletra.mod_main.module.main.MainActivity
import com.elletra.mod_vip.ui.VipCenterActivity
import com.elletra.mod_vip.ui.dialog.PayWayDialog
import com.lanrotro.basicmodule.db.first.SpFirst
import com.lanrotro.basicmodule.entity.UserInfoBean
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.web.H5Activity
import com.lanrotro.basicmodule.web.H5Const
import com.norsanor.commonmodule.sp.user.SpUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The VIP centre, its prices, the pay-way dialog and payment answering unpaid. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp") // a phone's screen, tall enough for the three prices
class VipTest {
    private val server = TestServer.server

    /** A new user, logged in, who has agreed to the consent dialog. */
    private fun newUser(): Long {
        // The prefix 136 plus 8 digits from nanoTime gives an 11-digit mobile not used before; for
        // example, 12345678 gives 13612345678.
        val id = server.addUser("136" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0'))
        SpUser.saveUserInfo(UserInfoBean(id, server.newToken(id), true, true, 0, 0))
        SpFirst.saveIKnow(true)
        return id
    }

    private fun rows(activity: Activity): List<View> {
        val rv = activity.findViewById<RecyclerView>(R.id.rv_vip)
        // Lists the attached child views, not the adapter's items; on this screen size the two
        // hold the same three rows.
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /**
     * Looks up from the decor view, so the whole window is searched.
     */
    private fun text(activity: Activity, id: Int) = text(activity.window.decorView, id)

    /** The VIP centre through its route (and LoginIntercptor), once the prices have come. */
    private fun openVipCentre(host: AppHost): VipCenterActivity {
        host.waitFor { it is MainActivity }
        RouterHelper.build("/vip/VipCenterActivity").navigation()
        // Three rows means the price list has been bound.
        return host.waitFor { it is VipCenterActivity && rows(it).size == 3 } as VipCenterActivity
    }

    /** Taps 立即开通 and answers the pay-way dialog once its bindings have run. */
    private fun openPayWay(host: AppHost, vip: VipCenterActivity): View {
        vip.findViewById<View>(R.id.tv_vip_open).performClick()
        // The dialog is found by its fragment tag. The wait ends when its amount text is filled,
        // which shows its bindings have run.
        host.waitFor { (vip.supportFragmentManager.findFragmentByTag("PayWayDialog") as PayWayDialog?)?.view?.let { text(it, R.id.tv_money).isNotEmpty() } == true }
        return vip.supportFragmentManager.findFragmentByTag("PayWayDialog")!!.requireView()
    }

    @Test
    fun aNewUserPaysTheSecondPriceWithWeChatAndStaysNonVip() {
        val id = newUser()
        val host = AppHost().start()
        val main = host.waitFor { it is MainActivity }
        main.findViewById<ViewGroup>(R.id.ll_tab).getChildAt(1).performClick()
        host.pump()
        main.findViewById<View>(R.id.iv_vip_open).performClick()
        // The user name can be filled later than the rows, so the wait covers it too.
        val vip = host.waitFor { it is VipCenterActivity && rows(it).size == 3 && text(it, R.id.tv_user_name).isNotEmpty() } as VipCenterActivity
        val nickName = text(vip, R.id.tv_user_name)
        assertEquals("未开通会员", text(vip, R.id.tv_vip_state))
        assertEquals(listOf("月度会员", "年度会员", "永久会员"), rows(vip).map { text(it, R.id.tv_time) })
        assertEquals(listOf("18.00", "68.00", "98.00"), rows(vip).map { text(it, R.id.tv_real_money) })

        // The new-user price counts down, a second a tick.
        val countdown = rows(vip)[2].findViewById<TextView>(R.id.tv_youhui)
        host.waitFor { countdown.text.startsWith("新人礼： ") }
        val first = countdown.text.toString()
        // A wait of up to 3_000 ms for the text to change shows that it ticks. The text must still
        // carry the same prefix afterwards.
        host.waitFor(3_000) { countdown.text.toString() != first }
        assertTrue(countdown.text.startsWith("新人礼： "))

        // Selecting row 1 marks only that item, and the order placed later must carry goodsId 2.
        rows(vip)[1].performClick()
        host.pump()
        assertTrue(rows(vip)[1].findViewById<View>(R.id.cl_item).isSelected)
        assertFalse(rows(vip)[0].findViewById<View>(R.id.cl_item).isSelected)
        // The rebound countdown row keeps its layout: the struck price shows, the remark does not.
        assertTrue(rows(vip)[2].findViewById<View>(R.id.tv_origin_money).isShown)
        assertFalse(rows(vip)[2].findViewById<View>(R.id.tv_remark).isShown)

        val dialog = openPayWay(host, vip)
        // The dialog shows the selected price, and the product name with the nickname in brackets.
        assertEquals("68.00", text(dialog, R.id.tv_money))
        assertEquals("年度会员($nickName)", text(dialog, R.id.tv_jy))
        // Choosing WeChat gives the order payType 2.
        dialog.findViewById<View>(R.id.ll_wechat_pay).performClick()
        dialog.findViewById<View>(R.id.tv_pay).performClick()
        // Payment does not complete in the test, so the app shows the unpaid toast. The order is
        // still recorded with paid false, and the dialog is gone.
        host.waitFor { ShadowToast.getTextOfLatestToast()?.contains("支付未完成") == true }
        val order = server.orders().single { it.userId() == id }
        assertEquals(2, order.goodsId())
        assertEquals(2, order.payType())
        assertFalse(order.paid())
        assertEquals(null, vip.supportFragmentManager.findFragmentByTag("PayWayDialog"))

        // Closing the screen stops the countdown.
        vip.findViewById<View>(R.id.fl_back).performClick()
        val back = host.waitFor { it is MainActivity }
        // The short settle lets any tick already queued run. Then 1_300 ms is longer than one
        // tick, so an unchanged text shows the countdown has stopped.
        host.settle(100)
        val stopped = countdown.text.toString()
        host.settle(1_300)
        assertEquals(stopped, countdown.text.toString())
        // Back on the main screen the name matches the VIP centre's, and the VIP logo stays hidden
        // because no payment went through.
        assertEquals(nickName, text(back, R.id.tv_name))
        assertFalse(back.findViewById<View>(R.id.iv_vip_logo).isShown)
    }

    @Test
    fun thePayWayBoxesExcludeEachOtherAndAlipayAnswersUnpaid() {
        val id = newUser()
        val host = AppHost().start()
        val vip = openVipCentre(host)
        val dialog = openPayWay(host, vip)
        // The system can make the dialog again, as it does after a rotation.
        assertTrue(vip.supportFragmentManager.fragmentFactory.instantiate(vip.classLoader, PayWayDialog::class.java.name) is PayWayDialog)
        val alipay = dialog.findViewById<CheckBox>(R.id.cb_alipay)
        val weChat = dialog.findViewById<CheckBox>(R.id.cb_wechat_pay)
        // Tapping either the row or the box checks that box and clears the other.
        dialog.findViewById<View>(R.id.ll_alipay).performClick()
        assertTrue(alipay.isChecked && !weChat.isChecked)
        weChat.performClick()
        assertTrue(weChat.isChecked && !alipay.isChecked)
        alipay.performClick()
        assertTrue(alipay.isChecked && !weChat.isChecked)
        dialog.findViewById<View>(R.id.tv_pay).performClick()
        host.waitFor { ShadowToast.getTextOfLatestToast() == "支付未完成" }
        val order = server.orders().single { it.userId() == id }
        // With no row tapped, the order carries goodsId 1, and Alipay gives payType 1.
        assertEquals(1, order.goodsId())
        assertEquals(1, order.payType())
        assertFalse(order.paid())
    }

    @Test
    fun aClosedPayWayDialogOrdersNothing() {
        val id = newUser()
        val host = AppHost().start()
        val vip = openVipCentre(host)
        val dialog = openPayWay(host, vip)
        closeButton(dialog).performClick()
        host.waitFor { vip.supportFragmentManager.findFragmentByTag("PayWayDialog") == null }
        // The 300 ms settle gives any request the close might send time to reach the server before
        // the orders are checked.
        host.settle(300)
        assertTrue(server.orders().none { it.userId() == id })
    }

    @Test
    fun theAgreementRowOpensTheVipAgreementPage() {
        newUser()
        val host = AppHost().start()
        val vip = openVipCentre(host)
        vip.findViewById<View>(R.id.ll_agreement).performClick()
        val page = host.waitFor { it is H5Activity }
        // Checks the url handed to the page through its intent, not what the WebView loaded.
        assertEquals(H5Const.URL_VIP_AGREEMENT, page.intent.getStringExtra("url"))
    }

    /** The dialog's close image: the only view with a click listener and no id. */
    private fun closeButton(dialog: View): View =
        (dialog as ViewGroup).let { root -> (0 until root.childCount).map { root.getChildAt(it) } }
            .single { it.id == View.NO_ID && it.hasOnClickListeners() }
}
