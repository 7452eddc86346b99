/*
 * Receives song broadcasts for SelfInfoActivity1 and turns each into activity state changes and
 * song loads. The action string is kept in pendingUrl for SelfInfoHandler to read later; 个人广播下载
 * marks the activity paused so the fetched song is downloaded, 个人广播音乐2 pauses MainActivity's
 * player and loads the song for playback, and 次一级音乐 carries a leixing code that seeks, plays,
 * pauses or picks another song from the static selfList.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

	class SongBroadcastReceiver extends BroadcastReceiver {

		final SelfInfoActivity1 activity;

		SongBroadcastReceiver(SelfInfoActivity1 selfInfoActivity1) {
			activity = selfInfoActivity1;
			
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			
			String action = intent.getAction();
			
			// pendingUrl is set before branching, so it holds the latest action even when no
			// branch matches.
			activity.pendingUrl = action.toString();
		if (action.equals("个人广播下载")) {
			activity.kidName = intent.getStringExtra("songid");
			// paused true makes SongDetailCallback2 send message 4, a download, once the song
			// details arrive.
			activity.paused = true;
			activity. loadSongDetail( activity.kidName);
		}
			if (action.equals("个人广播音乐2")) {
				// paused false routes the fetched details to message 5, playback.
				activity.paused = false;
				activity.kidName = intent.getStringExtra("songid");
				 SelfInfoActivity1.lastSongPath = intent.getStringExtra("songname");
				
				activity.sourceText = activity.kidName ;
				
				// MainActivity's player is paused first, so the two players do not sound at once.
				if (MainActivity.player != null && MainActivity.player. mediaPlayer != null) {
			            if (MainActivity.player. mediaPlayer.isPlaying()) {				            	
			            	MainActivity.player. mediaPlayer.pause();
			            }
			        }
				
				activity. loadSongDetail( activity.kidName);
			}
			if (action.equals("次一级音乐")) {
				activity.paused = false;
				 // A missing leixing defaults to 0, a seek, and a missing progress then seeks to
				 // 0.
				 int leixing = intent.getIntExtra("leixing", 0);

			        switch (leixing) {
			            case 0:
			                int progress = intent.getIntExtra("progress", 0);
			                SelfInfoActivity1.player.seekTo(progress);
			                break;
			            case 1:
			            	// Play is skipped while the shared player is already sounding, so a
			            	// repeated play broadcast does not restart the song.
			            	if (SelfInfoActivity1.player.mediaPlayer!= null) {
					            if (SelfInfoActivity1.player.mediaPlayer.isPlaying()) {
					            	break;
					            }
					        }
			            	
			            	SelfInfoActivity1.player.play(activity.imageUrl);
			                
			                break;
			            case 2:
			            	if (SelfInfoActivity1.player.mediaPlayer!= null) {
					            if (SelfInfoActivity1.player.mediaPlayer.isPlaying())
					            SelfInfoActivity1.player.pause();
					        }
					
			                break;
			            case 3:
			            	// Cases 3 and 5 step forward from the song whose songId equals
			            	// kidName, wrapping from last to first: in a 4-song list, index 3
			            	// moves to index 0 and index 1 to index 2.
			            	for(int i=0;i< SelfInfoActivity1. selfList.size();i++){
			            		
			            		if( SelfInfoActivity1. selfList.get(i). songId.equals(activity.kidName.toString())){
			            			
			            			if(i== SelfInfoActivity1. selfList.size()-1){
			            				 SelfInfoActivity1.lastSongPath =  SelfInfoActivity1. selfList.get(0).songName;
			            				 activity.sourceText =  SelfInfoActivity1. selfList.get(0).songId;
			            			}else{
			            				 SelfInfoActivity1.lastSongPath =  SelfInfoActivity1. selfList.get(i+1).songName;
			            				activity.sourceText =  SelfInfoActivity1. selfList.get(i+1).songId;
			            			}
			            		}
			            		
			            	}
			            	
			            	 break;
			           
			            case 4:
			            	for(int i=0;i< SelfInfoActivity1. selfList.size();i++){
			            		
			            		if( SelfInfoActivity1. selfList.get(i). songId.equals(activity.kidName.toString())){
			            			
			            			// Case 4 steps back, wrapping from first to last: index 0 in a
			            			// 4-song list goes to index 3.
			            			if(i==0){
			            				activity.sourceText =  SelfInfoActivity1. selfList.get(SelfInfoActivity1. selfList.size()-1).songId;
			            				 SelfInfoActivity1.lastSongPath =  SelfInfoActivity1. selfList.get(SelfInfoActivity1. selfList.size()-1).songName;
			            			}else{
			            				 activity.sourceText  =  SelfInfoActivity1. selfList.get(i-1).songId;
			            				 SelfInfoActivity1.lastSongPath =  SelfInfoActivity1. selfList.get(i-1).songName;
			            			}
			            		}
			            		
			            	}
			            	
			                break;
			            case 5:
			            	for(int i=0;i< SelfInfoActivity1. selfList.size();i++){
			            		
			            		if( SelfInfoActivity1. selfList.get(i). songId.equals(activity.kidName.toString())){
			            			
			            			if(i== SelfInfoActivity1. selfList.size()-1){
			            				activity.sourceText =  SelfInfoActivity1. selfList.get(0).songId;
			            				 SelfInfoActivity1.lastSongPath =  SelfInfoActivity1. selfList.get(0).songName;
			            			}else{
			            				activity.sourceText =  SelfInfoActivity1. selfList.get(i+1 ).songId;
			            				 SelfInfoActivity1.lastSongPath =  SelfInfoActivity1. selfList.get(i+1 ).songName;
			            			}
			            		}
			            		
			            	}
			            	
			                break;
			            case 6:
			            	for(int i=0;i< SelfInfoActivity1. selfList.size();i++){
			            		
			            		if( SelfInfoActivity1. selfList.get(i). songId.equals(activity.kidName.toString())){
			            			
			            			// Case 6 reselects the current song, so the load below repeats
			            			// it.
			            			activity.sourceText =  SelfInfoActivity1. selfList.get(i).songId;
			            			 SelfInfoActivity1.lastSongPath =  SelfInfoActivity1. selfList.get(i).songName;
			            		}
			            		
			            	}
			            	
			                break;
			            case 7:
			            	for(int i=0;i< SelfInfoActivity1. selfList.size();i++){
			            		
			            		if( SelfInfoActivity1. selfList.get(i). songId.equals(activity.kidName.toString())){
			            			
									// Math.random() is below 1, so random runs from 0 to size-1:
									// with 5 songs it is 0..4. A single-song list gives 0.
									int random =  (int) (Math.random()*SelfInfoActivity1.selfList.size());
								
                              	 // The pick can land on the current song again.
                              	 SelfInfoActivity1.lastSongPath = SelfInfoActivity1.selfList.get(random).songName;
								activity.sourceText = SelfInfoActivity1.selfList.get(random).songId;
			            		}
			            		
			            	}
			            	
			                break;
			            default: {
			                break;
			            }
						}

					// seek, play and pause work on the current song; every other value moves to another song
					if (leixing != 0 && leixing != 1 && leixing != 2) {
						// If no songId matched kidName, sourceText keeps its previous value and
						// that song is loaded again.
						activity. loadSongDetail(activity.sourceText );
					}
			}
			
	}
}
