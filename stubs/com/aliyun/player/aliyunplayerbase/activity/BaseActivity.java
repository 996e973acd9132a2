// Stands in for the Aliyun player demo's base activity (its player libraries are not served): a
// plain AppCompatActivity.
package com.aliyun.player.aliyunplayerbase.activity;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
