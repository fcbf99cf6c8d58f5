/*
 * Shows a list of FriendInfo entries in a RecyclerView, one row per entry. Each row shows the
 * entry's nickname, or its mobile number when the nickname is empty, along with its selected
 * state. The constructor keeps the caller's list and the activity's inflater. onCreateViewHolder
 * inflates a row, and onBindViewHolder fills it and attaches a click handler that passes the entry
 * and its bound position to the OnLabelClickListener set through setOnLabelClickListener. The
 * payload overload falls back to the full bind when no payload is given.
 */
package com.elletra.mod_main.module.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elletra.mod_main.R;
import com.elletra.mod_main.bean.FriendInfo;

import java.util.List;

public class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.LabelHolder> {
    /**
     * Integer payload codes that the payload overload of onBindViewHolder checks for as the first
     * payload.
     */
    public static final int UPDATE_STATE = 101;
    private List<FriendInfo> list;

    private OnLabelClickListener onLabelClickListener;
    public static final int UPDATE_NAME=102;
    private Activity activity;
    private LayoutInflater inflater;
    public LabelAdapter(List<FriendInfo> list, Activity activity) {
        this.list = list;
        this.activity=activity;
        // One inflater is taken from the activity and reused for every row this adapter creates.
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public LabelHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        return new LabelHolder(inflater.inflate(R.layout.item_main_location, viewGroup,false));
    }

    @Override
    public void onBindViewHolder(final LabelHolder labelHolder, int i) {
        // The position comes from the holder and is captured for the click handler, so a click
        // reports the index as it was at this bind.
        final int position = labelHolder.getAdapterPosition();
        // With a null list or a null entry the row is left untouched, so a recycled holder keeps
        // its earlier text, selected state and click handler.
        if (list!=null&&list.get(position)!=null) {
            final FriendInfo bean = list.get(position);
            labelHolder.textView.setSelected(bean.isSelected());
            // TextUtils.isEmpty is true for both null and empty text; e.g. a nickname of "" with
            // mobile "555" shows 555.
            if (TextUtils.isEmpty(bean.getNickname())) {
                labelHolder.textView.setText(bean.getMobile());
            } else {
                labelHolder.textView.setText(bean.getNickname());
            }
            // Each bind sets a new handler, replacing the one a recycled holder carried from its
            // previous row.
            labelHolder.clItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onLabelClickListener != null) {
                        onLabelClickListener.onClick(bean, position);
                    }
                }
            });
        }
    }


    @Override
    public void onBindViewHolder(LabelHolder holder, int position, List<Object> payloads) {
        // No payload means a full rebind through the two-argument overload.
        if (payloads.isEmpty()){
            onBindViewHolder(holder, position);
        }else {
            // Only the first payload is inspected, and only when it is an Integer.
            if (payloads.get(0) instanceof Integer) {
                int type = (int) payloads.get(0);
                switch (type) {
                }
            }
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener onLabelClickListener) {
        this.onLabelClickListener = onLabelClickListener;
    }
    @Override
    public int getItemCount() {
        // A null list yields zero rows, so no bind ever reads from it.
        return list==null?0:list.size();
    }


    final class LabelHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private ConstraintLayout clItem;
        public LabelHolder(@NonNull View itemView) {
            super(itemView);
            textView=itemView.findViewById(R.id.tv_name);
            clItem=itemView.findViewById(R.id.cl_item);
        }
    }
    /**
     * Receives the entry and the position captured when the row was last bound.
     */
    public interface OnLabelClickListener {
        void onClick(FriendInfo bean, int pos);
    }
}
