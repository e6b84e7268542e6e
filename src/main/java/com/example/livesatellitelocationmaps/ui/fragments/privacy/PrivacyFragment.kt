/*
 * Shows the privacy policy as a fixed block of text under an app bar whose back arrow pops the
 * navigation back stack. The view binding is created in onCreateView, filled in onViewCreated and
 * released in onDestroyView. All view code therefore runs only between those two calls.
 */
package com.example.livesatellitelocationmaps.ui.fragments.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.example.livesatellitelocationmaps.R
import com.example.livesatellitelocationmaps.databinding.FragmentPrivacyBinding

class PrivacyFragment : Fragment() {

  /**
   * Nullable backing field, so the binding and the view tree it holds are dropped when the view is
   * destroyed, while the fragment itself may stay in the back stack.
   */
  private var _binding: FragmentPrivacyBinding? = null
  /**
   * Throws if read before onCreateView or after onDestroyView; every use in this class falls
   * inside that window.
   */
  private val binding get() = _binding!!

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentPrivacyBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Runs after onCreateView has set the binding, which setAppPolicy needs.
    setAppPolicy()
    binding.applayout.apply {
      tvAppbarTitle.text = getString(R.string.privacy_policy)
      ivBack.setOnClickListener {
        findNavController().popBackStack()
      }

    }
  }

  private fun setAppPolicy() {
    // The whole policy is one hard-coded string. Headings and paragraphs are separated only by
    // runs of "\n", not by separate views, so changing the wording or layout means editing this
    // string.
    binding.tvPolicy.text = "Introduction\n" +
    "Acme Apps is software base company developing mobile utility software. We develop mobile apps. " +
    "Our apps need permissions for better user experience. In this site, " +
    "we will describe how we use these permissions and how we manage user data.\n\n\n\n" +
    "Permissions Needed:\n" +
    "We need permissions for better user experience. We do not collect any user data on our sites. All permissions and data saved in user's phone. \n\n" +
    "Following permissions are needed for using our apps.\n\n" +
    "Read Phone State:\n" +
    "This permission is needed for reading phone state and using phone according to application. Data gathered through this permission saved in user's phone." +
      " Apps collect and save data in users phone and use in next sessions.\n\n" +
    "Location Access:\n" +
    "Location Access required by apps which need location for services. Like, apps related with GPS and location  services need location data for proper working.\n\n" +
      "Storage Access:\n" +
    "Apps need storage access to store data into user phone and then utilize that data in next sessions.\n\n" +
    "Data Management:\n" +
    "All data get through permissions is saved in users phone. Not even a single bit of data stored on Acme Apps servers.\n\n" +
    "Third Party Services:\n" +
    "Acme Apps also using third party services for apps. These parties have their own privacy policies, we are adding links of their privacy policies, read their policies.\n\n" +
    "MapBox:\n" +
    "https://www.mapbox.com/legal/applicant-privacy-notice\n" +
    "Google:\n\n" +
    "https://policies.google.com/privacy?hl=en-US\n\n\n\n" +
      "Update in Policy:\n" +
    "Any update in privacy policy will be updated here.\n\n" +
    "Contact Us:\n" +
      "You can contact us through following email address\n\n\n\n" +
    "contact@mail.example"

  }
  override fun onDestroyView() {
    super.onDestroyView()
    // Cleared so that any binding access after the view is gone fails at once instead of touching
    // a stale view.
    _binding = null
  }
}
