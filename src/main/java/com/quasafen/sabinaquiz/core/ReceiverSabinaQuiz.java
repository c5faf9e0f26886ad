package com.quasafen.sabinaquiz.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Target of the weekly alarm that MainActivity schedules; hands the work to the notification
 * service.
 */
public class ReceiverSabinaQuiz extends BroadcastReceiver
{
    @Override
    public void onReceive(final Context context, final Intent intent)
    {
        AlarmServiceSabinaQuiz.enqueueAlarm(context, intent);
    }
}
