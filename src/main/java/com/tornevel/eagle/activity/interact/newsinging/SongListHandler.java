/*
 * Refreshes the song list on message 0; other message codes are ignored.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tornevel.eagle.model.NewMusciListItem2Bean;

class SongListHandler extends Handler{
	final InfoNews activity;
	SongListHandler( InfoNews activity) {super(); this.activity=activity;}

	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		case 0:			
    		// A null listBean means nothing was loaded, so the activity closes before any list or
    		// adapter is touched.
    		if(activity.listBean==null){
    			activity.finish();
    			return;
    		}
    		// An empty list only shows a toast, leaving rows and items as they were; the adapter
    		// is still notified below.
    		if(activity.listBean.songs.size()==0){
        		Toast.makeText(activity, "没有新的数据", Toast.LENGTH_LONG).show();
        	}else{
        		activity.rows.clear();	
        		activity.items.clear();
           		activity.rows.addAll(activity.listBean.songs);	
        		// Both branches take the first half rounded up: 4 songs put rows 0 to 1 in items,
        		// and 5 songs put rows 0 to 2. rows keeps all songs.
        		if(activity.listBean.songs.size()%2==0){
        			for(int i=0;i<activity.listBean.songs.size()/2;i++){
        				activity.items.add(activity.rows.get(i));
        			}
        		}else{
        			for(int i=0;i<activity.listBean.songs.size()/2+1;i++){
        				activity.items.add(activity.rows.get(i));
        			}
        		}      		
        	}
    		activity.adapter.notifyDataSetChanged();
		}
	}             
}
