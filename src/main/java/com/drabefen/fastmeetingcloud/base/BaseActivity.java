package com.drabefen.fastmeetingcloud.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the meeting module's activities: each finds its views, sets its values and wires its
 * listeners in that order, from its own onCreate.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected abstract void initViews();

    protected abstract void initValues();

    protected abstract void initListeners();
}
