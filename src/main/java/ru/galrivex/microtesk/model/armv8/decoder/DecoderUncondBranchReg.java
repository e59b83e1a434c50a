/*
 * Groups the register branch decoders Blr, Br and Ret under one lazily built shared instance; the
 * constructor's 32-bit string is all 1s except for one five-bit run of 0s.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderUncondBranchReg extends DecoderGroup {
  private static DecoderUncondBranchReg instance = null;


  public static DecoderUncondBranchReg get() {
    if (null == instance) 
      instance = new DecoderUncondBranchReg();
    return instance;
  }


  private DecoderUncondBranchReg() {
    super(32, true, "11111111111111111111110000011111");
    add(DecoderBlr.get());
    add(DecoderBr.get());
    add(DecoderRet.get());
  }
}
