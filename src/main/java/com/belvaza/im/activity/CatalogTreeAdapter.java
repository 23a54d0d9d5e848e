/*
 * Feeds an expandable contact tree whose position 0 is a null slot drawn as a search box, followed
 * by contact groups whose children are UserInfo rows. Loaders call clearGroups then appendGroups,
 * which puts the header slot back, while removeChild and addGroup edit the list in place.
 * Searching goes through getFilter: the filter copies groups once into filteredGroups, matches
 * names and pinyin on a worker thread under lock, and publishResults swaps the matches into groups
 * on the UI thread and expands the groups that have children.
 */
package com.belvaza.im.activity;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.newcapec.mobile.ncp.im.entities.GroupInfo;
import com.newcapec.mobile.ncp.im.entities.UserInfo;
import com.pulltorefresh.IphoneTreeView;
import com.belvaza.enterprise.xnairport.R;
import com.belvaza.im.listener.CallButtonListener;
import com.belvaza.im.util.AvatarResources;
import com.belvaza.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录树 Adapter
 */
public class CatalogTreeAdapter extends BaseExpandableListAdapter implements
        Filterable {

    /**
     * Created lazily by getFilter and then reused, so every search goes through the same
     * CatalogFilter and its lock-guarded copy.
     */
    private CatalogFilter filter;

    /**
     * This is a copy of groups taken by the first filtering. Once it is set, every later search
     * runs against the copy until clearGroups drops it, and removeChild and addGroup edit the copy
     * as well as groups.
     */
    private List<GroupInfo> filteredGroups;

    /**
     * Guards filteredGroups between the worker thread running performFiltering and the UI-thread
     * methods that edit or drop the copy.
     */
    private final Object lock = new Object();

    private Activity activity;

    /**
     * The displayed list, read by every getter. Index 0 holds the null search-header slot; after a
     * search with text it holds clones of the result groups instead of the loaded ones.
     */
    private List<GroupInfo> groups;

    private CallButtonListener clickListener = null;

    /**
     * Text put back into the search box each time the header view is rebuilt, so typing survives a
     * redraw.
     */
    String searchText = "";
    /**
     * Group position whose search box should take focus when drawn; -1 means none. Only position 0
     * draws a search box, so only 0 or -1 has an effect.
     */
    int focusGroupIndex = -1;

    /**
     * Used by publishResults to expand the groups that have matches.
     */
    IphoneTreeView expandableView;

    /**
     * When false, removeChild and addGroup change the data without telling the view, leaving the
     * caller to notify.
     */
    private boolean notifyEnabled = true;

    protected com.android.volley.toolbox.ImageLoader imageLoader;

    public List<GroupInfo> getGroups() {
        return groups;
    }

    /**
     * The context must be an Activity or the cast fails; its layout inflater builds the child rows
     * and it backs the shared dial-button listener.
     */
    public CatalogTreeAdapter(Context context, IphoneTreeView view) {
        this.activity = (Activity) context;
        groups = new ArrayList<GroupInfo>();
        expandableView = view;
        clickListener = new CallButtonListener(activity);
    }

    /**
     * 移除某个项
     *
     * @param pos
     */
    public void removeChild(int groupPosition, int pos) {
        // Positions refer to the displayed list. After a filter has run, the same contact is also
        // removed from the filteredGroups copy.
        if (filteredGroups != null) {
            synchronized (lock) {
                // After a search with text, groups holds clones whose child lists are separate
                // from the copy's, so the contact is also removed from the copy by equality;
                // otherwise it would come back on the next search.
                UserInfo child = groups.get(groupPosition).getChilds().remove(pos);
                for (GroupInfo g : filteredGroups) {
                    if (g != null && g.getChilds() != null) {
                        g.getChilds().remove(child);
                    }
                }
                if (notifyEnabled)
                    notifyDataSetChanged();
            }
        } else {
            // Without a copy only the displayed group changes; pos indexes its child list and must
            // be in range.
            GroupInfo group = groups.get(groupPosition);
            group.getChilds().remove(pos);
            if (notifyEnabled)
                notifyDataSetChanged();
        }
    }

    public void addGroup(GroupInfo g) {

        if (filteredGroups != null) {
            synchronized (lock) {
                // The new group goes after the current results in groups and at the end of the
                // copy, so it shows now and in later searches.
                filteredGroups.add(g);
                groups.add(g);
                if (notifyEnabled) {
                    notifyDataSetChanged();
                }
            }
        } else {
            // In the unfiltered list the first added group is preceded by the null header slot.
            // The filtered copy gets no such slot.
            if (groups.isEmpty()) {
                groups.add(null);
            }
            groups.add(g);
            if (notifyEnabled) {
                notifyDataSetChanged();
            }
        }

    }

    /**
     * 追加数组(默认第一个数组为搜索头部)
     *
     * @param groupsList
     */
    public void appendGroups(List<GroupInfo> groupsList) {

        // A header slot is added when the list is empty or its first group is non-null. A list
        // that already starts with null therefore does not get a second header.
        if (groupsList != null && (groupsList.isEmpty() || groupsList.get(0) != null)) {
            // Example: loading [A, B] gives [null, A, B], while the [null, A, B] that an empty
            // search returns stays [null, A, B].
            this.groups.add(null);
        }
        this.groups.addAll(groupsList);

        notifyDataSetChanged();
    }

    //清空数据
    public void clearGroups() {
        // This also removes the header slot. Callers follow with appendGroups to put it back.
        // The search copy is dropped too, so the next search copies the reloaded groups.
        this.groups.clear();
        synchronized (lock) {
            filteredGroups = null;
        }

        notifyDataSetChanged();
    }

    public boolean isNotifyEnabled() {
        return notifyEnabled;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Position 0 is the null header slot, so asking for its children would fail;
        // getChildrenCount reports 0 there so the list does not ask.
        return groups.get(groupPosition).getChilds().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // All child ids are 0 and hasStableIds is false, so the list cannot rely on ids to track
        // rows across changes.
        return 0;
    }

    /**
     * Caches the child row's views in the row's tag so a recycled row skips the findViewById
     * lookups.
     */
    class ViewHolder {
        FrameLayout itemLayout;
        LinearLayout subItemLayout;
        TextView nameView;
        ImageView avatarView;
        ImageView sexView;
        ImageView arrowView;
        ImageButton dialButton;

    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        // A recycled view is reused only when its id is list_item; any other view is replaced by a
        // freshly inflated child row.
        if (convertView != null && convertView.getId() == R.id.list_item) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = activity.getLayoutInflater().inflate(
                    R.layout.item_im_tree_child, null);
            holder = new ViewHolder();
            holder.itemLayout = (FrameLayout) convertView
                    .findViewById(R.id.list_item);
            holder.subItemLayout = (LinearLayout) convertView
                    .findViewById(R.id.sub_Item);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.userName);
            holder.avatarView = (ImageView) convertView
                    .findViewById(R.id.imgUserHead);
            holder.sexView = (ImageView) convertView
                    .findViewById(R.id.imgSex);
            holder.arrowView = (ImageView) convertView
                    .findViewById(R.id.imgArrowRight);
            holder.dialButton = (ImageButton) convertView
                    .findViewById(R.id.ibtnDial);
            convertView.setTag(holder);
        }

        // The group here cannot be the null header, since getChildrenCount gives that slot no
        // children.
        GroupInfo group = groups.get(groupPosition);
        UserInfo contact = (UserInfo) group.getChilds().get(childPosition);
        holder.nameView.setText(contact.getName());
        String sex = contact.getSex();
        // Only the exact value 男 picks the male icon; any other value, including null, gets the
        // female one.
        if (sex != null && sex.equals("男")) {
            holder.sexView.setImageResource(R.drawable.icon_male);
        } else {
            holder.sexView.setImageResource(R.drawable.icon_femal);
        }
        // Type 1 rows hide the sex icon, take their drawable from AvatarResources.AVATARS at the
        // first index pickAvatar(1, 7) returns, and always show the dial button.
        if (contact.getType() == 1) {
            holder.sexView.setVisibility(View.GONE);
            int[] ixs = AvatarResources.pickAvatar(1, 7);
            int resID = AvatarResources.AVATARS[ixs[0]];

            holder.avatarView.setImageResource(resID);
            holder.dialButton.setVisibility(View.VISIBLE);
            holder.itemLayout.setBackgroundResource(R.color.white);
            // Example: in a group of 3 children, positions 0 and 1 get the top-line shape and
            // position 2, the last, gets plain white.
            if (childPosition == groups.get(groupPosition).getChilds().size() - 1) {
                holder.subItemLayout.setBackgroundResource(R.color.white);

            } else {
                holder.subItemLayout.setBackgroundResource(R.drawable.shape_bg_top_line_gray);
            }

        } else {
            holder.sexView.setVisibility(View.VISIBLE);
            // Registered contacts load their icon from getIcon with the default avatar as
            // placeholder and show the dial button only when they have a phone number;
            // unregistered ones get the catalog-tree background, the default avatar and no dial
            // button.
            if (contact.isRegedit() || contact.getType() == 1) {

                if (!TextUtils.isEmpty(contact.getTelNum())) {

                    holder.dialButton.setVisibility(View.VISIBLE);

                } else {
                    holder.dialButton.setVisibility(View.GONE);
                }


                String iconUrl = contact.getIcon();
                ImageLoader.load(activity, iconUrl)
                        .placeholder(R.drawable.icon_default_avator).cache(true).into(holder.avatarView);

                if (childPosition == groups.get(groupPosition).getChilds().size() - 1) {
                    holder.subItemLayout.setBackgroundResource(R.color.white);

                } else {
                    holder.subItemLayout.setBackgroundResource(R.drawable.shape_bg_top_line_gray);
                }
                holder.itemLayout.setBackgroundResource(R.color.white);
            } else {
                holder.itemLayout.setBackgroundResource(R.color.bg_catalog_tree);
                if (childPosition == groups.get(groupPosition).getChilds().size() - 1) {
                    holder.subItemLayout.setBackgroundResource(R.color.bg_catalog_tree);

                } else {
                    holder.subItemLayout.setBackgroundResource(R.drawable.shape_bgdefault_top_line_gray);
                }

                holder.avatarView.setImageResource(R.drawable.icon_default_avator);
                holder.dialButton.setVisibility(View.GONE);
            }

        }


        // The tags and listener are set on every bind, so a recycled row never keeps the previous
        // contact's number or name; one clickListener serves all rows.
        holder.dialButton.setTag(CallButtonListener.PHONE_KEY, contact.getTelNum());
        holder.dialButton.setTag(CallButtonListener.NAME_KEY, contact.getName());
        holder.dialButton.setOnClickListener(clickListener);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Position 0 is the header slot and has no children; null groups and null child lists also
        // count as empty.
        if (groups == null || groupPosition < 0
                || groupPosition == 0) {
            return 0;
        } else if (groups.get(groupPosition) == null || groups.get(groupPosition).getChilds() == null) {
            return 0;

        } else {

            return groups.get(groupPosition).getChilds().size();
        }
    }

    @Override
    public Filter getFilter() {

        if (filter == null) {
            filter = new CatalogFilter();
        }
        return filter;
    }

    private class CatalogFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // 定义过滤规则
            FilterResults results = new FilterResults();

            // The copy is read and searched under the lock, which removeChild, addGroup and
            // clearGroups also hold while they change it.
            synchronized (lock) {
                // The copy is made once per load (clearGroups drops it). Changes made to groups
                // afterwards are searched only through removeChild and addGroup.
                if (filteredGroups == null) {
                    // A shallow copy: it holds the same GroupInfo objects, including the null
                    // header at index 0, that groups held at that moment.
                    filteredGroups = new ArrayList<GroupInfo>(groups);
                    System.out.println("搜索Group数量为----" + filteredGroups.size());
                }


                // An empty query returns every group in the copy, header included, so appendGroups
                // in publishResults adds no second header; an empty copy returns null results, and
                // publishResults then leaves the list alone.
                if (constraint == null || constraint.length() == 0) {
                    // 没有过滤的内容，则使用源数据
                    if (filteredGroups.size() > 0) {
                        ArrayList<GroupInfo> list = new ArrayList<GroupInfo>(filteredGroups);
                        results.values = list;
                        results.count = list.size();
                    } else {

                        results = null;
                    }
                } else {
                    System.out.println("执行搜索功能------------------");
                    // Only the query is lowercased here; the name is lowercased below, but the
                    // pinyin fields are compared as stored.
                    String prefixString = constraint.toString().toLowerCase();
                    final List<GroupInfo> values = filteredGroups;
                    final int count = values.size();

                    ArrayList<GroupInfo> list = new ArrayList<GroupInfo>(count);

                    // The null header and groups without a child list are skipped, so the result
                    // starts with a real group and appendGroups adds a fresh header; groups with
                    // no match still appear, empty.
                    for (int i = 0; i < count; i++) {
                        GroupInfo value = values.get(i);
                        List<UserInfo> matchConstraints = new ArrayList<>(count);
                        if (value != null && value.getChilds() != null) {
                            List<UserInfo> childs = value.getChilds();
                            for (UserInfo child : childs) {
                                // A child matches when its lowercased name or its pinyin starts
                                // with the query, or when any space-separated word of the name,
                                // pinyin or getPinyinJp contains it. Example: name "li ming" with
                                // query "min" fails the prefix test, but the word "ming" contains
                                // "min", so the child is kept.
                                String userName = child.getName().toLowerCase();
                                String namePin = child.getPinyin();
                                String nameJP = child.getPinyinJp();
                                boolean add = false;
                                if (userName.startsWith(prefixString)) {
                                    add = true;
                                } else if (namePin.startsWith(prefixString)) {
                                    add = true;
                                } else {
                                    final String[] words = userName.split(" ");
                                    final int wordCount = words.length;
                                    for (int k = 0; k < wordCount; k++) {
                                        if (words[k].indexOf(prefixString) != -1) {
                                            add = true;
                                            break;
                                        }
                                    }
                                    if (!add) {
                                        final String[] namePins = namePin.split(" ");
                                        for (String s : namePins) {
                                            if (s.indexOf(prefixString) != -1) {
                                                add = true;
                                                break;
                                            }
                                        }
                                    }
                                    if (!add) {
                                        final String[] nameJPs = nameJP.split(" ");
                                        for (String s : nameJPs) {
                                            if (s.indexOf(prefixString) != -1) {
                                                add = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                                if (add) {
                                    matchConstraints.add(child);
                                }
                            }
                            // Each result group is a clone given a new list of only the matches,
                            // so the copy's groups keep their full child lists for later searches.
                            GroupInfo groupClone = (GroupInfo) value.clone();
                            groupClone.setChilds(matchConstraints);
                            list.add(groupClone);
                        }
                    }
                    results.values = list;
                    results.count = list.size();
                }
            }
            return results;

        }

        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {

            if (results != null) {

                if (results.count > 0) {

                    // The displayed groups are replaced by the results (the search copy stays), and
                    // appendGroups puts the header slot back in front. Only groups that have
                    // children are expanded.
                    groups.clear();
                    appendGroups((ArrayList<GroupInfo>) results.values);
                    // getChildrenCount(0) is 0, so the header slot is not expanded.
                    for (int i = 0; i < getGroupCount(); i++) {
                        if (getChildrenCount(i) > 0) {
                            expandableView.expandGroup(i);
                        }
                    }
                    // 有过滤结果
                    notifyDataSetChanged();
                } else {
                    // 无结果，通知原UI更新为空
                    groups.clear();
                    // The count is 0 only when the copy holds no group with a child list, since
                    // groups without matches are still returned; appendGroups then leaves just the
                    // header slot.
                    appendGroups((ArrayList<GroupInfo>) results.values);
                    notifyDataSetInvalidated();

                }

            }

        }

    }

    @Override
    public Object getGroup(int groupPosition) {
        // Positions past the end give null instead of throwing.
        return groups.size() > groupPosition ? groups.get(groupPosition) : null;
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        // The header row is inflated anew on every call and convertView is ignored, so the touch
        // listener and text watcher are attached to a new EditText each time and the saved
        // searchText and focus are put back.
        if (groupPosition == 0) {

            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.item_im_tree_group0, null);
            convertView.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.MATCH_PARENT));
            // Tag 1 marks the header layout and tag 0 a group row, so a recycled header is not
            // reused as a group row below.
            convertView.setTag(1);
            final EditText editText = (EditText) convertView
                    .findViewById(R.id.etSearch);

            editText.setEnabled(true);
            editText.setOnTouchListener(new SearchTouchListener(this, groupPosition));
            editText.setText(searchText);
            editText.addTextChangedListener(new SearchTextWatcher(this));
            editText.clearFocus();
            if (focusGroupIndex != -1 && focusGroupIndex == groupPosition) {
                editText.requestFocus();
            }

        } else {
            if (convertView == null || (Integer) convertView.getTag() != 0) {
                convertView = LayoutInflater.from(activity).inflate(
                        R.layout.item_im_tree_group, null);
                convertView.setTag(0);
            }

            ImageView ivIndicator = (ImageView) convertView
                    .findViewById(R.id.group_indicator);

            if (isExpanded) {
                ivIndicator.setImageResource(R.drawable.icon_arrow_down);
            } else {
                ivIndicator.setImageResource(R.drawable.icon_arrow_right);
            }


            TextView tvTitle = (TextView) convertView
                    .findViewById(R.id.tvSectionHeader);

            TextView onLineCount = (TextView) convertView
                    .findViewById(R.id.online_count);
            LinearLayout subItem = (LinearLayout) convertView.findViewById(R.id.groupSubItem);
            LinearLayout groupItem = (LinearLayout) convertView.findViewById(R.id.group_item);

            onLineCount.setVisibility(View.VISIBLE);
            // The title falls back to a fixed label when the group is null, and the count shows
            // its children, for example "(3)" for three.
            if (groupPosition < groups.size()) {
                GroupInfo item = groups.get(groupPosition);
                tvTitle.setText(item != null ? item.getName() : "未分组");
                onLineCount.setText(String.format("(%d)", getChildrenCount(groupPosition)));

                // Example: with 4 slots, a collapsed group 3 gets the full-line shape on both
                // layouts, while an expanded group with children gets it only on its sub-item.
                if (groupPosition == groups.size() - 1 && !isExpanded) {

                    groupItem.setBackgroundResource(R.drawable.shape_bg_line_gray);
                    subItem.setBackgroundResource(R.drawable.shape_bg_line_gray);

                } else {
                    groupItem.setBackgroundResource(R.drawable.shape_bg_bottom_noline_gray);

                    if (getChildrenCount(groupPosition) > 0 && isExpanded) {
                        subItem.setBackgroundResource(R.drawable.shape_bg_line_gray);
                    } else {
                        subItem.setBackgroundResource(R.drawable.shape_bg_bottom_noline_gray);
                    }

                }
            }
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


}
