/*
 * Describes the "CP2CPRSET" addressing mode, with a null type and a single argument i of
 * Type.CARD(8). Its argument list matches CP2CPRGET's, and get() creates the one shared instance
 * on first use.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;

public final class CP2CPRSET extends MetaAddressingMode
{
  private static CP2CPRSET instance = null;

  public static CP2CPRSET get()
  {
    if(null == instance)
      instance = new CP2CPRSET();

    return instance;
  }

  private CP2CPRSET()
  {
    super("CP2CPRSET", 
      null, false, false, 
      false, false, 0);
    
    addArgument(
      new MetaArgument("i", Type.CARD(8)));
  }
}
