/*
 * Handles the agent-detail response for AgentDetailActivity by filling the profile views in the
 * list header. It first marks the agent as loaded and closes the shared loading dialog if the
 * house list has also answered, so even a null result counts toward closing it. The views are
 * filled only for a non-null result whose result code is 0.
 */
package com.velvarex.checkhouse.ui.activity.chatting;

import android.view.View;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.message.AgentDetailBean;
import com.velvarex.checkhouse.http.ResultCallback;
import com.velvarex.checkhouse.utils.TextUtil;
import com.velvarex.lib.core.ImageDisplayOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

class AgentDetailCallback implements ResultCallback {
    final AgentDetailActivity activity;
    AgentDetailCallback(AgentDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public <T> void callback(T result) {
        // Set even when the request failed, so a failed detail call still lets the dialog close.
        activity.agentLoaded = true;
        // the dialog closes once both the agent and the house list have arrived
        if ((activity.agentLoaded && activity.housesLoaded) && (activity.loadingDialog != null && activity.loadingDialog.isShowing())) {
            activity.loadingDialog.dismiss();
        }
        if (result != null) {
            AgentDetailBean agent = (AgentDetailBean) result;
            if (agent.result == 0) {
                // The avatar is loaded with rounded display options built around default_home_pic.
                ImageLoader.getInstance().displayImage(agent.personPath, activity.avatar, ImageDisplayOptions.createRoundedResourceOptions(
                        activity, R.drawable.default_home_pic, 200));
                activity.agencyNameText.setText(activity.getString(R.string.company_from,agent.agencyName));
                activity.areaText.setText(activity.getString(R.string.agent_area,agent.area));
                // With no birthplace, the birthplace text and both dividers are hidden, including
                // the divider before the entry-years field.
                if (TextUtil.isEmpty(agent.birthplace)) {
                    activity.birthplaceText.setVisibility(View.GONE);
                    activity.birthplaceDivider.setVisibility(View.GONE);
                    activity.entryDivider.setVisibility(View.GONE);
                } else {
                    activity.birthplaceText.setText(activity.getString(R.string.agent_father_place,agent.birthplace));
                }
                activity.ageText.setText(activity.getString(R.string.agent_age,agent.age));
                // A missing or blank entry-years value is shown as 0 through the same string
                // format.
                if (agent.entryYears==null|| "".equals(agent.entryYears)) {
                    activity.entryYearsText.setText(activity.getString(R.string.agent_work,"0"));
                } else {
                    activity.entryYearsText.setText(activity.getString(R.string.agent_work,agent.entryYears));
                }

            }
        }
    }
}
