/*
 * Holds typed references to the contact_us_sheet views: five RelativeLayout rows (call, chat,
 * emailSupport, feedback, whatsUp), each paired with an ImageView. It also carries two layout
 * variables, a ContactUsSheet callback and a ServicesModel. The variables live in public fields
 * that the getters read, but setting them goes through abstract setters implemented by the
 * concrete subclass. Every static inflate and bind overload resolves to R.layout.contact_us_sheet.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravirel.module.libs.alertdialog.ContactUsSheet;
import com.dravirel.module.ui.model.ServicesModel;
import com.ixvadex.barista.R;

public abstract class ContactUsSheetBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout call;

  @NonNull
  public final ImageView callImage;

  @NonNull
  public final RelativeLayout chat;

  @NonNull
  public final ImageView chatImage;

  @NonNull
  public final RelativeLayout emailSupport;

  @NonNull
  public final ImageView emailSupportImage;

  @NonNull
  public final RelativeLayout feedback;

  @NonNull
  public final ImageView feedbackImage;

  /**
   * whatsAppImage is the icon for the row held in whatsUp; the two names differ even though they
   * pair up.
   */
  @NonNull
  public final ImageView whatsAppImage;

  @NonNull
  public final RelativeLayout whatsUp;

  /**
   * Public so the concrete subclass can write it directly. It holds null until a setter assigns
   * it.
   */
  public ContactUsSheet mCallback;

  public ServicesModel mModel;

  public ContactUsSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout call, ImageView callImage, RelativeLayout chat, ImageView chatImage,
      RelativeLayout emailSupport, ImageView emailSupportImage, RelativeLayout feedback,
      ImageView feedbackImage, ImageView whatsAppImage, RelativeLayout whatsUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.call = call;
    this.callImage = callImage;
    this.chat = chat;
    this.chatImage = chatImage;
    this.emailSupport = emailSupport;
    this.emailSupportImage = emailSupportImage;
    this.feedback = feedback;
    this.feedbackImage = feedbackImage;
    this.whatsAppImage = whatsAppImage;
    this.whatsUp = whatsUp;
  }

  /**
   * The concrete binding for this layout decides how the value is stored; null is accepted.
   */
  public abstract void setCallback(@Nullable ContactUsSheet callback);

  @Nullable
  public ContactUsSheet getCallback() {
    // Returns the field as last written, which is null if setCallback was never called or was
    // called with null.
    return mCallback;
  }

  public abstract void setModel(@Nullable ServicesModel model);

  @Nullable
  public ServicesModel getModel() {
    // Same as getCallback: returns the stored model, or null before any assignment.
    return mModel;
  }

  @NonNull
  public static ContactUsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the four-argument overload with a null component. When attachToRoot is false,
    // the parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ContactUsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ContactUsSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.contact_us_sheet, root,
        attachToRoot, component);
  }

  @NonNull
  public static ContactUsSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the (LayoutInflater, Object) overload, so the sheet is inflated without a parent
    // and left unattached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ContactUsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ContactUsSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.contact_us_sheet, null,
        false, component);
  }

  @NonNull
  public static ContactUsSheetBinding bind(@NonNull View view) {
    // Only valid for a view inflated from contact_us_sheet, because the overload below casts the
    // result to this type.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ContactUsSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContactUsSheetBinding)bind(component, view, R.layout.contact_us_sheet);
  }
}
