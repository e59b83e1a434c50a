/*
 * Collects sixteen condition modes, from F_COND to NGT_COND, into the MODE-kind group that C_cond
 * and C_cond2 use as the type of their cond_value argument. Creating the group through get() first
 * creates every member through its own get().
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class FPU_COND_TYPE extends MetaGroup 
{
  private static FPU_COND_TYPE instance = null;

  public static FPU_COND_TYPE get()
  {
    if(null == instance)
      instance = new FPU_COND_TYPE();

    return instance;
  }

  private FPU_COND_TYPE() 
  {
    super(MetaGroup.Kind.MODE, "FPU_COND_TYPE",
      F_COND.get(),
      UN_COND.get(),
      EQ_COND.get(),
      UEQ_COND.get(),
      OLT_COND.get(),
      ULT_COND.get(),
      OLE_COND.get(),
      ULE_COND.get(),
      SF_COND.get(),
      NGLE_COND.get(),
      SEQ_COND.get(),
      NGL_COND.get(),
      LT_COND.get(),
      NGE_COND.get(),
      LE_COND.get(),
      NGT_COND.get());
  }
}
