/*
 * Shows a friend's recorded locations on an AMap map for a time range chosen in the header, as
 * markers, as a polyline, or in a list dialog. initSuperData reads the friend from the intent.
 * initView fills the header with a default four-hour range and sets up the map. initData asks for
 * coarse location permission through PermissionsDispatcher and, once it is granted, starts the
 * AMap location client. A tap on the look-location button asks the view model for locations; each
 * result is cached in locationList and redrawn in the mode held by selectType, which the three
 * tabs set. The activity forwards its lifecycle callbacks to the map view and destroys the
 * location client when the screen closes.
 */
package com.elletra.mod_main.module.map

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.PolylineOptions
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.elletra.mod_main.R
import com.elletra.mod_main.bean.FriendInfo
import com.elletra.mod_main.bean.LocationInfo
import com.elletra.mod_main.databinding.ActivityMapBinding
import com.elletra.mod_main.dialog.MapLocationListDialog
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.utils.TimeUtils
import com.lanrotro.basicmodule.utils.image.ImageLoaderUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions
import java.util.ArrayList
import java.util.Calendar

/**
 * PermissionsDispatcher generates initWithPermissionCheck and the two-argument
 * onRequestPermissionsResult used below from the annotated methods.
 */
@RuntimePermissions
class MapActivity : BaseViewMvvmActivity<ActivityMapBinding, MapAViewModel>() {

    /**
     * 0 is markers, 1 is a polyline and 2 is the list dialog; it is changed only by setMapSelected
     * and read when a new result arrives.
     */
    var selectType = 0
    var friendInfo: FriendInfo? = null
    /**
     * Starts empty, so tapping the point or line tab before any query clears the map and draws
     * nothing.
     */
    var locationList: List<LocationInfo> = ArrayList()


    override fun getViewBinding(): ActivityMapBinding {
        return ActivityMapBinding.inflate(layoutInflater)
    }

    override fun initSuperData() {
        // friendInfo may be null; the header uses ?. on it, but the look-location click
        // dereferences user_id with !!.
        friendInfo = intent.getSerializableExtra("friendInfo") as FriendInfo?
    }

