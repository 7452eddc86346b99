/*
 * Shows one song row with cover, name, singer, and either a download button or a selection
 * checkbox. bindItem loads the cover through ImageFetcher and picks the download icon from
 * bendibofang. In selectable mode it hides the button, shows the checkbox, and writes an initial
 * shifou marker into MainActivity.songList at this row's position. CheckedChangeListener rewrites
 * that marker on each toggle with the same four-way rule.
 */
package com.tornevel.eagle.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.interact.newsinging.MainActivity;
import com.tornevel.eagle.model.NewMusciListItem2Bean;

public class SongItemView extends LinearLayout {
    TextView titleView;
    TextView singerView;
    ImageView downloadButton;
    ImageView coverView;
    CheckBox checkBox;
    /**
     * Index into MainActivity.songList. Both bindItem and CheckedChangeListener write shifou at
     * this index, so it must match the list.
     */
    int position = 0;
    Context context;
    boolean selectable;
    boolean checked;
    private final String coverUriTemplate = "";
    com.example.android.bitmapfun.util.ImageFetcher imageWorker;
    /**
     * Set once the fetcher exists, so onFinishInflate touches only a fetcher that was created.
     */
    boolean loaded = false;
    boolean pending = false;
    NewMusciListItem2Bean item;

    public SongItemView(Context context, NewMusciListItem2Bean item, boolean selectable, boolean checked, int position) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.newgepage_lianxian_item, this);
        this.position = position;
        this.item = item;
        this.context = context;
        this.selectable = selectable;
        this.checked = checked;
        findViews();
        bindItem();
    }

    public void findViews() {
        this.titleView = (TextView) this.findViewById(R.id.textView1);
        this.singerView = (TextView) this.findViewById(R.id.textView2);
        this.downloadButton = (ImageView) this.findViewById(R.id.imageView4);
        this.coverView = (ImageView) this.findViewById(R.id.imageView1);
        this.checkBox = (CheckBox) this.findViewById(R.id.checkBox1);
    }

    public void bindItem() {
        this.loaded = true;
        imageWorker = new com.example.android.bitmapfun.util.ImageFetcher(getContext(), coverView.getMeasuredWidth(), coverView.getMeasuredHeight());
        imageWorker.setExitTasksEarly(false);
        imageWorker.loadImage(item.pic, coverView);
        Log.e("Level.pic", item.pic);

        singerView.setText(item.singerName);
        titleView.setText(item.songName);

        if (item.bendibofang.equals("")) {
            downloadButton.setImageResource(R.drawable.newmusiccidownload);
        }
        // The listener is set even in selectable mode, where the button is then hidden.
        downloadButton.setOnClickListener(new DownloadClickListener(this));
        if (this.selectable) {
            downloadButton.setVisibility(View.GONE);
            checkBox.setVisibility(View.VISIBLE);
            // The listener is attached before setChecked, so setting a different initial state
            // fires it. The explicit shifou writes below then set the same marker again.
            checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this));
            if (this.checked) {
                checkBox.setChecked(true);
                if (item.bendibofang.equals("")) {
                    (MainActivity.songList.get(position)).shifou = "lists21";
                } else {
                    (MainActivity.songList.get(position)).shifou = "lists1";
                }
            } else {
                checkBox.setChecked(false);
                if (item.bendibofang.equals("")) {
                    (MainActivity.songList.get(position)).shifou = "lists20";
                } else {
                    (MainActivity.songList.get(position)).shifou = "lists0";
                }
            }
        }

    }

    @Override
    protected void onFinishInflate() {
        if (loaded) {
            imageWorker.setExitTasksEarly(true);
        }
        super.onFinishInflate();
    }
}
