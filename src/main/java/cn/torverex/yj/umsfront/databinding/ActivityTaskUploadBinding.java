/*
 * Binds the activity_task_upload layout, looking up the submit button, the two section layouts and
 * their two RecyclerViews once and keeping them in final fields. inflate builds the view tree and
 * hands it to bind, which checks each required id in turn and throws with the name of the first
 * one it cannot find. A caller therefore gets either a complete binding or an exception, never a
 * binding with a null view.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundTextView;

/**
 * Binding for activity_task_upload: an image section and a video section, each a LinearLayout
 * holding its RecyclerView, and the submit button, under a LinearLayout root.
 */
public final class ActivityTaskUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnSubmit;

  @NonNull
  public final LinearLayout llUploadImage;

  @NonNull
  public final LinearLayout llUploadVideo;

  @NonNull
  public final RecyclerView rvImageList;

  @NonNull
  public final RecyclerView rvVideoList;

  /**
   * Private, so bind is the only way in, and it has already checked that every view exists.
   */
  private ActivityTaskUploadBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnSubmit, @NonNull LinearLayout llUploadImage,
      @NonNull LinearLayout llUploadVideo, @NonNull RecyclerView rvImageList,
      @NonNull RecyclerView rvVideoList) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.llUploadImage = llUploadImage;
    this.llUploadVideo = llUploadVideo;
    this.rvImageList = rvImageList;
    this.rvVideoList = rvVideoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's own layout_ attributes from the XML are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's root rather than the
    // parent, while a non-null parent still supplies the layout params; the optional attach is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_task_upload, parent, false);
    // With attachToParent true the parent must be non-null, or the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskUploadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // not found, and the code after this block turns it into a readable message.
    missingId: {
      id = R.id.btn_submit;
      // Searches rootView's descendants for the id, giving null when it is absent.
      RoundTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ll_upload_image;
      LinearLayout llUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (llUploadImage == null) {
        break missingId;
      }

      id = R.id.ll_upload_video;
      LinearLayout llUploadVideo = ViewBindings.findChildViewById(rootView, id);
      if (llUploadVideo == null) {
        break missingId;
      }

      id = R.id.rv_image_list;
      RecyclerView rvImageList = ViewBindings.findChildViewById(rootView, id);
      if (rvImageList == null) {
        break missingId;
      }

      id = R.id.rv_video_list;
      RecyclerView rvVideoList = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoList == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityTaskUploadBinding((LinearLayout) rootView, btnSubmit, llUploadImage,
          llUploadVideo, rvImageList, rvVideoList);
    }
    // Reached only through a break; getResourceName turns the int id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Stops with a NullPointerException naming the missing id instead of returning a half-filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
