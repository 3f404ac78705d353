/*
 * Declares the method that injects the dependencies of an existing LoginFragment.
 */
package com.nordavan.callin.ui.auth.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
