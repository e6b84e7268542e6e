/*
 * An untitled dialog warning that GPS is disabled. One button opens the system location settings
 * and then closes the dialog; the other only closes it.
 */
package com.example.livesatellitelocationmaps.dialogs

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.example.livesatellitelocationmaps.R

class EnableGPSDialog(
    context: Context,
): Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, because the platform rejects window features requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.custom_gps_enable_dialog)
        // Taps outside do not close it, but Back can still cancel it, because the dialog stays
        // cancelable.
        setCanceledOnTouchOutside(false)

        val tvTitle: TextView = findViewById(R.id.tv_title)
        val ivIcon: ImageView = findViewById(R.id.iv_icon)
        val btnCancel: TextView = findViewById(R.id.btnDismiss)
        val btnYes: TextView = findViewById(R.id.btnYes)

        tvTitle.text = context.getString(R.string.your_gps_seems_to_be_disables)
        ivIcon.setImageResource(R.drawable.ic_disable_gps)

        btnCancel.setOnClickListener {
            dismiss()
        }

        btnYes.setOnClickListener {
            context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            dismiss()
        }

        // Applied after the content is set, so the dialog fills the screen width and its height
        // fits the layout.
        window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
