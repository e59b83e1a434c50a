/*
 * Describes the "cmp_32" operation, laid out like "cmp" but with rn of REG_32. It is a lazily
 * created singleton with input rn, then imm12 of Type.CARD(12) and shift of Type.CARD(2) without
 * an ArgumentMode, and a private nested singleton under "#root" with the same arguments.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class cmp_32 extends MetaOperation
{
  private static cmp_32 instance = null;

  public static cmp_32 get()
  {
    if ( null == instance )
      instance = new cmp_32();
    return instance;
  }
  
  private cmp_32()
  {
        super("cmp_32", "cmp_32", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("imm12", Type.CARD(12)));
        addArgument(new MetaArgument("shift", Type.CARD(2)));
        // The nested instance is fetched through its own get(), so the first cmp_32.get() also
        // creates it.
        addShortcut("#root", instruction_cmp_32.get());
  }
  
  private static final class instruction_cmp_32 extends MetaOperation
  {
    private static instruction_cmp_32 instance = null;

    public static instruction_cmp_32 get()
    {
      if ( null == instance )
        instance = new instruction_cmp_32();
      return instance;
    }
    
    private instruction_cmp_32()
    {
      // Passes "instruction" and a first flag of true where the outer call passes "cmp_32" and
      // false.
      super("cmp_32", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm12", Type.CARD(12)));
      addArgument(new MetaArgument("shift", Type.CARD(2)));
    }
  }  
}
