/*
 * Defines the singleton addressing mode "SF_COND", which adds no arguments and, like the other
 * condition modes here, passes four false flags and 0.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class SF_COND extends MetaAddressingMode
{
  private static SF_COND instance = null;

  public static SF_COND get()
  {
    if (null == instance)
      instance = new SF_COND();
    return instance;
  }

  private SF_COND()
  {
    super("SF_COND",
          null, /* No specific return type. */
          false,
          false,
          false,
          false,
          0);
  }
}
