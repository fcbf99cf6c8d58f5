/*
 * Shows an AMap map with the friend list and, once fine location is granted, follows the device
 * position and reports it to the server. initData loads friends through MapViewModel when logged
 * in and starts the permission check. The dispatcher calls init on grant, which turns on the
 * location layer and starts a repeating location client. Each good fix moves the camera and, while
 * logged in, is sent through addPosition. A LoginStatusEvent reloads the friends, and the fragment
 * forwards its lifecycle calls to the MapView.
 */
package com.elletra.mod_main.module.main

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.elletra.mod_main.R
import com.elletra.mod_main.databinding.FragmentMapBinding
import com.elletra.mod_main.module.main.adapter.MapFriendListAdapter
import com.elletra.mod_main.module.map.MapActivity
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmFragment
import com.lanrotro.basicmodule.event.LoginStatusEvent
import com.norsanor.commonmodule.sp.user.SpUser
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions

/**
 * 地图：上传本机定位，列出好友，查看好友轨迹。
 * MapFragmentPermissionsDispatcher is the dispatcher PermissionsDispatcher generates from these
 * annotations.
 */
@RuntimePermissions
class MapFragment : BaseMvvmFragment<FragmentMapBinding, MapViewModel>() {

    private val adapter = MapFriendListAdapter()

    /**
     * Both are assigned only in startLocation, which runs only after the permission is granted.
     * That is why onDestroy checks isInitialized first, since reading an unassigned lateinit
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mlocationClient: AMapLocationClient
    lateinit var mLocationOption: AMapLocationClientOption

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMapBinding {
        return FragmentMapBinding.inflate(inflater, container, false)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_map
    }

    override fun initSuperData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // MapView must receive onCreate before its map is read.
        mBinding.mapView.onCreate(savedInstanceState)
        mBinding.tvApprovalNum.text = mBinding.mapView.map.mapContentApprovalNumber
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = adapter
    }

    override fun initListener() {
        // Opens MapActivity for the tapped row and puts the row's item under the extra key
        // "friendInfo", so the receiving screen has to read that same key.
        adapter.onLookLocationClick = { friendInfo ->
            val intent = Intent(requireContext(), MapActivity::class.java)
            intent.putExtra("friendInfo", friendInfo)
            startActivity(intent)
        }
    }

    override fun initResponseListener() {
        // Observing with viewLifecycleOwner ties each observer to the current view, so a recreated
        // view does not pile up duplicate observers on the same LiveData.
        viewModel.friendListResult.observe(viewLifecycleOwner) {
            adapter.setList(it)
        }
        viewModel.showMsg.observe(viewLifecycleOwner) {
            showToast(it)
        }
    }

    override fun initData() {
        refresh()
        // The dispatcher's extension calls init at once if the permission is already held, and
        // otherwise asks for it. The friend list is requested before this, so it loads whatever
        // the user answers.
        initWithPermissionCheck()
    }

    /**
     * 好友列表只在登录时加载
     */
    private fun refresh() {
        if (SpUser.checkLogin()) {
            viewModel.getFriendList()
        }
    }

    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    fun init() {
        // 地图的定位图层跟随本机位置
        mBinding.mapView.map.isMyLocationEnabled = true
        startLocation()
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    fun onPermissionDenied() {
        // 未授权：不定位，好友列表照常显示
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    fun onPermissionNeverAskAgain() {
        // 不再询问：不定位，好友列表照常显示
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to the dispatcher's two-argument overload, which calls init,
        // onPermissionDenied or onPermissionNeverAskAgain. Without this forwarding, granting the
        // permission would never start location.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    private fun startLocation() {
        mlocationClient = AMapLocationClient(requireContext())
        mLocationOption = AMapLocationClientOption()
        // Runs on every fix. A null location or a non-zero errorCode is dropped without any
        // message.
        mlocationClient.setLocationListener { amapLocation ->
            if (amapLocation != null && amapLocation.errorCode == 0) {
                // 定位成功：地图移到本人位置，登录时上传为本人位置
                mBinding.mapView.map.moveCamera(
                    CameraUpdateFactory.newLatLng(LatLng(amapLocation.latitude, amapLocation.longitude))
                )
                if (SpUser.checkLogin()) {
                    // Coordinates go out as Double strings, so a latitude of 31.2304 is sent as
                    // "31.2304". A null address is sent as an empty string.
                    viewModel.addPosition(
                        amapLocation.latitude.toString(),
                        amapLocation.longitude.toString(),
                        amapLocation.address ?: ""
                    )
                }
            }
        }
        mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        // 每分钟定位一次
        mLocationOption.interval = 1000 * 60L
        mlocationClient.setLocationOption(mLocationOption)
        // The client keeps running until onDestroy calls mlocationClient.onDestroy. Nothing in
        // this class pauses it in onPause.
        mlocationClient.startLocation()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * 登录后加载好友列表（登录失效时 refresh 不请求）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusEvent(event: LoginStatusEvent) {
        refresh()
    }

    override fun onResume() {
        super.onResume()
        // AMap's MapView needs the host's onResume, onPause, onSaveInstanceState and onDestroy
        // forwarded to it, matching the onCreate call in initView.
        mBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mBinding.mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        if (::mlocationClient.isInitialized) {
            mlocationClient.onDestroy()
        }
        // The location client is torn down before the map view and before super.onDestroy, so no
        // fix can arrive and move the camera of a destroyed map.
        mBinding.mapView.onDestroy()
        super.onDestroy()
    }
}
