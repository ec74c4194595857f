/*
 * Declares an empty public class with no fields or methods.
 */
package com.albevio.compressphoto;

public class DataBindingTriggerClass {
}
