/*
 * Grid adapter for HashMaps carrying a category name under "fenlei". It shows each name as text on
 * a background color picked by position from VideoConstant.orancolor.
 */
package fennevel.mfguangchangwu1.mframent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import fennevel.mfguangchangwu1.R;
import fennevel.mfguangchangwu1.VideoConstant;
import fennevel.mfguangchangwu1.XCApplicationController;

public class XCQimeGridViewAdapter extends BaseAdapter {
    private Context context;
    /**
     * Each map is expected to hold one "fenlei" string, as built by XCQimengTabFragment.getResult.
     */
    private ArrayList<HashMap> items;//存放广场舞信息的列表
    private ImageLoader imageLoader;

    public XCQimeGridViewAdapter(Context context, ArrayList<HashMap> items)
    {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.qimengriditeminfo, null); // 得到布局界面
        }
        TextView m1= (TextView) convertView.findViewById(R.id.mtext);
        Map map = items.get(position);
        m1.setText((CharSequence) map.get("fenlei"));
        // The color array is indexed by position, so it needs at least as many entries as items.
        // With 12 items, position 11 reads orancolor[11], and a shorter array throws
        // ArrayIndexOutOfBoundsException.
        m1.setBackgroundColor(context.getResources().getColor(VideoConstant.orancolor[position]));
        return convertView;
    }

}
