/*
 * Long press on the area spinner: lists the areas plus an "add" entry; DialogClickListener (kind
 * 3) then adds a new area or offers to delete the chosen one.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;

import com.example.hxhapp.MainActivity;
import com.example.hxhapp.R;

import java.util.ArrayList;

public final class AreaLongClickListener implements View.OnLongClickListener {
    public final MainActivity activity;
    public final ArrayList<String> areaNames;
    public final ArrayAdapter<String> adapter;

    public AreaLongClickListener(MainActivity activity, ArrayList<String> areaNames, ArrayAdapter<String> adapter) {
        this.activity = activity;
        this.areaNames = areaNames;
        this.adapter = adapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        ArrayList<String> items = new ArrayList<>(areaNames);
        items.add("+ 添加新区域");
        new AlertDialog.Builder(activity, R.style.CustomAlertDialog)
                .setTitle("管理区域")
                .setItems(items.toArray(new String[0]), new DialogClickListener(activity, items, areaNames, adapter, (byte) 3))
                .setNegativeButton("取消", null)
                .show();
        return true;
    }
}
