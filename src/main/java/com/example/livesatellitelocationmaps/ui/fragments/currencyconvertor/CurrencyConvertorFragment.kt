/*
 * Loads a country list, reduces it to currency entries, and lets the user convert an amount
 * between two chosen currencies. initView creates the shared RetrofitViewModel and loading dialog,
 * and it requests currency codes only when a network is available. The codes observer fills `list`
 * and attaches one adapter to both dropdowns. Item clicks record positions, codes and names that
 * the Convert button and the result text later read. The loading dialog is shown before each
 * request and dismissed only when its observer delivers data.
 */
package com.example.livesatellitelocationmaps.ui.fragments.currencyconvertor

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.example.livesatellitelocationmaps.R
import com.example.livesatellitelocationmaps.databinding.FragmentCurrencyConvertorBinding
import com.example.livesatellitelocationmaps.dialogs.LoadingCustomDialog
import com.example.livesatellitelocationmaps.models.currencycodes.Currencies
import com.example.livesatellitelocationmaps.retrofit.viewmodel.RetrofitViewModel
import com.example.livesatellitelocationmaps.utils.isNetworkAvailable
import com.example.livesatellitelocationmaps.utils.showToast

class CurrencyConvertorFragment : Fragment() {
    private var _binding: FragmentCurrencyConvertorBinding? = null
    /**
     * Throws if read before onCreateView inflates the layout or after onDestroyView clears
     * `_binding`.
     */
    private val binding get() = _binding!!

    private lateinit var retrofitViewModel: RetrofitViewModel
    lateinit var loadingDialog: LoadingCustomDialog
    private lateinit var list:ArrayList<Currencies>
    /**
     * -1 means no item has been picked yet; the Convert handler refuses to run while either
     * position is -1.
     */
    private var selectedFromPos:Int=-1
    private var selectedToPos:Int=-1

    /**
     * These are set only by the dropdown item-click listeners and stay null until a pick is made,
     * so the output text would show "null" for a missing pick.
     */
    var toCode: String? = null
    var fromCode: String? = null
    var toCurrency: String? = null
    var fromCurrency: String? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentCurrencyConvertorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setListener()

    }

    private fun initView() {
        retrofitViewModel =
            ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(
                requireActivity().application)).get(RetrofitViewModel::class.java)
        loadingDialog = LoadingCustomDialog(requireContext(),true,getString(R.string.loading_please_wait))
        list=ArrayList()
        // When offline, `list` stays empty and neither dropdown gets an adapter.
        if (isNetworkAvailable()){
            getCurrencyCodes()
        }
        binding.applayout.tvAppbarTitle.text=getString(R.string.currency_converter)
        binding.applayout.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun setListener() {
        binding.atvFrom.setOnItemClickListener { parent, view, position, id ->
            selectedFromPos=position
            // The position indexes `list` directly because that same list backs the adapter.
            fromCode=list[position].code
            fromCurrency=list[position].currency
        }
        binding.atvTo.setOnItemClickListener { parent, view, position, id ->
            selectedToPos=position
            toCode=list[position].code
            toCurrency=list[position].currency
        }

        binding.tvConvert.setOnClickListener {
            val amount=binding.etAmount.text.toString().trim()
            // Checks run in order: From pick, then To pick, then amount, and only the first
            // failure is reported.
            if (selectedFromPos==-1){
                showToast("Select Currency")
                binding.atvFrom.requestFocus()
            }
            else if (selectedToPos==-1){
                showToast("Select Currency")
                binding.atvTo.requestFocus()
            }
            else if (amount.isEmpty()){
                binding.etAmount.apply {
                    error="Enter amount first"
                    requestFocus()
                    performClick()
                }
            }
           else{
                loadingDialog.show()
                // Passes the raw text of both fields rather than the stored codes, so those
                // strings become the request parameters and the key looked up in the returned
                // rates.
                currencyConvertor(binding.atvTo.text.toString().trim(),binding.atvFrom.text.toString().trim(),amount)
            }

        }
    }

    private fun getCurrencyCodes() {
        loadingDialog.show()
        retrofitViewModel.getCurrencyCodeData()
        retrofitViewModel.observeCurrencyCodeData()
            .observe(viewLifecycleOwner) { codedata ->
                var currency=""
                var currencyCode=""
                for (d in codedata){
                    // The reset keeps a country with no currencies from inheriting the previous
                    // country's values; such a country gets empty strings.
                    currency=""; currencyCode=""
                    d.currencies?.forEach {
                        currency= it.name
                        currencyCode=it.code
                    }
                    list.add(Currencies(d.flag,d.name,currency,currencyCode))
                }
                setAdapter(list)
            }
    }

    private fun setAdapter(list: ArrayList<Currencies>) {
        // One adapter instance is shared by both dropdowns, so both show identical entries.
        val customAdapter=object: ArrayAdapter<Currencies>(requireContext(),R.layout.custom_spinner_item_textview,list){
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // Recycles convertView when available and inflates a row only on first use.
                var view=convertView
                if (view==null){
                    view= LayoutInflater.from(context).inflate(R.layout.custom_spinner_item_textview,parent,false)
                }
                val tvCode=view?.findViewById<TextView>(R.id.tv_code)
                val tvCurrency=view?.findViewById<TextView>(R.id.tv_currency)
                val item=getItem(position)
                tvCode?.text=item?.code
                tvCurrency?.text=item?.currency

                return view!!
            }
        }
        binding.atvFrom.setAdapter(customAdapter)
        binding.atvTo.setAdapter(customAdapter)
        // This closes the dialog opened in getCurrencyCodes.
        loadingDialog.dismiss()
    }

    private fun currencyConvertor(toText:String,fromText:String,amount:String){
        // Dropping earlier observers stops repeated Convert clicks from stacking observers that
        // each rewrite the output.
        retrofitViewModel.observeCurrencyConvertorData().removeObservers(viewLifecycleOwner)
        retrofitViewModel.getCurrencyConvertorData(toText,fromText)
        retrofitViewModel.observeCurrencyConvertorData().observe(viewLifecycleOwner){
            it?.let {
                val rates=it.rates
                // The `!!` throws if the response has no rate under the From field text.
                val rate=rates[fromText]!!
                val inverseRate=1.0/rate
                // Example: an amount of "10" with a rate of 0.9 gives 9.0, shown as "9.00000"; the
                // inverse rate is 1/0.9, shown as "1.11111".
                val convertedAmount=amount.toDouble()*rate
                binding.tvTotal.text=getSpanColor("$amount $toCurrency = ","${"%.5f".format(convertedAmount)} $fromCurrency")
                binding.tvOneFromTo.text="One ${toCode} = ${"%.5f".format(rate)}"
                binding.tvOneToFrom.text="One ${fromCode} = ${"%.5f".format(inverseRate)}"
                binding.llOutput.visibility=View.VISIBLE
                loadingDialog.dismiss()
            }



        }
    }


    fun getSpanColor(plainText:String,blackText:String):CharSequence{
        val blackSpan = SpannableString(blackText)
        // Only blackText is coloured black, and plainText keeps the view's default colour.
        blackSpan.setSpan(ForegroundColorSpan(Color.BLACK), 0,blackText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return TextUtils.concat(plainText, blackSpan)
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be released while the fragment instance
        // lives on the back stack.
        _binding = null
    }


}
