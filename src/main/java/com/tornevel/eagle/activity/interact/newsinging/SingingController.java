/*
 * Plays one URL at a time on a single MediaPlayer and tracks a start-then-stop cycle through
 * ready. The constructor builds the player, registers this object as its buffering and prepared
 * listener, and schedules progressTask on a timer. playUrl resets and synchronously prepares the
 * player, then starts a chain of updateProgress polls posted one second apart through
 * updateHandler. The chain ends, and the cover image is reset, once playback has been seen running
 * and then not running.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * A simpler player for one background URL. It polls once a second while playing and hides the
 * cover when playback stops.
 */
public class SingingController implements MediaPlayer.OnBufferingUpdateListener , MediaPlayer.OnCompletionListener , 
MediaPlayer.OnPreparedListener{ 
	public MediaPlayer mediaPlayer;     //媒体播放器 
	private Timer timer = new Timer();
	TimerTask progressTask = new IdleTimerTask(this);
	Handler progressHandler = new PositionHandler(this); 
	Context context;
	ImageView cover;
    float duration;
  	/**
  	 * True right after a new source. It keeps polling alive until playback is first seen running.
  	 */
  	boolean ready=true;
    public  void playUrl( String url ) {
        try {
        	if(mediaPlayer.isPlaying()){
          	mediaPlayer.pause();
          	}
        	// reset returns the player to the idle state that setDataSource requires, so the same
        	// player can take a new URL.
        	mediaPlayer.reset();
	    	mediaPlayer.setDataSource(url);
            // prepare() blocks until the stream is ready or fails. Unlike MusicPlayer, mediaPlayer
            // is not null-checked here or in updateProgress.
            mediaPlayer.prepare(); 
            // ready goes back to true so the new source needs its own start-then-stop cycle before
            // the cover is reset.
            ready=true;
    		// Polling starts only after prepare succeeds; any of the caught failures below is
    		// printed and leaves the cover as it was.
    		updateProgress();
		} catch (IllegalArgumentException e) {			
			e.printStackTrace();
		} catch (SecurityException e) {			
			e.printStackTrace();
		} catch (IllegalStateException e) {			
			e.printStackTrace();
		} catch (IOException e) {			
			e.printStackTrace();
		}
    }
    private final Handler updateHandler=new IdleHandler(this);
    public void updateProgress() {
    	// The first poll that finds the player running clears ready; until then polls keep posting
    	// even while nothing plays.
    	if( ready && mediaPlayer.isPlaying()){
    		ready=false;
 
	  	}
    		int position = mediaPlayer.getCurrentPosition();
    		// The duration is refreshed into the field on every poll.
    		duration =mediaPlayer.getDuration();//获得文件的加载长度    	
				// Once playback has started and then stopped, the cover is re-enabled, its
				// animation is cleared, and it is made fully transparent (alpha 0 of 255).
				if( !ready && !mediaPlayer.isPlaying()){
					cover.setEnabled(true);
					cover.clearAnimation();
					cover.setAlpha(0);
				}else
				{
					// Polling continues in one-second steps while the player plays or has not yet
					// been seen playing.
					PlayerUpdateRunnable r=new PlayerUpdateRunnable(this);
					updateHandler.postDelayed(r, 1000);
				}

    }
    /**
     * Once playback has been seen running, a pause also ends the poll chain at its next tick and
     * resets the cover.
     */
    public  void pause() {
        mediaPlayer.pause(); 
    }
    public void stop() {
        mediaPlayer.stop();
    }
    public SingingController( RoundProgressBar cover , Context context , ImageView imageView) {
  	  try {
  		  this.context=context;
  		  this.cover=imageView;
        	// If setting up the player throws, the error is printed and the timer is still
        	// scheduled below.
        	mediaPlayer = new MediaPlayer();   //创建媒体播放器 
        	mediaPlayer.setAudioStreamType( AudioManager.STREAM_MUSIC );  
            mediaPlayer.setOnBufferingUpdateListener(this); 
            mediaPlayer.setOnPreparedListener( this );  
  	   }
      catch( Exception e ){
          e.printStackTrace();
      } 
        // progressTask runs at once and then every 1000 ms on the Timer's own background thread,
        // apart from the handler chain.
        timer.schedule( progressTask, 0, 1000 );            //每秒更新一次  
    }
    
    @Override
    public void onPrepared( MediaPlayer mp ) {
        // Whatever player reports itself prepared is started immediately.
        mp.start(); 
        Log.e( "mediaPlayer", "onPrepared" );
    } 
    @Override
    public void onCompletion( MediaPlayer mp ) { 
     
        Log.e( "mediaPlayer", "onCompletion" );
    }
    @Override
    public void onBufferingUpdate( MediaPlayer mp, int percent ) { 
    }
}
