/*
 * List adapter for HashMaps holding an image URL under "images" and a title under "titles", loaded
 * through the application's shared Volley ImageLoader. With category 0 it becomes a ranked list:
 * each row gets a number and a badge background, and the image and the Gengduo icon are hidden.
 * Any other category hides the number instead.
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
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import fennevel.mfguangchangwu1.R;
import fennevel.mfguangchangwu1.XCApplicationController;

public class XCListViewAdapter extends BaseAdapter
{
        private Context context;
        private  ArrayList<HashMap> items;
        private ImageLoader imageLoader;
        /**
         * Slot 0 is never read, because index starts at 1 and is reset to 1, so only the three
         * drawables at 1 to 3 are used.
         */
        private int[] numberBackgrounds ={0, R.drawable.paiming1, R.drawable.paiming2, R.drawable.paiming3};
        /**
         * Adapter-wide counter advanced on every getView call, not derived from position, so
         * badges follow the order of calls: calls one to three get paiming1 to paiming3, and the
         * fourth wraps back to paiming1.
         */
        private  int index=1;
        private int category;

        public XCListViewAdapter(Context context, ArrayList<HashMap> items,int category) {
                if (imageLoader == null) {
                        imageLoader = XCApplicationController.getInstance().getImageLoader();
                }
                this.items = items;
                this.category = category;
                this.context=context;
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

                if (convertView == null) { // 缓存的列表的视图为null
                        convertView = LayoutInflater.from(context).inflate(R.layout.listiteminfo, null);
                }
                final NetworkImageView imageView = (NetworkImageView) convertView.findViewById(R.id.itemImageNetworkList);
                final TextView name=(TextView)convertView.findViewById(R.id.itemNameList);
                ImageView imageView1 = (ImageView)convertView.findViewById(R.id.Gengduo);
                TextView m1= (TextView) convertView.findViewById(R.id.shuzView);
                if (category==0){
                    // The displayed rank is one-based: position 0 shows "1", position 9 shows
                    // "10".
                    m1.setText((position+1) + "");

                    // When index reaches 4, the array length, it resets to 1, keeping it inside 1
                    // to 3.
                    if(index >= numberBackgrounds.length){
                        index = 1;
                    }
                    m1.setBackgroundResource(numberBackgrounds[index++]);
                    imageView1.setVisibility(View.GONE);
                    imageView.setVisibility(View.GONE);
                }else {
                        m1.setVisibility(View.GONE);
                         }
                Map map = items.get(position);
                // The URL is still set when category 0 has hidden the image view.
                imageView.setImageUrl((String) map.get("images"), imageLoader);
                name.setText((CharSequence) map.get("titles"));
                return convertView;
        }

}
