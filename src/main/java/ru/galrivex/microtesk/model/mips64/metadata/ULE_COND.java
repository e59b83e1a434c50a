/*
 * Supplies one shared ULE_COND addressing-mode metadata object. The first get() call creates it
 * with no arguments, a null second value, all flags false and 0, and later calls return that same
 * object.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class ULE_COND extends MetaAddressingMode
{
  private static ULE_COND instance = null;
  public static ULE_COND get()
  {
    if(null == instance)
      instance = new ULE_COND();

    return instance;
  }

  private ULE_COND()
  {
    super("ULE_COND", null, false, false, false, false, 0);

  }

}
