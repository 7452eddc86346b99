/*
 * Plays short sounds through a SoundPool that allows up to 50 streams on the music stream. The
 * constructor runs init, which creates the pool and map and captures the current music volume.
 * load maps a caller index to a loaded sound ID, and play and playWithLoop look that index up.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundPlayer {
        /** * SoundPool */
        private SoundPool soundPool;
        /** * 音量 */
        int volume;
        /** * 上下文 */
        Context context;
        /** * ID集 */
        private HashMap<Integer, Integer> soundMap;
        SoundPlayer(Context context){
                this.context = context;
                init();                
        }
        
        /** * 进行初始化 */
        public void init(){
             soundPool = new SoundPool(50,AudioManager.STREAM_MUSIC,100);
             soundMap = new HashMap<Integer, Integer>();
             AudioManager am = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);             
             // Captured once, so later changes to the device volume are not picked up until init
             // runs again.
             volume =am.getStreamVolume(AudioManager.STREAM_MUSIC);             
        }
        /** 
         * 加载声音文件 
         * @param id 声音的id RES 
         * @param index 索引号 
         */ 
        public void load(int id,int index){
                // The index is both the map key and the priority argument to SoundPool.load;
                // loading the same index again replaces the earlier mapping.
                soundMap.put(index, soundPool.load(context, id, index));
        }
        /** 
         * 播放声音 
         * 
         * @param index  声音对应的索引号 
         * @param loop  是否循环 
         */ 
        public void playWithLoop(int index,int loop){ 
                // An index that was never loaded yields null, and unboxing it throws. SoundPool
                // loads asynchronously, so a play right after load may be silent. A loop of 0
                // plays once and -1 repeats until stopped.
                soundPool.play(soundMap.get(index), volume, volume, 1,
                                loop, 1f);                
        } 
       
        /** 
         * 不循环播放声音 
         * @param index 声音对应的索引号 
         */ 
        public void play(int index){ 
                playWithLoop(index, 0); 
        }
       
     
}
