/*
 * Search screen for new or old houses; the kind is passed in as a serializable "type" extra. Past
 * terms are kept in AccountPrefs, one string per kind, and shown in a list with a "clear" footer.
 * A search from the button or a tapped history row does two things: it appends the term to history
 * when it is not already stored, then starts NewHouseActivity or OldHouseActivity with the term
 * and finishes. onCreate must run initViews before loadHistory and addSearchWatcher, because both
 * use the views, prefs and adapter that initViews creates.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.http.CheckHouseApi;
import com.velvarex.checkhouse.prefs.AccountPrefs;
import com.velvarex.checkhouse.prefs.LocationPrefs;
import com.velvarex.checkhouse.ui.adapter.list.TextAdapter;
import com.velvarex.checkhouse.utils.TextUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class SearchActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener{
    TextView searchButton;
    EditText searchEdit;
    private ListView historyList;
    ArrayList<String> history;
    /**
     * Set true only when the stored history string is empty (see loadHistory). onItemClick
     * re-saves the tapped term only while this is true.
     */
    boolean hasHistory = false;
    boolean showHistory = true;

    TextAdapter historyAdapter;

    private SearchType searchType;

    private TextView clearButton;
    RelativeLayout footerView;

    private AccountPrefs searchPrefs;
    private LocationPrefs appPrefs;
    /**
     * The enum is Serializable, so it travels as an extra under the same "type" key that initViews
     * reads back.
     */
    static public void start(Activity activity, SearchType type) {
        Intent starter = new Intent(activity, SearchActivity.class);
        starter.putExtra("type", type);
        activity.startActivity(starter);
    }

    private void initViews(){
        // If the extra is missing, searchType is null. Every NEWHOUSE comparison then fails, so
        // old-house history and OldHouseActivity are used.
        searchType = (SearchType) getIntent().getSerializableExtra("type");
        searchPrefs = new AccountPrefs();
        appPrefs = new LocationPrefs();

        searchEdit = (EditText)findViewById(R.id.ss_edit);
        searchButton = (TextView)findViewById(R.id.ss_button);
        historyList = (ListView)findViewById(R.id.ss_list);
        history = new ArrayList<>();
        historyAdapter = new TextAdapter(this, history);
        historyList.setOnItemClickListener(this);
        // The footer is inflated without a parent and kept hidden until history is loaded. It is
        // added before setAdapter, which older ListView versions require.
        footerView = (RelativeLayout)LayoutInflater.from(this).inflate(R.layout.frame_history_footer, null);
        clearButton = (TextView)footerView.findViewById(R.id.hf_button);
        footerView.setVisibility(View.GONE);
        historyList.addFooterView(footerView);

        historyList.setAdapter(historyAdapter);

        searchButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initViews();
        loadHistory();
        addSearchWatcher();
    }

    /**
     * Reads the history for the current kind, with "" as the default. For example, "a,b" yields
     * two rows and shows the clear footer, while an empty string empties the list and leaves the
     * footer as it was.
     */
    final void loadHistory(){
        hasHistory = false;
        String source = "";
        if(searchType==SearchType.NEWHOUSE){
            source = searchPrefs.getSearchHistory("");
        }else{
            source = searchPrefs.getOldSearchHistory("");
        }
        // the history is stored as one comma-separated string
        if(TextUtil.isEmpty(source)){
            hasHistory = true;
            history.clear();
            historyAdapter.notifyDataSetChanged();
        }else{
            String[] contens = TextUtil.splitByComma(source);
            history.clear();
            history.addAll(Arrays.asList(contens));
            historyAdapter.notifyDataSetChanged();
            // The footer is shown only when splitting produced at least one entry.
            if(!history.isEmpty()){
                footerView.setVisibility(View.VISIBLE);
            }
        }
    }

    Handler handler = new Handler();

    Runnable showRunnable = new SearchEmptyCheckRunnable(this);
    private void addSearchWatcher(){
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
    }

    Runnable hideRunnable = new SearchHideRunnable(this);

    /**
     * Sends the saved city id (0 if none is saved), 0 for new houses or 1 otherwise, and the
     * untrimmed text. The response goes to SearchResponseCallback, which is built with this
     * activity.
     */
    final void search(){
        CheckHouseApi.getInstance().search(new SearchResponseCallback(this), appPrefs.getCurCityId(0),
                searchType==SearchType.NEWHOUSE ? 0 : 1, searchEdit.getText().toString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ss_button: {
                // Searching happens only while the button reads "search" (text typed); while it
                // reads "cancel" the screen just closes.
                if (searchButton.getText().toString().equals(getString(R.string.search))) {
                    String source = "";
                    if (searchType == SearchType.NEWHOUSE) {
                        source = searchPrefs.getSearchHistory("");
                    } else {
                        source = searchPrefs.getOldSearchHistory("");
                    }
                    // Checks for duplicates by comparing the trimmed input against each stored
                    // entry exactly. With stored "a,b", input " b " matches and nothing is saved,
                    // while input "c" stores "a,b,c".
                    String[] contens = TextUtil.splitByComma(source);
                    boolean has = false;
                    if (contens != null) {
                        for (int i = 0; i < contens.length; i++) {
                            if (contens[i].equals(searchEdit.getText().toString().trim())) {
                                has = true;
                                break;
                            }
                        }
                    }
                    if (!has) {
                        if(searchType==SearchType.NEWHOUSE) {
                            searchPrefs.setSearchHistory(TextUtil.isEmpty(source) ? searchEdit.getText().toString().trim()
                                    : source + "," + searchEdit.getText().toString().trim());
                        }else{
                            searchPrefs.setOldSearchHistory(TextUtil.isEmpty(source) ? searchEdit.getText().toString().trim()
                                    : source + "," + searchEdit.getText().toString().trim());
                        }
                    }
                    // The target screen gets the untrimmed text, whereas history stores the
                    // trimmed form.
                    if (searchType == SearchType.NEWHOUSE)
                        NewHouseActivity.start(SearchActivity.this, NewHouseActivity.HouseType.SEARCHHOUSE, searchEdit.getText().toString());
                    else
                        OldHouseActivity.start(SearchActivity.this, OldHouseActivity.OldHouseType.SEARCH, searchEdit.getText().toString());
                }
                // Runs in both the search and cancel paths, so this screen never stays open after
                // a button press.
                finish();
            }
            break;
            // Clears persisted history for the current kind only, then empties the list and hides
            // the footer. Together these match the state loadHistory produces for an empty string.
            case R.id.hf_button: {
                if (searchType == SearchType.NEWHOUSE) {
                    searchPrefs.setSearchHistory("");
                } else {
                    searchPrefs.setOldSearchHistory("");
                }
                history.clear();
                historyAdapter.notifyDataSetChanged();
                footerView.setVisibility(View.GONE);
            }
            break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(position >= history.size()) return;
        // The tapped term is appended to stored history only on this path, and only when absent;
        // it goes through the same exact-match check as the button path.
        if(hasHistory) {
            String source = "";
            if (searchType == SearchType.NEWHOUSE) {
                source = searchPrefs.getSearchHistory("");
            } else {
                source = searchPrefs.getOldSearchHistory("");
            }
            String[] contens = TextUtil.splitByComma(source);
            boolean has = false;
            if (contens != null) {
                for (int i = 0; i < contens.length; i++) {
                    // position indexes history directly; the footer sits after the last item and
                    // is skipped above.
                    if (contens[i].equals(history.get(position))) {
                        has = true;
                        break;
                    }
                }
            }
            if (!has) {
                if(searchType==SearchType.NEWHOUSE) {
                    searchPrefs.setSearchHistory(TextUtil.isEmpty(source) ? history.get(position).trim()
                            : source + "," + history.get(position).trim());
                }else{
                    searchPrefs.setOldSearchHistory(TextUtil.isEmpty(source) ? history.get(position).trim()
                            : source + "," + history.get(position).trim());
                }
            }
        }
        // Navigation uses the history entry as stored, whether or not it was re-saved above.
        if(searchType==SearchType.NEWHOUSE)
            NewHouseActivity.start(SearchActivity.this, NewHouseActivity.HouseType.SEARCHHOUSE, history.get(position));
        else
            OldHouseActivity.start(SearchActivity.this, OldHouseActivity.OldHouseType.SEARCH, history.get(position));
        finish();
    }

    /**
     * NEWHOUSE selects the new-house history key, search type 0 and NewHouseActivity; any other
     * value selects the old-house counterparts.
     */
    public enum SearchType {
        NEWHOUSE, OLDHOUSE
    }
}
