/*
 * List adapter over Guangchangwu records that shows only each record's getBiaoti title in a
 * zwlistiteminfo row. Row views are reused when convertView is supplied, and a fresh one is
 * inflated otherwise.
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

import fennevel.mfguangchangwu1.R;
import fennevel.mfguangchangwu1.XCApplicationController;
import fennevel.mfguangchangwu1.umadoel.Guangchangwu;

public class XCZwListViewAdapter extends BaseAdapter
{
        private Context context;
        private  ArrayList<Guangchangwu> items;
        private ImageLoader imageLoader;

        /**
         * Keeps the given list by reference, so later changes to it appear after
         * notifyDataSetChanged.
         */
        public XCZwListViewAdapter(Context context, ArrayList<Guangchangwu> items, int category) {

                this.context = context;
                this.items = items;
                if (imageLoader == null) {
                        imageLoader = XCApplicationController.getInstance().getImageLoader();
                }
        }


        @Override
        public int getCount() {
                return items.size();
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
        public View getView(int position, View convertView, ViewGroup parent) {

                // A recycled view is refilled below, so the title always matches the current
                // position.
                if (convertView == null) { // 缓存的列表的视图为null
                        convertView = LayoutInflater.from(context).inflate(R.layout.zwlistiteminfo, null);
                }


                final TextView name=(TextView)convertView.findViewById(R.id.itemNameList);

                // The title comes from the Guangchangwu object itself rather than from a map key,
                // unlike the HashMap-based adapters in this package.
                name.setText(items.get(position).getBiaoti());
                return convertView;
        }

}
