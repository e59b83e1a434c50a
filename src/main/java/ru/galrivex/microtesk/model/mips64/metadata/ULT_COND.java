/*
 * Supplies one shared ULT_COND addressing-mode metadata object. The first get() call creates it
 * with a null second value and every flag false, and later calls return the same object.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class ULT_COND extends MetaAddressingMode
{
  private static ULT_COND instance = null;
  public static ULT_COND get()
  {
    if(null == instance)
      instance = new ULT_COND();

    return instance;
  }

  private ULT_COND()
  {
    super("ULT_COND", null, false, false, false, false, 0);

  }

}
