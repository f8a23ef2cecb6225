/*
 * Wires the four sign-in buttons of the login layout to one click dispatcher that acts on the
 * LoginFragment callback. The constructor maps views by binding index, creates one
 * AddressClickListener per button with ids 1 to 4, and calls invalidateAll. The next
 * executeBindings pass sees the full-rebind bit and attaches those listeners.
 * _internalCallbackOnClick handles the same ids 1 to 4. It reads mCallback once and, when that is
 * set, fills the fragment's providers list and launches its sign-in intent, or for e-mail may
 * navigate to a separate screen instead.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;

import com.dravirel.module.domain.model.response.Authentication;
import com.dravirel.module.domain.model.response.Config;
import com.dravirel.module.domain.model.response.MarketAppConfig;
import com.firebase.ui.auth.AuthUI;
import com.google.firebase.auth.ActionCodeSettings;
import com.ixvadex.barista.R;

import java.util.ArrayList;
import java.util.HashMap;

import callback.AddressClickListener;

public class LoginFragmentBindingImpl extends LoginFragmentBinding implements AddressClickListener.BindingClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts. The map gives binding indexes 5 to 9 to views that have ids
    // but no expressions. Index 0 is the root and 1 to 4 are the four tagged buttons.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.logo, 5);
    sViewsWithIds.put(R.id.action_layout, 6);
    sViewsWithIds.put(R.id.create_account_text, 7);
    sViewsWithIds.put(R.id.logins_layout, 8);
    sViewsWithIds.put(R.id.flow, 9);
  }

  @NonNull
  private final View.OnClickListener mCallback5;

  @NonNull
  private final View.OnClickListener mCallback3;

  @NonNull
  private final View.OnClickListener mCallback4;

  @NonNull
  private final View.OnClickListener mCallback2;

  // bit 0: callback changed, bit 1: full rebind requested
  private long mDirtyFlags = -1L;

  public LoginFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 10 covers indexes 0 through 9 as cast in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private LoginFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing observable is watched, which is why onFieldChange returns
    // false. Every index cast here must agree with the map and the tagged views, or the wrong view
    // is cast.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageButton) bindings[3]
        , (android.widget.ImageButton) bindings[1]
        , (androidx.constraintlayout.helper.widget.Flow) bindings[9]
        , (android.widget.ImageButton) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageButton) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // The binding tags were only needed to locate these views during mapping, so they are cleared
    // here.
    this.emailBtn.setTag(null);
    this.facebookBtn.setTag(null);
    this.googleBtn.setTag(null);
    this.phoneBtn.setTag(null);
    this.root.setTag(null);
    // Links the root view back to this binding, so DataBindingUtil.getBinding can find it from the
    // view.
    setRootTag(root);
    // listeners
    mCallback5 = new AddressClickListener(this, 4);
    mCallback3 = new AddressClickListener(this, 2);
    mCallback4 = new AddressClickListener(this, 3);
    mCallback2 = new AddressClickListener(this, 1);
    // Marks everything dirty, so the first executeBindings attaches the click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 1, the full-rebind bit that executeBindings tests, replacing any bit 0
        // left by setCallback.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true from construction until the first executeBindings clears the flags. It is
        // true again after any setCallback or invalidateAll.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 1 is the callback variable. Any other id leaves the binding unchanged and returns false.
    if (1 == variableId) {
      setCallback((com.dravirel.module.feature_authentication.presentation.login.LoginFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCallback(@Nullable com.dravirel.module.feature_authentication.presentation.login.LoginFragment Callback) {
    // Clicks read mCallback at click time, so the new fragment takes effect on the next click. The
    // bit 0 set below is not tested by executeBindings, so the listeners are not re-attached.
    this.mCallback = Callback;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Reports property 1, the same id that setVariable maps to the callback.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a change made during the pass schedules
    // another rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Listeners are attached only on a full rebind. They are fixed objects, so they never need
    // replacing when the callback changes.
    if ((dirtyFlags & 0x2L) != 0) {

      this.emailBtn.setOnClickListener(mCallback4);
      this.facebookBtn.setOnClickListener(mCallback2);
      this.googleBtn.setOnClickListener(mCallback3);
      this.phoneBtn.setOnClickListener(mCallback5);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // LoginFragmentBinding.Callback != null
        boolean androidxDatabindingViewDataBindingSafeUnboxCallbackNotNull1 = false;
        // Callback
        com.dravirel.module.feature_authentication.presentation.login.LoginFragment callback = mCallback;



        androidxDatabindingViewDataBindingSafeUnboxCallbackNotNull1 = (callback) != (null);
        if (androidxDatabindingViewDataBindingSafeUnboxCallbackNotNull1) {

            // Clearing first leaves Facebook as the only entry in providers when
            // createSignInIntent is called.
            callback.providers.clear();
            callback.providers.add(new AuthUI.IdpConfig.FacebookBuilder().build());
            callback.signInLauncher.launch(callback.createSignInIntent());
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // LoginFragmentBinding.Callback != null
        boolean androidxDatabindingViewDataBindingSafeUnboxCallbackNotNull1 = false;
        // Callback
        com.dravirel.module.feature_authentication.presentation.login.LoginFragment callback = mCallback;



        androidxDatabindingViewDataBindingSafeUnboxCallbackNotNull1 = (callback) != (null);
        if (androidxDatabindingViewDataBindingSafeUnboxCallbackNotNull1) {

            // Clearing first leaves Google as the only entry in providers when createSignInIntent
            // is called.
            callback.providers.clear();
            callback.providers.add(new AuthUI.IdpConfig.GoogleBuilder().build());
            callback.signInLauncher.launch(callback.createSignInIntent());
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // LoginFragmentBinding.Callback != null
        boolean androidxDatabindingViewDataBindingSafeUnboxCallbackNotNull1 = false;
        // Callback
        com.dravirel.module.feature_authentication.presentation.login.LoginFragment callback = mCallback;



        androidxDatabindingViewDataBindingSafeUnboxCallbackNotNull1 = (callback) != (null);
        if (androidxDatabindingViewDataBindingSafeUnboxCallbackNotNull1) {

            // The phone button, id 4, hands the whole flow to the fragment's launchLogin.
            callback.launchLogin();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // LoginFragmentBinding.Callback != null
        boolean androidxDatabindingViewDataBindingSafeUnboxCallbackNotNull1 = false;
        // Callback
        com.dravirel.module.feature_authentication.presentation.login.LoginFragment callback = mCallback;



        androidxDatabindingViewDataBindingSafeUnboxCallbackNotNull1 = (callback) != (null);
        if (androidxDatabindingViewDataBindingSafeUnboxCallbackNotNull1) {

            // Any null along config, authentication, loginWithEmail and data yields false. So does
            // a missing key, or any value that is not Boolean.TRUE; for example, the string "true"
            // gives false.
            MarketAppConfig config = callback.getModel().getConfig();
            Authentication authentication;
            Config loginWithEmail;
            HashMap<Object, Object> data;
            boolean customEmailLinkLogin;
            if (config != null && (authentication = config.getAuthentication()) != null
                    && (loginWithEmail = authentication.getLoginWithEmail()) != null
                    && (data = loginWithEmail.getData()) != null) {
                customEmailLinkLogin = Boolean.TRUE.equals(data.get("CUSTOM_EMAIL_LINK_LOGIN"));
            } else {
                customEmailLinkLogin = false;
            }
            // When the flag is on, the sign-in launch below is skipped and providers is left as it
            // was.
            if (customEmailLinkLogin) {
                // the app's own e-mail screen replaces the FirebaseUI e-mail flow
                NavController controller = callback.controller;
                // Navigates with no arguments and no navigation options.
                controller.navigate(R.id.action_loginFragment_to_emailFragment, null, null);
            } else {
                callback.providers.clear();
                ArrayList<AuthUI.IdpConfig> providers = callback.providers;
                boolean emailLinkLogin = false;
                // The config is fetched again and walked the same way, so any null or a non-TRUE
                // EMAIL_LINK_LOGIN value means password sign-in.
                MarketAppConfig linkConfig = callback.getModel().getConfig();
                if (linkConfig != null) {
                    Authentication linkAuthentication = linkConfig.getAuthentication();
                    if (linkAuthentication != null) {
                        Config linkLoginWithEmail = linkAuthentication.getLoginWithEmail();
                        if (linkLoginWithEmail != null) {
                            HashMap<Object, Object> linkData = linkLoginWithEmail.getData();
                            if (linkData != null) {
                                emailLinkLogin = Boolean.TRUE.equals(linkData.get("EMAIL_LINK_LOGIN"));
                            }
                        }
                    }
                }
                AuthUI.IdpConfig emailProvider;
                // Link sign-in: the action code settings describe the link that the e-mail will
                // carry back to the app.
                if (emailLinkLogin) {
                    MarketAppConfig settingsConfig = callback.getModel().getConfig();
                    Authentication settingsAuthentication;
                    Config settingsLoginWithEmail;
                    HashMap<Object, Object> settingsData;
                    Object dynamicEmailLink;
                    if (settingsConfig != null && (settingsAuthentication = settingsConfig.getAuthentication()) != null
                            && (settingsLoginWithEmail = settingsAuthentication.getLoginWithEmail()) != null
                            && (settingsData = settingsLoginWithEmail.getData()) != null) {
                        // The value is joined by string concatenation, so its toString text sits
                        // between the scheme and the trailing slash.
                        dynamicEmailLink = settingsData.get("DYNAMIC_EMAIL_LINK");
                    } else {
                        dynamicEmailLink = null;
                    }
                    ActionCodeSettings.Builder builder = ActionCodeSettings.newBuilder();
                    builder.setUrl("https://" + dynamicEmailLink + "/");
                    // The app handles the code itself under its own package name. The true
                    // argument asks for an install when the app is missing, and null sets no
                    // minimum version.
                    builder.setHandleCodeInApp(true);
                    builder.setAndroidPackageName(callback.requireActivity().getApplicationContext().getPackageName(), true, null);
                    ActionCodeSettings settings = builder.build();
                    emailProvider = new AuthUI.IdpConfig.EmailBuilder().enableEmailLinkSignIn()
                            .setActionCodeSettings(settings).build();
                } else {
                    // Password e-mail sign-in that lets new accounts register.
                    emailProvider = new AuthUI.IdpConfig.EmailBuilder().setAllowNewAccounts(true).build();
                }
                // On both branches, the e-mail provider is the list's only entry when the intent
                // is launched.
                providers.add(emailProvider);
                callback.signInLauncher.launch(callback.createSignInIntent());
            }
        }
        break;
      }
    }
  }
}
