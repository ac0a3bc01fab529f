/*
 * Declares an empty public class with no fields, methods or explicit constructors.
 */
package com.belrania.loyalty;

public class DataBindingInfo {

}
