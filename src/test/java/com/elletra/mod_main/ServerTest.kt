/*
 * Drives the server replacement through the app's own view models and repository, so each request
 * goes out signed and carrying a token as a real screen would send it. A user is created on the
 * server, then logged in by saving a token the server issued into SpUser; a view model call
 * follows, and idleUntil waits on its LiveData. TestServer.server is one shared instance kept
 * across tests, so each test registers its own mobile numbers to keep its notices, friends and
 * trial claims apart.
 */
package com.elletra.mod_main

import com.elletra.mod_main.http.mine.MineRepository
import com.elletra.mod_main.module.main.MainFViewModel
import com.elletra.mod_main.module.notice.MyNoticeViewModel
import com.lanrotro.basicmodule.entity.UserInfoBean
import com.lanrotro.basicmodule.http.BaseResult
import com.lanrotro.basicmodule.utils.ParamUtil
import com.norsanor.commonmodule.sp.user.SpUser
import com.norsanor.commonmodule.utils.ParamTokenUtil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The server replacement's rules, reached through the app's own view models and repository. */
@RunWith(RobolectricTestRunner::class)
class ServerTest {
    private val server = TestServer.server

    private fun newUser(mobile: String): Long = server.addUser(mobile)

    /**
     * A fresh token is issued on every call, and requests made after this act as [id] until
     * another user is saved.
     */
    private fun loginAs(id: Long) = SpUser.saveUserInfo(UserInfoBean(id, server.newToken(id), true, true, 0, 0))

    /** Logs [id] in, and answers the status of that user's only notice, once the list has come. */
    private fun onlyNotice(id: Long): Pair<Int, Int> {
        loginAs(id)
        val notices = MyNoticeViewModel()
        notices.getNoticeList(1)
        // The request is asynchronous and the LiveData stays null until the answer arrives.
        // single() below fails unless exactly one notice is listed, so each user here must have
        // just one.
        idleUntil { notices.noticeListResult.value != null }
        val notice = notices.noticeListResult.value!!.list.single()
        return notice.id to notice.status
    }

    private fun invite(from: Long, mobile: String) {
        loginAs(from)
        val main = MainFViewModel()
        main.inviteFriend(mobile)
        // Only a true result ends the wait.
        idleUntil { main.inviteResult.value == true }
    }

    @Test
    fun anAgreedInvitationMakesFriendsWhoSeeEachOthersLastPosition() {
        val a = newUser("13900000001")
        val b = newUser("13900000002")
        invite(a, "13900000002")
        // The invitee's pending notice carries status 4 before either side answers.
        val (pending, status) = onlyNotice(b)
        assertEquals(4, status)
        val notices = MyNoticeViewModel()
        // This runs as b, because onlyNotice(b) left b logged in.
        notices.agreeInvite(pending)
        idleUntil { notices.agreeInviteResult.value == true }
        // Agreeing moves the invitee's notice from 4 to 5 and gives the inviter's notice 3. Each
        // onlyNotice call logs in again, so the order of these calls sets who is logged in
        // afterwards.
        assertEquals(5, onlyNotice(b).second)
        assertEquals(3, onlyNotice(a).second)

        // The position is written straight into the server with time 1_700_000_000, and must come
        // back unchanged as the friend's address and add_time.
        server.addPosition(b, "31.2", "121.4", "B的位置", 1_700_000_000)
        loginAs(a)
        val main = MainFViewModel()
        main.getFriendList()
        idleUntil { main.friendListResult.value != null }
        val rows = main.friendListResult.value!!
        // The list's first row is the caller's own entry, with id 0 and user_id a, so the friend
        // is found by user_id rather than by position.
        assertEquals(0, rows[0].id)
        assertEquals(a.toInt(), rows[0].user_id)
        val friend = rows.single { it.user_id == b.toInt() }
        assertEquals("B的位置", friend.address)
        assertEquals(1_700_000_000L, friend.add_time)
    }

    @Test
    fun aRefusedInvitationMakesNoFriends() {
        val a = newUser("13900000011")
        val b = newUser("13900000012")
        invite(a, "13900000012")
        val notices = MyNoticeViewModel()
        // onlyNotice(b) logs b in and also yields the pending notice id, so the refusal is sent as
        // b.
        notices.refuseInvite(onlyNotice(b).first)
        idleUntil { notices.refuseInviteResult.value == true }
        // Refusing gives the invitee's notice 6 and the inviter's notice 2.
        assertEquals(6, onlyNotice(b).second)
        assertEquals(2, onlyNotice(a).second)
        // The last onlyNotice left a logged in, so this is a's list. Its single row is a's own
        // entry, which shows no friend was added.
        val main = MainFViewModel()
        main.getFriendList()
        idleUntil { main.friendListResult.value != null }
        assertEquals(1, main.friendListResult.value!!.size)
    }

    private fun friendListAnswer(map: HashMap<String, Any>): BaseResult<*> {
        var answer: BaseResult<*>? = null
        // Calls the repository directly, below the view models, so a hand-built parameter map can
        // be sent. The coroutine stores the raw BaseResult and idleUntil waits for it.
        MainScope().launch { answer = MineRepository.getInstance().getFriendList(map) }
        idleUntil { answer != null }
        return answer!!
    }

    @Test
    fun aWrongSignOrTokenIsRefused() {
        val a = newUser("13900000021")
        loginAs(a)
        // Signs a correct request, then puts a character in front of the sign so it no longer
        // matches; the server answers ret 400.
        val badSign = ParamTokenUtil.signToken(hashMapOf()).also { it["sign"] = "0" + it["sign"] }
        assertEquals(400, friendListAnswer(badSign).ret)
        // ParamUtil.sign signs the map as given, so the sign matches but the token is not the
        // stored one; the server answers 401 instead.
        val badToken = ParamUtil.sign(hashMapOf("user_id" to a, "token" to "not-the-token"))
        assertEquals(401, friendListAnswer(badToken).ret)
        // The same empty map signed with the logged-in token succeeds, which shows that both
        // refusals came from the altered values.
        assertTrue(friendListAnswer(ParamTokenUtil.signToken(hashMapOf())).isSuccess)
    }

    @Test
    fun theTrialIsGivenOncePerUser() {
        loginAs(newUser("13900000031"))
        val first = MainFViewModel()
        first.getTestVip()
        // The first claim sets getTestVip to true.
        idleUntil { first.getTestVip.value == true }
        val second = MainFViewModel()
        second.getTestVip()
        // The second claim by the same user is refused by the server. The app only shows the
        // server's message as a toast, and the second view model's value stays null.
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("已领取过试用会员", ShadowToast.getTextOfLatestToast())
        assertEquals(null, second.getTestVip.value)
    }
}
