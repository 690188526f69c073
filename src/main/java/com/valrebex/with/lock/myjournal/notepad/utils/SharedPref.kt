/*
 * Wraps one SharedPreferences file, opened once in the constructor, behind typed getter and setter
 * pairs for the lock password, recovery answers, appearance settings, first-run and consent flags,
 * per-screen ad switches stored as strings, and per-screen Long values under "Prog" keys. Each
 * setter opens an editor, puts one value (setAnswers puts two) and calls apply(), so the new value
 * is visible to later reads at once while the disk write finishes in the background. Each getter
 * reads one key with a fixed default, so a key that was never written yields that default rather
 * than failing. Because getSharedPreferences returns the same object for the same file name within
 * a process, every instance of this class reads and writes the same data.
 */
package com.valrebex.with.lock.myjournal.notepad.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.ContextCompat
import com.valrebex.with.lock.myjournal.notepad.R

/**
 * The Context is kept past construction because bgColor and getAppOpenAdOnOff resolve resources
 * through it on every call, not just once.
 */
class SharedPref(context: Context) {
    /**
     * 0 is the value of Context.MODE_PRIVATE, so the file is opened in private mode.
     */
    private var PRIVATE_MODE = 0
    private val context: Context
    /**
     * Name of the single preferences file; every key below lives in it, so changing this name
     * makes every getter fall back to its default on the next read.
     */
    private val PREF_NAME = "password"
    var mContext: Context? = context
    val sharedPref: SharedPreferences

    init {
        this.context = context;
        // The returned SharedPreferences object loads the file into memory, so the getters below
        // read from memory rather than disk on each call.
        sharedPref = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
    }

    fun getPassword(): String {
        // When "userPassword" is absent, getString returns the default, which is the four-letter
        // text "null" and not a null reference, so callers must compare against that text to
        // detect an unset password. The !! only throws if getString returns null, and the setters
        // in this class store only non-null strings.
        return (sharedPref.getString("userPassword", "null"))!!
    }
    fun setPassword(password: String) {
        val editor = sharedPref.edit()
        editor.putString("userPassword", password)
        // apply() returns at once and reports no outcome; the value is in memory immediately, but
        // a caller that needs to know the disk write succeeded would need commit() instead.
        editor.apply()
    }

    fun getAnswer1(): String {
        // Unset answers, like the password, come back as the text "null".
        return (sharedPref.getString("Answer1", "null"))!!
    }
    fun getAnswer2(): String {
        return (sharedPref.getString("Answer2", "null"))!!
    }

    /**
     * Both answers go through one editor and one apply(), so they are stored together: a later
     * read never sees the new first answer next to the old second one.
     */
    fun setAnswers(ans1: String, ans2: String) {
        val editor = sharedPref.edit()
        editor.putString("Answer1", ans1)
        editor.putString("Answer2", ans2)
        editor.apply()
    }

    val bgColor: Int get() {
        // The default is not stored; it is resolved from R.color.colorPrimary through the context
        // on every read, so until setBgColor runs the result follows whatever that resource
        // resolves to at the time of the call.
        return sharedPref.getInt("bgColor", ContextCompat.getColor(context, R.color.colorPrimary))
    }
    fun setBgColor(c: Int) {
        val editor = sharedPref.edit()
        editor.putInt("bgColor", c)
        editor.apply()
    }

    fun setTextSize(s: Float) {
        val editor=sharedPref.edit()
        // Stored as a Float, so getTextSize must use getFloat; reading this key with another typed
        // getter would throw a ClassCastException.
        editor.putFloat("textSize",s);
        editor.apply();
    }
    fun getTextSize():Float {
        // Returns 18.0f until setTextSize has been called.
        return sharedPref.getFloat("textSize", 18.0f);
    }

    fun setLanguage(lang:String){
        val editor=sharedPref.edit();
        editor.putString("Language",lang)
        editor.apply()
    }
    val language:String get(){
        // Falls back to "en" when no language has been saved.
        return sharedPref.getString("Language","en")!!
    }

    fun getPermissionStatus(): Boolean {
        // Stays false until setPermissionStatus runs.
        return sharedPref.getBoolean("permission", false)
    }
    /**
     * Takes no argument and always writes true, so nothing in this class can turn the flag back to
     * false.
     */
    fun setPermissionStatus() {
        val editor = sharedPref.edit()
        editor.putBoolean("permission", true)
        editor.apply()
    }
    /**
     * Writes the key "tutorial", which getTutorialStatus reads with a default of false.
     */
    fun setTutorialStatua(tutstatus:Boolean){
        val editor=sharedPref.edit();
        editor.putBoolean("tutorial",tutstatus)
        editor.apply()
    }
    fun getTutorialStatus():Boolean{
        return sharedPref.getBoolean("tutorial", false);
    }
    fun setFont(font:String){
        val editor=sharedPref.edit();
        editor.putString("font",font)
        editor.apply()
    }
    fun getFont():String{
        // Returns the path string "fonts/roboto_regular.ttf" when no font has been chosen.
        return (sharedPref.getString("font","fonts/roboto_regular.ttf"))!!
    }

