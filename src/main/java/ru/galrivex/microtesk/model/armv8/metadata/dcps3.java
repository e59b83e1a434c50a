/*
 * Metadata singleton for dcps3, matching dcps1 and dcps2 apart from the name. It has one HWORD
 * argument, imm16, and a nested "instruction" singleton registered as "#root".
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class dcps3 extends MetaOperation
{
  public static dcps3 get()
  {
    if (null == instance)
      instance = new dcps3();
    return instance;
  }

  private static dcps3 instance = null;

  private static final class instruction_dcps3 extends MetaOperation
  {
    /**
     * Lazily creates the nested object. Its caller is the outer constructor, which runs once per
     * cached outer instance.
     */
    public static instruction_dcps3 get()
    {
      if (null == instance)
        instance = new instruction_dcps3();
      return instance;
    }

    private static instruction_dcps3 instance = null;

    private instruction_dcps3()
    {
      super("dcps3", "instruction", true, false, false, true, false, false, 0);
      addArgument(new MetaArgument("imm16", TypeDefs.HWORD));
    }
  }

  private dcps3()
  {
    super("dcps3", "dcps3", false, false, false, true, false, false, 0);
    addArgument(new MetaArgument("imm16", TypeDefs.HWORD));
    addShortcut("#root", instruction_dcps3.get());
  }
}
