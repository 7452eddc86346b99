/*
 * Shows lyrics for the song in NewMusicRuningTopbar4.currentSong. onCreate assigns the views and
 * parser, registers a "current" receiver that onDestroy removes, and starts loadTask on its own
 * thread. getCurrentLyricIndex maps the MediaPlayer position onto lyricLines and remembers the
 * last match in a field. downloadLyric streams a URL through openUrlStream into LyricFileSaver and
 * returns 0 only when both the stream and the saved file exist.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.TopBaseActivity;
import com.tornevel.eagle.model.NewMusciListItem2Bean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Same lyric screen as Topbar2, but playback is read from SelfInfoActivity1.player.
 */
public class NewMusicRuningTopbar3 extends TopBaseActivity {


    /**
     * Survives between calls; any call that matches no branch returns this old value.
     */
    private int currentLyricIndex = 0;
    int   playPosition    = 0;
    TextView lyricTextView;

    int lyricIndexCache;

    //当前播放的音频项
    NewMusciListItem2Bean musicItem;


    LrcParser lyricLoader;
    LyricView lyricView;

    /**
     * Positions at or beyond this bound leave the index unchanged, so a value of 0 freezes it.
     */
    int lyricDuration = 0;
    List<LrcLine> lyricLines = new ArrayList<LrcLine>();
    BroadcastReceiver currentReceiver = new Topbar3ProgressReceiver(this);
    boolean destroyed = false;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onDestroy unregisters this same receiver instance.
        registerCurrentReceiver();
        setContentView(R.layout.lrcview2);
        lyricTextView =(TextView)findViewById(R.id.nolrctextview);
        lyricLoader = new LrcParser();
        lyricView =(LyricView)findViewById(R.id.lrcview2);

        // currentSong is read once here, from the page beside this one (Topbar4, created first),
        // so this screen keeps the song that was current at creation.
        musicItem = NewMusicRuningTopbar4.currentSong;

        // The thread starts only after every field it could use here has been assigned.
        new Thread(loadTask).start();
}
    public void registerCurrentReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("current");
        this.registerReceiver(this.currentReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        // Removes the receiver added in onCreate.
        unregisterReceiver(currentReceiver);
        super.onDestroy();
        destroyed = true;
    }

    /**
     * Built while the activity is constructed on the main thread, so posted runnables run there.
     */
    Handler handler = new Handler();
    Runnable lyricUpdater = new Topbar3LyricUpdater(this);



    String currentLyric = "";
    //当前歌词显示第几行
		public  int getCurrentLyricIndex(){
			//判断播放器是否存在
			if(SelfInfoActivity1.player.mediaPlayer == null) {
				return 0;
			}else {
			    // Example: times 0, 4000 and 8000 ms with position 4500 give index 1, since
			    // 4000<4500<8000.
			    playPosition = SelfInfoActivity1.player.mediaPlayer.getCurrentPosition();

				//获得当前歌词行号
				if(playPosition<lyricDuration){
				for(int i = 0;i<lyricLines.size();i++){

					// Guards get(i+1); a single-line list skips the before-first-line case.
					if(i<lyricLines.size()-1){
						if(playPosition<lyricLines.get(i).getTimeMs()&&i==0){
							currentLyricIndex = i;
						}
					// Strict comparisons leave a position equal to a timestamp on the old index.
					if(playPosition>lyricLines.get(i).getTimeMs()&&playPosition<lyricLines.get(i+1).getTimeMs()){
						currentLyricIndex=i;		}			}
					if(i==lyricLines.size()-1&&playPosition>lyricLines.get(i).getTimeMs()){

							currentLyricIndex = i;			}
				}
				}
			    return currentLyricIndex;
			}
    }


    private URL lyricUrl = null;

    /*下载歌词文件
     *@param: url：歌词的下载url
     *@param: filePath: 文件路径
     *@param: fileName: 歌词名称
     *@return: 0:成功创建，-1:失败
     */
    public int downloadLyric(String url,String filePath,String fileName){
        int result = -1;
        InputStream inputStream = null;
        try {
            LyricFileSaver saver = new LyricFileSaver();
            // On failure this is null, which makes saveStream return null and result stay -1.
            inputStream = openUrlStream(url);
            File lyricFile = saver.saveStream(filePath, fileName, inputStream);
            // saveStream returns null when the stream is null or breaks off, so a failed or cut-off
            // download reports -1.
            if(lyricFile != null && inputStream != null){
                result = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            if(inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
    /***
     * 返回URL链接的网络输入流
     */
    public InputStream openUrlStream(String uri){
        InputStream in = null;
        try {
            lyricUrl = new URL(uri);
            HttpURLConnection conn = (HttpURLConnection) lyricUrl.openConnection();
            // Affects every later HTTP connection in the process.
            System.setProperty("http.keepAlive", "false");
            in = conn.getInputStream();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Null when the URL is malformed or the connection fails.
        return in;
    }

    Runnable loadTask = new Topbar3LyricLoader(this);

    //将输入流保存为指定目录下的文件
    class LyricFileSaver{
        /**
         * Bytes copied per read.
         */
        private int bufferSize = 4096;
        private String storageRoot = Environment.getExternalStorageDirectory() + "/" ;

        public LyricFileSaver(){

        }
        /***
         * 创建一个空的文件并返回该文件
         * @param fileName : 需要保存的文件名
         * @throws IOException
         */
        public File createFile(String fileName) throws IOException{
            File file = new File(fileName);
            // If the file already exists it is reused, and opening the output stream empties it.
            file.createNewFile();
            return file;
        }
        /***
         * 创建文件夹
         * @param firDir : 需要创建的文件夹的目录
         */
        public File createDirectory(String firDir){
            File dir = new File(firDir);
            // Creates one level only; a missing parent makes createFile throw.
            dir.mkdir();
            return dir;
        }
        /***
         * 将输入流保存到文件中,并返回该文件
         * @param firDir : 需要保存的文件目录地址
         * @param fileName ： 需要保存的文件名称
         * @param inputStream ： 输入流
         */
        public File saveStream(String firDir, String fileName, InputStream inputStream){

            OutputStream fos = null;
            File cfile = null;
            try{
                createDirectory(firDir);//创建文件夹,若存在则不创建
                cfile = createFile(firDir + "/" + fileName);//创建文件

                fos = new FileOutputStream(cfile);
                byte []buffer = new byte[bufferSize];
                int i = 0;
                // Stops when read returns -1 at end of stream.
                while((i=inputStream.read(buffer))>0){
                    fos.write(buffer, 0, i);
                }
                fos.flush();

            }catch(Exception e){
                e.printStackTrace();
                cfile = null;
            }finally{
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Null when reading failed partway, so a cut-off lyric file does not count as saved.
            return cfile;
        }
    }


    Handler loadHandler = new Topbar3LyricHandler(this);


}
