/*
 * Shows a list of location points in a full-width dialog with a close button. setData stores the
 * list in a field and onCreateView inflates the layout. onViewCreated then builds a fresh adapter
 * and hands it that list, so the list must be set before the view exists.
 */
package com.elletra.mod_main.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.elletra.mod_main.bean.LocationInfo
import com.elletra.mod_main.databinding.DialogMapLocationListBinding
import com.elletra.mod_main.module.map.adapter.LocationListAdapter

/**
 * 轨迹的位置列表弹窗。setData 须在 show 之前调用。
 */
class MapLocationListDialog : DialogFragment() {

    /**
     * Empty until setData is called. The list is kept only in this field, not in the arguments, so
     * a dialog that the system recreates starts with an empty list.
     */
    private var list: List<LocationInfo> = ArrayList()
    private lateinit var binding: DialogMapLocationListBinding

    fun setData(list: List<LocationInfo>) {
        this.list = list
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogMapLocationListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = LocationListAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // The list is handed over once, so a later setData does not reach this adapter.
        adapter.setList(list)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs after the dialog window exists, so the width can be set to the full screen. dialog
        // is null when the fragment is not shown as a dialog, hence the ?. calls.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
