/*
 * Holds typed references to the views of the activity_camera_scan layout. The inflate methods
 * build the view tree from the layout and hand its root to bind. bind finds the scanner view by ID
 * and wraps the root and the scanner view in an immutable holder, or throws if that view is
 * absent.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.dalrotia.client.R;

public final class ActivityCameraScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DecoratedBarcodeView scannerView;

  private ActivityCameraScanBinding(@NonNull RelativeLayout rootView,
      @NonNull DecoratedBarcodeView scannerView) {
    this.rootView = rootView;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so parent only supplies layout parameters and the
    // call returns the layout's own root. Attaching is done by hand below, and a null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_camera_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.scanner_view;
      DecoratedBarcodeView scannerView = rootView.findViewById(id);
      if (scannerView == null) {
        break missingId;
      }

      return new ActivityCameraScanBinding((RelativeLayout) rootView, scannerView);
    }
    // id still holds the lookup that failed, so its resource name identifies the missing view in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
