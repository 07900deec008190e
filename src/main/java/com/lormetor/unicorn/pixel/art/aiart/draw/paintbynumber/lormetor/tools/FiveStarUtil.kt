/*
 * Builds and shows a rating dialog that asks for one to five stars and reports the choice through
 * FiveStarListener. show inflates the review layout, styles its title and description by a
 * placement flag and dark mode, sizes the window with the screen helpers at the bottom, then calls
 * onShow and shows the dialog. Choosing stars swaps an emoji image and enables the rate button.
 * Pressing that button dismisses the dialog and calls the submit method that matches the star
 * count. The listener sits in an object-level field only around the onShow call, and later
 * callbacks use the captured parameter instead.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.airbnb.lottie.LottieAnimationView
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import kotlin.math.pow
import kotlin.math.sqrt

object FiveStarUtil {
    /**
     * Callbacks made by show: onShow just before the dialog appears, onClickNow when the rate
     * button dismisses a dialog that is still showing, and one of the five submit methods for the
     * chosen star count.
     */
    interface FiveStarListener {
        fun onLaterClick()
        fun onClickNow()
        fun onShow()

        fun oneStarSubmit()
        fun twoStarSubmit()
        fun threeStarSubmit()
        fun fourStarSubmit()
        fun fiveStarSubmit()
    }

    /**
     * Shared by every caller because FiveStarUtil is a singleton object, so a second show call
     * overwrites whatever listener is stored here.
     */
    private var mListener: FiveStarListener? = null

    /**
     * Does nothing when mContext is null. fiveStarFlag picks one of three text stylings, and any
     * other value keeps the styling set in the layout. testVariant 2 turns on the Lottie
     * animation; other values leave it as the layout defines it.
     */
    fun show(
        mContext: Context?,
        fiveStarFlag: String,
        testVariant: Int,
        listener: FiveStarListener,
        extraInt1: Int,
        extraInt2: Int,
        isDarkMode: Boolean,
    ) {
        // Stored in the object until onShow below has been called, then released.
        mListener = listener
        mContext?.run {
            val mFiveView: View =
                LayoutInflater.from(this).inflate(R.layout.layout_review, null, false)
            val mRateNow = mFiveView.findViewById<TextView>(R.id.fivestar_rate_now)
            val mTitleFivestar = mFiveView.findViewById<TextView>(R.id.title_fivestar)
            val mLottie = mFiveView.findViewById<LottieAnimationView>(R.id.lottie)
            val mFiveStarEmoji = mFiveView.findViewById<ImageView>(R.id.fiver_star_emoji_img)
            // If the layout has no rating bar, show returns before any dialog is built, so no
            // callback runs.
            val fivestarRate =
                mFiveView.findViewById<MaterialRatingBar>(R.id.fivestar_rate) ?: return

            // The first-time placement uses a small title (14sp) over a larger description (16sp).
            // The second-time and settings placements reverse that with an 18sp or 20sp title over
            // a 14sp description.
            when (fiveStarFlag) {
                "five_star_first_time" -> {
                    // The !! throws if the layout lacks the title view. The same holds for
                    // five_desc below.
                    mTitleFivestar!!.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        14f
                    )
                    mTitleFivestar.setTextColor(
                        ContextCompat.getColor(
                            this,
                            if (isDarkMode) R.color.white_70alpha_b3fff else R.color.color_8A001C30
                        )
                    )
                    mTitleFivestar.typeface =
                        ResourcesCompat.getFont(this, R.font.manrope_semi_bold)
                    val mTip = mFiveView.findViewById<TextView>(R.id.five_desc)!!
                    mTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    mTip.setTextColor(
                        ContextCompat.getColor(
                            this,
                            if (isDarkMode) R.color.white else R.color.color_001C30
                        )
                    )
                    mTip.typeface = ResourcesCompat.getFont(this, R.font.manrope_medium)
                }

                "five_star_second_time" -> {
                    mTitleFivestar!!.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        18f
                    )
                    mTitleFivestar.setTextColor(
                        ContextCompat.getColor(
                            this,
                            if (isDarkMode) R.color.white_94alpha_f0fff else R.color.black_86alpha_db000
                        )
                    )
                    mTitleFivestar.typeface =
                        ResourcesCompat.getFont(this, R.font.manrope_extrabold)
                    val mTip = mFiveView.findViewById<TextView>(R.id.five_desc)!!
                    mTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    mTip.setTextColor(
                        ContextCompat.getColor(
                            this,
                            if (isDarkMode) R.color.white_70alpha_b3fff else R.color.color_B3001C30
                        )
                    )
                    mTip.typeface = ResourcesCompat.getFont(this, R.font.manrope_semi_bold)
                }

                "five_star_setting_page" -> {
                    mTitleFivestar!!.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        20f
                    )
                    mTitleFivestar.setTextColor(
                        ContextCompat.getColor(
                            this,
                            if (isDarkMode) R.color.white else R.color.color_001C30
                        )
                    )
                    mTitleFivestar.typeface =
                        ResourcesCompat.getFont(this, R.font.manrope_extrabold)
                    val mTip = mFiveView.findViewById<TextView>(R.id.five_desc)!!
                    mTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    mTip.setTextColor(
                        ContextCompat.getColor(
                            this,
                            if (isDarkMode) R.color.white_70alpha_b3fff else R.color.color_B3001C30
                        )
                    )
                    mTip.typeface = ResourcesCompat.getFont(this, R.font.manrope_semi_bold)
                }
            }
            // The rate button starts disabled so it cannot be pressed before any star is chosen.
            // The rating listener below enables it.
            mRateNow?.isEnabled = false

            // The animation is visible from the start only in test variant 2.
            if (testVariant == 2) mLottie!!.visibility = View.VISIBLE
            // Only dark mode restyles the disabled button here; light mode keeps the look given in
            // the layout.
            if (isDarkMode) {
                mRateNow?.setTextColor(resources.getColor(R.color.white32alpha))
                mRateNow?.setBackgroundResource(R.drawable.shape_disable_button_6dp_bg_unselected_dark)
            }


            var backListener = false
            val mDialog = Dialog(this, R.style.BottomDialog4)
            mDialog.setContentView(mFiveView)
            // Tapping outside closes the dialog without calling any listener method.
            mDialog.setCanceledOnTouchOutside(true)
            mDialog.setContentView(mFiveView)

            // Back dismisses the dialog. Because the lambda returns true for every key, the
            // dialog's own key handling never runs.
            mDialog.setOnKeyListener(DialogInterface.OnKeyListener { dialogInterface, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mDialog != null) {
                        mDialog.dismiss()
                    }
                }
                true
            })
            // Full screen width minus the mine32 margin on both sides. For example, a 1080 px
            // screen with a 48 px margin gives 1080 - 2 * 48 = 984 px.
            val width =
                (getScreenWidth(this) - resources.getDimensionPixelSize(R.dimen.mine32) * 2)
            var dialogWidth = width
            // In landscape, or when isPad reports a large screen, the width is fixed at 300dp
            // using the system density. For example, 300 * 2.75 gives 825 px.
            if (isNotPortrait(this) || isPad(this)) {
                val density = Resources.getSystem().displayMetrics.density
                dialogWidth = Math.round(300f * density)
            }
            mDialog.window?.run {
                setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
            }
            // onShow runs before the dialog appears. An exception from either call is caught and
            // ignored, and the click and rating listeners are still attached afterwards.
            try {
                mListener!!.onShow()
                mDialog.show()
            } catch (e: Exception) {
            }
            // Clearing the field does not affect the handlers below, because they call the
            // captured listener parameter directly.
            mListener = null

            // The button stays disabled until a non-zero rating is picked, so this normally runs
            // with a progress from 1 to 5. onClickNow fires only if the dialog was still showing,
            // but the star callback below fires regardless.
            mRateNow!!.setOnClickListener {
                backListener = true
                if (mDialog != null && mDialog.isShowing) {
                    mDialog.dismiss()
                    listener.onClickNow()
                }

                // Uses the bar's progress at click time. A value outside 1 to 5 calls no submit
                // method.
                when (fivestarRate.progress) {
                    1 -> {
                        listener.oneStarSubmit()
                    }

                    2 -> {
                        listener.twoStarSubmit()
                    }

                    3 -> {
                        listener.threeStarSubmit()
                    }

                    4 -> {
                        listener.fourStarSubmit()
                    }

                    5 -> {
                        listener.fiveStarSubmit()
                    }
                }
            }



            // The handler reads fivestarRate.progress and not the rating argument. At progress 0
            // the emoji keeps whatever image was last set.
            fivestarRate.setOnRatingChangeListener { materialRatingBar, rating ->
                when (fivestarRate.progress) {
                    1 -> {
                        mFiveStarEmoji!!.setImageResource(R.drawable.fivestars_emoji_1)
                    }

                    2 -> {
                        mFiveStarEmoji!!.setImageResource(R.drawable.fivestars_emoji_2)
                    }

                    3 -> {
                        mFiveStarEmoji!!.setImageResource(R.drawable.fivestars_emoji_3)
                    }

                    4 -> {
                        mFiveStarEmoji!!.setImageResource(R.drawable.fivestars_emoji_4)
                    }

                    5 -> {
                        mFiveStarEmoji!!.setImageResource(R.drawable.fivestars_emoji_5)
                    }
                }

                // A zero rating disables the button again and restores the unselected style. The
                // animation replays only in test variant 2.
                if (fivestarRate.progress == 0) {
                    mRateNow?.isEnabled = false
                    if (isDarkMode) {
                        mRateNow?.setTextColor(resources.getColor(R.color.white32alpha))
                        mRateNow?.setBackgroundResource(R.drawable.shape_disable_button_6dp_bg_unselected_dark)
                        if (testVariant == 2) {
                            mLottie!!.playAnimation()
                            mLottie.visibility = View.VISIBLE
                        }
                    } else {
                        mRateNow?.setBackgroundResource(R.drawable.shape_disable_button_6dp_bg_unselected)
                        if (testVariant == 2) {
                            mLottie!!.playAnimation()
                            mLottie.visibility = View.VISIBLE
                        }
                    }
                } else {
                    // Any non-zero rating enables the button and gives it the selected background
                    // with white text, in both themes.
                    mRateNow?.isEnabled = true
                    mRateNow?.setBackgroundResource(R.drawable.shape_disable_button_6dp_bg)
                    mRateNow?.setTextColor(resources.getColor(R.color.white))
                    if (testVariant == 2) {
                        if (isDarkMode) {
                            // In test variant 2, the animation hides only at five stars
                            // and shows for 1 to 4; the dark and light branches behave the same.
                            if (fivestarRate.progress == 5) {
                                mLottie!!.visibility = View.GONE
                            } else {
                                mLottie!!.visibility = View.VISIBLE
                            }
                        } else {
                            if (fivestarRate.progress == 5) {
                                mLottie!!.visibility = View.GONE
                            } else {
                                mLottie!!.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Returns the width in pixels reported by the default display's metrics, which follows the
     * current orientation.
     */
    fun getScreenWidth(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.widthPixels
    }

    /**
     * Any orientation other than portrait counts, including undefined and square.
     */
    fun isNotPortrait(context: Context): Boolean {
        return context.resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT
    }


    /**
     * Estimates the physical diagonal in inches from the pixel size and pixel density, and treats
     * 6 inches or more as a large screen.
     */
    fun isPad(context: Context): Boolean {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val screenWidth: Int = display.width // 屏幕宽（像素，如：480px）
        val screenHeight: Int = display.height // 屏幕高（像素，如：800px）
        val dm = DisplayMetrics()
        display.getMetrics(dm)
        // Width and height in inches are squared and then combined by Pythagoras. For example,
        // 1080 x 2400 px at 400 dpi on both axes gives 2.7² + 6² = 43.29, and its square root is
        // about 6.58.
        val x = (dm.widthPixels.toDouble() / dm.xdpi).pow(2.0)
        val y = (dm.heightPixels.toDouble() / dm.ydpi).pow(2.0)
        val screenInches = sqrt(x + y) // 屏幕尺寸

        // With the example above, 6.58 ≥ 6.0 returns true. That makes show use the fixed 300dp
        // width instead of the margin-based one.
        return screenInches >= 6.0
    }

}
