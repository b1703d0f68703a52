/*
 * Holds typed references to the views of the umeng_socialize_share layout so callers reach them
 * without looking each one up. Both inflate overloads create the layout and pass its root to bind.
 * bind resolves eleven child views by ID and hands them, with the root, to the private
 * constructor. An instance is only ever built from a complete tree: if any required child is
 * absent, bind throws instead of returning a partly filled object.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

public final class UmengSocializeShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout umengBack;

  @NonNull
  public final ImageView umengDel;

  @NonNull
  public final RelativeLayout umengImageEdge;

  @NonNull
  public final TextView umengShareBtn;

  @NonNull
  public final ImageView umengShareIcon;

  @NonNull
  public final RelativeLayout umengSocializeShareBottomArea;

  @NonNull
  public final EditText umengSocializeShareEdittext;

  @NonNull
  public final RelativeLayout umengSocializeShareTitlebar;

  @NonNull
  public final TextView umengSocializeShareWordNum;

  @NonNull
  public final TextView umengTitle;

  @NonNull
  public final TextView umengWebTitle;

  /**
   * Private, so bind is the only way to get an instance; it stores each argument as given and
   * checks nothing itself.
   */
  private UmengSocializeShareBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout root, @NonNull RelativeLayout umengBack, @NonNull ImageView umengDel,
      @NonNull RelativeLayout umengImageEdge, @NonNull TextView umengShareBtn,
      @NonNull ImageView umengShareIcon, @NonNull RelativeLayout umengSocializeShareBottomArea,
      @NonNull EditText umengSocializeShareEdittext,
      @NonNull RelativeLayout umengSocializeShareTitlebar,
      @NonNull TextView umengSocializeShareWordNum, @NonNull TextView umengTitle,
      @NonNull TextView umengWebTitle) {
    this.rootView = rootView;
    this.root = root;
    this.umengBack = umengBack;
    this.umengDel = umengDel;
    this.umengImageEdge = umengImageEdge;
    this.umengShareBtn = umengShareBtn;
    this.umengShareIcon = umengShareIcon;
    this.umengSocializeShareBottomArea = umengSocializeShareBottomArea;
    this.umengSocializeShareEdittext = umengSocializeShareEdittext;
    this.umengSocializeShareTitlebar = umengSocializeShareTitlebar;
    this.umengSocializeShareWordNum = umengSocializeShareWordNum;
    this.umengTitle = umengTitle;
    this.umengWebTitle = umengWebTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmengSocializeShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached; the
    // caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmengSocializeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach off so the inflater can build layout params for the
    // parent's type and still return the layout root; attaching in this call would return the
    // parent, which bind could not use.
    View root = inflater.inflate(R.layout.umeng_socialize_share, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmengSocializeShareBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another class fails with ClassCastException
      // rather than with the missing-ID message.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.umeng_back;
      // findChildViewById yields null when no view under the root has the ID; its generic return
      // type makes this assignment a cast, so a view with the ID but another class throws
      // ClassCastException.
      RelativeLayout umengBack = ViewBindings.findChildViewById(rootView, id);
      if (umengBack == null) {
        // Exits the labelled block with id still set to R.id.umeng_back, for the message below.
        break missingId;
      }

      id = R.id.umeng_del;
      ImageView umengDel = ViewBindings.findChildViewById(rootView, id);
      if (umengDel == null) {
        break missingId;
      }

      id = R.id.umeng_image_edge;
      RelativeLayout umengImageEdge = ViewBindings.findChildViewById(rootView, id);
      if (umengImageEdge == null) {
        break missingId;
      }

      id = R.id.umeng_share_btn;
      TextView umengShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (umengShareBtn == null) {
        break missingId;
      }

      id = R.id.umeng_share_icon;
      ImageView umengShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (umengShareIcon == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_share_bottom_area;
      RelativeLayout umengSocializeShareBottomArea = ViewBindings.findChildViewById(rootView, id);
      if (umengSocializeShareBottomArea == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_share_edittext;
      EditText umengSocializeShareEdittext = ViewBindings.findChildViewById(rootView, id);
      if (umengSocializeShareEdittext == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_share_titlebar;
      RelativeLayout umengSocializeShareTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (umengSocializeShareTitlebar == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_share_word_num;
      TextView umengSocializeShareWordNum = ViewBindings.findChildViewById(rootView, id);
      if (umengSocializeShareWordNum == null) {
        break missingId;
      }

      id = R.id.umeng_title;
      TextView umengTitle = ViewBindings.findChildViewById(rootView, id);
      if (umengTitle == null) {
        break missingId;
      }

      id = R.id.umeng_web_title;
      TextView umengWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (umengWebTitle == null) {
        break missingId;
      }

      return new UmengSocializeShareBinding((RelativeLayout) rootView, root, umengBack, umengDel,
          umengImageEdge, umengShareBtn, umengShareIcon, umengSocializeShareBottomArea,
          umengSocializeShareEdittext, umengSocializeShareTitlebar, umengSocializeShareWordNum,
          umengTitle, umengWebTitle);
    }
    // Reached only through a break, with id naming the first lookup that failed. For example, if
    // umeng_back is found but umeng_del is not, id holds R.id.umeng_del and the message ends with
    // id/umeng_del after the package prefix from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
