/*
 * Plays one track through a single MediaPlayer and keeps a one-second update loop around it. The
 * constructor first releases MainActivity.player if it is playing, then creates the player on the
 * music stream. play, playFile and playUrl set ready and call updateProgress, which reposts a
 * ReloadRunnable through updateHandler every 1000 ms until playback has begun and then stopped. On
 * the first tick with a positive position the loading dialog is dismissed, and non-local playback
 * can open NewMusicRuninglinshi. Local playback sends one broadcast.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.animation.LinearInterpolator;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Timer;
import java.util.TimerTask;

public class LocalMusicPlayer implements MediaPlayer.OnBufferingUpdateListener , MediaPlayer.OnCompletionListener , 
MediaPlayer.OnPreparedListener{ 
	public MediaPlayer mediaPlayer;     //媒体播放器 
	/**
	 * When isLocal is false, updateProgress opens NewMusicRuninglinshi with the duration and
	 * position at the moment it dismisses the dialog.
	 */
	boolean showDialogOnStart=false;
	boolean isLocal=false;
	/**
	 * One-shot flag armed by the constructor for local playback and cleared by the first playing
	 * tick that sends the broadcast.
	 */
	boolean broadcastOnStart=false;
	TimerTask progressTask = new  PlaybackTimerTask(this);
	Timer timer = new Timer();
	Handler progressHandler = new  ProgressUpdateHandler(this); 
	ProgressDialog dialog;
	Context context;
	SeekBar seekBar;
	TextView timeView;
	LinearInterpolator interpolator=new LinearInterpolator();
    float duration;
    /**
     * Schedules SeekBarSyncTask on a fresh Timer to run at once and then every 1000 ms. The task
     * gets that local Timer and bar, not the timer field.
     */
    void bindProgress( SeekBar b , TextView timeV ) {
        seekBar = b;timeView=timeV;
        Timer timer = new Timer();
        timer.schedule(new SeekBarSyncTask(this,timer,b), 0, 1000);
    }
    /**
     * SimpleDateFormat reads millis as a Date in the default time zone, so mm is minute-of-hour.
     * In a zone with a whole-hour offset, 83,000 gives 01:23, but 3,723,000 (62:03) wraps to
     * 02:03.
     */
    static String formatTime(int millis) {
    	      SimpleDateFormat dateFormat = new SimpleDateFormat( "mm:ss" );
    	     
    	      return dateFormat.format(millis);
    	}
  	String currentPath="";
  	/**
  	 * Starts the prepared player. A non-empty url re-arms ready and re-enters the loop, an empty
  	 * one only starts audio, and null throws.
  	 */
  	public void play( String url ) {
  	  	mediaPlayer.start();
  	  	if(!url.equals("")){		    		 
				 ready=true;
				 updateProgress();
				}   
	}  
	/**
	 * Opens the trimmed path, sets it as the source by file descriptor and prepares synchronously.
	 * Any caught exception is printed and the loop is not entered.
	 */
	public void playFile(String path ) {
		this.pendingSeek=true;
        try {
        	mediaPlayer.reset();
        	FileInputStream is=new FileInputStream(path.trim());
    		Log.e("url", path.toString());
    		mediaPlayer.setDataSource(is.getFD());
            mediaPlayer.prepare(); 
			 ready=true;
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
  	/**
  	 * True while waiting for playback to begin; the loop keeps rescheduling while this is true or
  	 * the player is playing.
  	 */
  	boolean ready=true;
  	boolean pendingSeek=false;
  	/**
  	 * Same steps as playFile but from a URL string, pausing current playback first; prepare blocks
  	 * until the source is ready.
  	 */
  	public  void playUrl( String url ) {
  		this.currentPath=url;
  		pendingSeek=true;
        try {
        	if(mediaPlayer.isPlaying()){
          	mediaPlayer.pause();
          	}
        	mediaPlayer.reset();
			 mediaPlayer.setDataSource(url);
            mediaPlayer.prepare(); 
            ready=true;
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
    private final Handler updateHandler=new PassThroughHandler(this);
    public void updateProgress() {
    	// Once release has nulled the player nothing is posted, so releasing ends the loop.
    	if(mediaPlayer!=null)
    	{
   	if( ready && mediaPlayer.isPlaying()){
    	ready=false;
	  	}     	
	    		if(mediaPlayer.isPlaying())
	    		{    		
		    		Log.e("qweqweqw", "eqweqweqw");
		    		int position = mediaPlayer.getCurrentPosition();
		    		duration =mediaPlayer.getDuration();//获得文件的加载长度    	
		    		if(dialog!=null)
		    		{
		    			if(dialog.isShowing()){
			    			// The dialog stays up through buffering and closes only after the
			    			// position has advanced past 0.
			    			if(position>0){
			    			dialog.cancel();
			    			if(showDialogOnStart&&!this.isLocal)
			    			{
				         		Intent  mIntent =  new Intent();
				        		mIntent.putExtra("promax",  mediaPlayer.getDuration());  
				        		mIntent.putExtra("procont",  mediaPlayer.getCurrentPosition());  
				        		mIntent.setClass(context, NewMusicRuninglinshi.class);
				        		context.startActivity(mIntent);   
			    			}		    		
			    			}
		    			}
		    		} 	    			
					if(broadcastOnStart){
						broadcastOnStart=false;
						Intent it=new Intent("次一级页面");
						it.putExtra("runbar", "1");		
						context.sendBroadcast(it);
					}
	    		}
					// Trace: playUrl sets ready true, and the first tick sees playing and clears
					// it. Ticks repost while playing, and the first tick after a pause or the end
					// finds both false and stops.
					if(!ready && !mediaPlayer.isPlaying()){			    
			    	Log.e("qweqweqasdasdasdw", "eqwasdasdasdasdeqweqw");
					}else
					{				
						ReloadRunnable r=new ReloadRunnable(this);
						updateHandler.postDelayed(r, 1000);   
					}		    
    	}
    }

    public  void pause() {
        mediaPlayer.pause(); 
    }
    public void release() { 
    	if(mediaPlayer!=null){
        	mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;    	    		
    	}

    } 
    /**
     * Only a playing MainActivity.player is released; a paused one is left alone.
     */
    public LocalMusicPlayer( Context context ,  ProgressDialog dialog , boolean showSpecialDialog,boolean isLocal) {

  	  if(MainActivity.player!=null && MainActivity.player.mediaPlayer!=null && MainActivity.player.mediaPlayer.isPlaying()){
      		MainActivity.player.release();      //如果后台播放正在工作，关闭之
      	}
  	  try {
  		 this.isLocal=isLocal;
  		  this.showDialogOnStart=showSpecialDialog;
  		  this.context=context;
  		  this.dialog=dialog;
  		if(isLocal){
  			broadcastOnStart=true;
  		}
  		  mediaPlayer = new MediaPlayer();   //创建媒体播放器 
  	mediaPlayer.setAudioStreamType( AudioManager.STREAM_MUSIC );  
         mediaPlayer.setOnBufferingUpdateListener(this); 
         mediaPlayer.setOnPreparedListener( this );  
  	}
      catch( Exception e ){
          e.printStackTrace();
      } 
    }

    /**
     * progress is a percentage, so 25 on a 240,000 ms track seeks to 60,000. At 100 the int
     * product overflows for tracks over 21,474,836 ms. Playback restarts and the loop is
     * re-entered.
     */
    public void seekTo( int progress ) { 
           if (mediaPlayer.isPlaying()){
  	   mediaPlayer.pause();
     }      
	try {
		mediaPlayer.seekTo(mediaPlayer.getDuration()*progress/100);
		mediaPlayer.start();
		updateProgress();		
	} catch (IllegalArgumentException e) {
		e.printStackTrace();		
	} catch (SecurityException e) {
		e.printStackTrace();		
	} catch (IllegalStateException e) {
		e.printStackTrace();		
	} catch (Exception e) {
		e.printStackTrace();		
	}
    }
    
    @Override
    public void onPrepared( MediaPlayer mp ) {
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
