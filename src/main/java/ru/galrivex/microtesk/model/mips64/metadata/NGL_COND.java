/*
 * Provides the addressing mode "NGL_COND", built once on the first get(). It adds no arguments and
 * passes null as its type with all four flags false and 0.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class NGL_COND extends MetaAddressingMode
{
  private static NGL_COND instance = null;

  public static NGL_COND get()
  {
    if (null == instance)
      instance = new NGL_COND();
    return instance;
  }

  private NGL_COND()
  {
    super("NGL_COND",
          null,
          false,
          false,
          false,
          false,
          0);
  }
}
