/*
 * Groups ten SUB variants into one OP-kind MetaGroup named "SUB". Five forms whose names contain 8
 * are followed by five whose names contain 16, in the same order as SBB.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class SUB extends MetaGroup
{
  private static SUB instance = null;

  public static SUB get()
  {
    // The first call builds the group, which also calls get() on every listed variant.
    if (null == instance)
      instance = new SUB();

    return instance;
  }

  private SUB()
  {
    // The group name matches the class name.
    super(MetaGroup.Kind.OP, "SUB", 
      new MetaData[] {
        SUB_M8R8.get(),
        SUB_R8R8.get(),
        SUB_R8M8.get(),
        SUB_R8IMM8.get(),
        SUB_M8IMM8.get(),
        SUB_R16R16.get(),
        SUB_R16M16.get(),
        SUB_R16IMM16.get(),
        SUB_M16IMM16.get(),
        SUB_M16R16.get()
        }
      );
  }
}
