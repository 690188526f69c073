/*
 * Lets the user pick one of four app icon variants and applies it by switching which launcher
 * alias component is enabled. On view creation the stored choice ("1" to "4") is read from
 * SharedPref into selectedIcon. The four tiles then get click listeners that highlight one tile
 * and reset the rest, and a programmatic click on the stored tile draws the initial state. The
 * apply card persists the choice and calls setShortCut, which disables all four aliases before
 * enabling the chosen one. The highlight tint and the apply card colour both come from
 * SharedPref.bgColor.
 */
package com.elneren.main.ui.main.theme

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.elneren.main.R
import com.elneren.main.data.alias.FourLauncherAlias
import com.elneren.main.data.alias.OneLauncherAlias
import com.elneren.main.data.alias.ThreeLauncherAlias
import com.elneren.main.data.alias.TwoLauncherAlias
import com.elneren.main.data.enums.SelectedAppIcon
import com.elneren.main.data.utils.SharedPref
import com.elneren.main.data.utils.singleClick
import com.elneren.main.databinding.FragmentChooseIconBinding

class ChooseIconFragment : Fragment() {
    lateinit var binding: FragmentChooseIconBinding

    /**
     * Holds the tile currently highlighted. It is written to SharedPref and to the launcher only
     * when the apply card is tapped, so leaving without applying keeps the previously applied
     * icon.
     */
    var selectedIcon = SelectedAppIcon.PINK

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentChooseIconBinding.inflate(layoutInflater)
        return binding.root
    }

    @SuppressLint("ResourceAsColor")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Maps the stored string to the enum. A missing or unknown value, for example "7", falls
        // back to PINK, the same as "1".
        when(SharedPref(requireContext()).getSelectedIcon()){
            "1" -> selectedIcon = SelectedAppIcon.PINK
            "2"-> selectedIcon = SelectedAppIcon.BLUE
            "3"-> selectedIcon = SelectedAppIcon.GREEN
            "4"-> selectedIcon = SelectedAppIcon.PURPLE
            else -> selectedIcon = SelectedAppIcon.PINK
        }

        // Every tile listener follows the same pattern. It sets selectedIcon and gives its own
        // image the selected background, tinted with the stored bgColor. It then gives the other
        // three images the plain background with the tint removed, so an earlier highlight does
        // not linger.
        binding.iconPink.setOnClickListener {
            selectedIcon=SelectedAppIcon.PINK
            binding.iconPinkImage.setBackgroundResource(R.drawable.icon_bg_selected)
            binding.iconPinkImage.backgroundTintList = ColorStateList.valueOf(SharedPref(requireActivity()).bgColor)
            binding.iconBlueImage.setBackgroundResource(R.drawable.icon_bg)
            binding.iconGreenImage.setBackgroundResource(R.drawable.icon_bg)
            binding.iconPurpleImage.setBackgroundResource(R.drawable.icon_bg)
            // The tint is a separate view property that survives setBackgroundResource, so it has
            // to be set to null for the plain background to lose the selection colour.
            binding.iconBlueImage.backgroundTintList = null
            binding.iconGreenImage.backgroundTintList = null
            binding.iconPurpleImage.backgroundTintList = null
        }

        binding.iconBlue.setOnClickListener {
            selectedIcon=SelectedAppIcon.BLUE
            binding.iconBlueImage.setBackgroundResource(R.drawable.icon_bg_selected)
            binding.iconBlueImage.backgroundTintList = ColorStateList.valueOf(SharedPref(requireActivity()).bgColor)
            binding.iconPinkImage.setBackgroundResource(R.drawable.icon_bg)
            binding.iconGreenImage.setBackgroundResource(R.drawable.icon_bg)
            binding.iconPurpleImage.setBackgroundResource(R.drawable.icon_bg)
            binding.iconPinkImage.backgroundTintList = null
            binding.iconGreenImage.backgroundTintList = null
            binding.iconPurpleImage.backgroundTintList = null

        }

        binding.iconGreen.setOnClickListener {
            selectedIcon=SelectedAppIcon.GREEN
            binding.iconGreenImage.setBackgroundResource(R.drawable.icon_bg_selected)
            binding.iconGreenImage.backgroundTintList = ColorStateList.valueOf(SharedPref(requireActivity()).bgColor)
            binding.iconPinkImage.setBackgroundResource(R.drawable.icon_bg)
            binding.iconBlueImage.setBackgroundResource(R.drawable.icon_bg)
            binding.iconPurpleImage.setBackgroundResource(R.drawable.icon_bg)
            binding.iconPinkImage.backgroundTintList = null
            binding.iconBlueImage.backgroundTintList = null
            binding.iconPurpleImage.backgroundTintList = null

        }

        binding.iconPurple.setOnClickListener {
            selectedIcon=SelectedAppIcon.PURPLE
            binding.iconPurpleImage.setBackgroundResource(R.drawable.icon_bg_selected)
            binding.iconPurpleImage.backgroundTintList = ColorStateList.valueOf(SharedPref(requireActivity()).bgColor)
            binding.iconPinkImage.setBackgroundResource(R.drawable.icon_bg)
            binding.iconBlueImage.setBackgroundResource(R.drawable.icon_bg)
            binding.iconGreenImage.setBackgroundResource(R.drawable.icon_bg)
            binding.iconPinkImage.backgroundTintList = null
            binding.iconBlueImage.backgroundTintList = null
            binding.iconGreenImage.backgroundTintList = null

        }


        // Fires the listener of the stored tile, so the initial highlight is drawn by the same
        // code as a real tap. This has to run after the listeners above are attached; otherwise
        // performClick would find no listener and nothing would be highlighted.
        when(selectedIcon){
            SelectedAppIcon.PINK-> binding.iconPink.performClick()
            SelectedAppIcon.BLUE-> binding.iconBlue.performClick()
            SelectedAppIcon.GREEN-> binding.iconGreen.performClick()
            SelectedAppIcon.PURPLE-> binding.iconPurple.performClick()
            else -> {
            }
        }
        // Colours the apply button with the stored background colour, matching the tint used for
        // the highlighted tile.
        binding.applyCard.setCardBackgroundColor(SharedPref(requireContext()).bgColor)

        // The number saved here (1 to 4) is the same value passed to setShortCut, and it is read
        // back by the when block above on the next visit.
        binding.applyCard.setOnClickListener {
            singleClick {
                when(selectedIcon){
                    SelectedAppIcon.PINK-> {
                        SharedPref(requireContext()).setSelectedIcon("1")
                        setShortCut(1)

                    }
                    SelectedAppIcon.BLUE-> {
                        SharedPref(requireContext()).setSelectedIcon("2")
                        setShortCut(2)
                    }
                    SelectedAppIcon.GREEN-> {
                        SharedPref(requireContext()).setSelectedIcon("3")
                        setShortCut(3)
                    }
                    SelectedAppIcon.PURPLE-> {
                        SharedPref(requireContext()).setSelectedIcon("4")
                        setShortCut(4)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Turns the chosen icon number into an enabled launcher alias. All four aliases are disabled
     * first, then only the one whose number matches is re-enabled. For 1 to 4 exactly one alias
     * ends up active; for any other number none is. DONT_KILL_APP asks the system not to stop the
     * running process while components change. Nothing happens if the fragment has no activity.
     * Any exception from the package manager is printed and otherwise ignored, so the toast is
     * skipped when a call fails.
     */
    fun setShortCut(iconNumber: Int) {
        try {
            activity?.let { activity ->
                // ===================== FOR 1 SHORTCUT
                activity.packageManager.setComponentEnabledSetting(
                    ComponentName(activity, OneLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                // ===================== FOR 2 SHORTCUT
                activity.packageManager.setComponentEnabledSetting(
                    ComponentName(activity, TwoLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                // ===================== FOR 3 SHORTCUT
                activity.packageManager.setComponentEnabledSetting(
                    ComponentName(activity, ThreeLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                // ===================== FOR 4 SHORTCUT
                activity.packageManager.setComponentEnabledSetting(
                    ComponentName(activity, FourLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                // For example, iconNumber 3 passes only the third check. That leaves
                // OneLauncherAlias, TwoLauncherAlias and FourLauncherAlias disabled and
                // ThreeLauncherAlias enabled.
                if (iconNumber == 1) {
                    activity.packageManager.setComponentEnabledSetting(
                        ComponentName(activity, OneLauncherAlias::class.java),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP
                    )
                }
                if (iconNumber == 2) {
                    activity.packageManager.setComponentEnabledSetting(
                        ComponentName(activity, TwoLauncherAlias::class.java),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP
                    )
                }
                if (iconNumber ==3) {
                    activity.packageManager.setComponentEnabledSetting(
                        ComponentName(activity, ThreeLauncherAlias::class.java),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP
                    )
                }
                if (iconNumber == 4) {
                    activity.packageManager.setComponentEnabledSetting(
                        ComponentName(activity, FourLauncherAlias::class.java),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP
                    )
                }

                // Reached only after all the disable and enable calls have returned without
                // throwing.
                Toast.makeText(activity, getString(R.string.shortcut_would), Toast.LENGTH_SHORT).show()
            }

        } catch (ex: Exception) {
            // Failures are only printed. The icon number that the apply handler saved to
            // SharedPref before this call stays as written, even if the alias switch did not
            // complete.
            ex.printStackTrace()
        }


    }

}
