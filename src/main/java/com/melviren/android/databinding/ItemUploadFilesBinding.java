/*
 * Binds a RelativeLayout root to four children: a MaterialTextView, two ShapeableImageViews and a
 * nested RelativeLayout. inflate creates the tree from item_upload_files and hands the root to
 * bind. bind resolves the IDs in a fixed order and either returns a binding with final fields or
 * throws, naming the first absent ID.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.melviren.android.R;

public final class ItemUploadFilesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialTextView file;

  @NonNull
  public final ShapeableImageView fileIcon;

  /**
   * Looked up as R.id.fileLayout, the only camel-case ID here, so the layout must use exactly that
   * spelling.
   */
  @NonNull
  public final RelativeLayout fileLayout;

  @NonNull
  public final ShapeableImageView fileRightIcon;

  private ItemUploadFilesBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialTextView file, @NonNull ShapeableImageView fileIcon,
      @NonNull RelativeLayout fileLayout, @NonNull ShapeableImageView fileRightIcon) {
    this.rootView = rootView;
    this.file = file;
    this.fileIcon = fileIcon;
    this.fileLayout = fileLayout;
    this.fileRightIcon = fileRightIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout params suited to
    // parent. addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_upload_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadFilesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still set to that lookup's ID. The code
    // after the block turns that ID into a resource name.
    missingId: {
      id = R.id.file;
      MaterialTextView file = ViewBindings.findChildViewById(rootView, id);
      if (file == null) {
        break missingId;
      }

      id = R.id.file_icon;
      ShapeableImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.fileLayout;
      RelativeLayout fileLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileLayout == null) {
        break missingId;
      }

      id = R.id.file_right_icon;
      ShapeableImageView fileRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileRightIcon == null) {
        break missingId;
      }

      return new ItemUploadFilesBinding((RelativeLayout) rootView, file, fileIcon, fileLayout,
          fileRightIcon);
    }
    // For example, if file_icon is absent while file exists, id holds R.id.file_icon here and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
