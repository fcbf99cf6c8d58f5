/*
 * Robolectric tests of location: the map tab on the main screen and the track screen, MapActivity,
 * it opens for a friend. Each test builds its users and positions on TestServer.server, starts the
 * app with AppHost and waits for the screens it needs. The tests answer the permission request by
 * hand and feed fixes through the shadow LocationManager. They then read the AMap MapView's
 * markers, polylines and camera to check what was drawn. lookLocation and openMapTab are the
 * shared path from the main screen to a friend's track.
 */
package com.elletra.mod_main

import android.Manifest
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.MapView
import com.elletra.mod_main.bean.FriendInfo
import com.elletra.mod_main.module.main.MainActivity
import com.elletra.mod_main.module.main.MapFragment
import com.elletra.mod_main.module.map.MapActivity
import com.lanrotro.basicmodule.db.first.SpFirst
import com.lanrotro.basicmodule.entity.UserInfoBean
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.LoginStatusEvent
import com.norsanor.commonmodule.sp.user.SpUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class MapTest {
    private val server = TestServer.server
    /**
     * This is the application context whose shadow records started activities and granted
     * permissions.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is the same pattern the track header shows its start and end times in, so they can be
     * parsed back.
     */
    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /**
     * The number is "1386" plus the nanosecond clock modulo 10,000,000, padded to seven digits.
     * For example, 123456789 ns gives "13863456789" and 42 ns gives "13860000042".
     */
    private fun mobile() = "1386" + (System.nanoTime() % 10_000_000).toString().padStart(7, '0')

    /** A logged-in user with one friend; answers the two ids and the friend's mobile. */
    private fun loggedInWithFriend(): Triple<Long, Long, String> {
        val me = server.addUser(mobile())
        val friendMobile = mobile()
        val friend = server.addUser(friendMobile)
        server.makeFriends(me, friend)
        // The friendship is made on the server before the login is saved, so the first friend list
        // the app loads already holds the friend.
        SpUser.saveUserInfo(UserInfoBean(me, server.newToken(me), true, true, 0, 0))
        // This is set here so the later AppHost start reaches the main screen.
        SpFirst.saveIKnow(true)
        return Triple(me, friend, friendMobile)
    }

    /**
     * This waits for MainActivity and answers it cast.
     */
    private fun mainScreen(host: AppHost) = host.waitFor { it is MainActivity } as MainActivity

    /** The centre button of the main screen: the map tab's view. */
    private fun openMapTab(main: MainActivity): View {
        main.findViewById<View>(R.id.ll_tab_center).performClick()
        // Idling the main looper commits the fragment transaction, so the MapFragment exists
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless exactly one MapFragment is attached.
        return main.supportFragmentManager.fragments.filterIsInstance<MapFragment>().single().requireView()
    }

    /** Taps "查看位置" on the friend's row of the map tab: the track screen. */
    private fun lookLocation(host: AppHost, mapTab: View, friendMobile: String): MapActivity {
        val list = mapTab.findViewById<RecyclerView>(R.id.recycler_view)
        // The friend list loads asynchronously, so the test waits until the friend's row is laid
        // out.
        host.waitFor { (0 until list.childCount).any { rowName(list, it) == friendMobile } }
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_name).text == friendMobile }
        row.findViewById<View>(R.id.tv_look_location).performClick()
        // The button opens MapActivity, which the test answers as the track screen.
        return host.waitFor { it is MapActivity } as MapActivity
    }

    /**
     * The name of the laid-out child at index i, not of adapter position i.
     */
    private fun rowName(list: RecyclerView, i: Int) = list.getChildAt(i).findViewById<TextView>(R.id.tv_name).text

    @Test
    fun mapTabUploadsTheDeviceFixAndOpensAFriendsTrack() {
        val (me, friend, friendMobile) = loggedInWithFriend()
        // The login is copied aside and then cleared, so the app starts logged out and the same
        // user can be restored later.
        val user = SpUser.userInfo
        SpUser.clearUserInfo()
        val host = AppHost().start()
        val main = mainScreen(host)
        val mapTab = openMapTab(main)

        // The tab asks for location (the system's permission screen); the person allows it.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).nextStartedActivity.action)
        val request = shadowOf(main).lastRequestedPermission
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in request.requestedPermissions)
        // The permission is granted on the shadow first, then the result is delivered to the
        // activity as the system would.
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })

        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            // The time is set to now so the fix counts as current.
            latitude = 31.2304; longitude = 121.4737; time = System.currentTimeMillis()
        }
        val device = shadowOf(app.getSystemService(LocationManager::class.java))
        // Logged out: the fix moves the map only; the tab asks the server nothing, so no login message.
        device.simulateLocation(fix)
        // Events are given 300 ms to run before the test checks that nothing was sent.
        host.settle(300)
        assertTrue(server.positions(me).isEmpty())
        assertFalse(ShadowToast.showedToast("登录已失效，请重新登录"))

        // A login inside the app: the next fix is uploaded, and the friends are listed (lookLocation).
        SpUser.saveUserInfo(user)
        EventBusHelper.post(LoginStatusEvent(true))
        // The second fix is a copy moved 60 s later on both clocks, because 60_000_000_000 ns is
        // 60 s, so it is newer than the first.
        device.simulateLocation(Location(fix).apply { time += 60_000; elapsedRealtimeNanos += 60_000_000_000 })
        // The upload is asynchronous, so the test idles until the server holds a position for this
        // user.
        idleUntil { server.positions(me).isNotEmpty() }
        val position = server.positions(me).single()
        // The server returns lat and lon as strings, which are compared as doubles to within 1e-9.
        assertEquals(31.2304, position.lat().toDouble(), 1e-9)
        assertEquals(121.4737, position.lon().toDouble(), 1e-9)

        // The user's own location on the map, and the map's approval number under it.
        val map = mapTab.findViewById<MapView>(R.id.mapView).map
        assertTrue(map.isMyLocationEnabled)
        // The camera moved to the fix, so its target latitude equals the one simulated.
        assertEquals(31.2304, map.cameraUpdate.target.latitude, 1e-9)
        assertEquals(map.mapContentApprovalNumber, mapTab.findViewById<TextView>(R.id.tv_approval_num).text)

        val track = lookLocation(host, mapTab, friendMobile)
        // The track screen gets the friend's id; friend is a Long and user_id an Int.
        assertEquals(friend.toInt(), (track.intent.getSerializableExtra("friendInfo") as FriendInfo).user_id)
    }

    @Test
    fun trackScreenAsksForLocationAndStopsLocatingWhenLeft() {
        // Both location permissions are denied so the track screen must ask when it starts.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val host = AppHost()
        host.launch(Intent(app, MapActivity::class.java)
            .putExtra("friendInfo", FriendInfo(1, 2, "好友", "13860000002", "", "", 0)))
        // The request appears as a started activity with the permission action, just as on the map
        // tab.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).nextStartedActivity.action)
        val track = host.top
        val request = shadowOf(track).lastRequestedPermission
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        track.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        val device = shadowOf(app.getSystemService(LocationManager::class.java))
        // Once the grant is delivered the screen registers a GPS listener.
        assertFalse(device.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty())

        track.finish()
        host.pump()
        // Finishing the screen and pumping leaves no GPS listener registered.
        assertTrue(device.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty())
    }

    @Test
    fun friendsTrackShowsPointsLineAndListAndAnEarlierStartBringsTheOlderPosition() {
        val (_, friend, friendMobile) = loggedInWithFriend()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The positions lie 6, 3, 2 and 1 hours before now, in seconds.
        val now = System.currentTimeMillis() / 1000
        server.addPosition(friend, "31.1", "121.1", "甲路1号", now - 6 * 3600)
        server.addPosition(friend, "31.2", "121.2", "乙路2号", now - 3 * 3600)
        server.addPosition(friend, "31.3", "121.3", "丙路3号", now - 2 * 3600)
        server.addPosition(friend, "31.4", "121.4", "丁路4号", now - 3600)
        val host = AppHost().start()
        val track = lookLocation(host, openMapTab(mainScreen(host)), friendMobile)
        val head = track.mBinding.headView

        // The header: the friend, and the last four hours.
        assertEquals(friendMobile, head.tvName.text)
        // Both header times are parsed back to epoch seconds to check the default range.
        val start = format.parse(head.tvStartTime.text.toString())!!.time / 1000
        val end = format.parse(head.tvEndTime.text.toString())!!.time / 1000
        assertTrue(Math.abs(end - now) < 60)
        // The range is 4 hours, give or take one second, so the 6-hour-old point falls outside it.
        assertEquals(4 * 3600.0, (end - start).toDouble(), 1.0)

        val map = track.mBinding.mapView.map
        head.tvLookLocation.performClick()
        // The three positions within the last four hours become markers.
        host.waitFor { map.markers.size == 3 }
        // Markers come in time order, oldest first: 31.2, 31.3, then 31.4.
        assertEquals(listOf(31.2, 31.3, 31.4), map.markers.map { it.options.position.latitude })
        assertEquals(listOf("乙路2号", "丙路3号", "丁路4号"), map.markers.map { it.options.snippet })

        // Line mode removes the markers and draws one polyline through the same three points.
        track.mBinding.tvLine.performClick()
        host.pump()
        assertTrue(map.markers.isEmpty())
        assertEquals(listOf(31.2, 31.3, 31.4), map.polylines.single().points.map { it.latitude })

        track.mBinding.tvAddressList.performClick()
        host.pump()
        // The address list is a DialogFragment found by its tag, and its dialog holds the rows.
        val listDialog = (track.supportFragmentManager.findFragmentByTag("MapLocationListDialog") as DialogFragment).dialog!!
        val rows = listDialog.findViewById<RecyclerView>(R.id.recycler_view)
        // There is one row per position within the range.
        assertEquals(3, rows.childCount)
        listOf(now - 3 * 3600 to "乙路2号", now - 2 * 3600 to "丙路3号", now - 3600 to "丁路4号")
            .forEachIndexed { i, (time, address) ->
                val day = SimpleDateFormat("yyyy-MM-dd").format(Date(time * 1000))
                val clock = SimpleDateFormat("HH:mm:ss").format(Date(time * 1000))
                // Each row shows the date and the clock time on two lines, then the address.
                assertEquals(listOf("$day\n$clock", address), visibleTexts(rows.getChildAt(i)))
            }
        listDialog.findViewById<View>(R.id.iv_close).performClick()
        host.pump()
        assertFalse(listDialog.isShowing)

        // The start picker, moved back seven hours, writes the time back; the query brings the fourth.
        val earlier = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, -7); set(Calendar.SECOND, 0) }
        head.tvStartTime.performClick()
        host.pump()
        // The date picker opens first; its positive button then opens the time picker.
        val dateDialog = shownDialogs().last() as DatePickerDialog
        dateDialog.updateDate(earlier.get(Calendar.YEAR), earlier.get(Calendar.MONTH), earlier.get(Calendar.DAY_OF_MONTH))
        dateDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.pump()
        val timeDialog = shownDialogs().last() as TimePickerDialog
        timeDialog.updateTime(earlier.get(Calendar.HOUR_OF_DAY), earlier.get(Calendar.MINUTE))
        timeDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.pump()
        // The header now shows the chosen start, formatted with the same pattern.
        assertEquals(format.format(earlier.time), head.tvStartTime.text.toString())

        // Point mode is chosen again so the next query draws markers, not a line.
        track.mBinding.tvPoint.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700)) // the look button's 600 ms guard
        head.tvLookLocation.performClick()
        // The start of seven hours ago now covers the 6-hour-old position, so there are four
        // markers.
        host.waitFor { map.markers.size == 4 }
        assertEquals(listOf(31.1, 31.2, 31.3, 31.4), map.markers.map { it.options.position.latitude })
    }
}
