/*
 * Uses the same layout and flow as the GPS prompt, with a no-internet title and icon. Its Yes
 * button opens the system wireless settings and then closes the dialog.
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

class EnableInternetDialog(
    context: Context,
): Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to come before setContentView, or the window feature request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.custom_gps_enable_dialog)
        setCanceledOnTouchOutside(false)

        val tvTitle: TextView = findViewById(R.id.tv_title)
        val ivIcon: ImageView = findViewById(R.id.iv_icon)
        val btnCancel: TextView = findViewById(R.id.btnDismiss)
        val btnYes: TextView = findViewById(R.id.btnYes)

        tvTitle.text = context.getString(R.string.no_internet)
        ivIcon.setImageResource(R.drawable.ic_no_internet)

        btnCancel.setOnClickListener {
            dismiss()
        }

        btnYes.setOnClickListener {
            // Dismissed right after launching settings, so the dialog is gone when the user
            // returns.
            context.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
            dismiss()
        }

        // Width matches the screen and height wraps the content, applied once the layout is in
        // place.
        window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

    }
}