    override fun initData() {
        // init runs only once coarse location is granted, so the location client is never created
        // before that.
        initWithPermissionCheck()
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to the generated dispatcher, which calls init, onPermissionDenied or
        // onPermissionNeverAskAgain.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    @NeedsPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
    fun init() {
        startLocation()
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_COARSE_LOCATION)
    fun onPermissionDenied() {
        // A denial immediately starts the permission check again, so the user is asked again until
        // they grant it.
        initWithPermissionCheck()
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_COARSE_LOCATION)
    fun onPermissionNeverAskAgain() {
        initWithPermissionCheck()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Default range is the four hours up to now: 1000*60*60*4 = 14,400,000 ms, so opening at
        // 12:00 shows 08:00 to 12:00. The range is stored only as the header text that the query
        // later reads back.
        var startTime = TimeUtils.getStrTime(System.currentTimeMillis() - 1000 * 60 * 60 * 4,"yyyy-MM-dd HH:mm:ss")
        var endTime = TimeUtils.getStrTime(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss")
        mBinding.headView.tvStartTime.text = startTime
        mBinding.headView.tvEndTime.text = endTime
        mBinding.headView.tvName.text = friendInfo?.nickname
        ImageLoaderUtils.loadRoundImage(mBinding.headView.ivAvatar,friendInfo?.avatar,placeholder = R.drawable.avatar_default,error = R.drawable.avatar_default)
        setMapSelected(0)
        // initMap must run here because the map view needs onCreate before any other map call.
        initMap(savedInstanceState)
    }

    private fun startLocation() {
        mlocationClient = AMapLocationClient(this)
        mLocationOption = AMapLocationClientOption()
        mlocationClient.setLocationListener { amapLocation ->
            if (amapLocation != null) {
                if (amapLocation.errorCode == 0) {
                    //定位成功回调
                } else {
                    //定位失败回调信息
                }
            }
        }
        mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        // 60,000 ms, so a new fix is requested once per minute.
        mLocationOption.interval = 1000 * 60L
        mlocationClient.setLocationOption(mLocationOption)
        //启动定位
        mlocationClient.startLocation()
    }

    override fun initListener() {
        // 600ms 内忽略重复点击
        var isPointClicking = false
        // Each tap launches on MainScope, which runs on the main thread, so the flag is read and
        // set without interleaving. A second tap within 600 ms returns early. For example, taps at
        // 0 ms and 300 ms draw once, and a tap at 700 ms draws again.
        mBinding.tvPoint.setOnClickListener {
            MainScope().launch {
                if (isPointClicking) return@launch
                setMapSelected(0)
                // Redraws the cached list in the new mode without a new query.
                setPoint(locationList)
                isPointClicking = true
                delay(600L)
                isPointClicking = false
            }
        }

        var isLineClicking = false
        mBinding.tvLine.setOnClickListener {
            MainScope().launch {
                if (isLineClicking) return@launch
                setMapSelected(1)
                setLine(locationList)
                isLineClicking = true
                delay(600L)
                isLineClicking = false
            }
        }

        var isAddressListClicking = false
        mBinding.tvAddressList.setOnClickListener {
            MainScope().launch {
                if (isAddressListClicking) return@launch
                setMapSelected(2)
                // The dialog shows whatever list is cached, including an empty one.
                showLocationListDialog()
                isAddressListClicking = true
                delay(600L)
                isAddressListClicking = false
            }
        }

        var isStartTimeClicking = false
        mBinding.headView.tvStartTime.setOnClickListener {
            MainScope().launch {
                if (isStartTimeClicking) return@launch
                setTimePicker(true)
                isStartTimeClicking = true
                delay(600L)
                isStartTimeClicking = false
            }
        }

        var isEndTimeClicking = false
        mBinding.headView.tvEndTime.setOnClickListener {
            MainScope().launch {
                if (isEndTimeClicking) return@launch
                setTimePicker(false)
                isEndTimeClicking = true
                delay(600L)
                isEndTimeClicking = false
            }
        }

        var isLookLocationClicking = false
        mBinding.headView.tvLookLocation.setOnClickListener {
            MainScope().launch {
                if (isLookLocationClicking) return@launch
                var startTime = mBinding.headView.tvStartTime.text.toString()
                var endTime = mBinding.headView.tvEndTime.text.toString()
                // The start and end strings are read back from the header in the yyyy-MM-dd
                // HH:mm:ss pattern, and their order is not checked. The call needs a non-null
                // friendInfo and user_id, or !! throws.
                viewModel.getLocationList(friendInfo?.user_id!!,startTime,endTime)
                isLookLocationClicking = true
                delay(600L)
                isLookLocationClicking = false
            }
        }
    }

    override fun initResponseListener() {
        // Each result replaces the cache and is shown in the current mode. In mode 2, every result
        // opens a new dialog.
        viewModel.locationListResult.observe(this, {
            this.locationList = it
            if (selectType == 0){
                setPoint(it)
            }else if(selectType == 1){
                setLine(it)
            }else{
                showLocationListDialog()
            }
        })
    }


    private fun showLocationListDialog(){
        var dialog = MapLocationListDialog()
        dialog.setData(locationList)
        dialog.show(supportFragmentManager, "MapLocationListDialog")
    }

    private fun setPoint(list: List<LocationInfo>) {
        // Clearing first keeps markers and polylines from earlier queries or modes from piling up.
        mBinding.mapView.map.clear()
        for (info in list){
            val latLng = LatLng(info.lat.toDouble(),info.lon.toDouble())
            // Each location's address is attached as the marker's snippet.
            mBinding.mapView.map.addMarker(MarkerOptions().position(latLng).snippet(info.address))
        }
    }

    private fun setLine(list: List<LocationInfo>) {
        mBinding.mapView.map.clear()

        var pointList = mutableListOf<LatLng>()
        for (info in list){
            // Points keep the list's order, so the line joins them in the order the view model
            // returned them.
            pointList.add(LatLng(info.lat.toDouble(),info.lon.toDouble()))
        }

        // The line is 10 px wide and drawn in opaque RGB 81, 202, 211.
        mBinding.mapView.map.addPolyline(
            PolylineOptions().addAll(pointList)
                .width(10f).color(Color.argb(255, 81, 202, 211)))
    }


    /**
     * Positions 0 to 2 keep exactly one tab selected. Any other value changes selectType but
     * leaves the tab states as they were.
     */
    private fun setMapSelected(position: Int) {
        selectType = position
        when (position) {
            0 -> {
                mBinding.tvPoint.isSelected = true
                mBinding.tvLine.isSelected = false
                mBinding.tvAddressList.isSelected = false
            }

            1 -> {
                mBinding.tvPoint.isSelected = false
                mBinding.tvLine.isSelected = true
                mBinding.tvAddressList.isSelected = false
            }

            2 -> {
                mBinding.tvPoint.isSelected = false
                mBinding.tvLine.isSelected = false
                mBinding.tvAddressList.isSelected = true
            }
        }
    }

    /**
     * Assigned only in startLocation, which runs after permission is granted, so onDestroy must
     * check isInitialized before using it.
     */
    lateinit var mlocationClient: AMapLocationClient
    lateinit var mLocationOption: AMapLocationClientOption
    private fun initMap( savedInstanceState: Bundle?){
        mBinding.mapView.onCreate(savedInstanceState)
        val aMap = mBinding.mapView.map
        val myLocationStyle = MyLocationStyle()
        // The blue-dot position refreshes every 2,000 ms.
        myLocationStyle.interval(2000)
        myLocationStyle.strokeColor(resources.getColor(R.color.yellow_FACE15))
        myLocationStyle.radiusFillColor(resources.getColor(R.color.yellow_FACE15))
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_icon))
        aMap.setMyLocationStyle(myLocationStyle)
        aMap.uiSettings.isMyLocationButtonEnabled = false
        aMap.isMyLocationEnabled = true
        aMap.uiSettings.isZoomControlsEnabled = false
        aMap.moveCamera(CameraUpdateFactory.zoomTo(19F))
        // Shows the map content approval number string that the map supplies.
        mBinding.tvApprovalNum.text = aMap.mapContentApprovalNumber
    }

