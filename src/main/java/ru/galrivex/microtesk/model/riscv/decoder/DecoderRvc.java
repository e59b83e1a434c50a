/*
 * Groups the compressed-instruction decoders into one group, created once and shared through
 * get(). The private constructor hands the group settings to DecoderGroup and registers each
 * member decoder, taken from its own get(), in the order written.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderRvc extends DecoderGroup {
  /**
   * Single shared group; it stays null until the first get() builds it.
   */
  private static DecoderRvc instance = null;

  /**
   * Creates the group on the first call and returns that same object afterwards, so all callers
   * share one member list.
   */
  public static DecoderRvc get() {
    if (null == instance) {
      instance = new DecoderRvc();
    }
    return instance;
  }

  private DecoderRvc() {
    // Width 16: these members decode compressed 16-bit images, while every other group here takes
    // 32-bit images.
    super(16,true,null);
    // Members are registered in the order of these calls, and the constructor runs only once
    // because get() caches the result, so no member is added twice.
    add(DecoderC_addi4spn.get());
    add(DecoderC_ld.get());
    add(DecoderC_flw.get());
    add(DecoderC_fld.get());
    add(DecoderC_sw.get());
    add(DecoderC_sd.get());
    add(DecoderC_fsw.get());
    add(DecoderC_fsd.get());
    add(DecoderC_nop.get());
    add(DecoderC_addi.get());
    add(DecoderC_addiw.get());
    add(DecoderC_addi16sp.get());
    add(DecoderC_li.get());
    add(DecoderC_lui.get());
    add(DecoderC_srli.get());
    add(DecoderC_srai.get());
    add(DecoderC_lwsp.get());
    add(DecoderC_ldsp.get());
    add(DecoderC_swsp.get());
    add(DecoderC_sdsp.get());
    add(DecoderC_lw.get());
    add(DecoderC_andi.get());
    add(DecoderC_or.get());
    add(DecoderC_xor.get());
    add(DecoderC_sub.get());
    add(DecoderC_and.get());
    add(DecoderC_addw.get());
    add(DecoderC_subw.get());
    add(DecoderC_j.get());
    add(DecoderC_jal.get());
    add(DecoderC_beqz.get());
    add(DecoderC_bnez.get());
    add(DecoderC_slli.get());
    add(DecoderC_flwsp.get());
    add(DecoderC_fldsp.get());
    add(DecoderC_jr.get());
    add(DecoderC_ebreak.get());
    add(DecoderC_jalr.get());
    add(DecoderC_mv.get());
    add(DecoderC_add.get());
    add(DecoderC_fswsp.get());
    add(DecoderC_fsdsp.get());
  }
}
