/*
 * Describes the "cmp" operation as a lazily created singleton with rn as an input of REG, then
 * imm12 of Type.CARD(12) and shift of Type.CARD(2) with no ArgumentMode. Its arguments and flags
 * match "cmn" apart from the names, and a private nested singleton repeats them under "#root".
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class cmp extends MetaOperation
{
  private static cmp instance = null;

  public static cmp get()
  {
    if ( null == instance )
      instance = new cmp();
    return instance;
  }
  
  private cmp()
  {
        super("cmp", "cmp", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("imm12", Type.CARD(12)));
        addArgument(new MetaArgument("shift", Type.CARD(2)));
        addShortcut("#root", instruction_cmp.get());
  }
  
  private static final class instruction_cmp extends MetaOperation
  {
    private static instruction_cmp instance = null;

    public static instruction_cmp get()
    {
      if ( null == instance )
        instance = new instruction_cmp();
      return instance;
    }
    
    private instruction_cmp()
    {
      // Differs from the outer constructor only in the name "instruction" and a first flag of
      // true.
      super("cmp", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm12", Type.CARD(12)));
      addArgument(new MetaArgument("shift", Type.CARD(2)));
    }
  }  
}
