/*
 * Shows achievements by hosting one fragment, passing it an optional list of recently unlocked
 * achievement ids taken from the launch intent. Callers start the activity through the companion
 * helper, which stores the ids under a private extra key. onCreate reads them back and adds the
 * fragment only on a fresh start. Network changes are forwarded to that fragment, which is found
 * by tag.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.R

class AchievementsActivity : SdkBaseActivity() {
    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName
        get() = NetflixActivityStateManager.NetflixActivityName.AchievementsActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.achievements_activity)

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // here would put a second copy into the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.container, AchievementsFragment.newInstance(getRecentAchievementIds(intent)),
                            "AchievementsFragment"
                    )
                    .commit()
        }
    }

    override fun onNetworkChange() {
        super.onNetworkChange()
        (supportFragmentManager.findFragmentByTag("AchievementsFragment") as? AchievementsFragment)?.onNetworkChange()
    }

    companion object {

        fun startAchievementsActivity(context: Context, recentAchievementIds: List<String>? = null) {
            val intent = Intent(context, AchievementsActivity::class.java)
            // When null, no extra is written, so getRecentAchievementIds returns null rather than
            // an empty list.
            if (recentAchievementIds != null) {
                // The list is copied into an ArrayList because putStringArrayListExtra only
                // accepts that type.
                intent.putStringArrayListExtra(ARG_KEY_RECENT_ACHIEVEMENT_IDS, ArrayList(recentAchievementIds))
            }
            context.startActivity(intent)
        }

        private fun getRecentAchievementIds(intent: Intent): ArrayList<String>? {
            return intent.getStringArrayListExtra(ARG_KEY_RECENT_ACHIEVEMENT_IDS)
        }

        private const val ARG_KEY_RECENT_ACHIEVEMENT_IDS = "AchievementsActivity_ARG_KEY_RECENT_ACHIEVEMENT_IDS"
    }
}
