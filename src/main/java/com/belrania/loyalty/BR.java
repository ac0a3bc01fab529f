/*
 * Fixed integer ids for binding variable names; the mapper's reverse table turns each id back into
 * its name.
 */
package com.belrania.loyalty;

public class BR {
  public static final int _all = 0;

  public static final int loginViewModel = 1;

  public static final int model = 2;

  public static final int otpViewModel = 3;

  public static final int registerPhoneModel = 4;

  public static final int transacationDataModel = 5;

  public static final int viewModel = 6;
}