    val isBillPayed:Boolean get(){
        // Reads "BillPay", which only payBillStatus writes; false until then.
        return sharedPref.getBoolean("BillPay",false)
    }

    fun payBillStatus(billStatus: Boolean){
        val editor=sharedPref.edit();
        editor.putBoolean("BillPay",billStatus)
        editor.apply()
    }
    fun isPrivacyPolicyAccepted():Boolean{
        return sharedPref.getBoolean("privacyPolicyStatus",false)
    }
    /**
     * Like setPermissionStatus, it can only set the flag to true.
     */
    fun privacyPolicyAccepted(){
        val editor=sharedPref.edit();
        editor.putBoolean("privacyPolicyStatus",true)
        editor.apply()
    }

    fun getAdId(): String {
        // The default is the concatenation of the two literals, so an unset id returns the text
        // "idDefault value".
        return sharedPref.getString("AdId", "id" + "Default value")!!
    }
    fun setAdId(id: String){
        val editor = sharedPref.edit()
        editor.putString("AdId", id)
        editor.apply()
    }

    fun isUsePassword(): Boolean {
        // Defaults to true, while isPasswordSetup defaults to false, so on a fresh install the
        // data reads as password wanted but not yet set.
        return sharedPref.getBoolean("isUsePassword", true)
    }

    fun setUsePassword(status: Boolean){
        val editor = sharedPref.edit()
        editor.putBoolean("isUsePassword", status)
        editor.apply()
    }


    fun isPasswordSetup():Boolean{
        return sharedPref.getBoolean("isPasswordSetup",false)
    }

    fun setPasswordSetupStatus(status: Boolean){
        val editor=sharedPref.edit();
        editor.putBoolean("isPasswordSetup",status)
        editor.apply()
    }

