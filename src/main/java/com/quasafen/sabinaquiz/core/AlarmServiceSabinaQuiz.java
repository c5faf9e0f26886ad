/*
 * Posts one reminder notification when queued work runs. enqueueAlarm hands an Intent to the
 * JobIntentService queue under a fixed job ID. The framework then calls onHandleWork off the main
 * thread, which builds a notification that opens StartActivity when tapped and posts it. The
 * incoming Intent's contents are never read, so every enqueued piece of work produces the same
 * notification.
 */
package com.quasafen.sabinaquiz.core;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.quasafen.sabinaquiz.R;
import com.quasafen.sabinaquiz.activity.StartActivity;

import java.util.Objects;

/**
 * Servicio de alarma para enviar una notificación con programación.
 */
public class AlarmServiceSabinaQuiz extends JobIntentService
{
    /**
     * Encola un trabajo para el ID de trabajo dado.
     *
     * @param context contexto de la aplicación
     * @param work Intención para solicitar la ejecución con el trabajo.
     */
    public static void enqueueAlarm(final Context context, final Intent work)
    {
        // Job ID 1 is fixed, so every call joins the same job queue for this service class.
        enqueueWork(
            context,
            AlarmServiceSabinaQuiz.class,
            1,
            work
        );
    }

    @Override
    public void onHandleWork(@NonNull final Intent intent)
    {
        final Context context = getApplicationContext();

        // Creación de la intención
        final PendingIntent contentIntent = PendingIntent.getActivity(
            context,
            0,
            new Intent(this, StartActivity.class),
            PendingIntent.FLAG_UPDATE_CURRENT
        );

        // Auto-cancel removes the notification once it is tapped, and the lights blink green, 300
        // ms on and 100 ms off.
        final Notification.Builder builder = new Notification.Builder(context)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.notification_message))
            .setContentIntent(contentIntent)
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(true)
            .setLights(Color.GREEN, 300, 100)
            .setDefaults(Notification.DEFAULT_SOUND
                | Notification.DEFAULT_LIGHTS)
            .setSmallIcon(R.drawable.ic_sabinaquiz_icon);

        builder.setCategory(Notification.CATEGORY_RECOMMENDATION)
            .setColor(getResources().getColor(R.color.primary_color));

        final NotificationManager nm = (NotificationManager)
            context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification ID 1 is fixed, so a new post replaces an earlier one still showing instead
        // of stacking beside it.
        Objects.requireNonNull(nm).notify(1, builder.build());
    }
}
