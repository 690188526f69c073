/*
 * Reacts to the end of a Firebase Remote Config task on the splash screen. On success it copies
 * many remote ad switches and counter values into the activity's sharedPref, can raise the
 * activity's inter status, shows the native ad, initialises and loads AdMob ads, and schedules the
 * next step after 4 seconds. On failure it writes "false" or "off" into most of the same switches,
 * shows the native ad under those values, and schedules the next step after 2 seconds. All state
 * lives in the SplashActivity passed in, whose remoteConfig and sharedPref must be set before the
 * task completes, since every access uses !! and a null would throw. Which delayed Runnable runs
 * depends on sharedPref's privacy-policy-accepted flag.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities.splashactivity

import android.os.Handler
import android.view.View
import android.widget.TextView
import com.valrebex.with.lock.myjournal.notepad.R
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Holds no state of its own; every read and write goes through the activity's remoteConfig,
 * sharedPref and methods, so each completion rebuilds the stored values from scratch rather than
 * merging with anything kept here.
 */
class SplashActivitySetUpRemoteConfigListener(private val activity: SplashActivity) :
    OnCompleteListener<Boolean> {
    /**
     * Called once the task finishes, whether it succeeded or failed; task.isSuccessful picks
     * between copying remote values and writing fallback values, and both branches end by posting
     * a delayed Runnable that moves the splash screen on.
     */
    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            // activate is called here and twice more just below, once through
            // FirebaseRemoteConfig.getInstance() instead of the activity's field; each returns a
            // Task that nothing here waits on, so the reads below use whatever values the config
            // object holds at that moment.
            activity.remoteConfig!!.activate();


            FirebaseRemoteConfig.getInstance().activate();
            activity.remoteConfig!!.activate();

            // The same setter is called again further down with key ProgLogin, and that later call
            // wins: with ProgLoginInter = 3 and ProgLogin = 5 the branch ends with 5 stored.
            activity.sharedPref!!.setProgLoginInter(activity.remoteConfig!!.getLong("ProgLoginInter"))
            // The AdMob splash native flag is written early, alongside the Facebook flags, so both
            // splash flags are in place before showNativeAd runs; the other AdMob per-screen flags
            // are written only after that call.
            activity.sharedPref!!.setSplashNativeAdStatusAD(
                activity.remoteConfig!!.getString("admob_native_Splash")
            )
            // Each setter gets the raw remote string, unparsed. getString does not throw for a key
            // missing from the config; it returns the library default, so a missing key stores
            // that default rather than "true" or "false".
            activity.sharedPref!!.setColorStyleActivityInterAdStatusFB(activity.remoteConfig!!.getString("fb_inter_diary_ColorStyle"))

            activity.sharedPref!!.setDiaryWriterActivityNativeAdStatusFB(
                activity.remoteConfig!!.getString(
                    "fb_native_DiaryWriter"
                )
            )
            activity.sharedPref!!.setLanguageActivityNativeAdStatusFB(
                activity.remoteConfig!!.getString(
                    "fb_native_Language"
                )
            )
            activity.sharedPref!!.setLockSettingActivityNativeAdStatusFB(
                activity.remoteConfig!!.getString(
                    "fb_native_LockSetting"
                )
            )
            activity.sharedPref!!.setLockSettingInterFB(activity.remoteConfig!!.getString("fb_inter_diary_LockSetting"))
            // The login flag is read from the key ending in _splash, so the key name and the
            // setter name do not match here.
            activity.sharedPref!!.setLoginActivityInterAdStatusFB(
                activity.remoteConfig!!.getString(
                    "fb_inter_diary_splash"
                )
            )

            activity.sharedPref!!.setPrivacyActivityInterAdStatusFB(
                activity.remoteConfig!!.getString(
                    "fb_inter_diary_PrivacyPolicy"
                )
            )
            activity.sharedPref!!.setQuotationActivityNativeAdStatusFB(
                activity.remoteConfig!!.getString(
                    "fb_native_Quotation"
                )
            )
            // The Quotation inter flag comes from the tutorbtn key; the start-button and
            // quotes-button keys for the same screen are separate and are read near the end of
            // this branch.
            activity.sharedPref!!.setQuotationActivityInterAdStatusFB(
                activity.remoteConfig!!.getString(
                    "fb_inter_tutorbtn_dashboard"
                )
            )
            activity.sharedPref!!.setReminderActivityNativeAdStatusFB(
                activity.remoteConfig!!.getString(
                    "fb_native_Reminder"
                )
            )

            activity.sharedPref!!.setReminderActivityInterAdStatusFB(activity.remoteConfig!!.getString("fb_inter_diary_Reminder"))
            activity.sharedPref!!.setThankYouActivityInterAdStatusFB(
                activity.remoteConfig!!.getString(
                    "fb_inter_diary_ThankYou"
                )
            )

            activity.sharedPref!!.setTrashActivityNativeAdStatusFB(
                activity.remoteConfig!!.getString(
                    "fb_native_Trash"
                )
            )
            activity.sharedPref!!.setTrashActivityInterAdStatusFB(activity.remoteConfig!!.getString("fb_inter_diary_Trash"))
            activity.sharedPref!!.setTutorialActivityNativeAdStatusFB(
                activity.remoteConfig!!.getString(
                    "fb_native_Tutorial"
                )
            )

            activity.sharedPref!!.setTutorialActivityInterAdStatusFB(activity.remoteConfig!!.getString("fb_inter_diary_Tutorial"))
            activity.sharedPref!!.setDashboardActivityNativeAdStatusFB(
                activity.remoteConfig!!.getString(
                    "fb_native_Dashboard"
                )
            )
            activity.sharedPref!!.setFeedbackActivityInterAdStatusFB(activity.remoteConfig!!.getString("fb_inter_diary_FeedBack"))

            // The bottom-sheet keys use a short name without the fb_ or admob_ prefix, so a search
            // by prefix in the console will not find them.
            activity.sharedPref!!.setBottomSheetActivityNativeAdStatusFB(
                activity.remoteConfig!!.getString(
                    "BottomSheetFB"
                )
            )
            activity.sharedPref!!.setColorStyleNativeAdStatusFB(
                activity.remoteConfig!!.getString(
                    "fb_native_ColorStyle"
                )
            )
            activity.sharedPref!!.setSplashNativeAdStatusFB(
                activity.remoteConfig!!.getString(
                    "fb_native_Splash"
                )
            )

            activity.sharedPref!!.setWriteNoteInterFB(activity.remoteConfig!!.getString("fb_inter_diary_WriteNote"))
            activity.sharedPref!!.setChecklistInterFB(activity.remoteConfig!!.getString("fb_inter_diary_Checklist"))
            // One remote string covering every native slot, stored beside the per-screen native
            // flags rather than replacing them.
            activity.sharedPref!!.setAllNativeStatus(activity.remoteConfig!!.getString("StatusOfAllNative"))

            // Runs between the Facebook writes and the AdMob writes, so at this point only the two
            // splash native flags and the Facebook per-screen flags have been refreshed.
            activity.showNativeAd()

            // One of three checks that can raise the inter status; the others use
            // LockSettingInterAD and admob_inter_diary_Reminder. Each check compares exactly with
            // "true" (case-sensitive, no trimming) and only ever passes true, so the status is
            // raised if any one matches: "true", "false", "TRUE" gives a single call.
            if (activity.remoteConfig!!.getString("admob_inter_diary_ColorStyle") == "true") {
                activity.setInterStatus(true)
            }

            // Stores the same string that the check above tested, so the stored flag and the
            // status raised above agree for the color-style screen.
            activity.sharedPref!!.setColorStyleActivityInterAdStatusAD(activity.remoteConfig!!.getString("admob_inter_diary_ColorStyle"))


            activity.sharedPref!!.setDiaryWriterActivityNativeAdStatusAD(
                activity.remoteConfig!!.getString(
                    "admob_native_DiaryWriter"
                )
            )
            activity.sharedPref!!.setLanguageActivityNativeAdStatusAD(
                activity.remoteConfig!!.getString(
                    "admob_native_Language"
                )
            )
            activity.sharedPref!!.setLockSettingActivityNativeAdStatusAD(
                activity.remoteConfig!!.getString(
                    "admob_native_LockSetting"
                )
            )
            // The status here is decided by key LockSettingInterAD, while the flag stored just
            // below comes from admob_inter_diary_LockSetting; changing one key in the console does
            // not change the other.
            if (activity.remoteConfig!!.getString("LockSettingInterAD") == "true") {
                activity.setInterStatus(true)
            }

            activity.sharedPref!!.setLockSettingInterAD(activity.remoteConfig!!.getString("admob_inter_diary_LockSetting"))
            activity.sharedPref!!.setLoginActivityInterAdStatusAD(
                activity.remoteConfig!!.getString(
                    "admob_inter_diary_splash"
                )
            )

            activity.sharedPref!!.setPrivacyActivityInterAdStatusAD(
                activity.remoteConfig!!.getString(
                    "admob_inter_diary_PrivacyPolicy"
                )
            )
            activity.sharedPref!!.setQuotationActivityNativeAdStatusAD(
                activity.remoteConfig!!.getString(
                    "admob_native_Quotation"
                )
            )
            activity.sharedPref!!.setQuotationActivityInterAdStatusAD(
                activity.remoteConfig!!.getString(
                    "admob_inter_tutorbtn_dashboard"
                )
            )
            activity.sharedPref!!.setReminderActivityNativeAdStatusAD(
                activity.remoteConfig!!.getString(
                    "admob_native_Reminder"
                )
            )

            // The Reminder check and the Reminder flag stored below use the same key, so they
            // agree.
            if (activity.remoteConfig!!.getString("admob_inter_diary_Reminder") == "true") {
                activity.setInterStatus(true)
            }


            activity.sharedPref!!.setReminderActivityInterAdStatusAD(activity.remoteConfig!!.getString("admob_inter_diary_Reminder"))
            activity.sharedPref!!.setThankYouActivityInterAdStatusAD(
                activity.remoteConfig!!.getString(
                    "admob_inter_diary_ThankYou"
                )
            )

            activity.sharedPref!!.setTrashActivityNativeAdStatusAD(
                activity.remoteConfig!!.getString(
                    "admob_native_Trash"
                )
            )
            activity.sharedPref!!.setTrashActivityInterAdStatusAD(activity.remoteConfig!!.getString("admob_inter_diary_Trash"))
            activity.sharedPref!!.setTutorialActivityNativeAdStatusAD(
                activity.remoteConfig!!.getString(
                    "admob_native_Tutorial"
                )
            )
            activity.sharedPref!!.setTutorialActivityInterAdStatusAD(activity.remoteConfig!!.getString("admob_inter_diary_Tutorial"))
            activity.sharedPref!!.setDashboardActivityNativeAdStatusAD(
                activity.remoteConfig!!.getString(
                    "admob_native_Dashboard"
                )
            )
            activity.sharedPref!!.setFeedbackActivityInterAdStatusAD(activity.remoteConfig!!.getString("admob_inter_diary_FeedBack"))

            activity.sharedPref!!.setWriteNoteInterAD(activity.remoteConfig!!.getString("admob_inter_diary_WriteNote"))
            activity.sharedPref!!.setChecklistInterAD(activity.remoteConfig!!.getString("admob_inter_diary_Checklist"))
            activity.sharedPref!!.setBottomSheetActivityNativeAdStatusAD(
                activity.remoteConfig!!.getString(
                    "BottomSheetAD"
                )
            )
            activity.sharedPref!!.setColorStyleNativeAdStatusAD(
                activity.remoteConfig!!.getString(
                    "admob_native_ColorStyle"
                )
            )


            // Start-button and quotes-button keys on the dashboard get their own Facebook and
            // AdMob values, independent of the Quotation inter flags written earlier.
            activity!!.sharedPref!!.setQuotationActStartBtnFB(activity.remoteConfig!!.getString("fb_inter_startbtn_dashboard"))
            activity.sharedPref!!.setQuotationActStartBtnAdmob(activity.remoteConfig!!.getString("admob_inter_startbtn_dashboard"))

            activity.sharedPref!!.setQuotationActQuotesBtnFB(activity.remoteConfig!!.getString("fb_inter_quotesbtn_dashboard"))
            activity!!.sharedPref!!.setQuotationActQuotesBtnadmob(activity.remoteConfig!!.getString("admob_inter_quotesbtn_dashboard"))

            // The counters are read with getLong and stored as longs; the fallback branch writes
            // none of them.
            activity.sharedPref!!.setProgLoginInter(activity.remoteConfig!!.getLong("ProgLogin"))
            activity.sharedPref!!.setProgChecklist(activity.remoteConfig!!.getLong("ProgChecklist"))
            activity.sharedPref!!.setProgColorStyle(activity.remoteConfig!!.getLong("ProgColorStyle"))
            activity.sharedPref!!.setProgLanguage(activity.remoteConfig!!.getLong("ProgLanguage"))
            activity.sharedPref!!.setProgLockSetting(activity.remoteConfig!!.getLong("ProgLockSetting"))
            activity.sharedPref!!.setProgPrivacyPolicy(activity.remoteConfig!!.getLong("ProgPrivacyPolicy"))
            activity.sharedPref!!.setProgQuotation(activity.remoteConfig!!.getLong("ProgQuotation"))
            activity.sharedPref!!.setProgRateAndReview(activity.remoteConfig!!.getLong("ProgRateAndReview"))
            activity.sharedPref!!.setProgReminder(activity.remoteConfig!!.getLong("ProgReminder"))
            activity.sharedPref!!.setProgThankyou(activity.remoteConfig!!.getLong("ProgThankyou"))
            activity.sharedPref!!.setProgTrash(activity.remoteConfig!!.getLong("ProgTrash"))
            activity.sharedPref!!.setProgTutorial(activity.remoteConfig!!.getLong("ProgTutorial"))
            activity.sharedPref!!.setProgFeedback(activity.remoteConfig!!.getLong("ProgFeedback"))
            activity.sharedPref!!.setProgWriteNote(activity.remoteConfig!!.getLong("ProgWriteNote"))

//          QrIconstatus and url
            activity.sharedPref!!.setQrIconStatus(activity.remoteConfig!!.getString("QrIconStatus"))
            // Only this branch writes the icon URL; the fallback writes the icon status alone.
            activity.sharedPref!!.setQrIconURL(activity.remoteConfig!!.getString("QrIconUrl"))

            // From here on the keys come in AdMob/Facebook pairs per screen, and the remote string
            // is stored as is; the fallback writes "off" for these instead of "false".
            activity.sharedPref!!.setAppOpenAdOnOff(activity.remoteConfig!!.getString("diary_myapp_open_ad"))

            activity.sharedPref!!.setDiaryWriterActInter(activity.remoteConfig!!.getString("admob_inter_diarywriter_dashboard"))
            activity.sharedPref!!.setDiaryWriterActInterFb(activity.remoteConfig!!.getString("fb_inter_diarywriter_dashboard"))

            activity.sharedPref!!.setLangActInter(activity.remoteConfig!!.getString("admob_inter_diary_language"))
            activity.sharedPref!!.setLangActInterFb(activity.remoteConfig!!.getString("fb_inter_diary_language"))

            activity.sharedPref!!.setQuotationActivityInterAd(activity.remoteConfig!!.getString("admob_inter_diary_quotation"))
            activity.sharedPref!!.setQuotationActivityInterAdFb(activity.remoteConfig!!.getString("fb_inter_diary_quotation"))

            activity.sharedPref!!.setShowQuotationActivityInterAdadmob(activity.remoteConfig!!.getString("admob_inter_diary_show_quotation"))
            activity.sharedPref!!.setShowQuotationActivityInterAdFb(activity.remoteConfig!!.getString("fb_inter_diary_show_quotation"))

            activity.sharedPref!!.setSecQuestionInterAdadmob(activity.remoteConfig!!.getString("admob_inter_diary_sec_question"))
            activity.sharedPref!!.setSecQuestionInterAdFb(activity.remoteConfig!!.getString("fb_inter_diary_sec_question"))

            activity.sharedPref!!.setPasswInterAdadmob(activity.remoteConfig!!.getString("admob_inter_diary_set_password"))
            activity.sharedPref!!.setPasswInterAdFb(activity.remoteConfig!!.getString("fb_inter_diary_set_password"))

            activity.sharedPref!!.setDashboardExitadmob(activity.remoteConfig!!.getString("admob_inter_exit_dashboard"))
            activity.sharedPref!!.setDashboardExitFb(activity.remoteConfig!!.getString("fb_inter_exit_dashboard"))


            // Both calls come after every flag above has been written, with initialisation before
            // loading the interstitial.
            activity.initializeAdmobAd()
            activity.loadInterAd()



            // Handler() with no arguments binds to the Looper of the thread running onComplete, so
            // the Runnable runs there after 4000 ms, i.e. 4 seconds. The Runnable class depends on
            // whether the privacy policy was accepted.
            if (activity.sharedPref!!.isPrivacyPolicyAccepted()) {
                Handler().postDelayed(DelayedStartAccepted(activity), 4000)
                // The privacy text view is made visible only on the accepted path of the success
                // branch; neither the pending path nor the fallback touches it.
                val privacyView = activity.findViewById<TextView>(R.id.tv_privacy)
                privacyView.visibility = View.VISIBLE
            } else {
                Handler().postDelayed(DelayedStartPending(activity), 4000)
            }

        } else {

            // Fallback for a failed task. Most Facebook and AdMob per-screen flags are set to
            // "false". Values written on success but not here, such as the Prog counters, the
            // checklist flags, StatusOfAllNative, the icon URL, the security-question flags and
            // the show-quotation flags, are not written in this branch.
            activity.sharedPref!!.setColorStyleActivityInterAdStatusFB("false")

            activity.sharedPref!!.setDiaryWriterActivityNativeAdStatusFB("false")
            activity.sharedPref!!.setLanguageActivityNativeAdStatusFB("false")
            activity.sharedPref!!.setLockSettingActivityNativeAdStatusFB("false")
            activity.sharedPref!!.setLockSettingInterFB("false")
            activity.sharedPref!!.setLoginActivityInterAdStatusFB("false")
            activity.sharedPref!!.setPrivacyActivityInterAdStatusFB("false")

            activity.sharedPref!!.setQuotationActivityNativeAdStatusFB("false")
            activity.sharedPref!!.setQuotationActivityInterAdStatusFB("false")
            activity.sharedPref!!.setReminderActivityNativeAdStatusFB("false")
            activity.sharedPref!!.setReminderActivityInterAdStatusFB("false")

            activity.sharedPref!!.setThankYouActivityInterAdStatusFB("false")

            activity.sharedPref!!.setTrashActivityNativeAdStatusFB("false")
            activity.sharedPref!!.setTrashActivityInterAdStatusFB("false")
            activity.sharedPref!!.setTutorialActivityNativeAdStatusFB("false")
            activity.sharedPref!!.setTutorialActivityInterAdStatusFB("false")
            activity.sharedPref!!.setDashboardActivityNativeAdStatusFB("false")
            activity.sharedPref!!.setFeedbackActivityInterAdStatusFB("false")
            activity.sharedPref!!.setBottomSheetActivityNativeAdStatusFB("false")
            activity.sharedPref!!.setSplashNativeAdStatusFB("false")
            activity.sharedPref!!.setWriteNoteInterFB("false")

            activity.sharedPref!!.setColorStyleNativeAdStatusFB("false")

            // The AdMob flags follow the same pattern as the Facebook ones above. The inter status
            // is never raised on this path, since none of the "true" checks run.
            activity.sharedPref!!.setColorStyleActivityInterAdStatusAD("false")
            activity.sharedPref!!.setDiaryWriterActivityNativeAdStatusAD("false")
            activity.sharedPref!!.setLanguageActivityNativeAdStatusAD("false")
            activity.sharedPref!!.setLockSettingActivityNativeAdStatusAD("false")
            activity.sharedPref!!.setLockSettingInterAD("false")
            activity.sharedPref!!.setLoginActivityInterAdStatusAD("false")

            activity.sharedPref!!.setPrivacyActivityInterAdStatusAD("false")
            activity.sharedPref!!.setQuotationActivityNativeAdStatusAD("false")
            activity.sharedPref!!.setQuotationActivityInterAdStatusAD("false")
            activity.sharedPref!!.setReminderActivityNativeAdStatusAD("false")
            activity.sharedPref!!.setReminderActivityInterAdStatusAD("false")

            activity.sharedPref!!.setThankYouActivityInterAdStatusAD("false")

            activity.sharedPref!!.setTrashActivityNativeAdStatusAD("false")
            activity.sharedPref!!.setTrashActivityInterAdStatusAD("false")
            activity.sharedPref!!.setTutorialActivityNativeAdStatusAD("false")
            activity.sharedPref!!.setTutorialActivityInterAdStatusAD("false")
            activity.sharedPref!!.setDashboardActivityNativeAdStatusAD("false")
            activity.sharedPref!!.setFeedbackActivityInterAdStatusAD("false")
            activity.sharedPref!!.setBottomSheetActivityNativeAdStatusAD("false")
            activity.sharedPref!!.setSplashNativeAdStatusAD("false")

            // Runs after both splash native flags have been set to "false", so it sees the
            // fallback values for the splash slot.
            activity.showNativeAd()


            // These two AdMob flags are written after showNativeAd, so that call does not see
            // them.
            activity.sharedPref!!.setWriteNoteInterAD("false")
            activity.sharedPref!!.setColorStyleNativeAdStatusAD("false")

            activity.sharedPref!!.setQrIconStatus("false")

            // This group receives "off" rather than "false", matching the values the success
            // branch copies for the same keys; a reader that checks for one word will not treat
            // the other as off.
            activity.sharedPref!!.setAppOpenAdOnOff("off")

            activity.sharedPref!!.setDiaryWriterActInter("off")
            activity.sharedPref!!.setDiaryWriterActInterFb("off")

            activity.sharedPref!!.setLangActInter("off")
            activity.sharedPref!!.setLangActInterFb("off")

            activity.sharedPref!!.setQuotationActivityInterAd("off")
            activity.sharedPref!!.setQuotationActivityInterAdFb("off")

            activity.sharedPref!!.setPasswInterAdadmob("off")
            activity.sharedPref!!.setPasswInterAdFb("off")

            activity.sharedPref!!.setQuotationActStartBtnFB("off")
            activity.sharedPref!!.setQuotationActStartBtnAdmob("off")
            activity.sharedPref!!.setQuotationActQuotesBtnFB("off")
            activity.sharedPref!!.setQuotationActQuotesBtnadmob("off")

            activity.sharedPref!!.setDashboardExitFb("off")
            activity.sharedPref!!.setDashboardExitadmob("off")


            // Same privacy gate as on success but with a 2000 ms delay and different Runnable
            // classes. This branch never calls initializeAdmobAd or loadInterAd.
            if (activity.sharedPref!!.isPrivacyPolicyAccepted()) {
                Handler().postDelayed(
                    DelayedStartAcceptedShort(activity),
                    2000
                )
            } else {
                Handler().postDelayed(
                    DelayedStartPendingShort(activity),
                    2000
                )

            }

        }


    }

}
