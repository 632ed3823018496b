/*
 * Binds three parallel arrays to list rows: the row at position n plays urls[n] under titles[n]
 * and shows thumbs[n], loaded by Glide, as its thumbnail. Rows are reused through convertView, so
 * getView sets the video, title, position and thumbnail again on every call rather than only when
 * a row is first inflated.
 */
package fennevel.mfguangchangwu1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;

/**
 * The home tab's video rows, each a player set up with its video, title and thumbnail. Its
 * positionInList lets the list's scroll handler release a player that leaves the screen.
 */
public class AdapterListView extends BaseAdapter {
    private Context context;
    private String[] urls;
    private String[] titles;
    private String[] thumbs;

    /**
     * titles and thumbs must be at least as long as urls, whose length alone sets the row count.
     */
    public AdapterListView(Context context, String[] urls, String[] titles, String[] thumbs) {
        this.context = context;
        this.urls = urls;
        this.titles = titles;
        this.thumbs = thumbs;
    }

    @Override
    public int getCount() {
        return urls.length;
    }

    @Override
    public Object getItem(int position) {
        return urls[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.surfaceview, parent, false);
        }
        JzvdStd jzvdStd = (JzvdStd) convertView.findViewById(R.id.videoplayer);
        jzvdStd.setUp(urls[position], titles[position]);
        jzvdStd.positionInList = position;
        Glide.with(context).load(thumbs[position]).into(jzvdStd.thumbImageView);
        return convertView;
    }
}
