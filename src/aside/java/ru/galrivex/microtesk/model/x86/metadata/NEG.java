/*
 * Collects the four NEG variants (register and memory, 8 and 16 bits) into a MetaGroup of kind OP
 * named "NEG".
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class NEG extends MetaGroup
{
  private static NEG instance = null;

  public static NEG get()
  {
    // On the first call the group is built, which calls get() on each listed variant in order.
    if(null == instance)
      instance = new NEG();
    return instance;
  }

  private NEG()
  {
    super(MetaGroup.Kind.OP, "NEG", new MetaData[]
    {
      NEG_R8.get(),
      NEG_M8.get(),
      NEG_R16.get(),
      NEG_M16.get()
    });
  }
}
