package com.velvarex.checkhouse.ui.activity.home;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;

import com.velvarex.checkhouse.bean.home.RecordListBean;
import com.velvarex.checkhouse.bean.message.HouseRecordBean;
import com.velvarex.checkhouse.db.HouseRecordDao;
import com.velvarex.checkhouse.im.ChatManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Groups cached house records by house info for the record list. It reloads whenever the record
 * content URI changes.
 */
class HouseRecordLoader extends AsyncTaskLoader<List<RecordListBean>> {
    private Loader<List<RecordListBean>>.ForceLoadContentObserver contentObserver;

    public HouseRecordLoader(Context context) {
        super(context);
        this.contentObserver = new ForceLoadContentObserver();
    }

    @Override // android.support.v4.content.AsyncTaskLoader
    public List<RecordListBean> loadInBackground() {
        return loadRecords();
    }

    @Override // android.support.v4.content.AsyncTaskLoader, android.support.v4.content.Loader
    protected void onStartLoading() {
        super.onStartLoading();
        // The observer is registered on start and removed on stop, so content changes trigger
        // forceLoad only while the loader is started.
        getContext().getContentResolver().registerContentObserver(HouseRecordDao.CONTENT_URI, true, this.contentObserver);
        forceLoad();
    }

    @Override // android.support.v4.content.AsyncTaskLoader, android.support.v4.content.Loader
    protected void onStopLoading() {
        super.onStopLoading();
        getContext().getContentResolver().unregisterContentObserver(this.contentObserver);
    }

    /**
     * One RecordListBean is created per distinct house info, in order of first appearance. Its
     * jids list holds the agent names of entries whose count is above 0. Its count is the sum of
     * the counts, and its time is taken from the last entry seen for that house. Each entry adds
     * to the group of its own house, whatever the order of the entries.
     */
    public List<RecordListBean> loadRecords() {
        List<HouseRecordBean> all = ChatManager.getInstance().getMessageCache().getAll();
        ArrayList records = new ArrayList();
        HashMap map = new HashMap();
        HashMap groups = new HashMap();
        RecordListBean recordListBean = null;
        for (int i = 0; i < all.size(); i++) {
            if (map.get(all.get(i).getHouseinfo()) == null) {
                map.put(all.get(i).getHouseinfo(), new ArrayList());
                recordListBean = new RecordListBean();
                recordListBean.setJids((ArrayList) map.get(all.get(i).getHouseinfo()));
                recordListBean.setContent(all.get(i).getHouseinfo());
                records.add(recordListBean);
                groups.put(all.get(i).getHouseinfo(), recordListBean);
            }
            if (all.get(i).getCount() > 0) {
                ((ArrayList) map.get(all.get(i).getHouseinfo())).add(all.get(i).getAgentName());
            }
            recordListBean = (RecordListBean) groups.get(all.get(i).getHouseinfo());
            recordListBean.setCount(recordListBean.getCount() + all.get(i).getCount());
            recordListBean.setTime(all.get(i).getTime());
        }
        return records;
    }
}
