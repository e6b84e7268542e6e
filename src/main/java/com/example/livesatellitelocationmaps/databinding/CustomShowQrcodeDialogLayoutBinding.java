/*
 * Holds typed references to the views of a QR-code dialog layout: one image view and three text
 * views under a ConstraintLayout root. inflate feeds the inflated root to bind, which looks up the
 * four children in order and returns the holder or throws for the first absent id.
 */
package com.example.livesatellitelocationmaps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.livesatellitelocationmaps.R;

public final class CustomShowQrcodeDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so every instance comes from bind with all four views already confirmed present.
   */
  private CustomShowQrcodeDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivQrcode, @NonNull TextView textView2, @NonNull TextView tvClose,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivQrcode = ivQrcode;
    this.textView2 = textView2;
    this.tvClose = tvClose;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomShowQrcodeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomShowQrcodeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment happens below so root stays the dialog's
    // own ConstraintLayout, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.custom_show_qrcode_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomShowQrcodeDialogLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      // If iv_qrcode exists but textView2 does not, the break fires here with id equal to
      // R.id.textView2.
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root; any other top view throws ClassCastException.
      return new CustomShowQrcodeDialogLayoutBinding((ConstraintLayout) rootView, ivQrcode,
          textView2, tvClose, tvSave);
    }
    // getResourceName converts the numeric id left by the break into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
