/*
 * Describes the "cbz_32" operation as a lazily created singleton with input arguments rt of REG_32
 * and imm19 of BRANCH_OFFSET_IMM19. A private nested singleton carries the same arguments under
 * the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class cbz_32 extends MetaOperation
{
  private static cbz_32 instance = null;

  public static cbz_32 get()
  {
    if ( null == instance )
      instance = new cbz_32();
    return instance;
  }
  
  private cbz_32()
  {
        super("cbz_32", "cbz_32", false, true, true, false, false, false, 0);
        addArgument(new MetaArgument("rt", REG_32.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("imm19", BRANCH_OFFSET_IMM19.get(), ArgumentMode.IN));
        // The nested get() runs here, so the nested instance exists once the outer constructor
        // returns.
        addShortcut("#root", instruction_cbz_32.get());
  }
  
  private static final class instruction_cbz_32 extends MetaOperation
  {
    private static instruction_cbz_32 instance = null;

    public static instruction_cbz_32 get()
    {
      if ( null == instance )
        instance = new instruction_cbz_32();
      return instance;
    }
    
    private instruction_cbz_32()
    {
      super("cbz_32", "instruction", true, true, true, false, false, false, 0);
      // Repeats the outer argument list in the same order; editing one list does not change the
      // other.
      addArgument(new MetaArgument("rt", REG_32.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm19", BRANCH_OFFSET_IMM19.get(), ArgumentMode.IN));
    }
  }  
}
