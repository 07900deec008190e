/*
 * Gives screens a shared FragmentActivity base with helpers to hide the system bars, wire a
 * navigation drawer and show a policy dialog. setupDrawerContent fills the drawer header from
 * values stored in SandboxSPF. It then installs one selection listener that maps each menu id to a
 * screen, a toast, the rating prompt or the policy dialog. Most menu actions close the drawer
 * first and start their target through a Handler 200 ms later. startingLocation is shared state:
 * the drawer setup shifts it, and the profile and top-user launches receive it as their start
 * point.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.polyart

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.BadgeActivity
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.ChangeIdActivity
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.DailyActivity
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.ImageBookActivity2
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.LeaderBoardActivityFollow
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.MoreActivity
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.OnlineActivity2
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.PopularActivity
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.RateListener
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.SearchByTagActivity
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.TopUserActivity
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.UserProfileActivity
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.FiveStarUtil
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.LevelUtils
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.SandboxSPF
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.ProActivity
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.view.CircleImageView
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.ChatRoomActivity
import com.google.android.material.navigation.NavigationView

import kotlin.jvm.internal.Ref

abstract class BaseActivity : FragmentActivity() {
    /**
     * Header avatar view, looked up in setupDrawerContent and null until that method runs.
     */
    private var ivMenuUserProfilePhoto: CircleImageView? = null
     /**
      * Passed as-is to UserProfileActivity and TopUserActivity. Index 0 is moved by
      * setupDrawerContent, and index 1 stays 0 unless a caller changes it.
      */
     var startingLocation = IntArray(2)
    /**
     * Or-ing keeps every flag already set on the window. Assigning attributes back is what makes
     * the window apply the change.
     */
    protected fun hideStatusBar() {
        val attrs = window.attributes
        attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
        window.attributes = attrs
    }

    protected fun hideBottomUIMenu() {
        // Before KitKat only the navigation bar is hidden, and it returns on the next touch.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            val v = this.window.decorView
            v.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            val decorView = window.decorView
            // Immersive sticky, combined with fullscreen and hidden navigation, lets a swipe
            // reveal the bars briefly before they hide again on their own, with no callback to the
            // app.
            val uiOptions = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            decorView.systemUiVisibility = uiOptions
        }
    }

    /**
     * Expects header index 0 of the NavigationView to exist and to hold user_profile,
     * ivMenuUserProfilePhoto, name and vip. Otherwise the user_profile lookup fails before
     * anything is wired.
     */
    fun setupDrawerContent(mDrawer: DrawerLayout, nvDrawer: NavigationView) {
        // The shift adds up on each call. Starting from 0, one call gives x = 500, and a second
        // call on the same activity gives 1000.
        startingLocation[0] +=500
        val userProfileView =
            nvDrawer.getHeaderView(0).findViewById<LinearLayout>(R.id.user_profile)
        // Opens the current user's profile with the stored id and name, starting from
        // startingLocation. A failing drawer close is ignored, so the launch still happens.
        userProfileView.setOnClickListener { v ->
            try {
                mDrawer.closeDrawer(Gravity.LEFT)
            } catch (e: Exception) {
            }
            UserProfileActivity.startUserProfileFromLocation(
                startingLocation,
                this@BaseActivity,
                SandboxSPF.getInstance().getUserid(),
                SandboxSPF.getInstance().getUserName()
            )
            // Zero resources turn off the default activity transition for this launch.
            overridePendingTransition(0, 0)
        }
        val headerLayout = nvDrawer.getHeaderView(0)
        ivMenuUserProfilePhoto =
            headerLayout.findViewById<CircleImageView>(R.id.ivMenuUserProfilePhoto)
        val nameView = headerLayout.findViewById<TextView>(R.id.name)
        val vip = headerLayout.findViewById<ImageView>(R.id.vip)
        // One try covers the whole header. If any step throws, the steps after it are skipped
        // silently; the name is set first, so it survives a failure in the avatar or badge steps.
        try {
            nameView.setText(SandboxSPF.getInstance().getUserName())
            // A stored avatar of three characters or fewer counts as absent and leaves the
            // layout's default image in place.
            if (SandboxSPF.getInstance().getAvatar().length > 3) {
                val uri =
                    Uri.parse(SandboxSPF.getInstance().getAvatar())
                ivMenuUserProfilePhoto!!.setImageURI(uri)
            }
            // Badge levels start at 1 and map to resLevel one place lower, so badge 2 uses
            // resLevel[1]. A badge past the end of resLevel throws after vip has already been made
            // visible, and the catch leaves it showing its layout image.
            if (SandboxSPF.getInstance().getTitleBadge() > 0) {
                vip.visibility = View.VISIBLE
               vip.setImageResource(LevelUtils.resLevel[SandboxSPF.getInstance().getTitleBadge()-1])
            } else {
                vip.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
        // The listener returns true for every item, including ids with no branch, which marks the
        // tapped item as selected.
        nvDrawer.setNavigationItemSelectedListener(
            object : NavigationView.OnNavigationItemSelectedListener {
                override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
                    when (menuItem.itemId) {
                        // In this branch and several others, a throw from closeDrawer returns
                        // early and nothing opens. The daily, nav_my_artwork, pixel, shop,
                        // top_user and nav_rate_us branches ignore the throw and carry on.
                        R.id.chat_room -> {
                            try {
                                mDrawer.closeDrawer(Gravity.LEFT)
                            } catch (e: java.lang.Exception) {
                                return true
                            }
                            // Handler() binds to the looper of the thread running the listener,
                            // here the main thread. The 200 ms delay starts the new screen only
                            // after the drawer close has begun.
                            Handler().postDelayed(object : Runnable {
                                override fun run() {
                                    val chatRoom =
                                        Intent(this@BaseActivity, ChatRoomActivity::class.java)
                                    chatRoom.putExtra("name", "chat")
                                    startActivity(chatRoom)
                                }
                            }, 200)
                        }
                        // The gate below is checked when the delayed runnable runs, so it reads
                        // the stored badge and login count as they are 200 ms after the tap.
                        R.id.daily -> {
                            try {
                                mDrawer.closeDrawer(Gravity.LEFT)
                            } catch (e: java.lang.Exception) {
                            }
                            Handler().postDelayed(object : Runnable {
                                override fun run() {
                                    // Open to any badge holder, or to users without a badge after
                                    // more than 3 login days. With badge 0, 3 days shows the toast
                                    // and 4 days opens DailyActivity.
                                    if (SandboxSPF.getInstance().getTitleBadge()<=0&&SandboxSPF.getInstance().getDayLogin()<=3){
                                        Toast.makeText(this@BaseActivity,"Need at least newbie badge to access this feature",Toast.LENGTH_LONG).show()
                                    }else {
                                        val daily = Intent(this@BaseActivity, DailyActivity::class.java)
                                        startActivity(daily)
                                    }
                                }
                            }, 200)

                        }
                        R.id.more -> {
                            try {
                                mDrawer.closeDrawer(Gravity.LEFT)
                            } catch (e: java.lang.Exception) {
                                return true
                            }
                            Handler().postDelayed(object : Runnable {
                                override fun run() {
                                    // Looser than the daily gate: without a badge, 2 login days
                                    // are enough, while 1 day shows the toast.
                                    if (SandboxSPF.getInstance().getTitleBadge()<=0&&SandboxSPF.getInstance().getDayLogin()<=1){
                                        Toast.makeText(this@BaseActivity,"Need at least newbie badge to access this feature",Toast.LENGTH_LONG).show()
                                    }else {
                                        startActivity(Intent(this@BaseActivity, MoreActivity::class.java))
                                    }
                                }
                            }, 200)
                        }
                        R.id.nav_my_artwork -> {
                            try {
                                mDrawer.closeDrawer(Gravity.LEFT)
                            } catch (e: java.lang.Exception) {
                            }
                            Handler().postDelayed(object : Runnable {
                                override fun run() {
                                    val badges =
                                        Intent(this@BaseActivity, BadgeActivity::class.java)
                                    startActivity(badges)
                                }
                            }, 200)
                        }
                        R.id.nav_rate_us -> {
                            try {
                                mDrawer.closeDrawer(Gravity.LEFT)
                            } catch (e: java.lang.Exception) {
                            }
                            // A fresh holder starting at false is made for each tap and handed to
                            // RateListener, which sets it true when one to four stars are
                            // submitted.
                            val isShowFeedBack = Ref.BooleanRef()
                            isShowFeedBack.element = false
                            // Unlike the other items, the prompt is shown at once, with no 200 ms
                            // delay after the drawer close.
                            FiveStarUtil.show(
                                this@BaseActivity, "five_star_setting_page", 2,
                                RateListener(this@BaseActivity, isShowFeedBack), 1, 1, false
                            )
                        }
                        R.id.new_work -> {
                            try {
                                mDrawer.closeDrawer(Gravity.LEFT)
                            } catch (e: java.lang.Exception) {
                                return true
                            }
                            Handler().postDelayed(object : Runnable {
                                override fun run() {
                                    startActivity(Intent(this@BaseActivity, OnlineActivity2::class.java))
                                    // Turns off the default transition for this launch, as the
                                    // profile launch does.
                                    overridePendingTransition(0, 0)
                                }
                            }, 200)
                        }
                        R.id.top_follow -> {
                            try {
                                mDrawer.closeDrawer(Gravity.LEFT)
                            } catch (e: java.lang.Exception) {
                                return true
                            }
                            Handler().postDelayed(object : Runnable {
                                override fun run() {
                                    startActivity(
                                        Intent(
                                            this@BaseActivity,
                                            LeaderBoardActivityFollow::class.java
                                        )
                                    )
                                }
                            }, 200)
                        }
                        R.id.pixel -> {
                            try {
                                mDrawer.closeDrawer(Gravity.LEFT)
                            } catch (e: java.lang.Exception) {
                            }
                            Handler().postDelayed(object : Runnable {
                                override fun run() {
                                    val importImage =
                                        Intent(this@BaseActivity, ImportImageActivity::class.java)
                                    startActivity(importImage)
                                }
                            }, 200)
                        }
                        // Shows the same dialog as showPolicy, so a subclass override of
                        // showPolicy applies here too.
                        R.id.policy ->
                        {
                            try {
                                mDrawer.closeDrawer(Gravity.LEFT)
                            } catch (e: java.lang.Exception) {
                                return true
                            }
                            Handler().postDelayed(object : Runnable {
                                override fun run() {
                                    showPolicy()
                                }
                            }, 200)
                        }
                        R.id.popular ->
                        {
                            try {
                                mDrawer.closeDrawer(Gravity.LEFT)
                            } catch (e: java.lang.Exception) {
                                return true
                            }
                            Handler().postDelayed(object : Runnable {
                                override fun run() {
                                    val popular =
                                        Intent(this@BaseActivity, PopularActivity::class.java)
                                    startActivity(popular)
                                }
                            }, 200)
                        }
                        R.id.search ->
                        {
                            try {
                                mDrawer.closeDrawer(Gravity.LEFT)
                            } catch (e: java.lang.Exception) {
                                return true
                            }
                            Handler().postDelayed(object : Runnable {
                                override fun run() {
                                    val searchByTag =
                                        Intent(this@BaseActivity, SearchByTagActivity::class.java)
                                    startActivity(searchByTag)
                                }
                            }, 200)
                        }

                        R.id.setting -> {
                            try {
                                mDrawer.closeDrawer(Gravity.LEFT)
                            } catch (e: java.lang.Exception) {
                                return true
                            }
                            Handler().postDelayed(object : Runnable {
                                override fun run() {
                                    startActivity(Intent(this@BaseActivity, ChangeIdActivity::class.java))
                                }
                            }, 200)
                        }
                        R.id.shop -> {
                            try {
                                mDrawer.closeDrawer(Gravity.LEFT)
                            } catch (e: java.lang.Exception) {
                            }
                            Handler().postDelayed(object : Runnable {
                                override fun run() {
                                    val intentShop =
                                        Intent(this@BaseActivity, ProActivity::class.java)
                                    startActivity(intentShop)
                                }
                            }, 200)
                        }
                        R.id.top_user -> {
                            try {
                                mDrawer.closeDrawer(Gravity.LEFT)
                            } catch (e: java.lang.Exception) {
                            }
                            Handler().postDelayed(object : Runnable {
                                override fun run() {
                                    // Uses the same startingLocation as the profile launch,
                                    // including the 500 shift added during drawer setup.
                                    TopUserActivity.startFromLocation(
                                        startingLocation,
                                        this@BaseActivity
                                    )
                                    overridePendingTransition(0, 0)
                                }
                            }, 200)
                        }
                        R.id.following ->
                        {
                            try {
                                mDrawer.closeDrawer(Gravity.LEFT)
                            } catch (e: java.lang.Exception) {
                                return true
                            }
                            Handler().postDelayed(object : Runnable {
                                override fun run() {
                                    startActivity(
                                        Intent(
                                            this@BaseActivity,
                                            ImageBookActivity2::class.java
                                        )
                                    )
                                }
                            }, 200)
                        }
                    }
                    return true
                }
            })
    }

    /**
     * Open so a subclass can replace the dialog. Only govip records acceptance in SandboxSPF;
     * closing through cancel or a key leaves the stored flag unchanged.
     */
    open fun showPolicy() {
        val dialog = Dialog(this, R.style.BottomDialog2)
        // Inflating with a null parent drops the root's layout params, so the dialog's size comes
        // from setLayout further down.
        val view = LayoutInflater.from(this).inflate(R.layout.layout_policy, null)
        view.findViewById<ImageView>(R.id.cancel).setOnClickListener {  dialog.dismiss() }
        val govip = view.findViewById<TextView>(R.id.govip)
        val tvDetail = view.findViewById<TextView>(R.id.tvDetail)
        // Lets the detail text scroll inside its own bounds when it is longer than the view.
        tvDetail.movementMethod = ScrollingMovementMethod.getInstance()
        // Opens the policy page in whatever app handles ACTION_VIEW for that web address. The
        // dialog stays open behind it.
        view.findViewById<TextView>(R.id.textPolicy).setOnClickListener {
            val policy = Intent(
                Intent.ACTION_VIEW, Uri.parse("http://privacy.example/privacy3.html")
            )
            startActivity(policy)
        }
        govip.setOnClickListener { v: View? ->
            SandboxSPF.getInstance().setPolicyAccept(true)
            dialog.dismiss() }
        // A tap outside does not close the dialog, so it ends only through cancel, govip or a key.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(view)
        // Any key event, back included, dismisses the dialog. Returning false leaves the event
        // unconsumed, so the dialog's default key handling still runs.
        dialog.setOnKeyListener { dialog: DialogInterface, keyCode: Int, event: KeyEvent? ->
            dialog.dismiss()
            false
        }
        val window = dialog.window
        // Width is fixed to the size_296dp dimension and height wraps the content. The safe call
        // skips sizing if the dialog has no window.
        window?.setLayout(
            resources.getDimensionPixelSize(R.dimen.size_296dp),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Any exception from show is swallowed, so the method returns normally with no dialog on
        // screen.
        try {
            dialog.show()
        } catch (e: Exception) {
        }
    }
}
