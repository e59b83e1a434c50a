/*
 * Groups the PUSH variants into an OP-kind MetaGroup named "PUSH". The order is RSEG, R16, M16,
 * which differs from POP, where R16 comes first.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class PUSH extends MetaGroup
{
  private static PUSH instance = null;

  public static PUSH get()
  {
    if (null == instance)
      instance = new PUSH();

    return instance;
  }

  private PUSH()
  {
    // The array order is the order in which the members are handed to MetaGroup.
    super(MetaGroup.Kind.OP, "PUSH", 
      new MetaData[] {
        PUSH_RSEG.get(),
        PUSH_R16.get(),
        PUSH_M16.get()
        }
      );
  }
}
