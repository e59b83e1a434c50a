/*
 * Groups four XCHG variants into an OP-kind MetaGroup named "XCHG". The register pairs come before
 * the forms whose names contain M.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class XCHG extends MetaGroup
{
  private static XCHG instance = null;

  public static XCHG get() {
    // The group and its members are created on the first call.
    if (null == instance) {
      instance = new XCHG();
    }
    return instance;
  }

  private XCHG() { 
    super(MetaGroup.Kind.OP, "XCHG",
	    new MetaData[] {
      XCHG_R8R8.get(),
      XCHG_R16R16.get(),
      XCHG_R8M8.get(),		   
      XCHG_R16M16.get()
    });
  }
}
