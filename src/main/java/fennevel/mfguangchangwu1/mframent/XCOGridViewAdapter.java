/*
 * Grid adapter for HashMaps where "images" holds a local drawable resource id and "titles" holds
 * text. Each call sets both on an inflated or reused griditem view.
 */
package fennevel.mfguangchangwu1.mframent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import fennevel.mfguangchangwu1.R;
import fennevel.mfguangchangwu1.XCApplicationController;

public class XCOGridViewAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<HashMap> items;
    private ImageLoader imageLoader;

    public XCOGridViewAdapter(Context context, ArrayList<HashMap> items) {

        this.context = context;
        this.items = items;
        if (imageLoader == null) {
            imageLoader = XCApplicationController.getInstance().getImageLoader();
        }
    }

    @Override
    public int getCount() {
        return   items.size();
    }

    @Override
    public Object getItem(int arg0) {
        return items.get(arg0);

    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    // 填充每一个条目

    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) { // 缓存的列表的视图为null
            // Reused views are refilled on every call, so the image and text never keep a previous
            // position's values.
            convertView = LayoutInflater.from(context).inflate(R.layout.ogriditeminfo, null); // 得到布局界面
        }
        // 得到控件
        ImageView imageView = (ImageView) convertView.findViewById(R.id.itemImageGrid);
        TextView m=(TextView)convertView.findViewById(R.id.mwenben);
        Map map = items.get(position);
        // Unlike the list adapter, where "images" is a URL string, here it must be an Integer
        // resource id. A missing value makes the unboxing throw a NullPointerException, and a
        // String throws a ClassCastException.
        imageView.setImageResource((Integer) map.get("images"));
        m.setText((CharSequence) map.get("titles"));

        return convertView;
    }

}
