package com.zensatra.upskill.commonClasses;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common parent of the app's activities.
 */
public abstract class BaseFragmentActivity extends AppCompatActivity {
}
