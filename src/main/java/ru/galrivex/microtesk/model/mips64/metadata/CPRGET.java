/*
 * Describes the "CPRGET" addressing mode, with a null type and one argument i of Type.CARD(8).
 * Because the constructor is private, get() is the only way to obtain it, and it creates the
 * instance lazily.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;

public final class CPRGET extends MetaAddressingMode
{
  private static CPRGET instance = null;

  public static CPRGET get()
  {
    if(null == instance)
      instance = new CPRGET();

    return instance;
  }

  private CPRGET()
  {
    super("CPRGET", 
      null, false, false, 
      false, false, 0);
    
    addArgument(
      new MetaArgument("i", Type.CARD(8)));
  }
}
