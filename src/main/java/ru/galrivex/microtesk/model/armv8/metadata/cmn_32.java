/*
 * Describes the "cmn_32" operation, which has the same layout as "cmn" but with rn of REG_32. It
 * is a lazily created singleton with rn as input, then imm12 of Type.CARD(12) and shift of
 * Type.CARD(2) without an ArgumentMode, linked under "#root" to a private nested singleton holding
 * the same three arguments.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class cmn_32 extends MetaOperation
{
  private static cmn_32 instance = null;

  public static cmn_32 get()
  {
    if ( null == instance )
      instance = new cmn_32();
    return instance;
  }
  
  private cmn_32()
  {
        super("cmn_32", "cmn_32", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("imm12", Type.CARD(12)));
        addArgument(new MetaArgument("shift", Type.CARD(2)));
        // Calling the nested get() here means the nested singleton is created as a side effect of
        // the first cmn_32.get().
        addShortcut("#root", instruction_cmn_32.get());
  }
  
  private static final class instruction_cmn_32 extends MetaOperation
  {
    private static instruction_cmn_32 instance = null;

    public static instruction_cmn_32 get()
    {
      if ( null == instance )
        instance = new instruction_cmn_32();
      return instance;
    }
    
    private instruction_cmn_32()
    {
      super("cmn_32", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm12", Type.CARD(12)));
      addArgument(new MetaArgument("shift", Type.CARD(2)));
    }
  }  
}
