/*
 * Provides the addressing mode "OLT_COND", created lazily, with no arguments. It passes a null
 * type, four false flags and a trailing 0, matching the other condition modes.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class OLT_COND extends MetaAddressingMode
{
  private static OLT_COND instance = null;

  public static OLT_COND get()
  {
    if (null == instance)
      instance = new OLT_COND();
    return instance;
  }

  private OLT_COND()
  {
    super("OLT_COND",
          null,
          false,
          false,
          false,
          false,
          0);
  }
}
