/*
 * Builds the 30-member group once: 29 single decoders plus the nested DecoderRv32i_mmu group.
 * Several members are the same instances that DecoderRv32i_arithmetic_rri,
 * DecoderRv32i_arithmetic_rrr and DecoderRv32i_load_upper_imm also hold.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderRv32i extends DecoderGroup {
  private static DecoderRv32i instance = null;

  public static DecoderRv32i get() {
    if (null == instance) {
      instance = new DecoderRv32i();
    }
    return instance;
  }

  private DecoderRv32i() {
    super(32,true,null);
    add(DecoderLui.get());
    add(DecoderAuipc.get());
    add(DecoderJal.get());
    add(DecoderJalr.get());
    add(DecoderBeq.get());
    add(DecoderBne.get());
    add(DecoderBlt.get());
    add(DecoderBge.get());
    add(DecoderBltu.get());
    add(DecoderBgeu.get());
    add(DecoderAddi.get());
    add(DecoderSlti.get());
    add(DecoderSltiu.get());
    add(DecoderXori.get());
    add(DecoderOri.get());
    add(DecoderAndi.get());
    add(DecoderSlli.get());
    add(DecoderSrli.get());
    add(DecoderSrai.get());
    add(DecoderSll.get());
    add(DecoderSrl.get());
    add(DecoderSra.get());
    add(DecoderAdd.get());
    add(DecoderSub.get());
    add(DecoderSlt.get());
    add(DecoderSltu.get());
    add(DecoderXor.get());
    add(DecoderOr.get());
    add(DecoderAnd.get());
    // A group added as a member, so the eight decoders Lb through Sw are reached through it
    // instead of being listed here.
    add(DecoderRv32i_mmu.get());
  }
}
