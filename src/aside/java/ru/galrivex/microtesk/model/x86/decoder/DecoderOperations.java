/*
 * Builds one group holding 54 decoders, each fetched through its own singleton get call and added
 * in the order written. Each get runs inside this constructor. So the first DecoderOperations.get
 * also builds any child not built yet, and groups such as DecoderMUL and DecoderSBB in turn build
 * their own children in their constructors. Later calls return the same finished group.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderOperations extends DecoderGroup {

  private static DecoderOperations instance = null;

  public static DecoderOperations get() {
    if (null == instance)
      instance = new DecoderOperations();
    return instance;
  }

  private DecoderOperations() {
    // This passes 57, the same value DecoderSBB passes to its group constructor, while DecoderMUL
    // passes 41.
    super(57, false);

    add(DecoderMOV.get());
    add(DecoderXCHG.get());
    add(DecoderADD.get());
    add(DecoderSUB.get());
    add(DecoderPUSH.get());
    add(DecoderPOP.get());
    add(DecoderMUL.get());
    add(DecoderIMUL.get());
    add(DecoderDIV.get());
    add(DecoderIDIV.get());
    add(DecoderPUSHA.get());
    add(DecoderPOPA.get());
    add(DecoderADC.get());
    add(DecoderSBB.get());
    add(DecoderINC.get());
    add(DecoderDEC.get());
    add(DecoderTEST.get());
    add(DecoderAND.get());
    add(DecoderOR.get());
    add(DecoderNOT.get());
    add(DecoderNEG.get());
    add(DecoderCMP.get());
    // DecoderJMP and DecoderJMP_SHORT are separate entries, each added once.
    add(DecoderJMP.get());
    add(DecoderJMP_SHORT.get());
    add(DecoderJO.get());
    add(DecoderJNO.get());
    add(DecoderJC.get());
    add(DecoderJNC.get());
    add(DecoderJZ.get());
    add(DecoderJNZ.get());
    add(DecoderJS.get());
    add(DecoderJNS.get());
    add(DecoderJP.get());
    add(DecoderJPE.get());
    add(DecoderJNP.get());
    add(DecoderJPO.get());
    add(DecoderJA.get());
    add(DecoderJAE.get());
    add(DecoderJB.get());
    add(DecoderJBE.get());
    add(DecoderJE.get());
    add(DecoderJNE.get());
    add(DecoderJNA.get());
    add(DecoderJNAE.get());
    add(DecoderJNB.get());
    add(DecoderJNBE.get());
    add(DecoderJG.get());
    add(DecoderJGE.get());
    add(DecoderJL.get());
    add(DecoderJLE.get());
    add(DecoderJNG.get());
    add(DecoderJNGE.get());
    add(DecoderJNL.get());
    add(DecoderJNLE.get());
  }
}
