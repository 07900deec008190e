/*
 * Handles the outcome of a star-rating prompt raised through FiveStarUtil. Ratings of one to four
 * stars open a prefilled feedback email and set a caller-owned Boolean holder to true. Five stars
 * send the user to the app's store listing. Choosing the rate-now action stores a rated flag in
 * SandboxSPF.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.FiveStarUtil
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.SandboxSPF

import kotlin.jvm.internal.Ref

/**
 * isShowFeedBack is shared by reference with whoever built this listener, so setting element here
 * is visible to that caller after the prompt returns.
 */
class RateListener(val activity: Activity, val isShowFeedBack: Ref.BooleanRef) :
    FiveStarUtil.FiveStarListener {

    /**
     * Deferring the prompt and the prompt appearing change no state here.
     */
    override fun onLaterClick() {

    }

    override fun onShow() {
    }

    override fun oneStarSubmit() {
        showFeedbackDialog(activity)
        isShowFeedBack.element = true
    }

    override fun twoStarSubmit() {
        isShowFeedBack.element = true
        showFeedbackDialog(activity)
    }

    override fun threeStarSubmit() {
        isShowFeedBack.element = true
        showFeedbackDialog(activity)
    }

    override fun fourStarSubmit() {
        isShowFeedBack.element = true
        showFeedbackDialog(activity)
    }

    /**
     * The listing is addressed by the running app's own package name, so it follows whatever
     * application id the build uses.
     */
    override fun fiveStarSubmit() {
        activity.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName))
        )
    }

    override fun onClickNow() {
        SandboxSPF.getInstance().setUserRateUs(true)
    }

    companion object {
        @JvmStatic
        fun showFeedbackDialog(activity: Activity) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "plain/text"
            val telephonyManager = activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val recipients =
                arrayOf("feedback@mail.example")
            intent.putExtra(Intent.EXTRA_EMAIL, recipients)
            intent.putExtra(Intent.EXTRA_SUBJECT, "1.0.0")
            // The body carries the device model, the network country code, the Android release and
            // a fixed app version string, which is also used as the subject.
            intent.putExtra(
                Intent.EXTRA_TEXT,
                "Phone Model: " + Build.MODEL + "\nCountryCode:" + telephonyManager.networkCountryIso + "\nAndroid Version: " + Build.VERSION.RELEASE + "\nApp Version: 1.0.0"
            )
            // Launching with a fixed package throws if that app is not installed. The catch clears
            // the package and falls back to a system chooser with an empty title, so any app that
            // handles ACTION_SEND can take the message.
            try {
                intent.setPackage("com.google.android.gm")
                activity.startActivity(intent)
            } catch (e: Exception) {
                intent.setPackage(null)
                activity.startActivity(
                    Intent.createChooser(
                        intent,
                        ""
                    )
                )
            }
        }
    }
}
