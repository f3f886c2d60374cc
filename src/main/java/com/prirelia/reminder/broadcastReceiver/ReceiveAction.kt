/*
 * Hands a received alarm intent and context straight to handleReceiveFor.
 */
package com.prirelia.reminder.broadcastReceiver

import android.content.Context
import android.content.Intent

suspend fun AlarmBroadcast.receiveAction(context: Context, intent: Intent) {
    handleReceiveFor(context, intent)
}
