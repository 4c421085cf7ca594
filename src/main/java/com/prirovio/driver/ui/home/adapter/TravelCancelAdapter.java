/*
 * Drives an ExpandableListView where each string in taskInfos becomes one group with exactly four
 * children. A group row shows a fixed label and an arrow that follows its expanded state. A child
 * row shows fixed text and a select icon whose tap reports the group position through
 * TaskClickListener. Both row kinds reuse recycled views through holders stored as view tags.
 */
package com.prirovio.driver.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirovio.driver.R;

import java.util.List;

public class TravelCancelAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<String> taskInfos;
    private String signPointStr = "80";
    private TaskClickListener taskClickListener;

    public TravelCancelAdapter(Context context, List<String> taskInfos) {
        this.context = context;
        this.taskInfos = taskInfos;
    }

    public void setTaskClickListener(TaskClickListener taskClickListener) {
        this.taskClickListener = taskClickListener;
    }

    public void setSignPointStr(String signPointStr) {
        this.signPointStr = signPointStr;
    }

    @Override
    public int getGroupCount() {
        return taskInfos.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group reports four children, whatever its string holds.
        return 4;
    }

    @Override
    public String getGroup(int groupPosition) {
        return taskInfos.get(groupPosition);
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        // childPosition is ignored, so all four children return the group's own string.
        return taskInfos.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Child ids run 0 to 3 within each group, so they are unique only inside one group.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new view is inflated against the parent without attaching, and its holder is saved as
        // the tag. A recycled view gets its holder back from that tag.
        GroupHolder groupHolder = null;
        String task = getGroup(groupPosition);
        if (convertView == null) {
            groupHolder = new GroupHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.travelcancel_item_layout, parent, false);
            groupHolder.taskNameTv = convertView.findViewById(R.id.task_item_name_tv);
            groupHolder.taskExpandImg = convertView.findViewById(R.id.task_item_expand_state_img);
            convertView.setTag(groupHolder);
        } else
            groupHolder = (GroupHolder) convertView.getTag();
        // While the group string is non-null, the label is fixed and the expand arrow follows
        // isExpanded, as in getChildView.
        if (task != null) {
            groupHolder.taskNameTv.setText("观看视频");
            if (isExpanded) {
                groupHolder.taskExpandImg.setImageResource(R.drawable.travel_item_expand);
            } else {
                groupHolder.taskExpandImg.setImageResource(R.drawable.travel_item_no_expand);
            }

        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder = null;
        // The child's data is the group string, matching getChild.
        final String child = getGroup(groupPosition);
        if (convertView == null) {
            holder = new ChildHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.travelcancel_item_child_layout, parent, false);
            holder.taskDetailTv = convertView.findViewById(R.id.task_detail_tv);
            holder.iv_select = convertView.findViewById(R.id.iv_select);
            convertView.setTag(holder);
        } else
            holder = (ChildHolder) convertView.getTag();

        if (child != null) {
            holder.taskDetailTv.setText("Child");
            // The listener is replaced on each bind and captures only groupPosition, so all four
            // children in a group report the same value.
            holder.iv_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("点击", "子控件进行点击");
                    // Taps are ignored until setTaskClickListener has been called.
                    if (taskClickListener != null)
                        taskClickListener.onTaskClick(groupPosition);
                }
            });
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private static class GroupHolder {
        //任务具体内容
        private TextView taskNameTv;
        //任务展开图片
        private ImageView taskExpandImg;

    }

    private static class ChildHolder {
        private TextView taskDetailTv;
        private ImageView iv_select;

    }

    /**
     * Gets the position of the group whose child select icon was tapped.
     */
    public interface TaskClickListener {
        void onTaskClick(int groupPosition);
    }
}
