/*
 * Handles one page of an agent's house list for AgentDetailActivity. type says which list the
 * request was for (0 for new, anything else for old), and refresh says whether the request started
 * from page 1. On success the rows are appended, after clearing the list first on a refresh. On a
 * failure code the loading indicators stop and the page counter steps back. Finally, the
 * empty-list bar is shown only when the selected tab's list is empty.
 */
package com.velvarex.checkhouse.ui.activity.chatting;

import android.view.View;

import com.velvarex.checkhouse.bean.home.OldHouseBean;
import com.velvarex.checkhouse.http.ResultCallback;
import com.velvarex.checkhouse.ui.adapter.list.OldHouseAdapter;
import com.velvarex.checkhouse.utils.ListRefreshUtils;

class HouseListCallback implements ResultCallback{
    final AgentDetailActivity activity;
    final boolean refresh;
    final int type;
    HouseListCallback(AgentDetailActivity activity, boolean refresh, int type){
        this.activity = activity;
        this.refresh = refresh;
        this.type = type;
    }

    @Override
    public <T> void callback(T result) {
        // As in AgentDetailCallback, the flag is set before the result is checked, so a null
        // result still lets the dialog close.
        activity.housesLoaded = true;
        if ((activity.housesLoaded && activity.agentLoaded) && (activity.loadingDialog != null && activity.loadingDialog.isShowing())) {
            activity.loadingDialog.dismiss();
        }
        if (result != null) {
            // On a refresh the old rows are removed even if the server then reports failure, which
            // leaves that list empty.
            if(refresh) {
                if (type == 0) {
                    activity.newHouses.clear();
                } else {
                    activity.oldHouses.clear();
                }
                activity.adapter.notifyDataSetChanged();
            }
            OldHouseBean bean = (OldHouseBean) result;
            if (bean.result == 0) {
                if(type==0){
                    activity.newHouses.addAll(bean.houseArray);
                    // A refresh builds a new adapter over this list and sets it on the list view;
                    // a load-more keeps the current adapter and only notifies it.
                    if(refresh){
                        activity.adapter = new OldHouseAdapter(activity, activity.newHouses);
                    }
                }else {
                    activity.oldHouses.addAll(bean.houseArray);
                    if(refresh){
                        activity.adapter = new OldHouseAdapter(activity, activity.oldHouses);
                    }
                }
                if (refresh) {
                    activity.listView.setAdapter(activity.adapter);
                }
                activity.adapter.notifyDataSetChanged();
                // The last argument is true when fewer than 10 rows came back. Example: a page of
                // 7 gives true and a full page of 10 gives false. The list passed follows the
                // selected tab, not type.
                ListRefreshUtils.postLibRefreshDelayed(activity.lastRefreshTime, activity.adapter, activity.listView,
                        activity.showingNew ? activity.newHouses : activity.oldHouses, bean.houseArray.size() < 10);
            }else{
                activity.listView.stopLoadMore();
                activity.listView.stopRefresh();
                ListRefreshUtils.updateLibPullLoadState(activity.listView, activity.showingNew ? activity.newHouses : activity.oldHouses);
                // roll back the page number of the failed request
                if (type == 0) {
                    // The counter never drops below page 1.
                    if (activity.newPage > 1) {
                        activity.newPage--;
                    }
                } else {
                    if (activity.oldPage > 1) {
                        activity.oldPage--;
                    }
                }
            }

            // Shows the bar in place of the selected tab's list when that list is empty.
            if(activity.showingNew){
                activity.stickyBar.setVisibility(activity.newHouses.isEmpty()?View.VISIBLE:View.GONE);
            }else{
                activity.stickyBar.setVisibility(activity.oldHouses.isEmpty()?View.VISIBLE:View.GONE);
            }
        }
    }
}
