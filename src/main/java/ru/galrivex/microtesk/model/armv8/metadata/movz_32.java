/*
 * Describes movz_32 as a pair of metadata objects, each created the first time its get() is
 * called. The outer operation declares a REG_32 destination in OUT mode together with imm and hw
 * immediates, and hands the nested instruction, which repeats the same operands, to addShortcut
 * under "#root". It follows movz except for the register type and the name.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class movz_32 extends MetaOperation
{
  private static movz_32 instance = null;
  /**
   * Creates the object on the first call and returns the cached one on every later call.
   */
  public static movz_32 get()
  {
    if (null == instance)
      instance = new movz_32();
    return instance;
  }

  private movz_32()
  {
    // Flags match movz; only the name and the register type change.
    super("movz_32", "movz_32", false, false, false, true, false, false, 0);

    // REG_32 destination, where movz uses REG.
    addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("imm", TypeDefs.HWORD));
    addArgument(new MetaArgument("hw", Type.CARD(2)));

    // The nested object is built here if it does not exist yet, and then linked as the shortcut.
    addShortcut("#root", instruction_movz_32.get());
  }

  private static final class instruction_movz_32 extends MetaOperation
  {
    private static instruction_movz_32 instance = null;
    public static instruction_movz_32 get()
    {
      if (null == instance)
        instance = new instruction_movz_32();
      return instance;
    }

    private instruction_movz_32()
    {
      // Both layers share the name movz_32; this one carries the label "instruction".
      super("movz_32", "instruction", true, false, false, true, false, false, 0);

      addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("imm", TypeDefs.HWORD));
      addArgument(new MetaArgument("hw", Type.CARD(2)));
    }
  }
}
