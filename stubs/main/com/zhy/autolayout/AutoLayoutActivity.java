// Stand-in for AutoLayout's AutoLayoutActivity: a plain AppCompatActivity (the stand-in's layouts are the framework ones).
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
