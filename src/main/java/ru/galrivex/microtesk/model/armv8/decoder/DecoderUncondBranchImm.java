/*
 * Groups the two immediate branch decoders, B_imm and Bl, under one shared instance built on the
 * first get call; the constructor passes a 32-bit string whose six leading bits are 1.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderUncondBranchImm extends DecoderGroup {
  private static DecoderUncondBranchImm instance = null;


  public static DecoderUncondBranchImm get() {
    if (null == instance) 
      instance = new DecoderUncondBranchImm();
    return instance;
  }


  private DecoderUncondBranchImm() {
    super(32, true, "11111100000000000000000000000000");
    add(DecoderB_imm.get());
    add(DecoderBl.get());
  }
}
