/*
 * Gathers ten OR variants into one MetaGroup of kind OP named "OR", covering register, memory and
 * immediate operand pairs at 8 and 16 bits.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class OR extends MetaGroup
{
  private static OR instance = null;

  public static OR get()
  {
    // The first call builds the group, calling get() on each of the ten variants in the order
    // listed.
    if(null == instance)
      instance = new OR();
    return instance;
  }

  private OR()
  {
    super(MetaGroup.Kind.OP, "OR", new MetaData[]
    {
      OR_R8R8.get(),
      OR_M8R8.get(),
      OR_R8M8.get(),
      OR_R8IMM8.get(),
      OR_M8IMM8.get(),
      OR_R16R16.get(),
      OR_M16R16.get(),
      OR_R16M16.get(),
      OR_R16IMM16.get(),
      OR_M16IMM16.get()
    });
  }
}
