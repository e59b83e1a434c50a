/*
 * Lazily creates one operation group gathering the ADD, SUB and MOV metadata singletons; get()
 * builds it on the first call, and every later call returns that object.
 */
package ru.galrivex.microtesk.model.cpu.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

/**
 * Operation group of the ALU commands ADD, SUB and MOV.
 */
public final class ALU extends MetaGroup
{
  private static ALU instance = null;

  public static ALU get()
  {
    if(null == instance)
      instance = new ALU();

    return instance;
  }

  private ALU()
  {
    super(MetaGroup.Kind.OP, "ALU", new MetaData[] {
      ADD.get(),
      SUB.get(),
      MOV.get()
      });
  }
}