    /**
     * From here on most pairs store a per-screen switch as a String, not a Boolean, and every such
     * getter defaults to the text "false", so callers compare text. The key literal, not the
     * method name, decides which value is shared; this pair uses the plain key "CheckList".
     */
    fun setcheckListActivityAdStatus(status: String){
        val editor = sharedPref.edit()
        editor.putString("CheckList", status)
        editor.apply()
    }
fun getcheckListActivityAdStatus(): String {
        return sharedPref.getString("CheckList", "false")!!
    }
/**
 * The ColorStyle interstitial switch uses the "_inter_diary_ColorStyle" keys, which are separate
 * from the "_native_ColorStyle" keys further down.
 */
fun setColorStyleActivityInterAdStatusAD(status: String){
        val editor = sharedPref.edit()
        editor.putString("admob_inter_diary_ColorStyle", status)
        editor.apply()
    }
fun getColorStyleActivityInterAdStatusAD(): String {
        return sharedPref.getString("admob_inter_diary_ColorStyle", "false")!!
    }
/**
 * Same pattern as the AD setter above, under the fb_ key.
 */
fun setColorStyleActivityInterAdStatusFB(status: String){
        val editor = sharedPref.edit()
        editor.putString("fb_inter_diary_ColorStyle", status)
        editor.apply()
    }
fun getColorStyleActivityInterAdStatusFB(): String {
        return sharedPref.getString("fb_inter_diary_ColorStyle", "false")!!
    }
/**
 * The "_native_DiaryWriter" keys are distinct from the "_inter_diarywriter_dashboard" keys near
 * the end, so the two DiaryWriter method families hold separate values.
 */
fun setDiaryWriterActivityNativeAdStatusAD(status: String){
        val editor = sharedPref.edit()
        editor.putString("admob_native_DiaryWriter", status)
        editor.apply()
    }
fun getDiaryWriterActivityNativeAdStatusAD(): String {
        return sharedPref.getString("admob_native_DiaryWriter", "false")!!
    }
fun setDiaryWriterActivityNativeAdStatusFB(status: String){
        val editor = sharedPref.edit()
        editor.putString("fb_native_DiaryWriter", status)
        editor.apply()
    }
fun getDiaryWriterActivityNativeAdStatusFB(): String {
        return sharedPref.getString("fb_native_DiaryWriter", "false")!!
    }

/**
 * Language native switches; the language interstitial switches use the separate
 * "_inter_diary_language" keys.
 */
fun setLanguageActivityNativeAdStatusFB(status: String){
        val editor = sharedPref.edit()
        editor.putString("fb_native_Language", status)
        editor.apply()
    }
fun getLanguageActivityNativeAdStatusFB(): String {
        return sharedPref.getString("fb_native_Language", "false")!!
    }
fun setLanguageActivityNativeAdStatusAD(status: String){
        val editor = sharedPref.edit()
        editor.putString("admob_native_Language", status)
        editor.apply()
    }
fun getLanguageActivityNativeAdStatusAD(): String {
        return sharedPref.getString("admob_native_Language", "false")!!
    }
/**
 * LockSetting native switches; the LockSetting interstitial switches are stored under
 * "_inter_diary_LockSetting" keys elsewhere in the class.
 */
fun setLockSettingActivityNativeAdStatusFB(status: String){
        val editor = sharedPref.edit()
        editor.putString("fb_native_LockSetting", status)
        editor.apply()
    }
fun getLockSettingActivityNativeAdStatusFB(): String {
        return sharedPref.getString("fb_native_LockSetting", "false")!!
    }
fun setLockSettingActivityNativeAdStatusAD(status: String){
        val editor = sharedPref.edit()
        editor.putString("admob_native_LockSetting", status)
        editor.apply()
    }
fun getLockSettingActivityNativeAdStatusAD(): String {
        return sharedPref.getString("admob_native_LockSetting", "false")!!
    }
/**
 * The Login methods read and write keys ending in "_splash", so any writer of those keys changes
 * what these getters return.
 */
fun setLoginActivityInterAdStatusFB(status: String){
        val editor = sharedPref.edit()
        editor.putString("fb_inter_diary_splash", status)
        editor.apply()
    }
fun getLoginActivityInterAdStatusFB(): String {
        return sharedPref.getString("fb_inter_diary_splash", "false")!!
    }
fun setLoginActivityInterAdStatusAD(status: String){
        val editor = sharedPref.edit()
        editor.putString("admob_inter_diary_splash", status)
        editor.apply()
    }
fun getLoginActivityInterAdStatusAD(): String {
        return sharedPref.getString("admob_inter_diary_splash", "false")!!
    }
/**
 * These two keys carry an FB or AD suffix instead of the fb_/admob_ prefixes used by most other
 * switches.
 */
fun setPermissionActivityAdStatusFB(status: String){
        val editor = sharedPref.edit()
        editor.putString("PermissionFB", status)
        editor.apply()
    }
fun getPermissionActivityAdStatusFB(): String {
        return sharedPref.getString("PermissionFB", "false")!!
    }
fun setPermissionActivityAdStatusAD(status: String){
        val editor = sharedPref.edit()
        editor.putString("PermissionAD", status)
        editor.apply()
    }
fun getPermissionActivityAdStatusAD(): String {
        return sharedPref.getString("PermissionAD", "false")!!
    }
fun setPrivacyActivityInterAdStatusFB(status: String){
        val editor = sharedPref.edit()
        editor.putString("fb_inter_diary_PrivacyPolicy", status)
        editor.apply()
    }
/**
 * Exposed as a read-only property, so Kotlin callers read privacyActivityInterAdStatusFB directly
 * while writes go through the separate set method.
 */
val privacyActivityInterAdStatusFB: String get() {
        return sharedPref.getString("fb_inter_diary_PrivacyPolicy", "false")!!
    }
fun setPrivacyActivityInterAdStatusAD(status: String){
        val editor = sharedPref.edit()
        editor.putString("admob_inter_diary_PrivacyPolicy", status)
        editor.apply()
    }
val privacyActivityInterAdStatusAD: String get() {
        return sharedPref.getString("admob_inter_diary_PrivacyPolicy", "false")!!
    }
/**
 * Quotation native switches, separate from the three Quotation interstitial families below.
 */
fun setQuotationActivityNativeAdStatusFB(status: String){
        val editor = sharedPref.edit()
        editor.putString("fb_native_Quotation", status)
        editor.apply()
    }
fun getQuotationActivityNativeAdStatusFB(): String {
        return sharedPref.getString("fb_native_Quotation", "false")!!
    }
fun setQuotationActivityNativeAdStatusAD(status: String){
        val editor = sharedPref.edit()
        editor.putString("admob_native_Quotation", status)
        editor.apply()
    }

fun getQuotationActivityNativeAdStatusAD(): String {
        return sharedPref.getString("admob_native_Quotation", "false")!!
    }
/**
 * The Quotation interstitial methods here use the "_inter_tutorbtn_dashboard" keys, which differ
 * from the "_inter_diary_quotation" keys used by setQuotationActivityInterAd further down, so the
 * two families never see each other's values.
 */
fun setQuotationActivityInterAdStatusFB(status: String){
        val editor = sharedPref.edit()
        editor.putString("fb_inter_tutorbtn_dashboard", status)
        editor.apply()
    }
fun getQuotationActivityInterAdStatusFB(): String {
        return sharedPref.getString("fb_inter_tutorbtn_dashboard", "false")!!
    }
fun setQuotationActivityInterAdStatusAD(status: String){
        val editor = sharedPref.edit()
        editor.putString("admob_inter_tutorbtn_dashboard", status)
        editor.apply()
    }
fun getQuotationActivityInterAdStatusAD(): String {
        return sharedPref.getString("admob_inter_tutorbtn_dashboard", "false")!!
    }
fun setReminderActivityNativeAdStatusFB(status: String){
        val editor = sharedPref.edit()
        editor.putString("fb_native_Reminder", status)
        editor.apply()
    }
fun getReminderActivityNativeAdStatusFB(): String {
        return sharedPref.getString("fb_native_Reminder", "false")!!
    }
fun setReminderActivityNativeAdStatusAD(status: String){
        val editor = sharedPref.edit()
        editor.putString("admob_native_Reminder", status)
        editor.apply()
    }
fun getReminderActivityNativeAdStatusAD(): String {
        return sharedPref.getString("admob_native_Reminder", "false")!!
    }
/**
 * Reminder interstitial switch; the getter is the property below rather than a get method.
 */
fun setReminderActivityInterAdStatusFB(status: String){
        val editor = sharedPref.edit()
        editor.putString("fb_inter_diary_Reminder", status)
        editor.apply()
    }
val reminderActivityInterAdStatusFB: String get() {
        return sharedPref.getString("fb_inter_diary_Reminder", "false")!!
    }
fun setReminderActivityInterAdStatusAD(status: String){
        val editor = sharedPref.edit()
        editor.putString("admob_inter_diary_Reminder", status)
        editor.apply()
    }
val reminderActivityInterAdStatusAD: String get() {
        return sharedPref.getString("admob_inter_diary_Reminder", "false")!!
    }
/**
 * Reads the key that setThankYouActivityInterAdStatusAD, further down, writes; until then it
 * returns "false".
 */
val thankYouActivityInterAdStatusAD: String get() {
        return sharedPref.getString("admob_inter_diary_ThankYou", "false")!!
    }

/**
 * Trash native and interstitial switches, four independent keys.
 */
fun setTrashActivityNativeAdStatusFB(status: String){
        val editor = sharedPref.edit()
        editor.putString("fb_native_Trash", status)
        editor.apply()
    }
fun getTrashActivityNativeAdStatusFB(): String {
        return sharedPref.getString("fb_native_Trash", "false")!!
    }
fun setTrashActivityNativeAdStatusAD(status: String){
        val editor = sharedPref.edit()
        editor.putString("admob_native_Trash", status)
        editor.apply()
    }
fun getTrashActivityNativeAdStatusAD(): String {
        return sharedPref.getString("admob_native_Trash", "false")!!
    }
fun setTrashActivityInterAdStatusFB(status: String){
        val editor = sharedPref.edit()
        editor.putString("fb_inter_diary_Trash", status)
        editor.apply()
    }
fun getTrashActivityInterAdStatusFB(): String {
        return sharedPref.getString("fb_inter_diary_Trash", "false")!!
    }
fun setTrashActivityInterAdStatusAD(status: String){
        val editor = sharedPref.edit()
        editor.putString("admob_inter_diary_Trash", status)
        editor.apply()
    }
fun getTrashActivityInterAdStatusAD(): String {
        return sharedPref.getString("admob_inter_diary_Trash", "false")!!
    }

/**
 * Tutorial native and interstitial switches; none of these touch the Boolean "tutorial" key used
 * by getTutorialStatus.
 */
fun setTutorialActivityNativeAdStatusFB(status: String){
        val editor = sharedPref.edit()
        editor.putString("fb_native_Tutorial", status)
        editor.apply()
    }
fun getTutorialActivityNativeAdStatusFB(): String {
        return sharedPref.getString("fb_native_Tutorial", "false")!!
    }
fun setTutorialActivityNativeAdStatusAD(status: String){
        val editor = sharedPref.edit()
        editor.putString("admob_native_Tutorial", status)
        editor.apply()
    }
fun getTutorialActivityNativeAdStatusAD(): String {
        return sharedPref.getString("admob_native_Tutorial", "false")!!
    }
fun setTutorialActivityInterAdStatusFB(status: String){
        val editor = sharedPref.edit()
        editor.putString("fb_inter_diary_Tutorial", status)
        editor.apply()
    }
fun getTutorialActivityInterAdStatusFB(): String {
        return sharedPref.getString("fb_inter_diary_Tutorial", "false")!!
    }
fun setTutorialActivityInterAdStatusAD(status: String){
        val editor = sharedPref.edit()
        editor.putString("admob_inter_diary_Tutorial", status)
        editor.apply()
    }
fun getTutorialActivityInterAdStatusAD(): String {
        return sharedPref.getString("admob_inter_diary_Tutorial", "false")!!
    }
/**
 * Dashboard native switches; the dashboard interstitial switches use keys ending in "_dashboard"
 * further down.
 */
fun setDashboardActivityNativeAdStatusFB(status: String){
        val editor = sharedPref.edit()
        editor.putString("fb_native_Dashboard", status)
        editor.apply()
    }
fun getDashboardActivityNativeAdStatusFB(): String {
        return sharedPref.getString("fb_native_Dashboard", "false")!!
    }
fun setDashboardActivityNativeAdStatusAD(status: String){
        val editor = sharedPref.edit()
        editor.putString("admob_native_Dashboard", status)
        editor.apply()
    }
fun getDashboardActivityNativeAdStatusAD(): String {
        return sharedPref.getString("admob_native_Dashboard", "false")!!
    }

/**
 * Feedback interstitial switch; the getter is exposed as a property.
 */
fun setFeedbackActivityInterAdStatusFB(status: String){
        val editor = sharedPref.edit()
        editor.putString("fb_inter_diary_FeedBack", status)
        editor.apply()
    }

val feedbackActivityInterAdStatusFB: String get() {
        return sharedPref.getString("fb_inter_diary_FeedBack", "false")!!
    }

fun setFeedbackActivityInterAdStatusAD(status: String){
        val editor = sharedPref.edit()
        editor.putString("admob_inter_diary_FeedBack", status)
        editor.apply()
    }

val feedbackActivityInterAdStatusAD: String get() {
        return sharedPref.getString("admob_inter_diary_FeedBack", "false")!!
    }


/**
 * Like the Permission pair, these keys use an FB or AD suffix rather than a prefix.
 */
fun setBottomSheetActivityNativeAdStatusFB(status: String){
        val editor = sharedPref.edit()
        editor.putString("BottomSheetFB", status)
        editor.apply()
    }

fun getBottomSheetActivityNativeAdStatusFB(): String {
        return sharedPref.getString("BottomSheetFB", "false")!!
    }


fun setBottomSheetActivityNativeAdStatusAD(status: String){
        val editor = sharedPref.edit()
        editor.putString("BottomSheetAD", status)
        editor.apply()
    }

fun getBottomSheetActivityNativeAdStatusAD(): String {
        return sharedPref.getString("BottomSheetAD", "false")!!
    }


/**
 * Splash native switches; the "_inter_diary_splash" keys belong to the Login methods above.
 */
fun setSplashNativeAdStatusAD(status: String){
        val editor = sharedPref.edit()
        editor.putString("admob_native_Splash", status)
        editor.apply()
    }

fun getSplashNativeAdStatusAD(): String {
        return sharedPref.getString("admob_native_Splash", "false")!!
    }


fun setSplashNativeAdStatusFB(status: String){
        val editor = sharedPref.edit()
        editor.putString("fb_native_Splash", status)
        editor.apply()
    }

fun getSplashNativeAdStatusFB(): String {
        return sharedPref.getString("fb_native_Splash", "false")!!
    }


/**
 * Storage native switches, stored under "StorageFB" and "StorageAD".
 */
fun setStorageActivityNativeAdStatusFB(status: String){
        val editor = sharedPref.edit()
        editor.putString("StorageFB", status)
        editor.apply()
    }
fun getStorageActivityNativeAdStatusFB(): String {
        return sharedPref.getString("StorageFB", "false")!!
    }

fun setStorageActivityNativeAdStatusAD(status: String){
        val editor = sharedPref.edit()
        editor.putString("StorageAD", status)
        editor.apply()
    }

fun getStorageActivityNativeAdStatusAD(): String {
        return sharedPref.getString("StorageAD", "false")!!
    }

/**
 * Distinct from the ColorStyle interstitial keys near the top of this block.
 */
fun setColorStyleNativeAdStatusAD(status: String){
        val editor = sharedPref.edit()
        editor.putString("admob_native_ColorStyle", status)
        editor.apply()
    }
fun getColorStyleNativeAdStatusAD(): String {
        return sharedPref.getString("admob_native_ColorStyle", "false")!!
    }
fun setColorStyleNativeAdStatusFB(status: String){
        val editor = sharedPref.edit()
        editor.putString("fb_native_ColorStyle", status)
        editor.apply()
    }
fun getColorStyleNativeAdStatusFB(): String {
        return sharedPref.getString("fb_native_ColorStyle", "false")!!
    }


/**
 * This setter pairs with getLockSettingInterFB further down, and getLockSettingInterAD just below
 * pairs with setLockSettingInterAD further down; the pairs match by key, not by position.
 */
fun setLockSettingInterFB(status: String){
        val editor = sharedPref.edit()
        editor.putString("fb_inter_diary_LockSetting", status)
        editor.apply()
    }
fun getLockSettingInterAD(): String {
        return sharedPref.getString("admob_inter_diary_LockSetting", "false")!!
    }
/**
 * WriteNote interstitial switches, one key per prefix.
 */
fun setWriteNoteInterAD(status: String){
        val editor = sharedPref.edit()
        editor.putString("admob_inter_diary_WriteNote", status)
        editor.apply()
    }
fun getWriteNoteInterAD(): String {
        return sharedPref.getString("admob_inter_diary_WriteNote", "false")!!
    }
fun setWriteNoteInterFB(status: String){
        val editor = sharedPref.edit()
        editor.putString("fb_inter_diary_WriteNote", status)
        editor.apply()
    }
fun getWriteNoteInterFB(): String {
        return sharedPref.getString("fb_inter_diary_WriteNote", "false")!!
    }

fun setChecklistInterAD(status: String){
        val editor = sharedPref.edit()
        editor.putString("admob_inter_diary_Checklist", status)
        editor.apply()
    }
/**
 * Checklist interstitial switch under "admob_inter_diary_Checklist", which is separate from the
 * plain "CheckList" key near the top of this block.
 */
val checklistInterAD: String get() {
        return sharedPref.getString("admob_inter_diary_Checklist", "false")!!
    }
fun setChecklistInterFB(status: String){
        val editor = sharedPref.edit()
        editor.putString("fb_inter_diary_Checklist", status)
        editor.apply()
    }
val checklistInterFB: String get() {
        return sharedPref.getString("fb_inter_diary_Checklist", "false")!!
    }

/**
 * A single "StatusOfAllNative" switch stored alongside the per-screen native switches; this class
 * does not combine it with them.
 */
fun setAllNativeStatus(status: String){
        val editor = sharedPref.edit()
        editor.putString("StatusOfAllNative", status)
        editor.apply()
    }
fun getAllNativeStatus(): String {
        return sharedPref.getString("StatusOfAllNative", "false")!!
    }

/**
 * Each "Prog" value is a Long under its own key and reads as 2000 until written. Nothing here
 * clamps the value, so zero or a negative number is stored and returned as given.
 */
fun setProgLoginInter(time:Long){
        val editor = sharedPref.edit()
        editor.putLong("ProgLoginInter", time)
        editor.apply()
    }
fun getProgLoginInter():Long {
        return sharedPref.getLong("ProgLoginInter", 2000)
    }

fun setProgChecklist(time:Long){
        val editor = sharedPref.edit()
        editor.putLong("ProgChecklist", time)
        editor.apply()
    }
/**
 * Same as the other Prog getters, but exposed as a property.
 */
val progChecklist:Long get() {
        return sharedPref.getLong("ProgChecklist", 2000)
    }
fun setProgColorStyle(time:Long){
        val editor = sharedPref.edit()
        editor.putLong("ProgColorStyle", time)
        editor.apply()
    }
fun getProgColorStyle():Long {
        return sharedPref.getLong("ProgColorStyle", 2000)
    }

fun setProgLanguage(time:Long){
        val editor = sharedPref.edit()
        editor.putLong("ProgLanguage", time)
        editor.apply()
    }
fun getProgLanguage():Long {
        return sharedPref.getLong("ProgLanguage", 2000)
    }

fun setProgLockSetting(time:Long){
        val editor = sharedPref.edit()
        editor.putLong("ProgLockSetting", time)
        editor.apply()
    }
fun getProgLockSetting():Long {
        return sharedPref.getLong("ProgLockSetting", 2000)
    }

fun setProgPrivacyPolicy(time:Long){
        val editor = sharedPref.edit()
        editor.putLong("ProgPrivacyPolicy", time)
        editor.apply()
    }
fun getProgPrivacyPolicy():Long {
        return sharedPref.getLong("ProgPrivacyPolicy", 2000)
    }

fun setProgQuotation(time:Long){
        val editor = sharedPref.edit()
        editor.putLong("ProgQuotation", time)
        editor.apply()
    }
fun getProgQuotation():Long {
        return sharedPref.getLong("ProgQuotation", 2000)
    }


fun setProgRateAndReview(time:Long){
        val editor = sharedPref.edit()
        editor.putLong("ProgRateAndReview", time)
        editor.apply()
    }
fun getProgRateAndReview():Long {
        return sharedPref.getLong("ProgRateAndReview", 2000)
    }


fun setProgReminder(time:Long){
        val editor = sharedPref.edit()
        editor.putLong("ProgReminder", time)
        editor.apply()
    }
fun getProgReminder():Long {
        return sharedPref.getLong("ProgReminder", 2000)
    }


/**
 * Note the key spelling "ProgThankyou"; a reader must use exactly this text to see the stored
 * value.
 */
fun setProgThankyou(time:Long){
        val editor = sharedPref.edit()
        editor.putLong("ProgThankyou", time)
        editor.apply()
    }
fun getProgThankyou():Long {
        return sharedPref.getLong("ProgThankyou", 2000)
    }



fun setProgTrash(time:Long){
        val editor = sharedPref.edit()
        editor.putLong("ProgTrash", time)
        editor.apply()
    }
fun getProgTrash():Long {
        return sharedPref.getLong("ProgTrash", 2000)
    }


fun setProgTutorial(time:Long){
        val editor = sharedPref.edit()
        editor.putLong("ProgTutorial", time)
        editor.apply()
    }
fun getProgTutorial():Long {
        return sharedPref.getLong("ProgTutorial", 2000)
    }

fun setProgFeedback(time:Long){
        val editor = sharedPref.edit()
        editor.putLong("ProgFeedback", time)
        editor.apply()
    }
fun getProgFeedback():Long {
        return sharedPref.getLong("ProgFeedback", 2000)
    }


fun setProgWriteNote(time:Long){
        val editor = sharedPref.edit()
        editor.putLong("ProgWriteNote", time)
        editor.apply()
    }
fun getProgWriteNote():Long {
        return sharedPref.getLong("ProgWriteNote", 2000)
    }

