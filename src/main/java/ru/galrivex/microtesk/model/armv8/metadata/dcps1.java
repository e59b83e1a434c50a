/*
 * Metadata singleton for dcps1 with one argument, imm16, typed TypeDefs.HWORD. A nested
 * "instruction" singleton carrying the same argument sits under the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class dcps1 extends MetaOperation
{
  public static dcps1 get()
  {
    if (null == instance)
      instance = new dcps1();
    return instance;
  }

  private static dcps1 instance = null;

  private static final class instruction_dcps1 extends MetaOperation
  {
    public static instruction_dcps1 get()
    {
      if (null == instance)
        instance = new instruction_dcps1();
      return instance;
    }

    private static instruction_dcps1 instance = null;

    private instruction_dcps1()
    {
      // The fourth flag is true here and in the outer call, unlike the register operations such as
      // cmp_sh_reg; only the first flag separates the two objects.
      super("dcps1", "instruction", true, false, false, true, false, false, 0);
      addArgument(new MetaArgument("imm16", TypeDefs.HWORD));
    }
  }

  private dcps1()
  {
    super("dcps1", "dcps1", false, false, false, true, false, false, 0);
    addArgument(new MetaArgument("imm16", TypeDefs.HWORD));
    addShortcut("#root", instruction_dcps1.get());
  }
}
