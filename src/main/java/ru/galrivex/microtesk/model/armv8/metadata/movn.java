/*
 * Describes movn as metadata in two layers, each lazily created and cached. The outer operation
 * declares rd as a REG output, plus imm (TypeDefs.HWORD) and hw (Type.CARD(2)), and registers a
 * nested "instruction" object with the same operands as its "#root" shortcut. Its shape matches
 * movz exactly, differing only in name.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class movn extends MetaOperation
{
  /**
   * Keeps the one outer object once it has been created.
   */
  private static movn instance = null;
  public static movn get()
  {
    if (null == instance)
      instance = new movn();
    return instance;
  }

  private movn()
  {
    // Flags: the first is false and the fourth is true, as in the other wide-immediate moves.
    super("movn", "movn", false, false, false, true, false, false, 0);

    // rd is OUT only, unlike the INOUT destination of movk.
    addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("imm", TypeDefs.HWORD));
    addArgument(new MetaArgument("hw", Type.CARD(2)));

    // Registers the nested instruction; calling its get() here builds that object if needed.
    addShortcut("#root", instruction_movn.get());
  }

  private static final class instruction_movn extends MetaOperation
  {
    private static instruction_movn instance = null;
    public static instruction_movn get()
    {
      if (null == instance)
        instance = new instruction_movn();
      return instance;
    }

    private instruction_movn()
    {
      // Sets the first flag to true and labels itself "instruction" under the shared name movn.
      super("movn", "instruction", true, false, false, true, false, false, 0);

      addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("imm", TypeDefs.HWORD));
      addArgument(new MetaArgument("hw", Type.CARD(2)));
    }
  }
}
