/*
 * Base activity that replaces the default action-bar title with a centred custom view whose text
 * is MainActivity.title. It also enables home and up, and gives the bar a fixed background colour.
 * Subclasses get this bar by calling super.onCreate, and the text is whatever MainActivity.title
 * holds at that moment.
 */
package com.developer.apphub.findplacesarroundme;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CustomActionBarActivity extends android.support.v7.app.AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_action_bar);

        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayOptions(0, ActionBar.DISPLAY_SHOW_TITLE);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This sets every display flag at once to home, up and custom view. The earlier flag calls
        // therefore matter only until here, and the plain title stays off.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_CUSTOM);

        LayoutInflater mInflater = LayoutInflater.from(this);

        // The custom view is inflated without a parent. These centred wrap-content params, plus
        // the 40-pixel right margin set below, are what place it.
        ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        View mCustomView = mInflater.inflate(R.layout.custom_top_actionbar, null);
        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.action_bar_title);

        lp.rightMargin = 40;
        mCustomView.setLayoutParams(lp);

        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#87dff0"));

        // The title is read once here, so changing MainActivity.title later does not update a bar
        // that already exists.
        mTitleTextView.setText(MainActivity.title);

        getSupportActionBar().setBackgroundDrawable(colorDrawable);
        getSupportActionBar().setCustomView(mCustomView);
    }
}
