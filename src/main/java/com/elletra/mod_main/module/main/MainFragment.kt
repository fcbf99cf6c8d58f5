/*
 * Drives the home tab: the friend list with its call, locate, rename and delete actions, the
 * invite dialog, the unread-message banner and the trial-membership offer. Nothing is requested
 * while logged out. refresh runs at start and again on each login event, and fires the
 * MainFViewModel requests. The observers turn the LiveData results into list updates, toasts or
 * dialogs. Message events only re-count unread notices, and actions that change friends reload the
 * list once the view model reports back.
 */
package com.elletra.mod_main.module.main

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elletra.mod_main.R
import com.elletra.mod_main.bean.FriendInfo
import com.elletra.mod_main.bean.VipTestSwitchBean
import com.elletra.mod_main.databinding.DialogModifyNameBinding
import com.elletra.mod_main.databinding.FragmentMainBinding
import com.elletra.mod_main.module.main.adapter.FriendListAdapter
import com.elletra.mod_main.module.map.MapActivity
import com.elletra.mod_vip.ui.adapter.VipTestRightAdapter
import com.lanrotro.basicmodule.base.app.BaseApplication
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmFragment
import com.lanrotro.basicmodule.event.LoginStatusEvent
import com.lanrotro.basicmodule.event.MessageEvent
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.RegexValidateUtil
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog
import com.lanrotro.basicmodule.widgets.dialog.edit.EditDialog
import com.norsanor.commonmodule.LOCATION_EDIT
import com.norsanor.commonmodule.dialog.bottomlist.BottomListDialog
import com.norsanor.commonmodule.sp.user.SpUser
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页：好友列表、邀请好友、好友操作、未读消息、体验会员
 */
class MainFragment : BaseMvvmFragment<FragmentMainBinding, MainFViewModel>() {

    /**
     * Created with the fragment, not with the view, so it outlives a view rebuild and is
     * reattached in initView.
     */
    private val adapter = FriendListAdapter()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMainBinding {
        return FragmentMainBinding.inflate(inflater, container, false)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_main
    }

