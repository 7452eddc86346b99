/*
 * Screen for registering by sending an SMS. initViews wires the send and feedback buttons and
 * builds the instruction text with two string resources highlighted in red. loadCommandAndNumber
 * then posts getSendCommandAndNo, and SmsRegistCallback writes the returned command and number
 * into commandText and longNumText.
 */
package com.tornevel.eagle.activity.login;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.HttpHelper;

import java.util.HashMap;

public class SMSRegist extends NetBaseActivity{
    private TextView descriptionText;
    /**
     * Package-visible and filled by SmsRegistCallback when the reply arrives.
     */
    TextView commandText, longNumText, feedbackText;
    Button sendButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        title = "发送短信注册";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smsregist);
        initViews();
    }

    public void initViews() {
        descriptionText = (TextView) findViewById(R.id.shuoming1);
        sendButton = (Button) findViewById(R.id.smssendbtn);
        sendButton.setOnClickListener(new SmsSendClickListener(this));
        String shuoming1 = getString(R.string.smsshuoming1);
        String shuoming4 = getString(R.string.smsshuoming4);
        String shuoming5 = getString(R.string.smsshuoming5);
        String shuoming6 = getString(R.string.smsshuoming6);
        String shuoming7 = getString(R.string.smsshuoming7);
        // Html.fromHtml renders the font tags, so parts 4 and 6 show red between plain parts 1, 5
        // and 7; any markup inside the resources is interpreted as well.
        descriptionText.setText(Html.fromHtml(shuoming1+"<font color=red>"+shuoming4+"</font>"+shuoming5+"<font color=red>"+shuoming6+"</font>"+shuoming7));
        commandText = (TextView) findViewById(R.id.contenttext);
        longNumText = (TextView) findViewById(R.id.contentgoto);
        feedbackText = (TextView) findViewById(R.id.fankui);
        feedbackText.setOnClickListener(new FeedbackClickListener(this));
        // Called at the end of initViews, so commandText and longNumText are already found before
        // the reply can write to them.
        loadCommandAndNumber();
    }

    public void loadCommandAndNumber() {
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        String uid = Prefs.getString2("uid");
        paramsMap.put("uid", uid);
        paramsMap.put("", AppConfig.versionName);
        paramsMap.put("ctype", "1");
        Log.e("uid", uid);
        HttpHelper.request(SMSRegist.this, AppConfig.baseUrl
                + "getSendCommandAndNo", new SmsRegistCallback(this, this), paramsMap);
    }
}
