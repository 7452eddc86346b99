/*
 * Plays one track through a MediaPlayer while a cover view spins, using a one-second loop in
 * updateProgress. showCover, playFile and playUrl set needsAnimation and enter the loop, which
 * reposts an UpdateRunnable through updateHandler every 1000 ms until playback has begun and then
 * stopped. Playing ticks dismiss the loading dialog once the position is positive, may open
 * NewMusicRuning, and send one pending broadcast. The final tick stops the rotation and swaps the
 * cover image, and release resets the visuals, stops the image fetcher and frees the player.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tornevel.eagle.R;

import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Timer;
import java.util.TimerTask;

public class MusicPlayer implements MediaPlayer.OnBufferingUpdateListener , MediaPlayer.OnCompletionListener , 
MediaPlayer.OnPreparedListener{ 
	public MediaPlayer mediaPlayer;     //媒体播放器 
	/**
	 * When launchGuard is false, updateProgress opens NewMusicRuning with the duration and
	 * position at the moment it dismisses the dialog.
	 */
	boolean launchOnReady=false;
	/**
	 * Suppresses that launch; a true value passed to the second constructor also arms
	 * broadcastPending.
	 */
	boolean launchGuard=false;
	/**
	 * Cleared by the first playing tick that sends the runbar broadcast, so the broadcast goes out
	 * once.
	 */
	boolean broadcastPending=false;
	TimerTask progressTask = new  ProgressTimerTask(this);
	Timer timer = new Timer();
	Handler progressHandler = new  PlayerProgressHandler(this); 
	ProgressDialog dialog;
	Context context;
	/**
	 * Holds the constructor's ImageView argument; fetched art and state drawables are set here.
	 */
	ImageView cover;
	LinearLayout rotatingView;
	SeekBar seekBar;
	TextView timeView;
	/**
	 * release calls setExitTasksEarly on loader only when this flag is set.
	 */
	boolean hasLoader=false;
	com.example.android.bitmapfun.util.ImageFetcher loader;
	LinearInterpolator interpolator=new LinearInterpolator();
	Animation rotateAnimation;
    float duration;
    /**
     * Runs SeekProgressTask on a fresh Timer, at once and then every 1000 ms. The task cancels
     * that Timer when mediaPlayer is null and otherwise messages progressHandler.
     */
    void bindProgress( SeekBar b , TextView timeV ) {
        seekBar = b;timeView=timeV;
        Timer timer = new Timer();
        timer.schedule(new SeekProgressTask(this,timer,b), 0, 1000);
    }
    static String formatTime(int millis) {
    	      SimpleDateFormat dateFormat = new SimpleDateFormat( "mm:ss" );
    	     
    	      return dateFormat.format(millis);
    	}
  	String currentPath="";
  	boolean needsAnimation=true;
  	boolean pathSet=false;
  	/**
  	 * Starts playback. A non-empty url sizes an ImageFetcher to rotatingView's measured size (zero
  	 * before layout), loads art into cover, starts the rotate animation and enters the loop. An
  	 * empty url only sets a fallback background.
  	 */
  	public void showCover( String url ) {
  		 mediaPlayer.start();
  	  	if(!url.equals("")){  	    
	         	hasLoader=true;
	          	loader = new com.example.android.bitmapfun.util.ImageFetcher(context, rotatingView.getMeasuredWidth(), rotatingView.getMeasuredHeight());
	          	loader.setExitTasksEarly(false);
	          	loader.loadImage(url, cover);
		        rotateAnimation=AnimationUtils.loadAnimation(context, R.anim.rotate);
				 rotateAnimation.setInterpolator(interpolator);
				 if (rotateAnimation!=null) {
				 rotatingView.startAnimation(rotateAnimation);				 
				 }  
				 needsAnimation=true;
				 updateProgress();
				}else{					
					cover.setBackgroundResource(R.drawable.newbofang);   
				}
	}  
    /**
     * Resets the player, opens the trimmed path and prepares synchronously from its descriptor,
     * then re-arms needsAnimation and enters the loop. A caught exception skips the loop.
     */
    public void playFile(String path ) {
 	    pathSet=true;
        try {
        	mediaPlayer.reset();
        	FileInputStream is=new FileInputStream(path.trim());
    		Log.e("url", path.toString());
    		mediaPlayer.setDataSource(is.getFD());
            mediaPlayer.prepare(); 
            needsAnimation=true;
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
  	 * Like playFile but from a URL, pausing current playback before reset and recording the url in
  	 * currentPath.
  	 */
  	public  void playUrl( String url ) {
  		this.currentPath=url;
 	    pathSet=true;
        try {
        	if(mediaPlayer.isPlaying()){
          	mediaPlayer.pause();
          	}
        	mediaPlayer.reset();
			 mediaPlayer.setDataSource(url);
            mediaPlayer.prepare(); 
            needsAnimation=true;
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
    private final Handler updateHandler=new PlayerHandler(this);
    public void updateProgress() {
    	// After release the player is null and nothing is posted, so the loop ends.
    	if(mediaPlayer!=null)
    	{
   	// Cleared on the first tick that sees playback, so a later stop becomes the loop's exit.
   	if( needsAnimation && mediaPlayer.isPlaying()){
    	needsAnimation=false;
	  	}
    		if(mediaPlayer.isPlaying())
    		{    		
	    		Log.e("qweqweqw", "eqweqweqw");
	    		int position = mediaPlayer.getCurrentPosition();
	    		duration =mediaPlayer.getDuration();//获得文件的加载长度    	
	    		if(dialog!=null)
	    		{
	    			if(dialog.isShowing()){
		    			if(position>0){
		    			dialog.cancel();
		    			if(launchOnReady&&!launchGuard)
		    			{
			         		Intent  mIntent =  new Intent();
			        		mIntent.putExtra("promax",  mediaPlayer.getDuration());  
			        		mIntent.putExtra("procont",  mediaPlayer.getCurrentPosition());  
			        		mIntent.setClass(context, NewMusicRuning.class);
			        		context.startActivity(mIntent);   
		    			}		    		
		    			}
	    			}
	    		} 	    		
				if(broadcastPending){
					broadcastPending=false;
					Intent it=new Intent("次一级页面");
					it.putExtra("runbar", "1");		
					context.sendBroadcast(it);
				}
    		}
	    	// Exit branch: playback ran earlier and has paused or finished. No tick is posted, so
	    	// only another play call restarts the loop.
	    	if(!needsAnimation&&!mediaPlayer.isPlaying())
	    	{
	    		// With no rotating container, the cover itself is cleared and shows newbofangmo;
	    		// otherwise the container stops and the cover shows newgebofang1.
	    		if(rotatingView==null)
	    		{
	    			cover.clearAnimation();
		 	    	cover.setImageResource(R.drawable.newbofangmo);
	    		}else
	    		{
	    			rotatingView.clearAnimation();
	    	    	cover.setImageResource(R.drawable.newgebofang1);
	    		}
	    		
		    	Log.e("qweqweqasdasdasdw", "eqwasdasdasdasdeqweqw");
	    	}else
	    	{
	    		UpdateRunnable r=new UpdateRunnable(this);
				updateHandler.postDelayed(r, 1000);   
	    	}
    	}
    }
    public  void pause() {
        mediaPlayer.pause(); 
    }
    /**
     * Resets the visuals the way the loop's exit does, then tells the fetcher to exit early and
     * frees the player. cover must be non-null here.
     */
    public void release() { 
	    if(rotatingView==null)
		{
			cover.clearAnimation();
		}else
		{
			rotatingView.clearAnimation();
	    	cover.setImageResource(R.drawable.newgebofang1);
		}
		if(hasLoader)
		{
			loader.setExitTasksEarly(true);
		}
    	if(mediaPlayer!=null){
        	mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;        	
    	}
    } 
    /**
     * The launch and broadcast flags stay false, so ticks only dismiss the dialog.
     */
    public MusicPlayer( RoundProgressBar cover , Context context , ImageView imageView , LinearLayout linearLayout , ProgressDialog dialog) {
  	  try {
  		  this.context=context;
  		  this.cover=imageView;
  		  this.dialog=dialog;
  		  this.rotatingView=linearLayout;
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
     * A true launchGuard suppresses the NewMusicRuning launch but arms the one-shot broadcast.
     */
    public MusicPlayer( RoundProgressBar cover , Context context , ImageView imageView , LinearLayout linearLayout , ProgressDialog dialog,boolean launchOnReady,boolean launchGuard) {
  	  try {
  		  this.launchGuard=launchGuard;
  	this.launchOnReady=launchOnReady;
  		  this.context=context;
  		  this.cover=imageView;
  		  this.dialog=dialog;
  		  this.rotatingView=linearLayout;
  		if(launchGuard)
  		{
  			broadcastPending=true;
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
     * progress is a percentage, so 50 on a 200,000 ms track seeks to 100,000. At 100 the int
     * product overflows for tracks over 21,474,836 ms.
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
