/*
 * Looks up one attribute in the platform activity animation style and returns its resource id, or
 * -1 when that style does not define it.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * 读取系统 Animation.Activity 样式中的属性
 */
public abstract class ThemeAttrs {
    
    /**
     * 返回属性对应的资源 ID,未定义时返回 -1
     */
    public static int resolveThemeAttrResourceId(Context context, int resId) {
        int resid = android.R.style.Animation_Activity;
        TypedArray typedArray = context.obtainStyledAttributes(resid, new int[] { resId });
        int resourceId = typedArray.getResourceId(0, -1);
        // The TypedArray is recycled only after the id has been read from it.
        typedArray.recycle();
        return resourceId;
    }
}
