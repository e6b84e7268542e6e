/*
 * Shows a fixed list of twelve languages in a RecyclerView. When one is picked, it saves the
 * language's code under the "lng" key through Constant.editor, applies it with setAppLocale and
 * pops back to the previous screen. The fragment passes itself to LocalizationAdapter as the
 * LocalClickInterface, so onLocalClickInterface handles each selection. The view binding is valid
 * only between onCreateView and onDestroyView.
 */
package com.example.livesatellitelocationmaps.ui.fragments.localization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.livesatellitelocationmaps.R
import com.example.livesatellitelocationmaps.adapters.localization.LocalizationAdapter
import com.example.livesatellitelocationmaps.databinding.FragmentLocalizationBinding
import com.example.livesatellitelocationmaps.interfaces.LocalClickInterface
import com.example.livesatellitelocationmaps.models.language.Language
import com.example.livesatellitelocationmaps.utils.Constant
import com.example.livesatellitelocationmaps.utils.setAppLocale

class LocalizationFragment : Fragment(),LocalClickInterface {
    private var _binding: FragmentLocalizationBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView, while
     * _binding is null.
     */
    private val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentLocalizationBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
    private fun initView(){
        setAdapter()
        binding.applayout.tvAppbarTitle.text = getString(R.string.languages)
        binding.applayout.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }
    private fun setAdapter(){
        val adapter = LocalizationAdapter(this)
        binding.rvList.layoutManager =
            LinearLayoutManager(requireContext())
        binding.rvList.adapter = adapter
        // Display names come from string resources, so they appear in the current locale. The code
        // strings ("en", "ar" and so on) are what onLocalClickInterface stores and passes to
        // setAppLocale.
        val list = ArrayList<Language>()
        list.add(Language(getString(R.string.english),"en"))
        list.add(Language(getString(R.string.arabic),"ar"))
        list.add(Language(getString(R.string.chinese),"zh"))
        list.add(Language(getString(R.string.french),"fr"))
        list.add(Language(getString(R.string.german),"de"))
        list.add(Language(getString(R.string.italian),"it"))
        list.add(Language(getString(R.string.japanese),"ja"))
        list.add(Language(getString(R.string.korean),"ko"))
        list.add(Language(getString(R.string.portuguese),"pt"))
        list.add(Language(getString(R.string.russian),"ru"))
        list.add(Language(getString(R.string.spanish),"es"))
        list.add(Language(getString(R.string.vietnamese),"vi"))
        binding.rvList.visibility = View.VISIBLE
        adapter.setList(list)
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be freed, because the fragment instance can
        // outlive its view.
        _binding = null
    }
    override fun onLocalClickInterface(language: Language) {
        val editor = Constant.editor
        // Stored under "lng" so the chosen code is kept in preferences, separately from the
        // setAppLocale call below.
        editor.putString("lng", language.languageCode)
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply()
        setAppLocale(requireContext(), language.languageCode)
        findNavController().popBackStack()
    }
}
