/*
 * A vertical layout that first shows only a short "not a bot" line with a coloured "learn more"
 * tail. Tapping that line hides it, shows the full disclosure text, and calls onExpandListener.
 * The init block reads the gravity, colour and text attributes before it calls
 * setupClickableLearnMore, because that method builds its text from notBotText and
 * learnMoreTextColor. In the layout preview the text setup is skipped.
 */
package com.netflix.mediaclient.ui.auth.login

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.netflix.mediaclient.text.ClickableSpanHelper
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.mediaclient.util.HtmlUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.RecaptchaDisclaimerBinding

class RecaptchaDisclaimer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) :
    LinearLayout(context, attrs, defStyle, defStyleRes) {

    /**
     * This is the default text. A not_bot_text attribute in the layout replaces it in init.
     */
    private var notBotText: String = resources.getString(R.string.tou_recaptcha_notbot_v2)
    private var learnMoreTextColor: Int = resources.getColor(R.color.grey50, null)
    /**
     * It is called when the user taps the short line to expand it. The click handler removes
     * itself after the first tap, so each setup calls this at most once. If it is null, nothing is
     * called.
     */
    var onExpandListener: (() -> Unit)? = null

    private var binding: RecaptchaDisclaimerBinding = RecaptchaDisclaimerBinding.inflate(
        LayoutInflater.from(context),
        this
    )
    private val notBotButton: NetflixTextButton = binding.recaptchaNotbot
    private val recaptchaInfo: NetflixTextView = binding.recaptchaInfo

    init {
        orientation = VERTICAL

        val a = context.obtainStyledAttributes(attrs, R.styleable.RecaptchaDisclaimer)
        val gravity = a.getInt(R.styleable.RecaptchaDisclaimer_android_gravity, Gravity.CENTER)
        recaptchaInfo.gravity = gravity
        notBotButton.gravity = gravity
        learnMoreTextColor = a.getColor(
            R.styleable.RecaptchaDisclaimer_learn_more_text_color, learnMoreTextColor
        )
        notBotText = a.getString(R.styleable.RecaptchaDisclaimer_not_bot_text)
            ?: notBotText

        // The styled attributes must be recycled after they are read. Every value the view needs
        // has been copied into fields by this point.
        a.recycle()

        // isInEditMode is true in the layout preview, where the HTML and span helpers are not run.
        if (!isInEditMode) {
            setupClickableLearnMore()
            val disclaimer = HtmlUtils.fromHtml(context.getString(R.string.tou_recaptcha_disclosure_v2))
            ClickableSpanHelper.setClickableSpans(recaptchaInfo, disclaimer)
            recaptchaInfo.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Each call resets the view to the collapsed state and attaches a new click handler. It reads
     * notBotText and learnMoreTextColor, so it gives the attribute values only when called after
     * they are set.
     */
    fun setupClickableLearnMore() {
        val learnMore = context.getString(R.string.tou_recaptcha_learnmore)
        val notBot = SpannableStringBuilder(HtmlUtils.fromHtml("$notBotText $learnMore"))
        // The colour span covers the last characters, which the rendered learnMore text takes up.
        // For example, if the whole text is 30 characters and learnMore renders to 10, the span
        // covers 20 to 30. The start is kept from going below zero.
        val learnMoreStart = (notBot.length - HtmlUtils.fromHtml(learnMore).length).coerceAtLeast(0)
        notBot.setSpan(
            ForegroundColorSpan(learnMoreTextColor), learnMoreStart, notBot.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        notBotButton.text = notBot
        recaptchaInfo.visibility = View.GONE
        notBotButton.visibility = View.VISIBLE
        notBotButton.setOnClickListener {
            recaptchaInfo.visibility = View.VISIBLE
            notBotButton.visibility = View.GONE
            onExpandListener?.invoke()
            // Removing the listener makes the expand step run only once.
            notBotButton.setOnClickListener(null)
        }
    }
}