    /**
     * The QR icon switch follows the string convention and reads as "false" until set.
     */
    fun setQrIconStatus(status: String){
        val editor=sharedPref.edit()
        editor.putString("QrIconStatus",status)
        editor.apply()
    }

    val qrIconStatus:String get(){
        return  sharedPref.getString("QrIconStatus","false")!!
    }

    fun setQrIconURL(icon:String){
        val editor=sharedPref.edit()
        editor.putString("QrIconUrl",icon)
        editor.apply()
    }
    /**
     * Falls back to a fixed URL string when no icon URL has been stored.
     */
    fun getQrIconUrl():String{
        return sharedPref.getString("QrIconUrl","https://play.google.com/store/apps/details?id=com.example.sampleapp")!!
    }


    /**
     * isFirstTimeLaunchTutorial and isFirstTimeLaunchDialog both read the key "FirstTime", and
     * both setters write it, so the two flags always agree: after setFirstTimeLaunchDialog(true),
     * isFirstTimeLaunchTutorial() also returns true.
     */
    fun isFirstTimeLaunchTutorial(): Boolean {
        return sharedPref.getBoolean("FirstTime",false)
    }
    fun setFirstTimeLaunchTutorial(launch_status: Boolean){
        val editor=sharedPref.edit()
        editor.putBoolean("FirstTime",launch_status)
        editor.apply()
    }

