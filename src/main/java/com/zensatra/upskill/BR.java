// Data-binding build output (normally generated): ids of the layout variables, as in DataBinderMapperImpl.InnerBrLookup.
package com.zensatra.upskill;

public class BR {
  public static final int _all = 0;

  public static final int model = 1;

  public static final int viewmodel = 2;
}
