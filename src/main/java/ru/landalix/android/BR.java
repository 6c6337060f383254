/*
 * Integer ids for the data-binding variables and observable properties named in layouts, numbered
 * from 1 in alphabetical order of the names. Bindings receive one of these in setVariable and
 * onFieldChange to tell which variable or field is meant. 0, _all, stands for every property at
 * once.
 */
package ru.landalix.android;

public class BR {
  public static final int _all = 0;

  public static final int availableOnly = 1;

  public static final int buttonSmsVisibility = 2;

  public static final int codeError = 3;

  public static final int dataIsValid = 4;

  public static final int enabled = 5;

  public static final int error = 6;

  public static final int fieldsValid = 7;

  public static final int isClickable = 8;

  public static final int isLoaded = 9;

  public static final int isLoading = 10;

  public static final int isPriceVisible = 11;

  public static final int isSelfBuyout = 12;

  public static final int loaded = 13;

  public static final int loading = 14;

  public static final int merchant = 15;

  public static final int name = 16;

  public static final int number = 17;

  public static final int time = 18;

  public static final int userExist = 19;

  public static final int viewModel = 20;

  public static final int who = 21;
}
