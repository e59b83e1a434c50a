/*
 * Describes the "clrex" operation as a lazily created singleton with one argument, imm4 of
 * Type.CARD(4), passed without an ArgumentMode. A private nested singleton holds that same
 * argument under the "#root" shortcut, and unlike the cbz and cbnz descriptions the second and
 * third flags are false.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class clrex extends MetaOperation
{
  private static clrex instance = null;

  public static clrex get()
  {
    if ( null == instance )
      instance = new clrex();
    return instance;
  }
  
  private clrex()
  {
        super("clrex", "clrex", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("imm4", Type.CARD(4)));
        addShortcut("#root", instruction_clrex.get());
  }
  
  private static final class instruction_clrex extends MetaOperation
  {
    private static instruction_clrex instance = null;

    public static instruction_clrex get()
    {
      if ( null == instance )
        instance = new instruction_clrex();
      return instance;
    }
    
    private instruction_clrex()
    {
      // Only the name "instruction" and the first flag, true here and false in the outer call, set
      // this apart from the outer description.
      super("clrex", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("imm4", Type.CARD(4)));
    }
  }  
}
