/*
 * Shows an exit-confirmation bottom sheet that may hold a native ad, and whose exit button closes
 * the host activity's task and ends the process. onViewCreated builds a reload lambda, publishes
 * it through the companion field and keeps its own reference to it. It then shows an ad the host
 * already has, starts an on-demand load, or hides the ad card. onDestroyView clears the shared
 * lambda only if it is still this sheet's, and onDismiss asks the dashboard to refresh its native
 * ad.
 */
package com.elneren.main.ui.bottomsheets

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elneren.ads.R
import com.elneren.firebase.config.RemoteDataConfig
import com.elneren.lib.extension.beGone
import com.elneren.lib.extension.beVisible
import com.elneren.main.data.utils.checkIfUserIsPro
import com.elneren.main.databinding.ExitBottomSheetBinding
import com.elneren.main.ui.base.BaseActivity
import com.elneren.main.ui.main.DashboardActivity
import kotlin.system.exitProcess

class ExitBottomSheet() : BottomSheetDialogFragment() {

    private lateinit var binding: ExitBottomSheetBinding
    /**
     * Holds the lambda this sheet published, so onDestroyView can tell whether the companion field
     * still points to it.
     */
    private var ownRefreshExitNative: (() -> Unit)? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses the fragment's own layoutInflater rather than the passed one, and does not attach
        // to the container; binding is only initialised here, and onViewCreated depends on it.
        binding = ExitBottomSheetBinding.inflate(layoutInflater)
        return binding.root
    }

    companion object {
        /**
         * Set by each onViewCreated, so it reloads the ad into the most recently created sheet;
         * null while no sheet's view exists.
         */
        var refreshExitNative: (() -> Unit)? = null
    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the exit tap; nothing happens if the dashboard has
        // not set its callback.
        DashboardActivity.refreshDashNative?.invoke()
    }
    override fun onDestroyView() {
        // The reference check (===) means that if a newer sheet has replaced the field, closing
        // this older sheet leaves the newer sheet's reloader in place.
        if (refreshExitNative === ownRefreshExitNative) refreshExitNative = null
        ownRefreshExitNative = null
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Loads a fresh native ad into the sheet, or hides the ad card
            refreshExitNative = {
                if (
                    RemoteDataConfig.remoteAdSettings.exit_native.value == "on"
                    && !checkIfUserIsPro(requireActivity())
                ) {
                    activity?.let { it ->
                        beVisible(nativeCardBottom)
                        beVisible(nativeFrameBottom)
                        // The frame is emptied and given the shimmer view as a placeholder before
                        // the load; the first callback then shows the ad in the same card and
                        // frame. The host activity must be a BaseActivity, or the cast throws.
                        nativeFrameBottom.removeAllViews()
                        nativeFrameBottom.addView(shimmerBottom)
                        (it as BaseActivity<*>).admobNative.loadNativeAd2onDemand(
                            it,
                            RemoteDataConfig.admobAppNativeId,
                            {
                                it.admobNative.showNativeAd2(
                                    it.layoutInflater,
                                    R.layout.admob_native_ad_with_media,
                                    nativeCardBottom,
                                    nativeFrameBottom,
                                    {},
                                    {
                                    beGone(nativeCardBottom)
                                })
                            },                          {
                                // The second load callback hides the whole card, so the shimmer
                                // does not stay on screen.
                                beGone(nativeCardBottom)
                            })
                    }
                } else {
                    beGone(nativeCardBottom)
                }
            }
            ownRefreshExitNative = refreshExitNative

            if (RemoteDataConfig.remoteAdSettings.exit_native.value ==
                "on" && !checkIfUserIsPro(requireActivity())) {
                activity?.let { it ->
                    if ((it as BaseActivity<*>).admobNative.nativeAdLoaded2) {
                        it.admobNative.showNativeAd2(
                            it.layoutInflater,
                            R.layout.admob_native_ad_with_media,
                            nativeCardBottom,
                            nativeFrameBottom,
                            {},
                        {
                            beGone(nativeCardBottom)
                        })
                    } else {
                        refreshExitNative?.invoke()
                    }
                }
            } else {
                // The card is hidden and nothing is loaded when the remote value is anything other
                // than "on", or when the user is pro.
                beGone(nativeCardBottom)
            }


            // If the activity is null, the sheet is only dismissed. Otherwise the activity is
            // finished, its task is removed and its affinity is finished, and then exitProcess(0)
            // ends the process, so no code after it runs.
            tapToExit.setOnClickListener {
                dismiss()
                    activity?.let {
                        it.finish()
                        it.finishAndRemoveTask()
                        it.finishAffinity()
                        exitProcess(0)
                    }


            }
        }
    }

}
