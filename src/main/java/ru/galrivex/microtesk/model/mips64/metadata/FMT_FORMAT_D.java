/*
 * Describes the untyped, argument-free "FMT_FORMAT_D" addressing mode, a member of the FMT_FORMAT
 * group. get() returns one shared instance, built on the first call.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class FMT_FORMAT_D extends MetaAddressingMode
{
  private static FMT_FORMAT_D instance = null;

  public static FMT_FORMAT_D get()
  {
    if(null == instance)
      instance = new FMT_FORMAT_D();

    return instance;
  }

  private FMT_FORMAT_D()
  {
    super("FMT_FORMAT_D", 
      null, false, false, 
      false, false, 0);
  }
}
