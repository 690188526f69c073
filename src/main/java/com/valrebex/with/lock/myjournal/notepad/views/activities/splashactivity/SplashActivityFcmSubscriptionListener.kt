/*
 * A single shared completion listener for a result-less Play services Task that checks whether the
 * task succeeded and takes no action either way.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities.splashactivity

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

object SplashActivityFcmSubscriptionListener : OnCompleteListener<Void> {


    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {

        }
    }
}