    /**
     * Same key and default as isFirstTimeLaunchTutorial above.
     */
    fun isFirstTimeLaunchDialog(): Boolean {
        return sharedPref.getBoolean("FirstTime",false)
    }
    fun setFirstTimeLaunchDialog(launch_status: Boolean){
        val editor=sharedPref.edit()
        editor.putBoolean("FirstTime",launch_status)
        editor.apply()
    }

    fun getAppOpenAdOnOff(): String {
        // The key is the text of the string resource R.string.diary_myapp_open_ad, looked up
        // through the context on each call, while setAppOpenAdOnOff writes under the literal
        // "diary_myapp_open_ad". The getter returns the setter's value only when that resource's
        // text equals the literal.
        return sharedPref.getString(context.getString(R.string.diary_myapp_open_ad), "false")!!
    }

    /**
     * The parameter is called id, but it is stored under the same key as any other on/off text.
     */
    fun setAppOpenAdOnOff(id: String){
        val editor = sharedPref.edit()
        editor.putString("diary_myapp_open_ad", id)
        editor.apply()
    }

    /**
     * DiaryWriter interstitial switches under the "_inter_diarywriter_dashboard" keys.
     */
    fun setDiaryWriterActInter(status: String){
        val editor=sharedPref.edit()
        editor.putString("admob_inter_diarywriter_dashboard",status)
        editor.apply()
    }

