/*
 * Groups ten SBB variants into one OP-kind MetaGroup named "SBB". Five forms whose names contain 8
 * come first, followed by five whose names contain 16, in the same order that SUB uses.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class SBB extends MetaGroup
{
  private static SBB instance = null;

  public static SBB get()
  {
    // The group and, through the member get() calls, every listed variant are created on the first
    // call.
    if (null == instance)
      instance = new SBB();

    return instance;
  }

  private SBB()
  {
    // The group name matches the class name.
    super(MetaGroup.Kind.OP, "SBB", 
      new MetaData[] {
        SBB_M8R8.get(),
        SBB_R8R8.get(),
        SBB_R8M8.get(),
        SBB_R8IMM8.get(),
        SBB_M8IMM8.get(),
        SBB_R16R16.get(),
        SBB_R16M16.get(),
        SBB_R16IMM16.get(),
        SBB_M16IMM16.get(),
        SBB_M16R16.get()
        }
      );
  }
}
