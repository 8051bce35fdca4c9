/*
 * The private constructor calls ParseManager and EnhancedAuthManager getInstance so both
 * singletons exist; the class keeps no state.
 */
package com.example.hxhapp.parse;

import android.content.Context;

import unnamed.EnhancedAuthManager;

public class EnhancedParseManager {

    private EnhancedParseManager(Context context) {
        // 初始化所依赖的单例
        context.getApplicationContext();
        ParseManager.getInstance();
        EnhancedAuthManager.getInstance(context);
    }
}
