/*
 * Describes the "cmn" operation as a lazily created singleton with three arguments: rn, an input
 * of REG, then imm12 of Type.CARD(12) and shift of Type.CARD(2), both given without an
 * ArgumentMode. A private nested singleton repeats these and is attached under "#root".
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class cmn extends MetaOperation
{
  private static cmn instance = null;

  /**
   * The first call builds and stores the instance, and every later call returns it unchanged.
   */
  public static cmn get()
  {
    if ( null == instance )
      instance = new cmn();
    return instance;
  }
  
  private cmn()
  {
        super("cmn", "cmn", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("imm12", Type.CARD(12)));
        addArgument(new MetaArgument("shift", Type.CARD(2)));
        addShortcut("#root", instruction_cmn.get());
  }
  
  private static final class instruction_cmn extends MetaOperation
  {
    private static instruction_cmn instance = null;

    public static instruction_cmn get()
    {
      if ( null == instance )
        instance = new instruction_cmn();
      return instance;
    }
    
    private instruction_cmn()
    {
      // Uses "instruction" as its second name and true as its first flag; its arguments follow the
      // outer order.
      super("cmn", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm12", Type.CARD(12)));
      addArgument(new MetaArgument("shift", Type.CARD(2)));
    }
  }  
}