    fun getDiaryWriterActInter():String{
        return sharedPref.getString("admob_inter_diarywriter_dashboard", "false")!!
    }


    fun setDiaryWriterActInterFb(status: String){
        val editor=sharedPref.edit()
        editor.putString("fb_inter_diarywriter_dashboard",status)
        editor.apply()
    }

    fun getDiaryWriterActInterFb():String{
        return sharedPref.getString("fb_inter_diarywriter_dashboard", "false")!!
    }

    /**
     * Language interstitial switches under "admob_inter_diary_language" and
     * "fb_inter_diary_language".
     */
    fun setLangActInter(status: String){
        val editor=sharedPref.edit()
        editor.putString("admob_inter_diary_language",status)
        editor.apply()
    }

    fun getLangActInter():String{
        return sharedPref.getString("admob_inter_diary_language", "false")!!
    }


    fun setLangActInterFb(status: String){
        val editor=sharedPref.edit()
        editor.putString("fb_inter_diary_language",status)
        editor.apply()
    }

    fun getLangActInterFb():String{
        return sharedPref.getString("fb_inter_diary_language", "false")!!
    }
    /**
     * Reads the key written by setLockSettingInterFB in the earlier block.
     */
    fun getLockSettingInterFB(): String {
        return sharedPref.getString("fb_inter_diary_LockSetting", "false")!!
    }
    /**
     * Writes the key read by getLockSettingInterAD in the earlier block.
     */
    fun setLockSettingInterAD(status:String) {
        val editor=sharedPref.edit()
        editor.putString("admob_inter_diary_LockSetting",status)
        editor.apply()
    }


