/*
 * Describes the "cbnz_32" operation as a lazily created singleton. It has two input arguments, rt
 * of REG_32 and imm19 of BRANCH_OFFSET_IMM19, which a private nested singleton registered under
 * the "#root" shortcut repeats. Constructing the outer object builds the nested one first, through
 * its get().
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class cbnz_32 extends MetaOperation
{
  private static cbnz_32 instance = null;

  /**
   * The first call builds the instance and caches it in the static field; later calls return that
   * same object.
   */
  public static cbnz_32 get()
  {
    if ( null == instance )
      instance = new cbnz_32();
    return instance;
  }
  
  private cbnz_32()
  {
        super("cbnz_32", "cbnz_32", false, true, true, false, false, false, 0);
        addArgument(new MetaArgument("rt", REG_32.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("imm19", BRANCH_OFFSET_IMM19.get(), ArgumentMode.IN));
        addShortcut("#root", instruction_cbnz_32.get());
  }
  
  private static final class instruction_cbnz_32 extends MetaOperation
  {
    private static instruction_cbnz_32 instance = null;

    public static instruction_cbnz_32 get()
    {
      if ( null == instance )
        instance = new instruction_cbnz_32();
      return instance;
    }
    
    private instruction_cbnz_32()
    {
      super("cbnz_32", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rt", REG_32.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm19", BRANCH_OFFSET_IMM19.get(), ArgumentMode.IN));
    }
  }  
}
