/*
 * Lazily creates and caches the OP-kind group bitwise, made of and, or, nor and xor, which alu
 * includes as one of its three members.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class bitwise extends MetaGroup
{
  private static bitwise instance = null;
  public static bitwise get()
  {
    if(null == instance)
      instance = new bitwise();

    return instance;
  }

  private bitwise()
  {
    // nor is listed here while bitwisei has no matching entry, so the two groups differ by more
    // than the immediate form.
    super(MetaGroup.Kind.OP, "bitwise", new MetaData[] {
      and.get(),
      or.get(),
      nor.get(),
      xor.get()
      });
  }
}
