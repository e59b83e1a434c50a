/*
 * Describes the "cbz" operation as a lazily created singleton with input arguments rt of REG and
 * imm19 of BRANCH_OFFSET_IMM19. It matches the "cbz_32" description except that rt uses REG rather
 * than REG_32. A private nested singleton repeats the same arguments and is attached under
 * "#root".
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class cbz extends MetaOperation
{
  private static cbz instance = null;

  public static cbz get()
  {
    if ( null == instance )
      instance = new cbz();
    return instance;
  }
  
  private cbz()
  {
        super("cbz", "cbz", false, true, true, false, false, false, 0);
        addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("imm19", BRANCH_OFFSET_IMM19.get(), ArgumentMode.IN));
        addShortcut("#root", instruction_cbz.get());
  }
  
  private static final class instruction_cbz extends MetaOperation
  {
    private static instruction_cbz instance = null;

    public static instruction_cbz get()
    {
      if ( null == instance )
        instance = new instruction_cbz();
      return instance;
    }
    
    private instruction_cbz()
    {
      // Differs from the outer call only in the second name "instruction" and a first flag of true
      // instead of false.
      super("cbz", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm19", BRANCH_OFFSET_IMM19.get(), ArgumentMode.IN));
    }
  }  
}
