/*
 * Describes register addressing as a singleton mode whose result is a BYTE and whose single
 * argument i is a NIBBLE; get() constructs it on the first call and afterwards returns the same
 * object.
 */
package ru.galrivex.microtesk.model.cpu.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.cpu.TypeDefs;

public final class REG extends MetaAddressingMode
{
  private static REG instance = null;

  public static REG get()
  {
    if(null == instance)
      instance = new REG();

    return instance;
  }

  /**
   * Register mode: i is a NIBBLE, 0..15, exactly the 16 entries of GPR.
   */
  private REG()
  {
    super("REG", TypeDefs.BYTE, false, false, false, false, 0);
    addArgument(new MetaArgument("i", TypeDefs.NIBBLE));
  }
}
