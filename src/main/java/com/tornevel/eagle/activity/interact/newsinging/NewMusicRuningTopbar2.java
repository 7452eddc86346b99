/*
 * Shows the lyrics of the song read from NewMusicRuningTopbar1.currentSong. onCreate assigns the
 * views and the parser, then starts loadTask on a background thread, and a receiver for the
 * "current" broadcast stays registered until onDestroy. getCurrentLyricIndex maps the position of
 * MainActivity.player's MediaPlayer onto lyricLines and keeps the last index in a field between
 * calls. downloadLyric opens an HTTP stream through openUrlStream and passes it to the inner
 * LyricFileSaver, which copies it to a file; a null file becomes -1.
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

public class NewMusicRuningTopbar2 extends TopBaseActivity {


    /**
     * Kept between calls, so any call where no branch matches returns the previous value.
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
     * No index is recomputed unless the playback position is below this value, so while it stays 0
     * the index never moves.
     */
    int lyricDuration = 0;
    List<LrcLine> lyricLines = new ArrayList<LrcLine>();
    BroadcastReceiver currentReceiver = new Topbar2ProgressReceiver(this);
    boolean destroyed = false;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the layout is set; onDestroy removes it with the same receiver object.
        registerCurrentReceiver();
        setContentView(R.layout.lrcview2);
        lyricTextView =(TextView)findViewById(R.id.nolrctextview);
        lyricLoader = new LrcParser();
        lyricView =(LyricView)findViewById(R.id.lrcview2);

        musicItem = NewMusicRuningTopbar1.currentSong;

        // Started last, so musicItem, lyricLoader and both views are already assigned when the
        // thread begins.
        new Thread(loadTask).start();
}
    public void registerCurrentReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("current");
        this.registerReceiver(this.currentReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in onCreate before the activity is torn down.
        unregisterReceiver(currentReceiver);
        super.onDestroy();
        destroyed = true;
    }

    /**
     * Created during construction on the main thread, so its runnables run on the UI thread.
     */
    Handler handler = new Handler();
    Runnable lyricUpdater = new Topbar2LyricUpdater(this);



    String currentLyric = "";
    //当前歌词显示第几行
    public  int getCurrentLyricIndex(){
        //判断播放器是否存在
        if(MainActivity.player.mediaPlayer == null) {
            return 0;
        }else {
            // Example: with line times 0, 5000 and 9000 ms and position 6000, only i=1 satisfies
            // 5000<6000<9000, so the index becomes 1; at 9500 the last-line check gives 2.
            playPosition = MainActivity.player.mediaPlayer.getCurrentPosition();

            //获得当前歌词行号
            if(playPosition<lyricDuration){
                for(int i = 0;i<lyricLines.size();i++){

                    // Keeps get(i+1) inside the list; with only one line, a position before it
                    // matches nothing and keeps the old index.
                    if(i<lyricLines.size()-1){
                        if(playPosition<lyricLines.get(i).getTimeMs()&&i==0){
                            currentLyricIndex = i;
                        }
                        // Both comparisons are strict, so a position exactly on a timestamp keeps
                        // the previous index.
                        if(playPosition>lyricLines.get(i).getTimeMs()&&playPosition<lyricLines.get(i+1).getTimeMs()){
                            currentLyricIndex=i;
                        }
                    }
                    if(i==lyricLines.size()-1&&playPosition>lyricLines.get(i).getTimeMs()){

                        currentLyricIndex = i;
                    }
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
            // A null stream makes saveStream return null, so result stays -1.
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
            // The property applies to the whole process.
            System.setProperty("http.keepAlive", "false");
            in = conn.getInputStream();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Null after a bad URL or a failed connection.
        return in;
    }

    Runnable loadTask = new Topbar2LyricLoader(this);

    //将输入流保存为指定目录下的文件
    class LyricFileSaver{
        /**
         * Copy chunk size: a 10000-byte body is written as 4096, 4096 and 1808 bytes.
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
            // An existing file is kept and then truncated when the FileOutputStream opens it.
            file.createNewFile();
            return file;
        }
        /***
         * 创建文件夹
         * @param firDir : 需要创建的文件夹的目录
         */
        public File createDirectory(String firDir){
            File dir = new File(firDir);
            // mkdir creates only the last path level; a missing parent makes createFile throw.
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
                // read returns -1 at end of stream, which ends the loop.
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
            // A copy that stopped partway returns null, so no cut-off lyric file counts as saved.
            return cfile;
        }
    }


    Handler loadHandler = new Topbar2LyricHandler(this);


}
