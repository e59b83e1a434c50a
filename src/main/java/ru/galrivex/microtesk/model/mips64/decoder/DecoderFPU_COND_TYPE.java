/*
 * Gathers the sixteen 4-bit floating-point condition decoders under one singleton, so a condition
 * field can be decoded through a single entry point. Each member is itself a singleton obtained
 * through its own get method.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderFPU_COND_TYPE extends DecoderGroup
{
  private static DecoderFPU_COND_TYPE instance = null;
  
  public static DecoderFPU_COND_TYPE get()
  {
    if (null == instance)
      instance = new DecoderFPU_COND_TYPE();
    return instance;
  }

  private DecoderFPU_COND_TYPE()
  {
    // Width 4; the group takes one pattern string instead of the opcode and mask pair the item
    // decoders pass.
    super(4, true, "1111");
    // Members are added in this fixed order, beginning with F_COND, whose pattern is 0000.
    add(DecoderF_COND.get());
    add(DecoderUN_COND.get());
    add(DecoderEQ_COND.get());
    add(DecoderUEQ_COND.get());
    add(DecoderOLT_COND.get());
    add(DecoderULT_COND.get());
    add(DecoderOLE_COND.get());
    add(DecoderULE_COND.get());
    add(DecoderSF_COND.get());
    add(DecoderNGLE_COND.get());
    add(DecoderSEQ_COND.get());
    add(DecoderNGL_COND.get());
    add(DecoderLT_COND.get());
    add(DecoderNGE_COND.get());
    add(DecoderLE_COND.get());
    add(DecoderNGT_COND.get());
  }
}
