/*
 * Exposes twenty-three views of fragment_settings as final fields, including the cells, the
 * editable text fields, the local URL controls, the version label and the toolbar. The subclass
 * finds each view by id and passes them all to the constructor in one call. After that the fields
 * never change. Static inflate creates the layout with its binding, and bind wraps a view already
 * inflated from it.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvadex.barista.R;

/**
 * Typed access to fragment_settings: the views its screen reads.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout billingView;

  /**
   * businessInfo, deactivate, language, personalInfo and titleSettings are typed as plain View.
   * Callers must cast to reach anything beyond View methods.
   */
  @NonNull
  public final android.view.View businessInfo;

  @NonNull
  public final android.widget.LinearLayout countryCell;

  @NonNull
  public final android.widget.TextView countryText;

  @NonNull
  public final android.widget.LinearLayout dataProtectionCell;

  @NonNull
  public final android.view.View deactivate;

  @NonNull
  public final android.widget.TextView deleteAccount;

  /**
   * emailField, nameField and phoneNumberField are EditText, so the screen reads their current
   * text directly. The binding itself writes nothing to them.
   */
  @NonNull
  public final android.widget.EditText emailField;

  @NonNull
  public final android.widget.LinearLayout faqCell;

  @NonNull
  public final android.widget.LinearLayout helpCell;

  @NonNull
  public final android.view.View language;

  @NonNull
  public final android.widget.EditText nameField;

  @NonNull
  public final android.widget.LinearLayout paymentsLayout;

  @NonNull
  public final android.view.View personalInfo;

  @NonNull
  public final android.widget.LinearLayout personalInfoLayout;

  @NonNull
  public final android.widget.EditText phoneNumberField;

  @NonNull
  public final android.widget.LinearLayout privacyCell;

  @NonNull
  public final android.view.View titleSettings;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * updateLocalUrlBtn, urlEditBox and urlLocalLayout are three separate fields. The binding does
   * not tie the button to the text box, so the screen sets any click handling.
   */
  @NonNull
  public final android.widget.Button updateLocalUrlBtn;

  @NonNull
  public final android.widget.EditText urlEditBox;

  @NonNull
  public final android.widget.LinearLayout urlLocalLayout;

  /**
   * The version label keeps whatever text the layout gives it, because nothing here sets it.
   */
  @NonNull
  public final android.widget.TextView version;

  /**
   * The twenty-three view arguments arrive in alphabetical order by id, the same order as slots 1
   * to 23 in the subclass table. Many share a type, including nine LinearLayouts, so a misordered
   * argument still compiles. The mistake only shows up as the wrong view in the wrong field.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout billingView, android.view.View businessInfo, android.widget.LinearLayout countryCell, android.widget.TextView countryText, android.widget.LinearLayout dataProtectionCell, android.view.View deactivate, android.widget.TextView deleteAccount, android.widget.EditText emailField, android.widget.LinearLayout faqCell, android.widget.LinearLayout helpCell, android.view.View language, android.widget.EditText nameField, android.widget.LinearLayout paymentsLayout, android.view.View personalInfo, android.widget.LinearLayout personalInfoLayout, android.widget.EditText phoneNumberField, android.widget.LinearLayout privacyCell, android.view.View titleSettings, androidx.appcompat.widget.Toolbar toolbar, android.widget.Button updateLocalUrlBtn, android.widget.EditText urlEditBox, android.widget.LinearLayout urlLocalLayout, android.widget.TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billingView = billingView;
    this.businessInfo = businessInfo;
    this.countryCell = countryCell;
    this.countryText = countryText;
    this.dataProtectionCell = dataProtectionCell;
    this.deactivate = deactivate;
    this.deleteAccount = deleteAccount;
    this.emailField = emailField;
    this.faqCell = faqCell;
    this.helpCell = helpCell;
    this.language = language;
    this.nameField = nameField;
    this.paymentsLayout = paymentsLayout;
    this.personalInfo = personalInfo;
    this.personalInfoLayout = personalInfoLayout;
    this.phoneNumberField = phoneNumberField;
    this.privacyCell = privacyCell;
    this.titleSettings = titleSettings;
    this.toolbar = toolbar;
    this.updateLocalUrlBtn = updateLocalUrlBtn;
    this.urlEditBox = urlEditBox;
    this.urlLocalLayout = urlLocalLayout;
    this.version = version;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shorthand for inflate(inflater, null, false): no parent, and the root is not attached.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View view) {
    return (FragmentSettingsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_settings);
  }
}
