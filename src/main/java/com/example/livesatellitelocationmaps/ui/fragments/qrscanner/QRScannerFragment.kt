/*
 * Scans codes with the camera and shows each decoded text in a bottom sheet. From the sheet the
 * text can be opened in a browser or redrawn as a QR image that can be saved as a PNG. The scanner
 * is built in onViewCreated, previewed in onResume and released in onPause. Its decode and error
 * callbacks hand off to the UI thread before showing dialogs or toasts. One bottom sheet is
 * created per view and reused; its content is swapped for a freshly inflated layout on each scan.
 */
package com.example.livesatellitelocationmaps.ui.fragments.qrscanner

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.example.livesatellitelocationmaps.R
import com.example.livesatellitelocationmaps.databinding.FragmentQRScannerBinding
import com.example.livesatellitelocationmaps.utils.showToast
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Hashtable

class QRScannerFragment : Fragment() {

  private var _binding : FragmentQRScannerBinding? =null
  private val binding get() = _binding!!
  private var codeScanner: CodeScanner? = null
  /**
   * lateinit: assigned in initView before startScanning, because the decode callback shows this
   * dialog.
   */
  private lateinit var bottomSheetDialog : BottomSheetDialog
  companion object {
    /**
     * Width and height in pixels of the generated QR bitmap, and of the bit matrix it is drawn
     * from.
     */
    private const val QR_CODE_SIZE = 512
  }
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    _binding = FragmentQRScannerBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initView()
  }

  private fun initView() {
    // Must come before startScanning, since a decode result reads this field.
    bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
    startScanning()
    binding.applayout.apply {
      tvAppbarTitle.text = getString(R.string.qr_scanner)
      ivBack.setOnClickListener {
        findNavController().popBackStack()
      }
    }
  }

  private fun startScanning() {
    codeScanner = CodeScanner(requireContext(), binding.scannerView)
    codeScanner!!.decodeCallback = DecodeCallback { result ->
      requireActivity().runOnUiThread {
        setUpBottomSheetDialog(result.text)
        bottomSheetDialog.show()
      }
    }
    codeScanner!!.errorCallback = ErrorCallback { error ->
      requireActivity().runOnUiThread {
        showToast("Camera initialization error: " + error.message)
      }
    }
    // Tapping the preview calls startPreview again, letting the user resume scanning from the
    // view.
    binding.scannerView.setOnClickListener {
      codeScanner!!.startPreview()
    }
  }

  private fun setUpBottomSheetDialog(scannedTxt: String) {
    val view =
      layoutInflater.inflate(R.layout.custom_scanned_text_bottom_sheet_dialog, null, false)
    // Touches outside the sheet do not dismiss it.
    bottomSheetDialog.setCanceledOnTouchOutside(false)

    val scannedText: TextView = view.findViewById(R.id.tv_scannedTxt)
    val scannedDate: TextView = view.findViewById(R.id.tv_scannedDate)
    val viewCodeLayout: LinearLayout = view.findViewById(R.id.ll_viewCode)
    val openBrowserLayout: LinearLayout = view.findViewById(R.id.ll_openInBrowser)

    scannedText.text = scannedTxt
    // Shows day/month/year and 24-hour time, taken when the sheet is built for this scan.
    scannedDate.text = SimpleDateFormat("dd/MM/yyyy | HH:mm").format(Date())

    viewCodeLayout.setOnClickListener {
      showQRCode(scannedTxt)
    }

    openBrowserLayout.setOnClickListener {
      // isValidUrl decides whether the text goes straight to the browser.
      if (URLUtil.isValidUrl(scannedTxt)) {
        openUrlInBrowser(scannedTxt)
      } else {
        // Text that is not a URL is looked up with a web search instead
        openUrlInBrowser("https://www.google.com/search?q=" + Uri.encode(scannedTxt))
      }
    }

    // Replaces any content from a previous scan, so the reused dialog always shows the latest
    // result.
    bottomSheetDialog.setContentView(view)
  }

  private fun generateQRCodeBitmap(qrCodeText: String): Bitmap {
    val hints = Hashtable<EncodeHintType, String>()
    // The UTF-8 hint lets non-ASCII scanned text be encoded in that character set instead of the
    // library default.
    hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
    val bitMatrix: BitMatrix = QRCodeWriter().encode(qrCodeText, BarcodeFormat.QR_CODE, QR_CODE_SIZE, QR_CODE_SIZE, hints)
    val bitmap = Bitmap.createBitmap(QR_CODE_SIZE, QR_CODE_SIZE, Bitmap.Config.ARGB_8888)
    // Copies the matrix pixel by pixel: 512 × 512 gives 262,144 setPixel calls, with true cells
    // black and false cells white.
    for (x in 0 until QR_CODE_SIZE) {
      for (y in 0 until QR_CODE_SIZE) {
        bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
      }
    }
    return bitmap
  }

  private fun showQRCode(qrCodeText: String){
    val dialog = Dialog(requireContext())
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    // Only the save and close controls dismiss this dialog.
    dialog.setCancelable(false)
    dialog.setContentView(R.layout.custom_show_qrcode_dialog_layout)

    val qrImage: ImageView = dialog.findViewById(R.id.iv_qrcode)
    val saveText: TextView = dialog.findViewById(R.id.tv_save)
    val closeText: TextView = dialog.findViewById(R.id.tv_close)

    // The bitmap is built once; the same instance is shown and, on save, written out.
    val bitmap = generateQRCodeBitmap(qrCodeText)
    qrImage.setImageBitmap(bitmap)
    saveText.setOnClickListener {
      saveQRCodeToStorage(bitmap)
      dialog.dismiss()
    }

    closeText.setOnClickListener {
      dialog.dismiss()
    }

    dialog.show()

  }

  private fun saveQRCodeToStorage(bitmap: Bitmap) {
    // The name is qr_code_ plus the current timestamp digits plus .png, so saves made in different
    // seconds get different names.
    val fileName = "qr_code_" + SimpleDateFormat("ddMMyyyyhhmmss").format(Date()) + ".png"
    // Written under a Download folder at the root of external storage. An IOException during the
    // write is reported in a toast instead of propagating.
    val file = File(Environment.getExternalStorageDirectory().absolutePath + "/Download", fileName)
    try {
      FileOutputStream(file).use { fos ->
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos.flush()
      }
      showToast("QR code saved to " + file.path)
    } catch (e: IOException) {
      showToast("Error saving QR code: " + e.message)
    }
  }

  private fun openUrlInBrowser(scannedTxt: String) {
    val url = if (!scannedTxt.startsWith("http://") && !scannedTxt.startsWith("https://")) {
      "https://$scannedTxt"
    } else {
      scannedTxt
    }

    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // Launches whichever activity handles ACTION_VIEW for this URI.
    startActivity(browserIntent)
  }

  override fun onResume() {
    super.onResume()
    // codeScanner is set in onViewCreated, which runs before onResume, so it is non-null here.
    codeScanner!!.startPreview()
  }

  override fun onPause() {
    // Releases the camera before the fragment pauses; onResume starts the preview again.
    codeScanner!!.releaseResources()
    super.onPause()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropped so that the scanner view and the dialog layouts are not held after the view is
    // destroyed.
    _binding = null
  }
}
