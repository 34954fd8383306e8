/*
 * Single-field text editor opened for a result and prefilled from the "question" extra. The title
 * bar's right button is handed to SimpleEditSaveClickListener, which is built with this activity.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.ui.widget.TitleView;
import com.velvarex.lib.utils.StringUtils;

public class SimpleEditActivity extends Activity{

    private TitleView titleView;
    EditText editText;
    static public void start(Activity activity, String question, int requestCode){
        Intent starter = new Intent(activity, SimpleEditActivity.class);
        starter.putExtra("question", question);
        activity.startActivityForResult(starter, requestCode);
    }
    private void initViews(){
        String question = getIntent().getStringExtra("question");
        titleView = (TitleView)findViewById(R.id.se_title_view);
        titleView.setLeftToBack(this);
        editText = (EditText)findViewById(R.id.se_text);
        // A null or empty question leaves the field with its layout text.
        if(!StringUtils.isEmpty(question)){
            editText.setText(question);
        }
        // Puts the cursor after the last character; an empty field gives position 0.
        editText.setSelection(editText.getText().toString().length());
        titleView.mRightButtonTV.setOnClickListener(new SimpleEditSaveClickListener(this));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_edit);
        initViews();
    }
}
