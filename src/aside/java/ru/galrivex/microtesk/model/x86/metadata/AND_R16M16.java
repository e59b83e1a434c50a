/*
 * Gives the metadata for AND_R16M16, a form whose second operand is a memory offset reached
 * through a segment register. The outer operation and its nested x86 '#root' shortcut each declare
 * seg_ovrd (RSEG16), op1 (GPR16) and op2 (MOFFS) themselves.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Definition of Metadata of operation 'AND_R16M16'.
 */

public final class AND_R16M16 extends MetaOperation
{
  private static AND_R16M16 instance = null; 

  public static AND_R16M16 get() 
  {
    if(null == instance)
    {
      instance = new AND_R16M16 ();
    }

    return instance;
  }

  private AND_R16M16 ()
  {
    // The last two constructor arguments are true and 16 here, where the register-only forms in
    // this package pass false and 0; the nested constructor uses the same pair.
    super ("AND_R16M16", "AND_R16M16", false, false, false, false, false, true, 16);

    // Initialize arguments
    addArgument (new MetaArgument ("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
    // The three arguments come in the order seg_ovrd, op1, op2; op1 is read and written, the others are only read.
    addArgument (new MetaArgument ("op1", GPR16.get(), ArgumentMode.INOUT));
    addArgument (new MetaArgument ("op2", MOFFS.get(), ArgumentMode.IN));

    // Added after the three arguments, matching the order used by the other operations.
    addShortcut ("#root", x86_AND_R16M16.get());
  }

  private static final class x86_AND_R16M16 extends MetaOperation
  {
    private static x86_AND_R16M16 instance = null; 

    public static x86_AND_R16M16 get() 
    {
      if(null == instance)
      {
        instance = new x86_AND_R16M16 ();
      }

      return instance;
    }

    private x86_AND_R16M16 ()
    {
      super ("AND_R16M16", "x86", true, false, false, false, false, true, 16);

      // Initialize arguments
      addArgument (new MetaArgument ("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
      addArgument (new MetaArgument ("op1", GPR16.get(), ArgumentMode.INOUT));
      addArgument (new MetaArgument ("op2", MOFFS.get(), ArgumentMode.IN));
    }

  }
}
