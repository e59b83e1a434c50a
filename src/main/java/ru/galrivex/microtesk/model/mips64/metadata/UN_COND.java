/*
 * Supplies one shared UN_COND addressing-mode metadata object. The first get() call creates it
 * with a null second value, all flags false and 0, and later calls return that same instance.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class UN_COND extends MetaAddressingMode
{
  private static UN_COND instance = null;
  public static UN_COND get()
  {
    if(null == instance)
      instance = new UN_COND();

    return instance;
  }

  private UN_COND()
  {
    super("UN_COND", null, false, false, false, false, 0);

  }

}
