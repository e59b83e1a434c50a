/*
 * Gathers the 14 MOV variants, each its own MetaOperation singleton, into one MetaGroup of kind OP
 * named "MOV".
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MOV extends MetaGroup {
  private static MOV instance = null;
  
  public static MOV get() {
    // The first call builds the group by calling get() on every variant in the listed order.
    if (null == instance) instance = new MOV();
    return instance;
  }

  private MOV() {
    super(MetaGroup.Kind.OP, "MOV", new MetaData[] {
        MOV_M8R8.get(),
        MOV_M16R16.get(),
        MOV_M16RSEG.get(),
        MOV_R8R8.get(),
        MOV_R16R16.get(),
        MOV_RSEGM16.get(),
        MOV_R8M8.get(),
        MOV_R16M16.get(),
        MOV_R16IMM16.get(),
        MOV_R8IMM8.get(),
        MOV_R16RSEG.get(),
        MOV_M16IMM16.get(),
        MOV_M8IMM8.get(),
        MOV_RSEGR16.get()
    });
  }
}
