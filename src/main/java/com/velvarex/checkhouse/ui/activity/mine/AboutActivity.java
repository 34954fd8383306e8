/*
 * Shows an about screen with a formatted description, the installed app version and a button that
 * opens a website in a browser. initView binds the views and fills the HTML description; initEvent
 * then wires the button and writes the version line, so it relies on initView having run first.
 * The version name is read from the package manager for this app's own package.
 */
package com.velvarex.checkhouse.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.ui.widget.TitleView;

public class AboutActivity extends Activity implements View.OnClickListener {

    private TitleView mTitleView;
    private TextView mTvContent;
    private TextView mTvVersion;
    private Button mBtWeb;

    public static void startAboutActivity(Activity activity) {
        Intent mIntent = new Intent(activity, AboutActivity.class);
        activity.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_layout);

        initView();
        initEvent();
    }

    /**
     * Reads versionName for this package and appends it to the version label text; if the package
     * lookup throws, the stack trace is printed and the label keeps its layout text.
     */
    private void initEvent() {
        mBtWeb.setOnClickListener(this);

        PackageManager manager;
        PackageInfo info = null;
        manager = this.getPackageManager();
        try {
            info = manager.getPackageInfo(this.getPackageName(), 0);
            String versionName = info.versionName;// 查询到的已安装软件版本名称
            mTvVersion.setText(getResources().getString(R.string.about_version_code) + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        mTitleView = (TitleView) findViewById(R.id.title_view);
        mTitleView.setTitle(R.string.about);
        mTitleView.setLeftToBack(this);

        mTvContent = (TextView) findViewById(R.id.tv_content);
        // The description string holds HTML markup, which Html.fromHtml turns into styled text.
        mTvContent.setText(Html.fromHtml(getResources().getString(R.string.about_jiwu_des)));

        mTvVersion = (TextView) findViewById(R.id.tv_version);
        mBtWeb = (Button) findViewById(R.id.bt_web);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_web:
                // ACTION_VIEW with an http URI lets the system pick an app, usually a browser, to
                // open the page.
                Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse("http://m.househub.example"));
                startActivity(it);
                break;

            default:
                break;
        }
    }
}
