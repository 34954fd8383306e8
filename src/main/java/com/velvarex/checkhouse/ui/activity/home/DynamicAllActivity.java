/*
 * Shows one item of text full-screen: the bar title from the top extra, a heading from title, and
 * content rendered from HTML. start and initViews must use the same three extra keys. onClick
 * finishes the activity when the view with id left_action is clicked.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.ui.widget.TitleView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DynamicAllActivity extends Activity implements View.OnClickListener {

    private TitleView titleView;
    private TextView titleText;
    private TextView dateText;
    private TextView contentText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_all);
        initViews();
    }

    private void initViews() {
        titleView = (TitleView) findViewById(R.id.title_dynamic_all);
        titleView.setLeftToBack(this);
        titleView.setTitle(getIntent().getStringExtra("top"));
        titleText = (TextView) findViewById(R.id.text_dynamic_all_title);
        contentText = (TextView) findViewById(R.id.text_dynamic_all_content);
        dateText = (TextView) findViewById(R.id.text_dynamic_all_date);
        titleText.setText(getIntent().getStringExtra("title"));
        // Html.fromHtml turns the markup into styled text, so tags in the content are rendered
        // rather than shown as text.
        contentText.setText(Html.fromHtml(getIntent().getStringExtra("content")));
        // This is the device's current date when the screen opens, not a date passed in with the
        // content.
        dateText.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
    }

    public static void start(Activity activity, String title, String content, String top) {
        Intent intent = new Intent(activity, DynamicAllActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("top", top);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_action:
                finish();
                break;
        }
    }

}
