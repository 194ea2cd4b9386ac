/*
 * Popup wrapper around GamesMenuView that builds the menu only for a logged-in user and slides it
 * out before the popup is dismissed. show stores the user agent before showing, because
 * updateContentView reads it when building the content. A companion flag shared by every instance
 * lets the welcome message appear once until reset is called.
 */
package com.netflix.mediaclient.ui.game

import android.app.Activity
import android.content.Context
import android.view.View
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.common.NetflixPopupWindow
import com.netflix.mediaclient.ui.menu.MenuActivity

class GamesMenuPopupWindow(context: Context) : NetflixPopupWindow(context) {
    private var userAgent: UserAgent? = null

    fun show(userAgent: UserAgent?, activity: Activity, location: Int) {
        this.userAgent = userAgent
        this.show(activity, location)
    }

    override fun updateContentView(context: Context) {
        if (this.userAgent != null && this.userAgent!!.isUserLoggedIn) {
            val gamesMenuView = GamesMenuView(context)
            gamesMenuView.userAgent = this.userAgent
            gamesMenuView.setOnClickListener { v: View ->
                MenuActivity.startMenuSettingsActivity(v.context)
            }
            // Passing !isShowing turns the slide animation off when the popup is already open, so
            // rebuilt content snaps into place.
            gamesMenuView.expand(showWelcomeMessage, !this.isShowing)
            // The welcome message is shown only the first time the menu appears
            gamesMenuView.post { showWelcomeMessage = false }
            setContentView(gamesMenuView)
        }
    }

    override fun hide() {
        val contentView = getContentView()
        // collapse returns Unit, so consumed is non-null for a GamesMenuView, and super.hide runs
        // only when the animation ends. For any other content view, it hides at once.
        val consumed = if (contentView is GamesMenuView) {
            contentView.collapse { super@GamesMenuPopupWindow.hide() }
        } else {
            null
        }
        consumed ?: super.hide()
    }

    companion object {
        private var showWelcomeMessage = true

        fun reset() {
            showWelcomeMessage = true
        }
    }
}
