/*
 * Declares a class that has no fields and no methods.
 */
package com.albevio.compressphoto.utils;

public class AppOpenManager{
}