    /**
     * These Quotation methods use the "_inter_diary_quotation" keys, independent of the
     * "_tutorbtn_dashboard" keys behind the older Quotation interstitial methods.
     */
    fun setQuotationActivityInterAd(status: String){
        val editor=sharedPref.edit()
        editor.putString("admob_inter_diary_quotation",status)
        editor.apply()
    }
    fun getQuotationActivityInterAd(): String {
        return sharedPref.getString("admob_inter_diary_quotation", "false")!!
    }


    fun setQuotationActivityInterAdFb(status: String){
        val editor=sharedPref.edit()
        editor.putString("fb_inter_diary_quotation",status)
        editor.apply()
    }
    fun getQuotationActivityInterAdFb(): String {
        return sharedPref.getString("fb_inter_diary_quotation", "false")!!
    }


    /**
     * A third Quotation interstitial family, under the "_inter_diary_show_quotation" keys.
     */
    fun setShowQuotationActivityInterAdFb(status: String){
        val editor=sharedPref.edit()
        editor.putString("fb_inter_diary_show_quotation",status)
        editor.apply()
    }
    fun getShowQuotationActivityInterAdFb(): String {
        return sharedPref.getString("fb_inter_diary_show_quotation", "false")!!
    }

    fun setShowQuotationActivityInterAdadmob(status: String){
        val editor=sharedPref.edit()
        editor.putString("admob_inter_diary_show_quotation",status)
        editor.apply()
    }
    fun getShowQuotationActivityInterAdadmob(): String {
        return sharedPref.getString("admob_inter_diary_show_quotation", "false")!!
    }

