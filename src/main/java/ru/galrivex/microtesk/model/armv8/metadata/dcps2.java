/*
 * Metadata singleton for dcps2, built exactly like dcps1: an HWORD argument imm16 on both the
 * outer object and the nested "instruction" object it registers as "#root".
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class dcps2 extends MetaOperation
{
  public static dcps2 get()
  {
    if (null == instance)
      instance = new dcps2();
    return instance;
  }

  private static dcps2 instance = null;

  private static final class instruction_dcps2 extends MetaOperation
  {
    public static instruction_dcps2 get()
    {
      if (null == instance)
        instance = new instruction_dcps2();
      return instance;
    }

    private static instruction_dcps2 instance = null;

    private instruction_dcps2()
    {
      super("dcps2", "instruction", true, false, false, true, false, false, 0);
      addArgument(new MetaArgument("imm16", TypeDefs.HWORD));
    }
  }

  private dcps2()
  {
    super("dcps2", "dcps2", false, false, false, true, false, false, 0);
    addArgument(new MetaArgument("imm16", TypeDefs.HWORD));
    // The nested get() runs inside the outer constructor, so both singletons come into existence
    // on the first call to dcps2.get().
    addShortcut("#root", instruction_dcps2.get());
  }
}
