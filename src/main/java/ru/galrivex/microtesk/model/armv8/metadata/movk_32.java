/*
 * Describes movk_32 as an outer operation plus a nested instruction reachable through the "#root"
 * shortcut, each cached after its first get(). The destination is a REG_32 operand in INOUT mode,
 * followed by imm (TypeDefs.HWORD) and hw (Type.CARD(2)). The nested constructor repeats the same
 * three operands in the same order.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class movk_32 extends MetaOperation
{
  private static movk_32 instance = null;
  /**
   * The only entry point, since the constructor is private; it creates the object lazily and
   * returns it.
   */
  public static movk_32 get()
  {
    if (null == instance)
      instance = new movk_32();
    return instance;
  }

  private movk_32()
  {
    // Outer flags are false except the fourth; the nested instruction also sets the first.
    super("movk_32", "movk_32", false, false, false, true, false, false, 0);

    // The 32-bit counterpart of movk keeps INOUT mode and swaps REG for REG_32.
    addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.INOUT));
    addArgument(new MetaArgument("imm", TypeDefs.HWORD));
    addArgument(new MetaArgument("hw", Type.CARD(2)));

    // The nested instruction comes into existence during this constructor, through its get().
    addShortcut("#root", instruction_movk_32.get());
  }

  private static final class instruction_movk_32 extends MetaOperation
  {
    private static instruction_movk_32 instance = null;
    public static instruction_movk_32 get()
    {
      if (null == instance)
        instance = new instruction_movk_32();
      return instance;
    }

    private instruction_movk_32()
    {
      super("movk_32", "instruction", true, false, false, true, false, false, 0);

      // Must stay identical to the outer rd declaration, in both its type and its mode.
      addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("imm", TypeDefs.HWORD));
      addArgument(new MetaArgument("hw", Type.CARD(2)));
    }
  }
}
