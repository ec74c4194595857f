/*
 * Property ids that DataBinderMapperImpl's name lookup turns back into strings.
 */
package com.albevio.compressphoto;

public class BR {
  public static final int _all = 0;

  public static final int rowModel = 1;
}
