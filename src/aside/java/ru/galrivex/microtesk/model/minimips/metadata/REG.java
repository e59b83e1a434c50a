/*
 * Describes the REG addressing mode as a lazily created singleton: a WORD-valued mode with a
 * single argument i of type INDEX.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.api.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.minimips.TypeDefs;

public final class REG extends MetaAddressingMode
{
  private static REG instance = null;
  public static REG get()
  {
    if (null == instance)
      instance = new REG();

    return instance;
  }

  private REG()
  {
    super("REG", TypeDefs.WORD, false, false, false, false, 0);
    // INDEX is 5 bits wide, so i spans 0 to 31, the same 32 entries declared for GPR.
    addArgument(new MetaArgument("i", TypeDefs.INDEX));
  }
}