    /**
     * Security-question interstitial switches, one key per prefix.
     */
    fun setSecQuestionInterAdadmob(status: String){
        val editor=sharedPref.edit()
        editor.putString("admob_inter_diary_sec_question",status)
        editor.apply()
    }
    fun getSecQuestionInterAdadmob(): String {
        return sharedPref.getString("admob_inter_diary_sec_question", "false")!!
    }

    fun setSecQuestionInterAdFb(status: String){
        val editor=sharedPref.edit()
        editor.putString("fb_inter_diary_sec_question",status)
        editor.apply()
    }
    fun getSecQuestionInterAdFb(): String {
        return sharedPref.getString("fb_inter_diary_sec_question", "false")!!
    }

    /**
     * Set-password interstitial switches; these do not touch "userPassword" or "isPasswordSetup".
     */
    fun setPasswInterAdFb(status: String){
        val editor=sharedPref.edit()
        editor.putString("fb_inter_diary_set_password",status)
        editor.apply()
    }
    fun getPasswInterAdFb(): String {
        return sharedPref.getString("fb_inter_diary_set_password", "false")!!
    }

    fun setPasswInterAdadmob(status: String){
        val editor=sharedPref.edit()
        editor.putString("admob_inter_diary_set_password",status)
        editor.apply()
    }
    fun getPasswInterAdadmob(): String {
        return sharedPref.getString("admob_inter_diary_set_password", "false")!!
    }


    /**
     * The getter for the AD variant is the thankYouActivityInterAdStatusAD property near the
     * middle of the class.
     */
    fun setThankYouActivityInterAdStatusFB(status: String){
        val editor = sharedPref.edit()
        editor.putString("fb_inter_diary_ThankYou", status)
        editor.apply()
    }
    val thankYouActivityInterAdStatusFB: String get() {
        return sharedPref.getString("fb_inter_diary_ThankYou", "false")!!
    }
    fun setThankYouActivityInterAdStatusAD(status: String){
        val editor = sharedPref.edit()
        editor.putString("admob_inter_diary_ThankYou", status)
        editor.apply()
    }

    /**
     * Dashboard start-button switches under the "_inter_startbtn_dashboard" keys.
     */
    fun getQuotationActStartBtnFB(): String {
        return sharedPref.getString("fb_inter_startbtn_dashboard", "false")!!
    }
    fun setQuotationActStartBtnFB(status: String) {
        val editor=sharedPref.edit()
        editor.putString("fb_inter_startbtn_dashboard",status)
        editor.apply()
    }


    fun getQuotationActStartBtnAdmob(): String {
        return sharedPref.getString("admob_inter_startbtn_dashboard", "false")!!
    }
    fun setQuotationActStartBtnAdmob(status: String) {
        val editor=sharedPref.edit()
        editor.putString("admob_inter_startbtn_dashboard",status)
        editor.apply()
    }


    /**
     * Dashboard quotes-button switches under the "_inter_quotesbtn_dashboard" keys.
     */
    fun getQuotationActQuotesBtnFB(): String {
        return sharedPref.getString("fb_inter_quotesbtn_dashboard", "false")!!
    }
    fun setQuotationActQuotesBtnFB(status: String) {
        val editor=sharedPref.edit()
        editor.putString("fb_inter_quotesbtn_dashboard",status)
        editor.apply()
    }
    fun getQuotationActQuotesBtnadmob(): String {
        return sharedPref.getString("admob_inter_quotesbtn_dashboard", "false")!!
    }
    fun setQuotationActQuotesBtnadmob(status: String) {
        val editor=sharedPref.edit()
        editor.putString("admob_inter_quotesbtn_dashboard",status)
        editor.apply()
    }

    /**
     * Dashboard exit switches under the "_inter_exit_dashboard" keys; like the other string
     * switches, they read as "false" until set.
     */
    fun getDashboardExitadmob(): String {
        return sharedPref.getString("admob_inter_exit_dashboard", "false")!!
    }
    fun setDashboardExitadmob(status: String) {
        val editor=sharedPref.edit()
        editor.putString("admob_inter_exit_dashboard",status)
        editor.apply()
    }
    fun getDashboardExitFb(): String {
        return sharedPref.getString("fb_inter_exit_dashboard", "false")!!
    }
    fun setDashboardExitFb(status: String) {
        val editor=sharedPref.edit()
        editor.putString("fb_inter_exit_dashboard",status)
        editor.apply()
    }

    /**
     * Uses its own key "FirstTimePrem", so it is unaffected by the shared "FirstTime" flag written
     * by the tutorial and dialog setters.
     */
    fun isFirstTimeLaunchPrem(): Boolean {
        return sharedPref.getBoolean("FirstTimePrem",false)
    }
    fun setFirstTimeLaunchPrem(launch_status: Boolean){
        val editor=sharedPref.edit()
        editor.putBoolean("FirstTimePrem",launch_status)
        editor.apply()
    }

}
