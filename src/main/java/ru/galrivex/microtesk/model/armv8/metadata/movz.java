/*
 * Describes movz as outer operation metadata plus a nested "instruction" copy linked as the
 * "#root" shortcut, each created lazily by its own get(). The operands are rd (REG, OUT), imm
 * (TypeDefs.HWORD) and hw (Type.CARD(2)), declared identically in both constructors. The structure
 * and flags match movn, and only the name differs.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class movz extends MetaOperation
{
  /**
   * Null before the first get(), and the shared instance after it.
   */
  private static movz instance = null;
  public static movz get()
  {
    if (null == instance)
      instance = new movz();
    return instance;
  }

  private movz()
  {
    // The first flag is false and the fourth is true; the nested instruction sets both.
    super("movz", "movz", false, false, false, true, false, false, 0);

    // rd is declared OUT only, in contrast with movk's INOUT destination.
    addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("imm", TypeDefs.HWORD));
    addArgument(new MetaArgument("hw", Type.CARD(2)));

    // Triggers construction of the nested instruction through its get() and registers it under
    // "#root".
    addShortcut("#root", instruction_movz.get());
  }

  private static final class instruction_movz extends MetaOperation
  {
    private static instruction_movz instance = null;
    public static instruction_movz get()
    {
      if (null == instance)
        instance = new instruction_movz();
      return instance;
    }

    private instruction_movz()
    {
      // Uses the name movz with the label "instruction" and sets the first flag.
      super("movz", "instruction", true, false, false, true, false, false, 0);

      addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("imm", TypeDefs.HWORD));
      addArgument(new MetaArgument("hw", Type.CARD(2)));
    }
  }
}
