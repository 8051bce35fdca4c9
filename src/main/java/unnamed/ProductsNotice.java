/*
 * Tells the home screen why a catalogue update changed nothing: kind 0 no products are stored,
 * kind 1 none has both a barcode and a name, kind 2 every record already matches its product.
 */
package unnamed;

import android.content.Context;

public final class ProductsNotice implements Runnable {
    public final HomeFragment fragment;
    public final Context context;
    public final byte kind;

    public ProductsNotice(HomeFragment fragment, Context context, byte kind) {
        this.fragment = fragment;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        String text;
        switch (kind) {
            case 0:
                text = "暂无商品档案，请先导入商品档案";
                break;
            case 1:
                text = "商品档案缺少条码或名称，无法更新";
                break;
            default:
                text = "商品信息已是最新，无需更新";
                break;
        }
        SnackbarHelper.show2(context, text, false, 0);
    }
}
