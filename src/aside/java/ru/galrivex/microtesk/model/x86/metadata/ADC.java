/*
 * Gathers ten ADC operation descriptions into one metadata group of kind OP named ADC, in the
 * order listed. The group is built on the first get() call, and the same object is returned after
 * that.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

/**
 * Definition of Metadata of group ADC.
 */

public final class ADC extends MetaGroup
{
  private static ADC instance = null; 

  public static ADC get() 
  {
    if(null == instance)
    {
      instance = new ADC ();
    }

    return instance;
  }

  private ADC ()
  {
    super (MetaGroup.Kind.OP, "ADC", new MetaData [] { 
      ADC_M8R8.get(), 
      ADC_R8R8.get(), 
      ADC_R8M8.get(), 
      ADC_R8IMM8.get(), 
      ADC_M8IMM8.get(), 
      ADC_R16R16.get(), 
      ADC_R16M16.get(), 
      ADC_R16IMM16.get(), 
      ADC_M16IMM16.get(), 
      ADC_M16R16.get() 
    });
  }

}
