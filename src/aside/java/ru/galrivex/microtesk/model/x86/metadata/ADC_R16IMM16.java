/*
 * Describes operation ADC_R16IMM16 as metadata with two arguments: op1 of type GPR16, read and
 * written, and op2 of type IMM16, read only. A '#root' shortcut leads to a nested variant named
 * x86 that declares the same arguments. Each class is a lazily created singleton reached through
 * get().
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Definition of Metadata of operation 'ADC_R16IMM16'.
 */

public final class ADC_R16IMM16 extends MetaOperation
{
  private static ADC_R16IMM16 instance = null; 

  public static ADC_R16IMM16 get() 
  {
    // The first call builds the instance; later calls return that same object.
    if(null == instance)
    {
      instance = new ADC_R16IMM16 ();
    }

    return instance;
  }

  private ADC_R16IMM16 ()
  {
    super ("ADC_R16IMM16", "ADC_R16IMM16", false, false, false, false, false, false, 0);

    // Initialize arguments
    addArgument (new MetaArgument ("op1", GPR16.get(), ArgumentMode.INOUT));
    addArgument (new MetaArgument ("op2", IMM16.get(), ArgumentMode.IN));

    addShortcut ("#root", x86_ADC_R16IMM16.get());
  }

  private static final class x86_ADC_R16IMM16 extends MetaOperation
  {
    private static x86_ADC_R16IMM16 instance = null; 

    public static x86_ADC_R16IMM16 get() 
    {
      if(null == instance)
      {
        instance = new x86_ADC_R16IMM16 ();
      }

      return instance;
    }

    private x86_ADC_R16IMM16 ()
    {
      // Differs from the outer constructor only in the name 'x86' and the first boolean, true.
      super ("ADC_R16IMM16", "x86", true, false, false, false, false, false, 0);

      // Initialize arguments
      addArgument (new MetaArgument ("op1", GPR16.get(), ArgumentMode.INOUT));
      addArgument (new MetaArgument ("op2", IMM16.get(), ArgumentMode.IN));
    }

  }
}
