/*
 * Puts a verification code from an incoming SMS broadcast into the EditText given when the
 * receiver was constructed, and leaves the field alone when the message holds no code.
 */
package com.bx.bx_tld.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 短信验证码:从收到的短信中取出4到6位数字填入输入框
 */
public class SMSReceiver extends BroadcastReceiver {

    private EditText editText;

    public SMSReceiver(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        StringBuilder body = new StringBuilder();
        // A long message can arrive split into several parts, so the bodies are joined in order
        // before the search.
        for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
            body.append(message.getMessageBody());
        }
        // The lookarounds reject digits that touch other digits: in "code 123456, valid 20 min"
        // only 123456 matches, a 7-digit run matches nothing, and find takes the first run that
        // qualifies.
        Matcher matcher = Pattern.compile("(?<!\\d)\\d{4,6}(?!\\d)").matcher(body);
        if (matcher.find()) {
            editText.setText(matcher.group());
        }
    }
}
