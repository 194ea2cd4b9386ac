/*
 * Binds an already inflated login form, rooted in a ConstraintLayout, to its country picker, its
 * email and password inputs, their holders and inline errors, and its action and disclaimer
 * buttons. Sixteen ids are checked in one labeled block. Thirteen of the views found become public
 * fields, and the other three must still be present or binding fails. A binding is returned only
 * when every lookup has succeeded, so no field is null. The shared id variable carries the failing
 * id to the single error path at the end.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.netflix.mediaclient.ui.auth.login.RecaptchaDisclaimer;
import com.netflix.mediaclient.ui.auth.login.phone.CountryFlagPicker;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

import androidx.viewbinding.ViewBindings;

public final class LoginFormBinding {
  /**
   * The same object is returned by getRootLayout and getRoot; it is kept as a ConstraintLayout so
   * the narrower accessor needs no cast.
   */
  private final ConstraintLayout rootView;

  public final CountryFlagPicker countryPicker;

  public final LinearLayout emailHolder;

  public final NetflixTextView emailInlineError;

  public final NetflixTextButton loginActionBtn;

  public final NetflixTextButton loginActionForgotPass;

  public final NetflixTextButton loginActionHelp;

  /**
   * The email input; loginPassword below is a separate field, and each input is paired with its
   * own holder and inline-error view.
   */
  public final TextInputEditText loginEmail;

  public final TextInputEditText loginPassword;

  public final LinearLayout passwordHolder;

  public final NetflixTextView passwordInlineError;

  public final RecaptchaDisclaimer recaptchaDisclaimer;

  public final NetflixTextButton recaptchaDisclaimerCta;

  public final NetflixTextButton showPassword;

  /**
   * Private, so instances come only from bind; the argument order follows the field order, not the
   * lookup order, which also visits three views that are not stored.
   */
  private LoginFormBinding(ConstraintLayout rootView,
      CountryFlagPicker countryPicker, LinearLayout emailHolder,
      NetflixTextView emailInlineError, NetflixTextButton loginActionBtn,
      NetflixTextButton loginActionForgotPass,
      NetflixTextButton loginActionHelp, TextInputEditText loginEmail,
      TextInputEditText loginPassword, LinearLayout passwordHolder,
      NetflixTextView passwordInlineError,
      RecaptchaDisclaimer recaptchaDisclaimer,
      NetflixTextButton recaptchaDisclaimerCta, NetflixTextButton showPassword) {
    this.rootView = rootView;
    this.countryPicker = countryPicker;
    this.emailHolder = emailHolder;
    this.emailInlineError = emailInlineError;
    this.loginActionBtn = loginActionBtn;
    this.loginActionForgotPass = loginActionForgotPass;
    this.loginActionHelp = loginActionHelp;
    this.loginEmail = loginEmail;
    this.loginPassword = loginPassword;
    this.passwordHolder = passwordHolder;
    this.passwordInlineError = passwordInlineError;
    this.recaptchaDisclaimer = recaptchaDisclaimer;
    this.recaptchaDisclaimerCta = recaptchaDisclaimerCta;
    this.showPassword = showPassword;
  }

  /**
   * Typed accessor for the same root that getRoot returns.
   */
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  public final View getRoot() {
    return rootView;
  }

  /**
   * Checks each required id in order and throws on the first one for which
   * ViewBindings.findChildViewById returns null, so the message names only the first missing view.
   * Throws ClassCastException if rootView is not a ConstraintLayout.
   */
  public static LoginFormBinding bind(View rootView) {
    // Holds the id being looked up; when the block is left early it still holds the failing id,
    // which the code after the block turns into the exception message.
    int id;
    missingId: {
      id = R.id.country_picker;
      // A view found under this id but of another type throws ClassCastException here, before the
      // null check can run.
      CountryFlagPicker countryPicker = (CountryFlagPicker) ViewBindings.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.email_holder;
      LinearLayout emailHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailHolder == null) {
        break missingId;
      }

      id = R.id.email_inline_error;
      NetflixTextView emailInlineError = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
      if (emailInlineError == null) {
        break missingId;
      }

      // This view must exist even though the binding keeps no field for it; removing it from the
      // layout makes bind throw.
      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.login_action_btn;
      NetflixTextButton loginActionBtn = (NetflixTextButton) ViewBindings.findChildViewById(rootView, id);
      if (loginActionBtn == null) {
        break missingId;
      }

      id = R.id.login_action_forgot_pass;
      NetflixTextButton loginActionForgotPass = (NetflixTextButton) ViewBindings.findChildViewById(rootView, id);
      if (loginActionForgotPass == null) {
        break missingId;
      }

      id = R.id.login_action_help;
      NetflixTextButton loginActionHelp = (NetflixTextButton) ViewBindings.findChildViewById(rootView, id);
      if (loginActionHelp == null) {
        break missingId;
      }

      id = R.id.login_email;
      TextInputEditText loginEmail = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (loginEmail == null) {
        break missingId;
      }

      id = R.id.login_password;
      TextInputEditText loginPassword = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.password_holder;
      LinearLayout passwordHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordHolder == null) {
        break missingId;
      }

      id = R.id.password_inline_error;
      NetflixTextView passwordInlineError = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
      if (passwordInlineError == null) {
        break missingId;
      }

      // Like imageView, the password and username input layouts are checked for presence and type
      // but are not stored.
      id = R.id.password_text_input_layout;
      TextInputLayout passwordTextInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.recaptcha_disclaimer;
      RecaptchaDisclaimer recaptchaDisclaimer = (RecaptchaDisclaimer) ViewBindings.findChildViewById(rootView, id);
      if (recaptchaDisclaimer == null) {
        break missingId;
      }

      id = R.id.recaptcha_disclaimer_cta;
      NetflixTextButton recaptchaDisclaimerCta = (NetflixTextButton) ViewBindings.findChildViewById(rootView, id);
      if (recaptchaDisclaimerCta == null) {
        break missingId;
      }

      id = R.id.show_password;
      NetflixTextButton showPassword = (NetflixTextButton) ViewBindings.findChildViewById(rootView, id);
      if (showPassword == null) {
        break missingId;
      }

      id = R.id.username_text_input_layout;
      TextInputLayout usernameTextInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (usernameTextInputLayout == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the root cast comes last, so a missing
      // child is reported before a wrong root type is.
      return new LoginFormBinding((ConstraintLayout) rootView, countryPicker, emailHolder,
          emailInlineError, loginActionBtn, loginActionForgotPass, loginActionHelp, loginEmail,
          loginPassword, passwordHolder, passwordInlineError, recaptchaDisclaimer,
          recaptchaDisclaimerCta, showPassword);
    }
    // For example, if the layout lacked show_password, id would equal R.id.show_password here and
    // the message would end with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
