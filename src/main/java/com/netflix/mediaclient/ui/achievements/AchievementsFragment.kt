/*
 * Builds the achievements screen: it reads optional recent-achievement ids from the arguments,
 * inflates the binding and gets an activity-scoped view model built from this fragment's repo. It
 * then subscribes that model's LiveData to the screen: navigation events, the unlocked/total
 * count, and three achievement lists, each feeding its own controller. While loading, the lists
 * are dimmed and disabled and a spinner shows. A count update or an error event clears that state.
 * Data is fetched only on first creation; after recreation the retained view model hands its
 * latest values to the new observers.
 */
package com.netflix.mediaclient.ui.achievements

import android.icu.text.MessageFormat
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.netflix.games.achievements.AchievementsModule as AchievementsApiProvider
import com.netflix.games.achievements.AchievementsModule as AchievementsSdk
import com.netflix.games.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.achievements.uiInfra.c.AchievementsRepoImpl
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.AchievementsFragmentBinding

class AchievementsFragment constructor() : NetflixFragment() {

  /**
   * Built in init, so every fragment instance makes its own repo, but it reaches the view model
   * only through the factory below.
   */
  private val repo: AchievementsRepo

  init {
    // Runs before provideApi on each construction of the fragment.
    AchievementsSdk.initialize()
    repo = AchievementsRepoImpl(AchievementsApiProvider.provideApi())
  }

  companion object: LogTag("AchievementsFragment") {

    const val TAG = "AchievementsFragment"
    private const val ARG_KEY_RECENT_ACHIEVEMENT_IDS = "AchievementsFragment_ARG_KEY_RECENT_ACHIEVEMENT_IDS"

    /**
     * A null list is stored as null, so readRecentIds later returns null and recentIds stays null.
     */
    fun newInstance(recentAchievementIds: ArrayList<String>? = null): AchievementsFragment {
      return AchievementsFragment().apply {
        arguments = Bundle().apply {
          putStringArrayList(ARG_KEY_RECENT_ACHIEVEMENT_IDS, recentAchievementIds)
        }
      }
    }

    private fun readRecentIds(args: Bundle): ArrayList<String>? {
      return args.getStringArrayList(ARG_KEY_RECENT_ACHIEVEMENT_IDS)
    }
  }

  private lateinit var viewModel: AchievementsViewModel
  private var loadingView: ProgressBar? = null
  private var recentIds: Set<String>? = null

  internal lateinit var binding: AchievementsFragmentBinding

