/*
 * Runs a started, unbound service that promotes itself to the foreground with an ongoing,
 * low-importance notification on each start command, and removes that notification when destroyed.
 * On API 26 and newer the channel is created before the notification is built, because posting to
 * a missing channel fails there.
 */
package com.nordavan.callin.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.nordavan.callin.R

/**
 * Keeps the app in the foreground while the live room is on (camera and microphone in use).
 * LiveRoomViewModel starts it when the room goes live and stops it on leaving.
 */
class ForegroundService : Service() {

    /**
     * Binding is not supported; returning null means the service can only be started and stopped.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, getString(R.string.live), NotificationManager.IMPORTANCE_LOW)
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.live))
            .setSmallIcon(R.drawable.ic_live)
            .setOngoing(true)
            .build()
        startForeground(NOTIFICATION_ID, notification)
        // START_NOT_STICKY stops the system from recreating the service after its process is
        // killed, so the foreground state does not come back by itself.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Removes the ongoing notification along with the foreground state before the service is
        // torn down.
        stopForeground(STOP_FOREGROUND_REMOVE)
        super.onDestroy()
    }

    companion object {
        private const val CHANNEL_ID = "live_room"
        private const val NOTIFICATION_ID = 1
    }
}
