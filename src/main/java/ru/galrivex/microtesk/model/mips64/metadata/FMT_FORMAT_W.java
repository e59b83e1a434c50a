/*
 * Describes the untyped, argument-free "FMT_FORMAT_W" addressing mode, which FMT_FORMAT_ALL lists
 * directly beside L. get() builds one instance on first use and reuses it.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class FMT_FORMAT_W extends MetaAddressingMode
{
  private static FMT_FORMAT_W instance = null;

  public static FMT_FORMAT_W get()
  {
    if(null == instance)
      instance = new FMT_FORMAT_W();

    return instance;
  }

  private FMT_FORMAT_W()
  {
    super("FMT_FORMAT_W", 
      null, false, false, 
      false, false, 0);
  }
}
