/*
 * Groups the four NOT variants (register and memory operands, 8 and 16 bits) into one MetaGroup of
 * kind OP named "NOT".
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class NOT extends MetaGroup
{
  private static NOT instance = null;

  public static NOT get()
  {
    // The first call constructs the group, invoking get() on each of the four variants in the
    // listed order.
    if(null == instance)
      instance = new NOT();
    return instance;
  }

  private NOT()
  {
    super(MetaGroup.Kind.OP, "NOT", new MetaData[]
    {
      NOT_R8.get(),
      NOT_M8.get(),
      NOT_R16.get(),
      NOT_M16.get()
    });
  }
}
