/*
 * Builds the MODE-kind group "FMT_FORMAT_ALL" from the FMT_FORMAT group plus the W and L modes.
 * Through that nested group it also covers S, D and PS, five formats in all.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class FMT_FORMAT_ALL extends MetaGroup 
{
  private static FMT_FORMAT_ALL instance = null;

  public static FMT_FORMAT_ALL get()
  {
    if(null == instance)
      instance = new FMT_FORMAT_ALL();

    return instance;
  }

  private FMT_FORMAT_ALL() 
  {
    super(MetaGroup.Kind.MODE, "FMT_FORMAT_ALL",
      FMT_FORMAT.get(),
      FMT_FORMAT_W.get(),
      FMT_FORMAT_L.get());
  }
}
