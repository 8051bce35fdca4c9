/* skeleton */
package com.example.hxhapp;

public class EnhancedLanSyncActivity extends unnamed.BaseActivity {
}
