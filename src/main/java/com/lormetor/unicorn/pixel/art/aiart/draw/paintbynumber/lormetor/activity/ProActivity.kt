/*
 * Shows a paywall screen with three plans (month, year, lifetime) and sells them through the Play
 * Billing client. onCreate picks a tall or wide layout from the screen's aspect ratio. It then
 * fills the feature carousel and the feedback list, binds the price views, highlights lifetime and
 * opens the billing connection. Tapping a plan card restyles the cards through setSelectRound and
 * setTextSize and stores the plan index in selectItemType; the buy button then calls startBilling,
 * which queries that product and launches the purchase flow. Results return through
 * purchasesUpdatedListener into handlePurchase, which acknowledges the purchase, records VIP state
 * in two stores and consumes the token; leaving without a subscription first shows a one-time
 * retention dialog that can start a yearly purchase.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.adapter.FeedbackAdapter
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.adapter.Vip78VersionBannerAdapter
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.VipFeature
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.SandboxSPF
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.view.SingleLineZoomTextView
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.AdultColoringBookAplication
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.util.Preferences
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

/**
 * The activity is its own click listener, so a single onClick dispatches by view id for the plan
 * cards, the buy button and its area, the exit icon and the restore card. A new clickable view
 * needs both a setOnClickListener(this) call in onCreate and a matching branch in onClick.
 */
class ProActivity : Activity(), View.OnClickListener {
    /**
     * All lateinit views below are bound in onCreate, so none of them may be touched before
     * setContentView and the findViewById calls have run.
     */
    private lateinit var mDetailView: TextView
    private lateinit var mActionButton: TextView
    private lateinit var monthPriceView2: TextView
    private lateinit var yearSuffix1: TextView
    private lateinit var yearSuffix2: TextView
    private lateinit var yearPriceView2: TextView
    private lateinit var monSuffix1: TextView
    private lateinit var monSuffix2: TextView
    private lateinit var mExitView: ImageView
    private lateinit var mRestoreButton: CardView
    /**
     * Becomes true once showSaveDialog has run; after that, the exit icon and the Back key leave
     * the screen directly instead of offering the retention dialog again.
     */
    private var dialogHasShowed = false
    /**
     * The large price labels of the three plans: setTestTvColor recolors them and setTextSize
     * makes the selected one 20sp and the other two 16sp.
     */
    private lateinit var mMonthPrice: SingleLineZoomTextView
    private lateinit var mMonthPriceTime2: TextView
    private lateinit var mLifePrice: SingleLineZoomTextView
    private lateinit var mLifePriceTime2: SingleLineZoomTextView
    private lateinit var lifeDesc: TextView

    private lateinit var mYearPrice: SingleLineZoomTextView
    private lateinit var mYearPriceTime2: TextView
    /**
     * Crossed-out comparison price shown beside the yearly plan; onCreate gives its paint the
     * strike-through flag.
     */
    private lateinit var mYearPriceFake: TextView

    /**
     * Crossed-out comparison price for the lifetime plan, styled the same way as mYearPriceFake.
     */
    private lateinit var vipOnetimeDiscountPrice: TextView
    private lateinit var mYearTopTv: TextView
    private lateinit var mLifeTopTv: SingleLineZoomTextView
    private lateinit var mYearOffTopTv: SingleLineZoomTextView
    private lateinit var mTitleView: SingleLineZoomTextView
    /**
     * The three tappable plan cards; their ids are vip_month, vip_year and vip_all, which onClick
     * maps to plan indexes 0, 1 and 2.
     */
    private lateinit var mMonthContainer: ConstraintLayout
    private lateinit var mYearContainer: ConstraintLayout
    private lateinit var mLifeContainer: ConstraintLayout
    /**
     * Created in onCreate from the application context; handlePurchase writes the subscribed flag
     * here, which is safe in order because purchases only arrive after the billing client is built
     * later in onCreate.
     */
    lateinit var preferences: Preferences
    lateinit var feedAdapter: FeedbackAdapter


    companion object {
        /**
         * Returns the default display height in pixels from WindowManager metrics; onCreate
         * divides it by getScreenWidth to choose a layout.
         */
        fun getScreenHeight(context: Context): Int {
            val displayMetrics = DisplayMetrics()
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
                displayMetrics
            )
            return displayMetrics.heightPixels
        }

