/*
 * Builds the metadata group AND of kind OP from ten operation descriptions, fetched through their
 * get() methods in the listed order, which here starts with AND_R8R8. The group is created once
 * and shared.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

/**
 * Definition of Metadata of group AND.
 */

public final class AND extends MetaGroup
{
  private static AND instance = null; 

  public static AND get() 
  {
    if(null == instance)
    {
      instance = new AND ();
    }

    return instance;
  }

  private AND ()
  {
    super (MetaGroup.Kind.OP, "AND", new MetaData [] { 
      AND_R8R8.get(), 
      AND_M8R8.get(), 
      AND_R8M8.get(), 
      AND_R8IMM8.get(), 
      AND_M8IMM8.get(), 
      AND_R16R16.get(), 
      AND_M16R16.get(), 
      AND_R16M16.get(), 
      AND_R16IMM16.get(), 
      AND_M16IMM16.get() 
    });
  }

}
