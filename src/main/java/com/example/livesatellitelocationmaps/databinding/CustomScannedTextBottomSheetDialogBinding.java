/*
 * Holds typed references to the views of a scanned-text bottom sheet: two image views, two linear
 * layouts and two text views under a ConstraintLayout root. inflate loads the layout and passes
 * the root to bind, which resolves the six children by id in order and constructs the holder only
 * when all are present. A missing child stops binding at once with a NullPointerException naming
 * that id, so no half-filled instance is returned.
 */
package com.example.livesatellitelocationmaps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.livesatellitelocationmaps.R;

public final class CustomScannedTextBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView7;

  /**
   * Typed as LinearLayout because the lookup in bind assigns to this type; a view with this id of
   * another type would fail with ClassCastException inside bind.
   */
  @NonNull
  public final LinearLayout llOpenInBrowser;

  @NonNull
  public final LinearLayout llViewCode;

  @NonNull
  public final TextView tvScannedDate;

  @NonNull
  public final TextView tvScannedTxt;

  private CustomScannedTextBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView5, @NonNull ImageView imageView7,
      @NonNull LinearLayout llOpenInBrowser, @NonNull LinearLayout llViewCode,
      @NonNull TextView tvScannedDate, @NonNull TextView tvScannedTxt) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.imageView7 = imageView7;
    this.llOpenInBrowser = llOpenInBrowser;
    this.llViewCode = llViewCode;
    this.tvScannedDate = tvScannedDate;
    this.tvScannedTxt = tvScannedTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomScannedTextBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller is responsible for placing the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomScannedTextBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root proper layout params, and attaching separately keeps root
    // as the ConstraintLayout for bind; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_scanned_text_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomScannedTextBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.ll_openInBrowser;
      LinearLayout llOpenInBrowser = ViewBindings.findChildViewById(rootView, id);
      if (llOpenInBrowser == null) {
        break missingId;
      }

      id = R.id.ll_viewCode;
      LinearLayout llViewCode = ViewBindings.findChildViewById(rootView, id);
      if (llViewCode == null) {
        break missingId;
      }

      // Reached only if both image views and both linear layouts were found; otherwise id already
      // names the earlier failure.
      id = R.id.tv_scannedDate;
      TextView tvScannedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvScannedDate == null) {
        break missingId;
      }

      id = R.id.tv_scannedTxt;
      TextView tvScannedTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvScannedTxt == null) {
        break missingId;
      }

      return new CustomScannedTextBottomSheetDialogBinding((ConstraintLayout) rootView, imageView5,
          imageView7, llOpenInBrowser, llViewCode, tvScannedDate, tvScannedTxt);
    }
    // id is still set from the failed lookup; for example a layout lacking tv_scannedTxt yields a
    // message with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
