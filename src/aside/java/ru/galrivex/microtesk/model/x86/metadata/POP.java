/*
 * Groups the POP variants R16, RSEG and M16, in that order, into one OP-kind MetaGroup named
 * "POP", built on the first get() call.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class POP extends MetaGroup
{
  private static POP instance = null;

  public static POP get()
  {
    if (null == instance)
      instance = new POP();

    return instance;
  }

  private POP()
  {
    // Each member is fetched through its own get(), so the group holds the shared instances.
    super(MetaGroup.Kind.OP, "POP", 
      new MetaData[] {
        POP_R16.get(),
        POP_RSEG.get(),
        POP_M16.get()
        }
      );
  }
}