    /**
     *选择时间控件
     */
    private fun setTimePicker(isStartTime: Boolean) {
        val todayCal = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        // Calendar months are zero-based, so the selectable range runs from 1 February 2021 to 1
        // February 2050.
        startDate.set(2021, 1, 1)
        endDate.set(2050, 1, 1)

        //时间选择器
        val picker = TimePickerBuilder(this, OnTimeSelectListener { date, v ->
            if (isStartTime){
                // Uses the same pattern as initView, so the query always parses one format. Start
                // and end are set separately, and nothing keeps start before end.
                mBinding.headView.tvStartTime.text = TimeUtils.getStrTime(date.time,"yyyy-MM-dd HH:mm:ss")
            }else{
                mBinding.headView.tvEndTime.text = TimeUtils.getStrTime(date.time,"yyyy-MM-dd HH:mm:ss")
            }
        }
        )
            //年月日时分秒 的显示与否，不设置则默认全部显示
            .setType(booleanArrayOf(true, true, true, true, true, true))
            .setCancelText("取消")
            .setSubmitText("确认")
            .setContentTextSize(13)
            .setTitleSize(15)
            .setTitleText("选择查看时间")
            .setOutSideCancelable(true)
            .isCyclic(true)
            .setTitleColor(resources.getColor(R.color.color_15141b))
            .setSubmitColor(resources.getColor(R.color.color_15141b))
            .setCancelColor(resources.getColor(R.color.color_15141b))
            .setDate(todayCal)
            .setRangDate(startDate, endDate) //起始终止年月日设定
            .setLabel("年", "月", "日", "时", "分", "秒")
            .isCenterLabel(false) //label是否居中
            .isDialog(false) //是否显示为对话框样式
            .build()
        // A new picker is built on every tap, and the 600 ms guard in initListener stops a double
        // tap from opening two.
        picker.show()
    }

    override fun onResume() {
        super.onResume()
        // MapView does not follow the activity lifecycle on its own, so onResume, onPause,
        // onSaveInstanceState and onDestroy must each be forwarded.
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
        // 离开页面时停止定位，并释放地图
        if (::mlocationClient.isInitialized) {
            mlocationClient.onDestroy()
        }
        // The map is released before super.onDestroy, while the binding is still in use.
        mBinding.mapView.onDestroy()
        super.onDestroy()
    }

}