        fun getScreenWidth(context: Context): Int {
            val displayMetrics = DisplayMetrics()
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
                displayMetrics
            )
            return displayMetrics.widthPixels
        }

        /**
         * dp转 px
         */
        fun dpToPx(dpVal: Int): Int {
            // Uses the system resources' density rather than the activity's and rounds to the
            // nearest pixel; for example 6dp at density 2.75 is 16.5, which rounds to 17.
            return Math.round(dpVal * Resources.getSystem().displayMetrics.density)
        }
    }




    /**
     * True when the wide layout was chosen; it has to be set before version78Banner and
     * initFeedRecycleView run, because both read it.
     */
    private var showWideScreen = false
    public override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val height = getScreenHeight(this)
        val width = getScreenWidth(this)
        // Height over width as a float. For example 2340 by 1080 gives about 2.17, above 1.778, so
        // the tall layout is used; 1920 by 1080 gives about 1.7778, which is not greater, so the
        // wide layout is used.
        val aspectRatio = 1f * height / width
        var isTallScreen = aspectRatio > 1.778

        if (!isTallScreen) {
            setContentView(R.layout.activity_vip_billing_test_b_78_version_case1_wide)
            showWideScreen = true
        } else {
            setContentView(R.layout.activity_vip_billing_test_b_78_version_case1)
        }


        // Runs after setContentView, so the window already has its decor view to configure.
        immersiveWindow()

        // The carousel and the feedback list look up views in the layout just set and size
        // themselves from showWideScreen, so they must come after the layout choice above.
        version78Banner()
        initFeedRecycleView()
        // Every lookup below assumes both layout variants define these ids with compatible view
        // types.
        mDetailView = findViewById<TextView>(R.id.vip_detail)
        // Lets the detail text scroll inside its own bounds when it is longer than the view.
        mDetailView.movementMethod = ScrollingMovementMethod.getInstance()
        mLifePrice = findViewById<SingleLineZoomTextView>(R.id.vip_onetime_price)
        mYearPrice = findViewById<SingleLineZoomTextView>(R.id.vip_year_price)
        mMonthPrice = findViewById<SingleLineZoomTextView>(R.id.vip_month_price)
        mActionButton = findViewById<TextView>(R.id.vip_btn)
        mExitView = findViewById<ImageView>(R.id.exit_edit)
        mRestoreButton = findViewById<CardView>(R.id.restore)

        mYearContainer = findViewById<ConstraintLayout>(R.id.vip_year)
        mLifeContainer = findViewById<ConstraintLayout>(R.id.vip_all)
        mMonthContainer = findViewById<ConstraintLayout>(R.id.vip_month)

        vipOnetimeDiscountPrice = findViewById<TextView>(R.id.vip_onetime_discount_price)

        mYearTopTv = findViewById<TextView>(R.id.vip_year_top_round)
        mLifeTopTv = findViewById<SingleLineZoomTextView>(R.id.vip_life_top_round)
        mYearOffTopTv = findViewById<SingleLineZoomTextView>(R.id.year_off_top)
        mMonthPriceTime2 = findViewById<TextView>(R.id.vip_month_price_time2)
        mYearPriceTime2 = findViewById<TextView>(R.id.vip_year_price_time2)
        mYearPriceFake = findViewById<TextView>(R.id.vip_yearly_discount_price)
        mLifePriceTime2 = findViewById<SingleLineZoomTextView>(R.id.vip_life_price_time2)

        mTitleView = findViewById<SingleLineZoomTextView>(R.id.vip_title)
        yearPriceView2 = findViewById<TextView>(R.id.year_price2)
        monthPriceView2 = findViewById<TextView>(R.id.month_price2)
        monSuffix1 = findViewById<TextView>(R.id.monthsuffix1)
        monSuffix2 = findViewById<TextView>(R.id.monthsuffix2)
        yearSuffix1 = findViewById<TextView>(R.id.yearsuffix1)
        yearSuffix2 = findViewById<TextView>(R.id.yearsuffix2)
        lifeDesc = findViewById<TextView>(R.id.vip_onetime_desc)
        preferences = Preferences(applicationContext)
        // The area around the buy button uses the same handler as vip_btn, so tapping either one
        // starts billing.
        findViewById<View>(R.id.vip_btn_area).setOnClickListener(this)


        vipOnetimeDiscountPrice.paint.isAntiAlias = true //抗锯齿
        // Draws the old lifetime price crossed out.
        vipOnetimeDiscountPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //中划线
        mYearPriceFake.paint.isAntiAlias = true //抗锯齿
        mYearPriceFake.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //中划线
        // The prices shown are fixed text set here; startBilling queries product details only to
        // launch the purchase flow, not to refresh these labels.
        mMonthPrice.setText("3,49 US$")
        mLifePrice.setText("29,99 US$")
        mYearPrice.setText("15,99 US$")
        vipOnetimeDiscountPrice.setText("59,99 US$")
        monthPriceView2.setText("3,49 US$")
        // Secondary yearly price line, recolored together with the other yearly texts in
        // setTestTvColor.
        yearPriceView2.setText("USD1.33")
        mYearPriceFake.setText("29,99 US$")


        // Starts with lifetime highlighted, which matches the default selectItemType of 2;
        // setTextSize is not called here, so font sizes stay as the layout sets them until a card
        // is tapped.
        setTestTvColor(SELECT_LIFETIME_89)


        mActionButton.setOnClickListener(this)

        mMonthContainer.setOnClickListener(this)
        mYearContainer.setOnClickListener(this)
        mLifeContainer.setOnClickListener(this)
        mExitView.setOnClickListener(this)
        mRestoreButton.setOnClickListener(this)



        // purchasesUpdatedListener is a property initializer, so it already exists when this
        // builder reads it; the builder also requires enablePendingPurchases to produce a client.
        billingClient = BillingClient.newBuilder(this).setListener(purchasesUpdatedListener)
            .enablePendingPurchases().build()

        // The connection is made asynchronously; the setup result is read here but not acted on.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val responseCode = billingResult.responseCode
            }

            override fun onBillingServiceDisconnected() {
                // Reconnects by passing this same listener object back in, so every disconnect
                // triggers another connection attempt.
                billingClient.startConnection(this)
            }
        })
        // handlePurchase passes this listener to acknowledgePurchase; as a lateinit it has to be
        // set before any purchase result can arrive, which the order of onCreate ensures.
        acknowledgePurchaseResponseListener =
            AcknowledgePurchaseResponseListener { }
    }




    /**
     * Called once per purchase from purchasesUpdatedListener. Only a purchase in the PURCHASED
     * state that is not yet acknowledged gets acknowledged and unlocks VIP; a pending or already
     * acknowledged purchase goes straight to the consume call below.
     */
    fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()

                billingClient.acknowledgePurchase(
                    acknowledgePurchaseParams,
                    acknowledgePurchaseResponseListener
                )

                // A purchase can carry several product ids; only the lifetime id sets the separate
                // lifetime flag, while subscriptions get just the general VIP flags below.
                for (type in purchase.skus) {
                    if (type == SKU_LIFETIME) {
                        SandboxSPF.getInstance().setSubLifetime(true)
                    }
                }


                Toast.makeText(
                    this,
                    "Congratulation, you just upgrade to VIP member",
                    Toast.LENGTH_LONG
                ).show()
                // Adds 95 fill tips to the stored count. Because this sits inside the
                // not-acknowledged check, a purchase that is reported again after acknowledgement
                // does not add them a second time.
                SandboxSPF.getInstance()
                    .setFillTipCount(SandboxSPF.getInstance().getFillTipCount() + 95)
                // VIP state is written to both the Preferences store and SandboxSPF, so code
                // reading either store sees the purchase.
                preferences.setSubOk(true)
                SandboxSPF.getInstance().setSubOk(true)
            }
        }

        // Runs for every purchase handed in, after the acknowledge branch, whatever its state.
        val consumeParams: ConsumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.getPurchaseToken())
            .build()

        // The consume result code is read into a local and not used further.
        val listener: ConsumeResponseListener =
            ConsumeResponseListener { billingResult, purchaseToken -> val responseCode = billingResult.getResponseCode() }

        billingClient.consumeAsync(consumeParams, listener)
    }

    private lateinit var acknowledgePurchaseResponseListener: AcknowledgePurchaseResponseListener
    private lateinit var billingClient: BillingClient
    /**
     * Product ids sent to querySkuDetailsAsync. SUB_YEAR_NO_TRIAL is used by the yearly card,
     * SKU_YEAR only by the retention dialog and SKU_MONTH by the monthly card. SKU_LIFETIME is
     * queried as a one-time in-app product, and handlePurchase matches it to set the lifetime
     * flag.
     */
    var SKU_YEAR: String = "subyearoff"
    var SUB_YEAR_NO_TRIAL: String = "subyear1"
    var SKU_LIFETIME: String = "premium_lifetime"
    var SKU_MONTH: String = "submonthoff"
    /**
     * Selected plan: 0 month, 1 year, 2 lifetime, the same values as SELECT_*_89. startBilling
     * picks the product from it, and any other value starts nothing.
     */
    var selectItemType: Int = 2

    /**
     * Receives every result of a billing flow; with OK and a non-null list each purchase goes
     * through handlePurchase, while cancellation and errors do nothing.
     */
    private var purchasesUpdatedListener: PurchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            if (billingResult.getResponseCode() == BillingResponseCode.OK && purchases != null) {
                for (purchase in purchases) {
                    handlePurchase(purchase)
                }
            } else if (billingResult.getResponseCode() == BillingResponseCode.USER_CANCELED) {
            } else {
            }
        }

    /*
    position  0: 月  1:年  2:终身

     */
    private fun setTestTvColor(position: Int) {
        // Gives the chosen plan's main price the selected color and its secondary texts the dark
        // tone, dims the other two plans, and swaps card backgrounds so only the chosen card uses
        // the recommend shape. An index outside 0 to 2 changes nothing, and a view added to one
        // plan has to be styled in all three branches.
        if (position == SELECT_MONTH_89) {
            this.mMonthPrice.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_vip_price_selected
                )
            )


            this.mMonthPriceTime2.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.black_86alpha_db000
                )
            )
            this.monthPriceView2.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.black_86alpha_db000
                )
            )

            monSuffix1.setTextColor(ContextCompat.getColor(this, R.color.black_86alpha_db000))
            monSuffix2.setTextColor(ContextCompat.getColor(this, R.color.black_86alpha_db000))

            yearPriceView2.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.black_32alpha_52000
                )
            )

            yearSuffix1.setTextColor(ContextCompat.getColor(this, R.color.black_32alpha_52000))
            mYearPrice.setTextColor(ContextCompat.getColor(this, R.color.black_32alpha_52000))
            mYearPriceTime2.setTextColor(ContextCompat.getColor(this, R.color.black_32alpha_52000))
            yearSuffix2.setTextColor(ContextCompat.getColor(this, R.color.black_32alpha_52000))
            mLifePriceTime2.setTextColor(ContextCompat.getColor(this, R.color.black_32alpha_52000))
            mLifePrice.setTextColor(ContextCompat.getColor(this, R.color.black_32alpha_52000))
            lifeDesc.setTextColor(ContextCompat.getColor(this, R.color.black_32alpha_52000))

            mMonthContainer.background =
                (ContextCompat.getDrawable(
                    this,
                    R.drawable.shape_vip_recommend_78version_case2
                ))
            mYearContainer.background =
                (ContextCompat.getDrawable(this, R.drawable.shape_round_8dp_vip_select2))
            mLifeContainer.background =
                (ContextCompat.getDrawable(this, R.drawable.shape_round_8dp_vip_select2))
        } else if (position == SELECT_YEAR_89) {
            // Yearly branch: the month and lifetime texts are dimmed and the yearly texts and card
            // are highlighted.
            monthPriceView2.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.black_32alpha_52000
                )
            )
            mMonthPriceTime2.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.black_32alpha_52000
                )
            )
            mMonthPrice.setTextColor(ContextCompat.getColor(this, R.color.black_32alpha_52000))
            monSuffix1.setTextColor(ContextCompat.getColor(this, R.color.black_32alpha_52000))
            monSuffix2.setTextColor(ContextCompat.getColor(this, R.color.black_32alpha_52000))
            monthPriceView2.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.black_32alpha_52000
                )
            )

            mLifePriceTime2.setTextColor(ContextCompat.getColor(this, R.color.black_32alpha_52000))
            mLifePrice.setTextColor(ContextCompat.getColor(this, R.color.black_32alpha_52000))
            lifeDesc.setTextColor(ContextCompat.getColor(this, R.color.black_32alpha_52000))

            mYearPrice.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_vip_price_selected
                )
            )
            mYearPriceTime2.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.black_86alpha_db000
                )
            )
            yearPriceView2.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.black_86alpha_db000
                )
            )
            yearSuffix1.setTextColor(ContextCompat.getColor(this, R.color.black_86alpha_db000))
            yearSuffix2.setTextColor(ContextCompat.getColor(this, R.color.black_86alpha_db000))
            mYearContainer.background =
                (ContextCompat.getDrawable(
                    this,
                    R.drawable.shape_vip_recommend_78version_case2
                ))

            mMonthContainer.background =
                (ContextCompat.getDrawable(this, R.drawable.shape_round_8dp_vip_select2))
            mLifeContainer.background =
                (ContextCompat.getDrawable(this, R.drawable.shape_round_8dp_vip_select2))
        } else if (position == SELECT_LIFETIME_89) {
            // Lifetime branch: lifeDesc turns dark only here, since the month and year branches
            // dim it.
            mMonthPriceTime2.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.black_32alpha_52000
                )
            )
            mLifePrice.setTextColor(ContextCompat.getColor(this, R.color.color_vip_price_selected))
            mLifePriceTime2.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.black_86alpha_db000
                )
            )
            mMonthPrice.setTextColor(ContextCompat.getColor(this, R.color.black_32alpha_52000))
            monthPriceView2.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.black_32alpha_52000
                )
            )

            yearPriceView2.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.black_32alpha_52000
                )
            )
            mYearPrice.setTextColor(ContextCompat.getColor(this, R.color.black_32alpha_52000))
            mYearPriceTime2.setTextColor(ContextCompat.getColor(this, R.color.black_32alpha_52000))

            lifeDesc.setTextColor(ContextCompat.getColor(this, R.color.black_86alpha_db000))

            monSuffix1.setTextColor(ContextCompat.getColor(this, R.color.black_32alpha_52000))
            monSuffix2.setTextColor(ContextCompat.getColor(this, R.color.black_32alpha_52000))
            yearSuffix1.setTextColor(ContextCompat.getColor(this, R.color.black_32alpha_52000))
            yearSuffix2.setTextColor(ContextCompat.getColor(this, R.color.black_32alpha_52000))

            mLifeContainer.background =
                (ContextCompat.getDrawable(
                    this,
                    R.drawable.shape_vip_recommend_78version_case2
                ))
            mMonthContainer.background =
                (ContextCompat.getDrawable(this, R.drawable.shape_round_8dp_vip_select2))
            mYearContainer.background =
                (ContextCompat.getDrawable(this, R.drawable.shape_round_8dp_vip_select2))
        }
    }





    /**
     * Plan cards only change the selection; nothing is bought until the buy button or its area is
     * tapped, which reads selectItemType at that moment.
     */
    override fun onClick(view: View) {
        when (view.id) {

            R.id.vip_all -> {
                setSelectRound(SELECT_LIFETIME_89)
                this.setTextSize(SELECT_LIFETIME_89)
                this.selectItemType = 2
            }

            R.id.vip_year -> {
                setSelectRound(SELECT_YEAR_89)
                this.setTextSize(SELECT_YEAR_89)
                this.selectItemType = 1
            }

            R.id.vip_month -> {
                setSelectRound(SELECT_MONTH_89)
                this.setTextSize(SELECT_MONTH_89)
                this.selectItemType = 0
            }

            R.id.vip_btn, R.id.vip_btn_area -> {
                startBilling()
            }

            R.id.exit_edit -> {
                // Without a subscription, the first exit shows the retention dialog instead of
                // closing; once dialogHasShowed is set, the icon closes the screen directly.
                if (AdultColoringBookAplication.isSubOk() || dialogHasShowed) {
                    finish()
                } else {
                    showSaveDialog()
                }
            }

            R.id.restore -> {
                // Restore only reports the stored subscription flag through a toast; it does not
                // ask the billing client for past purchases.
                if (AdultColoringBookAplication.isSubOk()) {
                    Toast.makeText(
                        this,
                        R.string.billing_restore_successed,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        this,
                        R.string.billing_restore_failed,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /*
        position  0: 月  1:年  2:终身
         */
    fun setTextSize(position: Int) {
        // Makes the selected plan's main price 20sp and the other two 16sp; for example position 1
        // makes the year price 20sp and the month and lifetime prices 16sp. Values outside 0 to 2
        // leave the sizes unchanged.
        if (position == SELECT_MONTH_89) {
            mMonthPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            mLifePrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            mYearPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        } else if (position == SELECT_YEAR_89) {
            mMonthPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            mLifePrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            mYearPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        } else if (position == SELECT_LIFETIME_89) {
            mMonthPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            mLifePrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            mYearPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }
    }

    /**
     * Queries the product for selectItemType: 1 is the yearly subscription, 2 is the lifetime
     * in-app product and 0 is the monthly subscription. When the asynchronous query returns OK
     * with at least one entry, it launches the purchase flow for the first entry; an error or an
     * empty list ends with nothing shown. The outcome arrives later in purchasesUpdatedListener.
     */
    fun startBilling() {
        if (this.selectItemType == 1) {
            SkuDetailsParams()
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(mutableListOf(SUB_YEAR_NO_TRIAL))
                .setType(BillingClient.SkuType.SUBS)
                .build()

            billingClient.querySkuDetailsAsync(
                params,
                (SkuDetailsResponseListener { billingResult, skuDetailsList ->
                    // Process the result.
                    val responseCode = billingResult.getResponseCode()
                    // The list is checked for null and emptiness before index 0 is read, so the !!
                    // and the index access below cannot fail.
                    if (responseCode == BillingResponseCode.OK && !skuDetailsList.isNullOrEmpty()) {
                        val skuDetails = skuDetailsList!![0]
                        val flowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(skuDetails)
                            .build()

                        billingClient.launchBillingFlow(this@ProActivity, flowParams)
                    } else {
                    }
                })
            )
        } else {
            if (this.selectItemType == 2) {

                SkuDetailsParams()
                // Lifetime is queried with the INAPP type, unlike the other two plans, which are
                // SUBS.
                val params = SkuDetailsParams.newBuilder()
                    .setSkusList(mutableListOf(SKU_LIFETIME))
                    .setType(BillingClient.SkuType.INAPP)
                    .build()

                billingClient.querySkuDetailsAsync(
                    params,
                    (SkuDetailsResponseListener { billingResult, skuDetailsList ->
                        // Process the result.
                        val responseCode = billingResult.getResponseCode()
                        if (responseCode == BillingResponseCode.OK && !skuDetailsList.isNullOrEmpty()) {

                            val skuDetails = skuDetailsList!![0]
                            val flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails)
                                .build()

                            billingClient.launchBillingFlow(this@ProActivity, flowParams)
                        } else {
                        }
                    })
                )
            } else if (this.selectItemType == 0) {
                SkuDetailsParams()
                val params = SkuDetailsParams.newBuilder()
                    .setSkusList(mutableListOf(SKU_MONTH))
                    .setType(BillingClient.SkuType.SUBS)
                    .build()

                // Built as a local first and passed in below; it behaves the same as the inline
                // listeners of the other two branches.
                val skuDetailsResponseListener = (SkuDetailsResponseListener { billingResult, skuDetailsList ->
                    // Process the result.
                    val responseCode = billingResult.getResponseCode()
                    if (responseCode == BillingResponseCode.OK && !skuDetailsList.isNullOrEmpty()) {
                        var skuDetails: SkuDetails = skuDetailsList!!.get(0)
                        var flowParams: BillingFlowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(skuDetails)
                            .build()

                        billingClient.launchBillingFlow(this@ProActivity, flowParams)
                    } else {
                    }
                })

                billingClient.querySkuDetailsAsync(params, skuDetailsResponseListener)
            }
        }
    }

    /**
     * From Android 6.0 on, lets content draw under a transparent status bar with dark status
     * icons, and LAYOUT_STABLE keeps insets steady; older versions keep the default window.
     */
    private fun immersiveWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            // Clearing the translucent flag and asking to draw the system bar background are both
            // needed for the statusBarColor set below to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    /**
     * Builds six feature pages for the carousel, pairs them with a circle indicator inflated from
     * its own layout and turns on auto-looping.
     */
    private fun version78Banner() {
        val featuresList: MutableList<VipFeature> =
            ArrayList()
        featuresList.add(VipFeature(R.drawable.vip_item_all, R.string.unlock_all_features))
        featuresList.add(VipFeature(R.drawable.vip_item_removead, R.string.context_menu_removead))
        featuresList.add(VipFeature(R.drawable.unlimited_upload, R.string.unlimited_upload))
        featuresList.add(VipFeature(R.drawable.unlock_all_pokemon, R.string.unlock_all_pokepix))

        featuresList.add(VipFeature(R.drawable.banner123, R.string.unlock_badge))
        featuresList.add(VipFeature(R.drawable.banner_upload, R.string.get_new_image))



        val adapter: Vip78VersionBannerAdapter = Vip78VersionBannerAdapter(this, featuresList)
        val view = LayoutInflater.from(this).inflate(R.layout.circle_indicator, null)
        // The cast assumes the root view of circle_indicator is a CircleIndicator.
        val indicator: CircleIndicator = view as CircleIndicator
        val banner = findViewById<Banner<VipFeature, Vip78VersionBannerAdapter>>(R.id.vip_banner)
        banner.setIndicator(indicator)
        banner.setAdapter(adapter)
        banner.isAutoLoop(true)


        banner.setIndicatorWidth(dpToPx(6), dpToPx(6))
        // The first two gallery arguments are 12dp on the wide layout and 5dp on the tall one; the
        // third is 5dp in both cases.
        if (showWideScreen) {
            banner.setBannerGalleryEffect(dpToPx(12), dpToPx(12), dpToPx(5))
        }else{
            banner.setBannerGalleryEffect(dpToPx(5), dpToPx(5), dpToPx(5))
        }

        // Starts the carousel at position 2 instead of 0.
        banner.setCurrentItem(2)
        // The feature names use the same dark tone as the selected plan's secondary texts.
        adapter.setFeatureNameColor(R.color.black_86alpha_db000)
    }


    /**
     * Fills four parallel lists, one entry per feedback card, and hands them to FeedbackAdapter
     * together with showWideScreen. Entries at the same index belong together, so all four lists
     * must keep the same length.
     */
    private fun initFeedRecycleView() {

        val names: MutableList<String> = ArrayList()
        val desc: MutableList<String> = ArrayList()
        val iconList: MutableList<Int> = ArrayList()
        val userName: MutableList<String> = ArrayList()
        names.add(resources.getString(R.string.feed_sum1))
        names.add(resources.getString(R.string.feed_sum2))
        names.add(resources.getString(R.string.feed_sum3))

        desc.add(resources.getString(R.string.feed_detail1))
        desc.add(resources.getString(R.string.feed_detail2))
        desc.add(resources.getString(R.string.feed_detail3))

        userName.add("Lucia")
        userName.add("Zoey")
        userName.add("Gilbert")

        iconList.add(R.drawable.icon1)
        iconList.add(R.drawable.icon2)
        iconList.add(R.drawable.icon3)

        feedAdapter = FeedbackAdapter(
            showWideScreen,
            this,
            names,
            desc,
            userName,
            iconList
        )
        var mRecyclerView = findViewById<RecyclerView>(R.id.userrecycle)
        // Lays out the feedback cards in one horizontal row.
        mRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mRecyclerView.adapter = feedAdapter
    }


    /**
     * Passes a valid plan index on to setTestTvColor unchanged; any other index does nothing.
     */
    private fun setSelectRound(position: Int) {
        if (position == SELECT_MONTH_89) {
            setTestTvColor(SELECT_MONTH_89)
        } else if (position == SELECT_YEAR_89) {
            setTestTvColor(SELECT_YEAR_89)
        } else if (position == SELECT_LIFETIME_89) {
            setTestTvColor(SELECT_LIFETIME_89)
        }
    }

    /**
     * Plan indexes shared by onClick, setTestTvColor, setTextSize and setSelectRound; they must
     * keep the same values that startBilling checks in selectItemType.
     */
    var SELECT_MONTH_89 = 0
    var SELECT_YEAR_89 = 1
    var SELECT_LIFETIME_89 = 2

    /**
     * Same rule as the exit icon: subscribers, and users who have already seen the retention
     * dialog, leave at once.
     */
    override fun onBackPressed() {
        if (AdultColoringBookAplication.isSubOk() || dialogHasShowed) {
            super.onBackPressed()
        } else {
            showSaveDialog()
        }
    }

    private fun showSaveDialog() {
        val loyalty = resources.getString(R.string.loyalty_reward)
        // The last argument becomes the price inside the cancel_anytime text of the dialog.
        showVipReverseStayDialog(
            this,
            resources.getString(R.string.vip_3days_free_trial),
            loyalty,
            "15.99$"
        )
        // Set right after the dialog is requested, so even if showing it fails, it is not offered
        // again.
        dialogHasShowed = true
    }

    /**
     * Builds a dialog in the BottomDialog2 style from vip_reverse_stay_dialog and fills the title,
     * the subtitle and the price line when those views exist. It wires govip to buy the SKU_YEAR
     * subscription and cancel to close the activity.
     */
    fun showVipReverseStayDialog(
        context: Context,
        title: String?,
        subtitle: String,
        buttonText: String?
    ) {
        val dialog = Dialog(context, R.style.BottomDialog2)
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.vip_reverse_stay_dialog, null)
        if (view != null) {
            val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
            if (tvTitle != null) {
                tvTitle.text = title
            }
        }

        if (view != null) {
            val tvSubtitle = view.findViewById<TextView>(R.id.tvSubtitle)
            if (tvSubtitle != null) {
                tvSubtitle.text = subtitle
            }
        }

        if (view != null) {
            val retainPrice = view.findViewById<TextView>(R.id.retain_price)
            if (retainPrice != null) {
                // buttonText is a format argument of cancel_anytime; passing 15.99$ puts that
                // price into the string.
                retainPrice.text = resources.getString(R.string.cancel_anytime, buttonText)
            }
        }

        if (view != null) {
            val govip = view.findViewById<View>(R.id.govip)
            if (govip != null) {
                govip.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // Follows the same query-then-launch path as startBilling, but always for
                        // SKU_YEAR; nothing here dismisses the dialog while the flow runs.
                        SkuDetailsParams()
                        val params: SkuDetailsParams = SkuDetailsParams.newBuilder()
                            .setSkusList(mutableListOf<String>(SKU_YEAR))
                            .setType(BillingClient.SkuType.SUBS)
                            .build()

                        billingClient.querySkuDetailsAsync(
                            params,
                            (SkuDetailsResponseListener { billingResult, skuDetailsList ->
                                // Process the result.
                                val responseCode = billingResult.getResponseCode()
                                if (responseCode == BillingResponseCode.OK && !skuDetailsList.isNullOrEmpty()) {
                                    val skuDetails: SkuDetails = skuDetailsList!!.get(0)
                                    val flowParams = BillingFlowParams.newBuilder()
                                        .setSkuDetails(skuDetails)
                                        .build()

                                    billingClient.launchBillingFlow(
                                        this@ProActivity,
                                        flowParams
                                    )
                                } else {
                                }
                            }))
                    }
                })
            }
        }

        if (view != null) {
            val cancel = view.findViewById<View>(R.id.cancel)
            if (cancel != null) {
                cancel.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // Finishes the whole activity, not just the dialog.
                        finish()
                    }
                })
            }
        }
        // Touching outside the dialog does nothing, so the user has to use one of the two buttons
        // or a key.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(view)
        // Any key event finishes the activity, and returning false lets the dialog handle the key
        // too, so Back both closes the dialog and leaves the screen.
        dialog.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(
                dialog: DialogInterface,
                keyCode: Int,
                event: KeyEvent
            ): Boolean {
                finish()
                return false
            }
        })
        val window = dialog.window
        if (window != null) {
            // Fixed width from size_296dp; the height fits the content.
            window.setLayout(
                resources.getDimensionPixelSize(R.dimen.size_296dp),
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }

        // Any exception from show is swallowed, which leaves no dialog on screen.
        try {
            dialog.show()
        } catch (e: Exception) {
        }
    }

    /**
     * Ends the billing connection together with the activity; billingClient is assigned in
     * onCreate, so this relies on onCreate having run.
     */
    override fun onDestroy() {
        super.onDestroy()
        billingClient.endConnection()
    }
}
