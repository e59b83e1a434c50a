/*
 * Registers the ten ADD variants as one OP-kind metadata group named ADD. Each member comes from
 * its own get(), so the group holds the shared instances. The group itself is made once and then
 * reused.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

/**
 * Definition of Metadata of group ADD.
 */

public final class ADD extends MetaGroup
{
  private static ADD instance = null; 

  public static ADD get() 
  {
    if(null == instance)
    {
      instance = new ADD ();
    }

    return instance;
  }

  private ADD ()
  {
    super (MetaGroup.Kind.OP, "ADD", new MetaData [] { 
      ADD_M8R8.get(), 
      ADD_R8R8.get(), 
      ADD_R8M8.get(), 
      ADD_R8IMM8.get(), 
      ADD_M8IMM8.get(), 
      ADD_R16R16.get(), 
      ADD_R16M16.get(), 
      ADD_R16IMM16.get(), 
      ADD_M16IMM16.get(), 
      ADD_M16R16.get() 
    });
  }

}
