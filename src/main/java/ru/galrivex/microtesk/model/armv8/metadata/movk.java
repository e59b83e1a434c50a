/*
 * Describes movk as two linked metadata objects: an outer operation and a nested "instruction"
 * registered as its "#root" shortcut. Both declare rd as a 64-bit REG operand in INOUT mode,
 * together with imm and hw immediates. Each object is constructed once, by its own get(), and then
 * reused.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class movk extends MetaOperation
{
  /**
   * Null until get() first constructs the operation.
   */
  private static movk instance = null;
  public static movk get()
  {
    if (null == instance)
      instance = new movk();
    return instance;
  }

  private movk()
  {
    // Same flag pattern as movz and movn; only the destination's mode sets movk apart.
    super("movk", "movk", false, false, false, true, false, false, 0);

    // INOUT rather than OUT: rd is declared as both read and written, unlike the rd operands of
    // movz and movn.
    addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.INOUT));
    addArgument(new MetaArgument("imm", TypeDefs.HWORD));
    addArgument(new MetaArgument("hw", Type.CARD(2)));

    // Obtains the nested instruction, building it on first access, and links it under "#root".
    addShortcut("#root", instruction_movk.get());
  }

  private static final class instruction_movk extends MetaOperation
  {
    private static instruction_movk instance = null;
    public static instruction_movk get()
    {
      if (null == instance)
        instance = new instruction_movk();
      return instance;
    }

    private instruction_movk()
    {
      super("movk", "instruction", true, false, false, true, false, false, 0);

      // The nested copy keeps the INOUT mode, so both layers must agree if the mode is changed.
      addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("imm", TypeDefs.HWORD));
      addArgument(new MetaArgument("hw", Type.CARD(2)));
    }
  }
}
