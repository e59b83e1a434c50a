/*
 * Declares movn_32 as an outer operation and a nested instruction, each built on its first get()
 * call and then reused. Both list rd as a REG_32 output, then imm and hw, and the outer object
 * installs the nested one as "#root". It differs from movn only in the destination register type
 * and the name.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class movn_32 extends MetaOperation
{
  /**
   * Assigned once, by the first get() call.
   */
  private static movn_32 instance = null;
  public static movn_32 get()
  {
    if (null == instance)
      instance = new movn_32();
    return instance;
  }

  private movn_32()
  {
    // Same flags as movn; the name carries the _32 suffix.
    super("movn_32", "movn_32", false, false, false, true, false, false, 0);

    // A 32-bit destination in OUT mode; the 64-bit movn uses REG here.
    addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("imm", TypeDefs.HWORD));
    addArgument(new MetaArgument("hw", Type.CARD(2)));

    // Construction of the outer object reaches into the nested get(), so the two are created
    // together.
    addShortcut("#root", instruction_movn_32.get());
  }

  private static final class instruction_movn_32 extends MetaOperation
  {
    private static instruction_movn_32 instance = null;
    public static instruction_movn_32 get()
    {
      if (null == instance)
        instance = new instruction_movn_32();
      return instance;
    }

    private instruction_movn_32()
    {
      super("movn_32", "instruction", true, false, false, true, false, false, 0);

      // Repeats the outer operands exactly; the two lists must change together.
      addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("imm", TypeDefs.HWORD));
      addArgument(new MetaArgument("hw", Type.CARD(2)));
    }
  }
}
