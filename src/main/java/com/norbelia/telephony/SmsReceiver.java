/*
 * Shows short toasts for two broadcasts: sent-SMS status reports and incoming SMS. A status
 * report's result code picks the toast text, while each PDU in an incoming intent's "pdus" extra
 * is decoded and its sender and body are shown together.
 */
package com.norbelia.telephony;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;

import com.norbelia.holoeverywhere.AppUtils;
import com.norbelia.holoeverywhere.Log2;

public class SmsReceiver extends BroadcastReceiver {
    /**
     * A status intent must carry this action, matched case-insensitively, for its result code to
     * be read.
     */
    public static final String ACTION_SMS_SENT = "SMS_SEND_ACTION";
    public static final String ACTION_SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";

    /**
     * 接收BroadcastReceiver的广播
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Log2.d(context, "onReceive:action::" + intent.getAction());
        // 判断是否是Action_SMS_SEND广播
        if (intent.getAction().equalsIgnoreCase(ACTION_SMS_SENT)) {
            // 判断短信是否发送成功
            switch (getResultCode()) {
                // Only these four result codes produce a toast; any other code is ignored.
                case Activity.RESULT_OK:
                    AppUtils.shortToast(context, "短信发送成功");
                    break;
                case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                    AppUtils.shortToast(context, "短信发送失败");
                    break;
                case SmsManager.RESULT_ERROR_RADIO_OFF:
                    AppUtils.shortToast(context, "RESULT_ERROR_RADIO_OFF");
                    break;
                case SmsManager.RESULT_ERROR_NULL_PDU:
                    AppUtils.shortToast(context, "RESULT_ERROR_NULL_PDU");
                    break;
                default:
                    break;
            }
        }
        // 处理短信接收广播
        if (intent.getAction().equalsIgnoreCase(ACTION_SMS_RECEIVED)) {
            // 取出短信内容
            Bundle bundle = intent.getExtras();
            // With no extras there are no PDUs, so nothing is shown.
            if (bundle != null) {
                // 取出短信数组
                Object[] objArray = (Object[]) bundle.get("pdus");
                // 迭代短信数组
                for (Object p : objArray) {
                    // Each element is one raw PDU byte array, so a message split into several
                    // parts gives one toast per part.
                    SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) p);
                    try {
                        // 获取发送短信的手机号码
                        String phoneNumber = smsMessage.getDisplayOriginatingAddress();
                        // 获取短信内容
                        String msg = smsMessage.getMessageBody();
                        // No separator is added, so sender "+100" and body "hi" show as "+100hi".
                        AppUtils.shortToast(context, new StringBuilder(phoneNumber).append(msg).toString());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        // A null message or sender ends the whole broadcast here, so later PDUs
                        // are skipped.
                        return;
                    }
                }
            }
        }
    }

}