  fun onNetworkChange() {
    // don't need to do anything
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val recentIds = readRecentIds(arguments as Bundle)
    // Copied into a set so later lookups by id are cheap; null input keeps the field null.
    this.recentIds = recentIds?.toHashSet()

    binding = AchievementsFragmentBinding.inflate(inflater, container)
    loadingView = binding.root.findViewById(R.id.loading_view)

    activity?.let {
      val factory = AchievementsViewModelFactory(repo)
      // Scoped to the activity, so the provider returns the existing model when one exists and the
      // factory is used only for the first creation.
      viewModel = ViewModelProvider(
        it,
        factory
      ).get(AchievementsViewModel::class.java)
    }

    binding.backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

    // Observing with viewLifecycleOwner drops these callbacks when the view is destroyed, so a
    // recreated view does not get duplicate handlers.
    viewModel.navigateTo.observe(viewLifecycleOwner, { event ->
      when (event) {
        AchievementsViewModel.Event.Loading -> showLoadingScreen()

        // Errors leave the lists as the loaded state shows them; no network also says so.
        AchievementsViewModel.Event.ShowTokenError -> hideLoadingScreen()
        AchievementsViewModel.Event.ShowNoNetworkConnectivity -> {
          hideLoadingScreen()
          Toast.makeText(context, R.string.error_no_network_message, Toast.LENGTH_LONG).show()
        }
        AchievementsViewModel.Event.Close -> activity?.finish()
      }
    })

    viewModel.achievementCount.observe(viewLifecycleOwner, {
      hideLoadingScreen()
      // With unlocked 3 and total 10, the named arguments fill the resource pattern with 3 and 10.
      // A total of 0 hides the label entirely.
      if (it.total > 0) {
        binding.achievementCount.visibility = View.VISIBLE
        val messageFormat = MessageFormat.format(
          getString(R.string.achievement_count_unlock_over_total), mapOf(
            "unlocked" to it.unlocked,
            "total" to it.total
          )
        )
        binding.achievementCount.text = messageFormat
      } else {
        binding.achievementCount.visibility = View.GONE
      }
    })

    // Each list binding is nullable, so a list is wired only when the inflated layout contains it.
    binding.allAchievementsRecyclerView?.let {
      val controller = AchievementsEpoxyController(requireContext(), this.recentIds, true)
      it.adapter = controller.adapter
      viewModel.allAchievements.observe(viewLifecycleOwner, {
        Log.d("*****", "observes 1 : ${it.achievements.size}")
        controller.setData(it)
      })
    }
    binding.unlockedAchievementsRecyclerView?.let {
      val layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
      it.layoutManager = layoutManager
      // Only the all and unlocked controllers receive the recent ids; the locked controller is
      // built without them.
      val controller = AchievementsEpoxyController(requireContext(), this.recentIds)
      it.adapter = controller.adapter
      viewModel.unlockedAchievements.observe(viewLifecycleOwner, {
        Log.d("*****", "observes 2: ${it.achievements.size}")
        controller.setData(it)

        // The title is shown, with its text set, only while the list has entries; an empty list
        // hides it.
        binding.listTitleUnlocked?.title?.let { titleText ->
          titleText.visibility = if (it.achievements.isNotEmpty()) {
            titleText.text = getString(R.string.achievements_list_title_unlocked)
            View.VISIBLE
          } else {
            View.GONE
          }
        }
      })
    }

    binding.lockedAchievementsRecyclerView?.let {
      val layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
      it.layoutManager = layoutManager
      val controller = AchievementsEpoxyController(requireContext())
      it.adapter = controller.adapter
      viewModel.lockedAchievements.observe(viewLifecycleOwner, {
        Log.d("*****", "observes 3: ${it.achievements.size}")
        controller.setData(it)
        binding.listTitleLocked?.title?.let { titleText ->
          titleText.visibility = if (it.achievements.isNotEmpty()) {
            titleText.text = getString(R.string.achievements_list_title_locked)
            View.VISIBLE
          } else {
            View.GONE
          }
        }
      })
    }

    // A non-null saved state means the activity-scoped model already holds data, so the spinner
    // and fetches are skipped.
    if (savedInstanceState == null) {
      showLoadingScreen()
      viewModel.fetchAchievementCount()
      viewModel.fetchAchievements()
    }
    return binding.root
  }

  /**
   * Reverses showLoadingScreen: full opacity, touch enabled and spinner gone. Absent views are
   * skipped.
   */
  fun hideLoadingScreen() {
    binding.allAchievementsRecyclerView?.let {
      it.alpha = 1f
      it.isEnabled = true
    }
    binding.unlockedAchievementsRecyclerView?.let {
      it.alpha = 1f
      it.isEnabled = true
    }
    binding.lockedAchievementsRecyclerView?.let {
      it.alpha = 1f
      it.isEnabled = true
    }
    loadingView?.let {
      it.visibility = View.GONE
    }
  }

  /**
   * Dims each present list to 0.4 alpha and disables it until hideLoadingScreen restores it.
   */
  fun showLoadingScreen() {
    binding.allAchievementsRecyclerView?.let {
      it.alpha = 0.4f
      it.isEnabled = false
    }
    binding.unlockedAchievementsRecyclerView?.let {
      it.alpha = 0.4f
      it.isEnabled = false
    }
    binding.lockedAchievementsRecyclerView?.let {
      it.alpha = 0.4f
      it.isEnabled = false
    }

    loadingView?.let {
      it.visibility = View.VISIBLE
    }
  }
}
