/*
 * A WorkManager worker that does no real work: doWork logs one debug line under the MyWorker tag
 * and always reports success.
 */
package com.valrebex.with.lock.myjournal.notepad.FCM

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters

class MyWorker (appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    override fun doWork(): Result {
        Log.d(TAG, "Performing long running task in scheduled job")
        return Result.success()
    }
    companion object {
        private const val TAG = "MyWorker"
    }
}
