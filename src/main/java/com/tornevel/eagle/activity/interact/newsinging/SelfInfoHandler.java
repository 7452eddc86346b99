/*
 * Message handler that SelfInfoActivity1 and its callbacks drive by number, reading and writing
 * the activity's fields directly. Message 0 fills the detail page from selfItem, 1 and 2 play one
 * of two bundled sounds, 3 rebuilds the song list, 4 starts a download and 5 plays currentSong, so
 * those fields must be set before the message is sent.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.adapter.SelfSongAdapter;
import com.tornevel.eagle.model.NewMusciSelf4Bean;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

	@SuppressLint("HandlerLeak")
	class SelfInfoHandler extends Handler {

			final SelfInfoActivity1 activity;

			SelfInfoHandler(SelfInfoActivity1 selfInfoActivity1) {
				activity=selfInfoActivity1;
			}

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0: {
					// Without selfItem there is nothing to show, so the page closes.
					if (activity.selfItem == null) {
						activity.finish();
						break;
					}
					// An empty chineseName counts as no new data: only a toast appears and the
					// page keeps its old content.
					if("".equals(activity.selfItem .chineseName))
					{
						Toast.makeText(activity, "没有新的数据",Toast.LENGTH_LONG).show();
						
					}else{
					activity. dataList.clear();
					
					// birthDate is parsed as epoch milliseconds and formatted as yyyy-MM-dd for
					// yearsSince; a non-numeric value throws NumberFormatException.
					Date date = new Date(Long.parseLong(activity.selfItem.birthDate));
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					String realDate = sdf.format(date);
					String age = activity.yearsSince(realDate);
					
					// labelValues is positional: entry i pairs with labels[i] in dataList and with
					// the i-th name and zhi view ids below, so labels may hold at most ten
					// entries.
					String[] labelValues = {
							activity.selfItem.chineseName, activity.selfItem.forignName, activity.selfItem.country, age + "岁",
							activity.selfItem.constellation, activity.selfItem.height + "cm(成长中)", activity.selfItem.weight + "kg(成长中)", activity.selfItem.blood,
							activity.selfItem.birthPlace, activity.selfItem.desc };
					
					
					activity.cacheEnabled =true;
					// The fetcher is sized from kidImage's measured size, which is 0 by 0 before
					// the view has been measured.
					activity.imageWorker = new com.example.android.bitmapfun.util.ImageFetcher(activity, activity.kidImage.getMeasuredWidth(), activity.kidImage.getMeasuredHeight());
					
					activity.imageWorker.setExitTasksEarly(false);
					
					// Only the first songpics entry is shown; an empty list throws
					// IndexOutOfBoundsException.
					activity.imageWorker.loadImage(activity.selfItem.songpics.get(0), activity.kidImage);
					// praiseNum must be an integer string, or parseInt throws before any label is
					// filled.
					activity.infoView.setText(SelfInfoActivity1.formatNumber(Integer.parseInt( activity.selfItem.praiseNum)));
					Map<String, Object> item = null;
					for (int i = 0; i < activity.labels.length; i++) {
						item = new HashMap<String, Object>();
						item.put("name", activity.labels[i]);
						item.put("zhi", labelValues[i]);
						activity.dataList.add(item);

					}
					int[] ids1 = { R.id.name, R.id.name1, R.id.name2, R.id.name3, R.id.name4, R.id.name5, R.id.name6, R.id.name7, R.id.name8, R.id.name9 };
					int[] ids2 = { R.id.zhi, R.id.zhi1, R.id.zhi2, R.id.zhi3, R.id.zhi4, R.id.zhi5, R.id.zhi6, R.id.zhi7, R.id.zhi8, R.id.zhi9 };

					for (int i = 0; i < activity.labels.length; i++) {

						TextView textView1 = (TextView) activity. findViewById(ids1[i]);
						TextView textView2 = (TextView) activity. findViewById(ids2[i]);

						textView1.setText(activity.labels[i]);
						textView2.setText(labelValues[i]);

					}
					
					}
					break;
				}
				case 1: {
					// A sound already playing is left alone rather than restarted.
					if ((activity. mediaPlayer != null) && activity.mediaPlayer.isPlaying()) {
		            	break;
		            }
					
					// MediaPlayer.create returns a prepared player or null; stopping it first
					// makes the prepare call below legal before start.
					activity. mediaPlayer = MediaPlayer.create(activity,
							R.raw.you);
					if (null != activity. mediaPlayer) {
						activity. mediaPlayer.stop();
					}

					try {
						// 让MediaPlayer 进入prepare 的状态
						activity. mediaPlayer.prepare();
						activity. mediaPlayer.start();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					break;
				}
				case 2: {
					
					if ((activity. mediaPlayer != null) && activity.mediaPlayer.isPlaying()) {
		            	break;
		            }
					
					activity. mediaPlayer = MediaPlayer. create(activity,
							R.raw.meiyou);
					if (null != activity. mediaPlayer) {
						activity. mediaPlayer.stop();
					}

					try {
						// 让MediaPlayer 进入prepare 的状态
						activity. mediaPlayer.prepare();
						activity. mediaPlayer.start();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}

				
					break;
				}
				case 3: {
					// With both lists empty only a toast appears and the list view keeps its old
					// adapter.
					if ( SelfInfoActivity1.selfList.size() == 0 && activity.selfItems.size() == 0) {
						Toast.makeText(activity, "没有新的数据",Toast.LENGTH_LONG).show();
						
					} else {
					// Entries from the static selfList come first, then those from selfItems, each
					// copied field by field into a new NewMusciSelf4Bean.
					activity.songList.clear();
					
					for (int i = 0; i < SelfInfoActivity1. selfList.size(); i++) {
						NewMusciSelf4Bean item = new NewMusciSelf4Bean();
						item.vodId = SelfInfoActivity1. selfList.get(i).vodId;
						item.videoName = SelfInfoActivity1. selfList.get(i).videoName;
						item. videoPath = SelfInfoActivity1. selfList.get(i).videoPath;
						item.songId = SelfInfoActivity1. selfList.get(i).songId;
						item.songName = SelfInfoActivity1.selfList.get(i).songName;
						item.musicPath = SelfInfoActivity1. selfList.get(i).musicPath;
					
						activity.songList.add(item);
					}
					for (int i = 0; i < activity.selfItems.size(); i++) {
						NewMusciSelf4Bean item = new NewMusciSelf4Bean();
						
						item.vodId = activity. selfItems.get(i).vodId;
						item.videoName = activity. selfItems.get(i).videoName;
						item.videoPath = activity. selfItems.get(i).videoPath;
						item.songId = activity. selfItems.get(i).songId;
						item.songName = activity. selfItems.get(i).songName;
						item.musicPath = activity. selfItems.get(i).musicPath;
					
						activity.songList.add(item);
					}
					
					activity. adapter= new SelfSongAdapter(activity, activity. songList);
				
					
					SelfInfoActivity1.songListView.setAdapter(activity. adapter);
					
					activity. adapter.notifyDataSetChanged();

					}
					break;
				}
				case 4: {
					// Sent by SongDetailCallback2 when activity.paused is true; the download is
					// started before updateDownloadTimes is called with kidName.
					activity.startDownload();
					activity.updateDownloadTimes(activity.kidName);
					
					break;
				}
				
				case 5: {
				
       		// currentSong comes from SongDetailCallback2; songPath and playPath go to playSong as
       		// its first and second arguments.
       		final     String urlPath2 = SelfInfoActivity1. currentSong.playPath;
				final	String   url =  SelfInfoActivity1. currentSong.songPath;
	
			SelfInfoActivity1. loaded=true;
			activity.       playerReset = true;
		
			// Looping is on only when the last action stored in pendingUrl by
			// SongBroadcastReceiver was 次一级音乐.
			if(activity.pendingUrl.equals("次一级音乐")){
				activity.     loop=true;
			}else{
				activity.     loop=false;
			}
			
			
			activity.     playlistMode=false;
				
				activity.sourceText= activity. 	kidName;
				
				Log.e("playPath+11111+songPath", url+"11111"+urlPath2);
				
			activity.playSong(url, urlPath2);
					break;
				}
				
				}
			}
		}
