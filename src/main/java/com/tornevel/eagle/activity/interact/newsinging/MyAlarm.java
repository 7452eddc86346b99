/*
 * Shows the my_alarm layout, posts a notification whose sound is an internal-storage audio item,
 * sets a label, and passes this activity and the notification manager to a
 * NotificationCancelListener on the cancel button.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.TextView;

import com.tornevel.eagle.R;

public class MyAlarm extends Activity {
	@Override  
    protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_alarm);
	    NotificationManager notificationManager = (NotificationManager)
	            getSystemService(NOTIFICATION_SERVICE);
	    // Appends the fixed id segment to the internal audio URI, so the sound is whichever
	    // internal media row has that id.
	    Uri uri = Uri.withAppendedPath(MediaStore.Audio.Media.INTERNAL_CONTENT_URI,"20");
	    Notification notification = new Notification();
	    notification.icon = android.R.drawable.ic_dialog_info;
	    //自定义声音
	    notification.sound =uri;
	    	 
	    // Id 1 means a repost replaces this notification, and cancelling by id 1 removes it.
	    notificationManager.notify(1, notification);

	    TextView tv = (TextView)findViewById(R.id.tvNotification);
	    tv.setText("新声代直播互动开始了");
	    

	    Button btnCancel = (Button)findViewById(R.id.btnCancel);
	    // The listener gets the same manager that posted the notification.
	    btnCancel.setOnClickListener(new NotificationCancelListener(this,
	            notificationManager));
	  
	}
}
