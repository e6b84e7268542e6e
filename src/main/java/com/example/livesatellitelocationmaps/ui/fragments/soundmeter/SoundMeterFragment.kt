/*
 * Measures sound level from the microphone and shows it as a dB gauge with running max, min and
 * average. A MediaRecorder runs only between onResume and onPause. A background thread started
 * once from onViewCreated wakes every second and posts an update to the main thread. Each update
 * reads the recorder's peak amplitude and smooths it with an exponential moving average. It then
 * converts the result to 20·log10(amplitude) and folds it into statistics that last for the
 * fragment's whole life. The thread loops until onDestroy clears isRunning.
 */
package com.example.livesatellitelocationmaps.ui.fragments.soundmeter

import android.annotation.SuppressLint
import android.media.MediaRecorder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.example.livesatellitelocationmaps.R
import com.example.livesatellitelocationmaps.databinding.FragmentSoundMeterBinding
import com.example.livesatellitelocationmaps.utils.showLog
import java.io.IOException
import java.util.Locale

class SoundMeterFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSoundMeterBinding.inflate(inflater, container, false)
        return binding.root
    }

 /**
  * Null while paused, in which case getAmplitude returns 0.
  */
 private var mRecorder: MediaRecorder? = null

    // Thread that periodically triggers level updates
    private var thread: Thread? = null

    /**
     * Smoothed amplitude; it is not reset when the recorder restarts, so it decays toward 0 while
     * paused.
     */
    private var mEMA = 0.0

    /**
     * Max, min and total cover every accepted reading since the fragment was created and are never
     * reset.
     */
    private var maxSoundLevel = 0.00
    private var minSoundLevel = 0.00
    private var totalSoundLevel = 0.00

    private var audioFileName: String? = ""

 /**
  * Weight of the newest sample: with mEMA 0 and two readings of 1000, the average goes to 600,
  * then 840.
  */
 private val filterEMA = 0.6
    /**
     * Starts at 1, so the first accepted reading sets the minimum and the average divides by a
     * count that includes the current reading.
     */
    private var totalIteration = 1

    private var _binding: FragmentSoundMeterBinding? = null
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        audioFileName = "${requireActivity().externalCacheDir!!.absolutePath}/audiorecordtest.3gp"
        // Guarded by thread == null, so recreating the view does not start a second loop.
        startThread()

        binding.applayout.tvAppbarTitle.text = getString(R.string.sound_meter)
        binding.applayout.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    val updater = Runnable {
        updateSoundLevelValues()
    }
    val mHandler = Handler(Looper.getMainLooper())
    /**
     * Volatile, so the loop thread sees the false written by onDestroy on the main thread.
     */
    @Volatile
    private var isRunning = true
    private fun startThread() {
        if (thread == null) {
            thread = object : Thread() {
                override fun run() {
                    while (isRunning) {
                        try {
                            sleep(1000)
                            showLog("Running")
                        } catch (e: InterruptedException) {
                            showLog("$e")
                        }
                        // Posting to the main-looper handler makes the binding and gauge updates
                        // run on the UI thread.
                        mHandler.post(updater)
                    }
                }
            }
            thread!!.start()
            showLog("start runner()")
        }
    }

    private fun startRecorder() {
        val outputFile =
            requireActivity().externalCacheDir!!.absolutePath + "/audiorecordtest.3gp"
        // mRecorder is assigned even when prepare throws IOException.
        mRecorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
            setOutputFile(outputFile)
            setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            try {
                prepare()
                start()
            } catch (e: IOException) {
                showLog("prepare() failed")
            }
        }
    }

    private fun stopRecorder() {
        if (null != mRecorder) {
            try {
                if (null != mRecorder) {
                    mRecorder?.stop()
                    mRecorder?.release()
                }
                // Nulling it makes getAmplitude return 0 until the next onResume.
                mRecorder = null
            } catch (exception: RuntimeException) {
                showLog(exception.toString())
                // stop throws when nothing was recorded; the recorder is released all the same.
                mRecorder?.release()
                mRecorder = null
            }
        }
    }

    @SuppressLint("DefaultLocale")
    private fun updateSoundLevelValues() {
        try {
            // Relative to an amplitude of 1.0: a smoothed 840 gives 20·log10(840) ≈ 58.5. A
            // smoothed 0 gives -Infinity and is skipped.
            val soundLevel = soundDb(1.0)
            if (soundLevel.toString() != "-Infinity") {
                val singleDb = soundLevel.toString().split(".")
                // Non-numeric readings throw here and skip this update
                singleDb[0].toInt()
                binding.speedView.speedTo(soundLevel.toFloat())
                showLog("Sound rate $soundLevel")

                if (soundLevel > maxSoundLevel) {
                    maxSoundLevel = soundLevel
                }
                if (totalIteration == 1 || soundLevel < minSoundLevel) {
                    minSoundLevel = soundLevel
                }

                totalSoundLevel += soundLevel
                binding.tvMaxSoundLevel.text = "${String.format(Locale.US, "%.1f", maxSoundLevel).toDouble()} dB"
                binding.tvMinSoundLevel.text = "${String.format(Locale.US, "%.1f", minSoundLevel).toDouble()} dB"

                // Only accepted readings are counted; for example, readings of 58.5 and 60.5 give
                // a total of 119 and an average of 59.5.
                val avg = totalSoundLevel / totalIteration
                binding.tvAvgSoundLevel.text = "${String.format(Locale.US, "%.1f", avg).toDouble()} dB"
                //Increased Total iteration value
                totalIteration++
            }
        } catch (e: Exception) {
            // This also catches the exception from the binding getter when an update arrives after
            // the view is gone.
            showLog("$e")
        }
    }

    // Sound Value Increases and Decreases with Amplitude
    private fun soundDb(ampl: Double): Double {
        return 20 * Math.log10(getAmplitudeEMA() / ampl)
    }

    private fun getAmplitude(): Double {
        return if (mRecorder != null)
            // maxAmplitude returns the peak sampled since its previous call, so each one-second
            // update sees a fresh window.
            mRecorder?.maxAmplitude!!.toDouble()
        else
            0.0
    }

    private fun getAmplitudeEMA(): Double {
        val amp = getAmplitude()
        mEMA = filterEMA * amp + (1.0 - filterEMA) * mEMA
        return mEMA
    }

    override fun onResume() {
        super.onResume()
        startRecorder()
    }

    override fun onPause() {
        super.onPause()
        stopRecorder()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The interrupt wakes the thread from sleep; clearing isRunning ends the loop at its next
        // check.
        thread?.interrupt()
        isRunning = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
