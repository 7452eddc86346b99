/*
 * Shows one or two songs as cover cards, each with watched and praise counts, name and singer. The
 * constructor stores songCount and position, looks up the views, then binds; the second card is
 * filled only when songCount is 2. Each card loads its cover through its own ImageFetcher. Its
 * cover and play button get click listeners that broadcast the song's paths. The firstLoaded and
 * secondLoaded flags record which fetchers exist, so onFinishInflate touches only the ones that
 * were created.
 */
package com.tornevel.eagle.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.model.NewMusciListItem2Bean;

public class NewsItemView extends LinearLayout {
    LinearLayout secondRow;
    RelativeLayout cover1Layout;
    RelativeLayout cover2Layout;
    ImageView coverView1;
    ImageView coverView2;
    ImageView playButton1;
    ImageView playButton2;
    TextView watchedView1;
    TextView watchedView2;
    TextView praiseView1;
    TextView praiseView2;
    TextView nameView1;
    TextView nameView2;
    TextView singerView1;
    TextView singerView2;
    NewMusciListItem2Bean firstSong;
    NewMusciListItem2Bean secondSong;
    com.example.android.bitmapfun.util.ImageFetcher imageWorker1;
    com.example.android.bitmapfun.util.ImageFetcher imageWorker2;
    /**
     * Number of songs to show. Only the value 2 enables the second card; any other value leaves it
     * unbound.
     */
    int songCount = 0;
    int position;
    private final String placeholder = "";
    boolean firstLoaded = false;
    boolean secondLoaded = false;

    /**
     * secondSong is read only when songCount is 2.
     */
    public NewsItemView(Context context, NewMusciListItem2Bean firstSong, NewMusciListItem2Bean secondSong, int position, int songCount) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.newgepage_info_news_item, this);
        this.songCount = songCount;
        this.position = position;
        findViews();
        bindSongs(firstSong, secondSong);
    }

    public void findViews() {
        this.secondRow = (LinearLayout) this.findViewById(R.id.linear);
        this.cover1Layout = (RelativeLayout) this.findViewById(R.id.imageView1);
        this.cover2Layout = (RelativeLayout) this.findViewById(R.id.imageView12);
        this.coverView1 = (ImageView) this.findViewById(R.id.imageViewqqq);
        this.coverView2 = (ImageView) this.findViewById(R.id.imageViewwww);
        this.playButton1 = (ImageView) this.findViewById(R.id.imageView3);
        this.playButton2 = (ImageView) this.findViewById(R.id.imageView32);
        this.watchedView1 = (TextView) this.findViewById(R.id.textView1);
        this.praiseView1 = (TextView) this.findViewById(R.id.textView2);
        this.watchedView2 = (TextView) this.findViewById(R.id.textView12);
        this.praiseView2 = (TextView) this.findViewById(R.id.textView22);
        this.nameView1 = (TextView) this.findViewById(R.id.gename1);
        this.nameView2 = (TextView) this.findViewById(R.id.gename2);
        this.singerView1 = (TextView) this.findViewById(R.id.renname1);
        this.singerView2 = (TextView) this.findViewById(R.id.renname2);
    }

    public void bindSongs(NewMusciListItem2Bean firstSong, NewMusciListItem2Bean secondSong) {
        this.firstSong = firstSong;
        this.secondSong = secondSong;

        firstLoaded = true;
        // setExitTasksEarly(false) lets the fetcher run its load tasks; onFinishInflate sets it to
        // true again for any fetcher that was created.
        imageWorker1 = new com.example.android.bitmapfun.util.ImageFetcher(getContext(), cover1Layout.getMeasuredWidth(), cover1Layout.getMeasuredHeight());
        imageWorker1.setExitTasksEarly(false);
        imageWorker1.loadImage(this.firstSong.pic, coverView1);
        Log.e("Level.pic", this.firstSong.pic);
        watchedView1.setText(this.firstSong.watchedTimes);
        praiseView1.setText(this.firstSong.praiseTimes);
        nameView1.setText(this.firstSong.songName);
        singerView1.setText(this.firstSong.singerName);
        // A cover tap sends picintent through NewsFirstPicClickListener. A play button tap goes to
        // NewsSingerClickListener, which logs singerId rather than the song id.
        coverView1.setOnClickListener(new NewsFirstPicClickListener(this));
        this.playButton1.setOnClickListener(new NewsSingerClickListener(this));

        // Any songCount other than 2 leaves the second row at its layout-defined visibility and
        // its views untouched.
        if (songCount == 2) {
            secondRow.setVisibility(VISIBLE);
            secondLoaded = true;
            imageWorker2 = new com.example.android.bitmapfun.util.ImageFetcher(getContext(), cover2Layout.getMeasuredWidth(), cover2Layout.getMeasuredHeight());
            imageWorker2.setExitTasksEarly(false);
            imageWorker2.loadImage(this.secondSong.pic, coverView2);

            watchedView2.setText(this.secondSong.watchedTimes);
            praiseView2.setText(this.secondSong.praiseTimes);

            nameView2.setText(this.secondSong.songName);
            singerView2.setText(this.secondSong.singerName);

            // The second card's listeners read secondSong from this view at click time, so
            // rebinding through bindSongs changes what they send.
            playButton2.setOnClickListener(new NewsSecondPlayClickListener(this));
            coverView2.setOnClickListener(new NewsSecondPicClickListener(this));

        }
    }

    /**
     * The flags prevent a call to setExitTasksEarly on a fetcher that was never created.
     */
    @Override
    protected void onFinishInflate() {
        if (firstLoaded) {
            imageWorker1.setExitTasksEarly(true);
        }
        if (secondLoaded) {
            imageWorker2.setExitTasksEarly(true);
        }
        super.onFinishInflate();
    }
}
