/*
 * Shows the current weather for the device's location and fills the layout with the result. Once
 * the view exists, it creates the view model, the location helper and a loading dialog. It then
 * requests weather for the helper's latitude and longitude and fills the layout when the observed
 * result arrives. The dialog is shown before the request and dismissed only inside the observer,
 * so it stays up until a result is delivered. Temperatures arrive in kelvin and are shown in whole
 * degrees Celsius.
 */
package com.example.livesatellitelocationmaps.ui.fragments.weatherupdates

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.renderscript.Allocation
import androidx.renderscript.Element
import androidx.renderscript.RenderScript
import androidx.renderscript.ScriptIntrinsicBlur
import com.example.livesatellitelocationmaps.R
import com.example.livesatellitelocationmaps.databinding.FragmentWeatherUpdatesBinding
import com.example.livesatellitelocationmaps.dialogs.LoadingCustomDialog
import com.example.livesatellitelocationmaps.retrofit.viewmodel.RetrofitViewModel
import com.example.livesatellitelocationmaps.utils.LocationService
import java.util.Calendar
import kotlin.math.roundToInt

class WeatherUpdatesFragment : Fragment() {
    private var _binding: FragmentWeatherUpdatesBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding, so use it only while the fragment's view
     * exists.
     */
    private val binding get() = _binding!!

    private lateinit var loadingDialog: LoadingCustomDialog
    private lateinit var locationService: LocationService
    private lateinit var viewModel: RetrofitViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWeatherUpdatesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Scoping the provider to this fragment returns the same view model across configuration
        // changes.
        viewModel = ViewModelProvider(this)[RetrofitViewModel::class.java]
        locationService = LocationService(requireContext())
        loadingDialog =
            LoadingCustomDialog(requireContext(), false, getString(R.string.loading_please_wait))

        // Must run after all three lateinit fields above are assigned, because getWeatherInfo uses
        // the dialog, the view model and the location helper.
        getWeatherInfo()

        binding.applayout.tvAppbarTitle.text = getString(R.string.weather_updates)
        binding.applayout.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * Shrinks the image to 40% of each side before blurring with RenderScript, so the result is
     * smaller than the input, for example 1000x500 becomes 400x200.
     */
    fun blur(context: Context, image: Bitmap): Bitmap {
        val BITMAP_SCALE = 0.4f
        val BLUR_RADIUS = 20f
        val width = (image.width * BITMAP_SCALE).roundToInt()
        val height = (image.height * BITMAP_SCALE).roundToInt()
        val inputBitmap = Bitmap.createScaledBitmap(image, width, height, false)
        // Creates an output bitmap matching the scaled input, so the output allocation has the
        // same dimensions as the input allocation.
        val outputBitmap = Bitmap.createBitmap(inputBitmap)
        val renderScript: RenderScript = RenderScript.create(context)
        val blurScript: ScriptIntrinsicBlur =
            ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        val tmpIn: Allocation = Allocation.createFromBitmap(renderScript, inputBitmap)
        val tmpOut: Allocation = Allocation.createFromBitmap(renderScript, outputBitmap)
        // A radius of 20 lies inside the 0 to 25 range the intrinsic blur accepts.
        blurScript.setRadius(BLUR_RADIUS)
        blurScript.setInput(tmpIn)
        blurScript.forEach(tmpOut)
        // The blur writes into the allocation, so its pixels must be copied back before the bitmap
        // is returned.
        tmpOut.copyTo(outputBitmap)
        inputBitmap.recycle()
        // Only the scaled copy and the RenderScript context are released; the caller's image and
        // the returned bitmap stay usable.
        renderScript.destroy()
        return outputBitmap
    }

    private fun detectIsNightOrDay() {
        val calendar = Calendar.getInstance()
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        val morningStart = 6 // 6 AM
        val eveningEnd = 18 // 6 PM

        // The range is inclusive on both ends, so any time from 06:00 through 18:59 counts as day
        // and 19:00 shows the night icon.
        if (currentHour in morningStart..eveningEnd) {
            binding.ivStatus.setImageResource(R.drawable.ic_sun)
        } else {
            binding.ivStatus.setImageResource(R.drawable.ic_night)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun getWeatherInfo() {
        loadingDialog.show()

        viewModel.getWeatherInfo(
            locationService.getLatitude().toString(),
            locationService.getLongitude().toString()
        )
        // Tied to the view lifecycle so no updates reach the binding after onDestroyView; every
        // emission rewrites all fields.
        viewModel.observeWeatherInfoData().observe(viewLifecycleOwner) { model ->

            binding.tvCity.text = model.name
            // Subtracts the offset and truncates toward zero: 300.15 K gives 27.0, shown as "27
            // ℃", and 272.65 K gives -0.5, shown as "0 ℃".
            binding.tvTemp.text = (model.main.temp - KELVIN_OFFSET).toInt().toString() + " ℃"
            binding.tvMax.text = (model.main.temp_max - KELVIN_OFFSET).toInt().toString() + " ℃"
            binding.tvMin.text = (model.main.temp_min - KELVIN_OFFSET).toInt().toString() + " ℃"
            binding.tvFeelsLike.text = (model.main.feels_like - KELVIN_OFFSET).toInt().toString() + " ℃"
            binding.tvHumidity.text = model.main.humidity.toString() + " %"
            binding.tvPressure.text = model.main.pressure.toString() + " hPa"
            binding.tvWind.text = model.wind.speed.toString() + " m/s"

            // Each entry overwrites the status text and icon, so the last entry in the list
            // decides what is shown; an empty list leaves both unchanged.
            for (data in model.weather) {
                binding.tvStatus.text = data.main

                // Matches the exact, case-sensitive strings in the companion object; any other
                // value gets the sun icon.
                when (data.main) {
                    THUNDERSTORM -> binding.ivStatus.setImageResource(R.drawable.ic_thunderstrom)
                    DRIZZLE -> binding.ivStatus.setImageResource(R.drawable.ic_drizzle)
                    RAIN -> binding.ivStatus.setImageResource(R.drawable.ic_rain)
                    CLEAR -> binding.ivStatus.setImageResource(R.drawable.ic_sun)
                    ATMOSPHERE -> binding.ivStatus.setImageResource(R.drawable.ic_autmosphere_big)
                    CLOUDS -> binding.ivStatus.setImageResource(R.drawable.ic_cloud)
                    else -> binding.ivStatus.setImageResource(R.drawable.ic_sun)
                }
            }
            loadingDialog.dismiss()
        }
    }

    companion object {
        const val THUNDERSTORM = "Thunderstorm"
        const val DRIZZLE = "Drizzle"
        const val RAIN = "Rain"
        const val CLEAR = "Clear"
        const val ATMOSPHERE = "Atmosphere"
        const val CLOUDS = "Clouds"

        private const val KELVIN_OFFSET = 273.15
        private const val TEMP_VALUE_IN_CELSIUS = "℃"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
