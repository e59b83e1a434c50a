/*
 * Declares the addressing mode "OLE_COND" as one shared instance with no arguments. It passes null
 * as its type, four false flags and 0 to the superclass.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class OLE_COND extends MetaAddressingMode
{
  private static OLE_COND instance = null;

  public static OLE_COND get()
  {
    if (null == instance)
      instance = new OLE_COND();
    return instance;
  }

  private OLE_COND()
  {
    super("OLE_COND",
          null,
          false,
          false,
          false,
          false,
          0);
  }
}
