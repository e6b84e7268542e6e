/*
 * A centred loading dialog that shows a message from the caller. All setup happens in init, so a
 * caller only needs to construct it and call show().
 */
package com.example.livesatellitelocationmaps.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import com.example.livesatellitelocationmaps.R

class LoadingCustomDialog(
    context: Context,
    isCancel: Boolean,
    message: String,
) : Dialog(context) {

    init {
        // The window attributes are read, changed and written back so that the new gravity takes
        // effect.
        val wlp = window!!.attributes
        wlp.gravity = Gravity.CENTER
        window!!.attributes = wlp
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setTitle(null)
        setCancelable(isCancel)
        setOnCancelListener(null)
        // Inflated with a null parent, so the root layout attributes from the XML are not applied.
        val view = LayoutInflater.from(context).inflate(R.layout.custom_loding_dialog_layout, null)
        view.findViewById<TextView>(R.id.tv_msg).text = message
        setContentView(view)
    }

}
