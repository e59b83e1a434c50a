/*
 * Bundles the four MUL variants (register and memory operands at 8 and 16 bits) into one MetaGroup
 * of kind OP named "MUL".
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MUL extends MetaGroup
{
  private static MUL instance = null;

  public static MUL get()
  {
    // The first call builds the group, calling get() on each variant in the listed order.
    if(null == instance)
      instance = new MUL();
    return instance;
  }

  private MUL()
  {
    super(MetaGroup.Kind.OP, "MUL", new MetaData[]
    {
      MUL_R8.get(),
      MUL_M8.get(),
      MUL_R16.get(),
      MUL_M16.get()
    });
  }
}
