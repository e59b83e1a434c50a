/*
 * Defines the singleton addressing mode "SEQ_COND", which registers no arguments. It passes null
 * as its type, four false flags and 0 to the superclass.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class SEQ_COND extends MetaAddressingMode
{
  private static SEQ_COND instance = null;

  public static SEQ_COND get()
  {
    if (null == instance)
      instance = new SEQ_COND();
    return instance;
  }

  private SEQ_COND()
  {
    super("SEQ_COND",
          null,
          false,
          false,
          false,
          false,
          0);
  }
}
