/*
 * Backs the main expandable list with CleanGroups that hold Child rows, and reaches its activity
 * only through a weak reference. Children arrive through addOrUpdate, which updates a child of the
 * same type, appends to the matching group, or creates a new group and reports its position to the
 * activity. Rows are recycled through a ViewHolder and wired to ChildCheckListener and
 * ChildDetailListener, which call back into activityRef and getCheckedList. getChilden flattens
 * all groups in order for those callers.
 */
package com.norbelia.cleanmaster.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norbelia.cleanmaster.Child;
import com.norbelia.cleanmaster.CleanGroup;
import com.norbelia.cleanmaster.R;
import com.norbelia.holoeverywhere.DrawableUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.app.Activity;
import org.holoeverywhere.widget.BaseExpandableListAdapter;
import org.holoeverywhere.widget.CheckBox;
import org.holoeverywhere.widget.TextView;

public final class ChildListAdapter extends BaseExpandableListAdapter {
    /**
     * Package-visible so the listeners here can reach the activity; get() returns null once the
     * activity has been collected.
     */
    WeakReference activityRef;
    /**
     * Raw list of CleanGroup in creation order; an index here is the group position the list view
     * uses.
     */
    private List groups;

    public ChildListAdapter(Activity activity) {
        this.activityRef = new WeakReference(activity);
        this.groups = new ArrayList();
    }

    /**
     * For each group in order, its children are first searched for the same type, then the group's
     * type is compared with the child's group type; the first hit ends the call after one
     * notifyDataSetChanged. Example: with groups [A] and a child of group B, no match is found, so
     * group B is created at position 1 and groupAdd(1) is called. The activity must implement
     * GroupAddedListener or the cast fails.
     */
    public final void addOrUpdate(Child child) {
        for (CleanGroup group : (List<CleanGroup>) this.groups) {
            for (Child existing : (List<Child>) group.children) {
                if (existing.type.equals(child.type)) {
                    existing.update(child);
                    notifyDataSetChanged();
                    return;
                }
            }
            if (group.type.equals(child.groupType)) {
                group.children.add(child);
                notifyDataSetChanged();
                return;
            }
        }
        // no group of this type yet: create one and tell the activity
        CleanGroup cleanGroup = new CleanGroup(child.groupType);
        cleanGroup.children.add(child);

        // The group is stored and the adapter notified before groupAdd, so position
        // getGroupCount() - 1 already exists when the activity uses it.
        this.groups.add(cleanGroup);
        notifyDataSetChanged();
        ((GroupAddedListener) this.activityRef.get())
                .groupAdd(getGroupCount() - 1);
    }

    /**
     * Returns a new list each call, in flattened group order; an empty adapter gives an empty
     * list.
     */
    public final List getCheckedList() {
        List checkedList = new ArrayList();
        for (Child child : getChilden()) {
            if (child.checked)
                checkedList.add(child);
        }
        return checkedList;
    }

    /**
     * Positions come from the list view; an index out of range throws IndexOutOfBoundsException
     * from the backing lists.
     */
    public final Child getChild(int groupPosition, int childPosition) {
        return (Child) ((CleanGroup) this.groups.get(groupPosition)).children
                .get(childPosition);
    }

    /**
     * The id is only the child's position within its group, which is why hasStableIds reports
     * false.
     */
    public final long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition,
                                   boolean isLastChild, View view, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its subviews are looked up once; recycled rows reuse the
        // ViewHolder kept in the tag.
        if (view == null) {
            view = LayoutInflater.from((Context) this.activityRef.get()).inflate(R.layout.item_child,
                    null);
            holder = new ViewHolder();
            holder.icon = (ImageView) view.findViewById(android.R.id.icon);
            holder.title = (TextView) view.findViewById(android.R.id.title);
            holder.detail = (TextView) view.findViewById(android.R.id.text1);
            holder.detail2 = (TextView) view.findViewById(android.R.id.text2);
            holder.vwDetail = view.findViewById(R.id.detail);
            holder.imgDetail = (ImageView) view.findViewById(android.R.id.icon1);
            holder.cb = (CheckBox) view.findViewById(android.R.id.checkbox);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        Child item = getChild(groupPosition, childPosition);
        holder.title.setText(item.name);
        holder.detail.setText(item.getDetail((Context) this.activityRef.get()));
        // The second detail line is shown only while the child is analyzing.
        holder.detail2.setVisibility(item.analyzing() ? View.VISIBLE
                : View.GONE);
        holder.icon.setImageDrawable(item.icon);
        if (item.icon != null) {
            // The icon is grayed exactly when the item is not available.
            DrawableUtils.setGrayScale(item.icon, !item.avaiable());
        }
        // The tag is set before setChecked, so a listener left from an earlier binding writes to
        // this row's Child the value it already has, and then rewrites the stored check list.
        holder.cb.setTag(item);
        holder.cb.setChecked(item.checked);
        holder.cb
                .setOnCheckedChangeListener(new ChildCheckListener(this));
        // Checked rows get the pressed background as a highlight.
        holder.vwDetail
                .setBackgroundResource((item.checked) ? R.drawable.item_bg_pressed_holo
                        : R.drawable.item_bg_normal);
        // The detail icon appears only for checkable children that have a detail intent;
        // non-checkable ones open their details through the row click instead.
        holder.imgDetail
                .setVisibility((item.checkable && item.detailIntent != null) ? View.VISIBLE
                        : View.GONE);
        holder.imgDetail
                .setOnClickListener(new ChildDetailListener(this, item));
        return view;
    }

    /**
     * Copies every child of every group, group by group, into a new array.
     */
    public final Child[] getChilden() {
        List childList = new ArrayList();
        for (CleanGroup group : ((List<CleanGroup>) this.groups)) {
            for (Child child : (List<Child>) group.children) {
                childList.add(child);
            }
        }
        return (Child[]) childList.toArray(new Child[childList
                .size()]);
    }

    public final int getChildrenCount(int groupPosition) {
        return ((CleanGroup) this.groups.get(groupPosition)).children
                .size();
    }

    public final int getGroupCount() {
        return this.groups.size();
    }

    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded,
                                   View convertView, ViewGroup parent) {
        // A fresh TextView is built on each call and convertView is ignored; the padding is in
        // pixels.
        TextView textView = new TextView((Context) this.activityRef.get());

        textView.setTextAppearance((Context) this.activityRef.get(), R.style.CleanMasterTheme_groupTitle);
        textView.setGravity(Gravity.LEFT);
        textView.setPadding(60, 10, 0, 0);
        textView.setText(((Activity) this.activityRef.get()).getString(
                getGroup(groupPosition).nameId));
        return textView;
    }

    /**
     * Ids are positions, so they shift when groups or children are added.
     */
    public final boolean hasStableIds() {
        return false;
    }

    /**
     * Must return true or the list view would not deliver child clicks to ChildClickListener.
     */
    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public final CleanGroup getGroup(int groupPosition) {
        return ((CleanGroup) this.groups.get(groupPosition));
    }

    /**
     * Returns the live backing list rather than a copy; changes made through it skip
     * notifyDataSetChanged.
     */
    public final List getGroups() {
        return this.groups;
    }

}