    override fun initSuperData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = adapter
    }

    /**
     * The call click uses ACTION_DIAL, which opens the dialer with the number filled in and needs
     * no call permission.
     */
    override fun initListener() {
        // 拨打电话
        adapter.onPhoneCallClick = { mobile ->
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$mobile")))
        }
        // position indexes adapter.data, so it picks the friend that was tapped.
        adapter.setOnItemClickListener { _, _, position ->
            showEditDialog(adapter.data[position])
        }
        mBinding.flAddUser.setOnClickListener {
            showInviteDialog()
        }
        // 消息列表需要登录，由 LoginIntercptor 拦截
        mBinding.clNotify.setOnClickListener {
            // The path must match the key in ARouter$$Group$$my.
            RouterHelper.build("/my/MyNoticeActivity").navigation()
        }
    }

    override fun initResponseListener() {
        viewModel.friendListResult.observe(viewLifecycleOwner) {
            // Each result replaces the whole list.
            adapter.setList(it)
        }
        viewModel.inviteResult.observe(viewLifecycleOwner) {
            showToast(if (it) "邀请已发送，等待对方同意" else "邀请失败")
            // 邀请会给自己一条“已发送”消息，刷新未读数
            if (it) {
                viewModel.checkNotice()
            }
        }
        // 删除和修改昵称成功后都刷新列表
        viewModel.deleteFriendResult.observe(viewLifecycleOwner) {
            // The emitted value is unused; any emission reloads the list from the server.
            viewModel.getFriendList()
        }
        viewModel.noticeResult.observe(viewLifecycleOwner) {
            // Example: a count of 3 gives 您有3条未读消息 and shows the dot. A count of 0 or less gives
            // 暂无未读消息 and hides the dot.
            if (it > 0) {
                mBinding.tvMainNotify.text = "您有${it}条未读消息"
                mBinding.viewNoRead.visibility = View.VISIBLE
            } else {
                mBinding.tvMainNotify.text = "暂无未读消息"
                mBinding.viewNoRead.visibility = View.GONE
            }
        }
        viewModel.testVipSwitch.observe(viewLifecycleOwner) {
            val userInfo = SpUser.userInfo
            // All four must hold: logged in, switch status 1, user_type 0 and on_trial 0. A claim
            // sets both flags, so the offer does not show again afterwards.
            if (SpUser.checkLogin() && it.status == 1 && userInfo.user_type == 0 && userInfo.on_trial == 0) {
                showTestVipDialog(it)
            }
        }
        // The stored user is changed in place through apply and saved, and no server read follows.
        viewModel.getTestVip.observe(viewLifecycleOwner) {
            // 记下已领取且已是会员：下次启动不再弹出，也不再请求开屏广告
            SpUser.saveUserInfo(SpUser.userInfo.apply { on_trial = 1; user_type = 1 })
            showToast("领取成功")
        }
        viewModel.showMsg.observe(viewLifecycleOwner) {
            showToast(it)
        }
    }

    override fun initData() {
        // Logged-out users see an empty list until a login event calls refresh again.
        refresh()
    }

    /**
     * 已登录时：好友列表、未读消息、绑定推送、体验会员开关
     */
    private fun refresh() {
        if (!SpUser.checkLogin()) {
            return
        }
        // Each request reports back through its own observer in initResponseListener.
        viewModel.getFriendList()
        viewModel.checkNotice()
        // While BaseApplication.UMengAccessToken is empty, bindUMeng is skipped, and the check
        // runs again only on the next refresh.
        if (!TextUtils.isEmpty(BaseApplication.UMengAccessToken)) {
            viewModel.bindUMeng(BaseApplication.UMengAccessToken)
        }
        // refresh runs on every login event, so the trial dialog can show again after each login
        // while its conditions hold.
        viewModel.testVipSwitch()
    }

    /**
     * 邀请好友：输入手机号
     */
    private fun showInviteDialog() {
        val editDialog = EditDialog().setTitle("邀请好友").setPositiveText("邀请")
        // The dialog stays open on empty or malformed input so the number can be corrected. Only a
        // valid number dismisses it and sends the invite.
        editDialog.setOnPositiveClickListener { phone: String ->
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号")
            } else if (!RegexValidateUtil.isChinaPhoneLegal(phone)) {
                showToast("请输入正确的手机号")
            } else {
                editDialog.dismiss()
                viewModel.inviteFriend(phone)
            }
        }
        DialogHelper.show(editDialog, requireActivity())
    }

    /**
     * 好友操作：0 查看位置，1 修改昵称，2 删除好友
     */
    private fun showEditDialog(friendInfo: FriendInfo) {
        // LOCATION_EDIT must list its items in the order handled below; an index outside 0 to 2
        // does nothing.
        val bottomListDialog = BottomListDialog().setData(LOCATION_EDIT)
        bottomListDialog.onItemClick = {
            when (it.index) {
                0 -> {
                    val intent = Intent(requireContext(), MapActivity::class.java)
                    intent.putExtra("friendInfo", friendInfo)
                    startActivity(intent)
                }
                1 -> showModifyNameDialog(friendInfo)
                2 -> {
                    val commonDialog = CommonDialog().setContentText("确定删除该好友吗？")
                    commonDialog.setOnPositiveClickListener {
                        // Deletes by the row's id, not by user_id, and only after the positive
                        // button is pressed.
                        viewModel.deleteFriend(friendInfo.id)
                    }
                    DialogHelper.show(commonDialog, requireActivity())
                }
            }
        }
        DialogHelper.show(bottomListDialog, requireActivity())
    }

    private fun showModifyNameDialog(friendInfo: FriendInfo) {
        // A plain Dialog, not a fragment, so it is not restored after a configuration change.
        val dialog = Dialog(requireContext(), R.style.DialogStyle)
        val binding = DialogModifyNameBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        binding.ivClose.setOnClickListener { dialog.dismiss() }
        binding.tvConfirm.setOnClickListener {
            // trim makes a name of only spaces count as empty. For example, "  " leads to the
            // 请输入昵称 toast.
            val nickName = binding.etContent.text.toString().trim()
            if (TextUtils.isEmpty(nickName)) {
                showToast("请输入昵称")
            } else {
                dialog.dismiss()
                // Uses the row id, as deleteFriend does.
                viewModel.modifyNickName(nickName, friendInfo.id)
            }
        }
        dialog.show()
    }

    /**
     * 体验会员：天数和会员权益来自开关接口
     */
    private fun showTestVipDialog(bean: VipTestSwitchBean) {
        val dialog = Dialog(requireContext(), R.style.DialogStyle)
        dialog.setContentView(R.layout.dialog_test_vip)
        // Example: a day value of 7 gives 免费体验7天会员. These ids must exist in dialog_test_vip, or
        // the chained calls fail on a null view.
        dialog.findViewById<TextView>(R.id.tv_title).text = "免费体验${bean.day}天会员"
        val rightAdapter = VipTestRightAdapter()
        val recyclerView = dialog.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = rightAdapter
        // rights is nullable and is passed to the adapter unchanged.
        rightAdapter.setList(bean.rights)
        dialog.findViewById<TextView>(R.id.tv_negative).setOnClickListener { dialog.dismiss() }
        dialog.findViewById<TextView>(R.id.tv_positive).setOnClickListener {
            dialog.dismiss()
            // The claim result arrives in the getTestVip observer, which updates the stored user.
            viewModel.getTestVip()
        }
        dialog.show()
    }

    override fun useEventBus(): Boolean {
        // Needed for the two @Subscribe handlers below to receive events.
        return true
    }

    /**
     * 收到推送或消息已读：刷新未读数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Logged-out users trigger no unread request.
        if (SpUser.checkLogin()) {
            viewModel.checkNotice()
        }
    }

    /**
     * 登录成功后刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusEvent(event: LoginStatusEvent) {
        // A logout event is ignored, so the last list and count stay on screen.
        if (event.isLogin) {
            refresh()
        }
    }
}
