/*
 * Groups eight TEST variants into an OP-kind MetaGroup named "TEST". Register, memory and
 * immediate forms whose names contain 8 come first, then those whose names contain 16.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class TEST extends MetaGroup
{
  private static TEST instance = null;

  public static TEST get() {
    // The first call creates the group and, through the member get() calls, each listed variant.
    if (null == instance) {
      instance = new TEST();
    }
    return instance;
  }

  private TEST() { 
    super(MetaGroup.Kind.OP, "TEST",
	    new MetaData[] {
      TEST_R8R8.get(),
      TEST_M8R8.get(),
      TEST_R8IMM8.get(),
      TEST_M8IMM8.get(),
      TEST_R16R16.get(),
      TEST_M16R16.get(),
      TEST_R16IMM16.get(),
      TEST_M16IMM16.get()
    });
  }

}
