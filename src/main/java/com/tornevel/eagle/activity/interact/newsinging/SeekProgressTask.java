/*
 * Timer task made by MusicPlayer.bindProgress. Each second it sends message 0 to progressHandler
 * while playing with the bar released, and it cancels its own Timer once the player is null.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.widget.SeekBar;

import java.util.Timer;
import java.util.TimerTask;

class SeekProgressTask extends TimerTask {
	final MusicPlayer player;
	private final Timer t; private final SeekBar s;
	SeekProgressTask(MusicPlayer player,Timer t,SeekBar s){super();this.player=player;this.t=t;this.s=s;}

          public void run() {             
              if( player.mediaPlayer == null ){
                  // Cancelling t stops every task on that Timer; bindProgress gives each call its
                  // own Timer, so other schedules are unaffected.
                  t.cancel();
              } else if ( player.mediaPlayer.isPlaying() && !s.isPressed() ) {
                  player.progressHandler.sendEmptyMessage(0);
              }
          }
      }
