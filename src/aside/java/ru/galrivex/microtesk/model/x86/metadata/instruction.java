/*
 * Defines an OP-kind group named "instruction" whose only member is the metadata from x86.get().
 * get() builds the group on first use and returns the same shared instance afterwards.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.api.metadata.MetaData;
import ru.galrivex.microtesk.model.api.metadata.MetaGroup;

public final class instruction extends MetaGroup
{
  private static instruction instance = null;

  public static instruction get() {
    if (null == instance) {
      instance = new instruction();
    }
    return instance;
  }

  private instruction() { 
    super(MetaGroup.Kind.OP, "instruction",
	    new MetaData[] {
      x86.get()
    });
  }
}
