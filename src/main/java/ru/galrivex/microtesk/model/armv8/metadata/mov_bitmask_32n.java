/*
 * Describes mov_bitmask_32n as operation metadata in a single cached object. It mirrors
 * mov_bitmask_32 except for an extra N operand of type TypeDefs.BIT, inserted between the
 * destination register and the two Type.CARD(6) immediates.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mov_bitmask_32n extends MetaOperation
{
  private static mov_bitmask_32n instance = null;
  /**
   * The private constructor leaves this method as the only way to obtain the object; the first
   * call builds it and later calls return the same one.
   */
  public static mov_bitmask_32n get()
  {
    if (null == instance)
      instance = new mov_bitmask_32n();
    return instance;
  }

  private mov_bitmask_32n()
  {
    super("mov_bitmask_32n", "mov_bitmask_32n", true, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
    // N is inserted right after rd, so imms and immr come third and fourth here instead of second
    // and third.
    addArgument(new MetaArgument("N", TypeDefs.BIT));
    addArgument(new MetaArgument("imms", Type.CARD(6)));
    addArgument(new MetaArgument("immr", Type.CARD(6)));
  }
}
