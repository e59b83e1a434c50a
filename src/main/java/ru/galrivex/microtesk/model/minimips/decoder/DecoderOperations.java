/*
 * Gathers 51 operation decoders into one 32-bit group that is built on the first call to get and
 * reused afterwards. Unlike DecoderMultiply, this group is given null instead of a mask string.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderOperations extends DecoderGroup {
  private static DecoderOperations instance = null;

  public static DecoderOperations get() {
    if (null == instance) {
      instance = new DecoderOperations();
    }

    return instance;
  }

  private DecoderOperations() {
    // Each add registers a decoder's singleton, so the same instance is shared with any other
    // group that also holds it.
    super(32, true, null);

    super.add(DecoderAdd.get());
    super.add(DecoderAddi.get());
    super.add(DecoderAddiu.get());
    super.add(DecoderAddu.get());
    super.add(DecoderAnd.get());
    super.add(DecoderAndi.get());
    super.add(DecoderBeq.get());
    super.add(DecoderBgez.get());
    super.add(DecoderBgezal.get());
    super.add(DecoderBgtz.get());
    super.add(DecoderBlez.get());
    super.add(DecoderBltz.get());
    super.add(DecoderBltzal.get());
    super.add(DecoderBne.get());
    // DecoderMips_break is placed where break would sort, before DecoderCop0. The rest of the list
    // runs in alphabetical order.
    super.add(DecoderMips_break.get());
    super.add(DecoderCop0.get());
    super.add(DecoderJ.get());
    super.add(DecoderJal.get());
    super.add(DecoderJalr.get());
    super.add(DecoderJr.get());
    super.add(DecoderLui.get());
    super.add(DecoderLw.get());
    super.add(DecoderLwc0.get());
    super.add(DecoderMfc0.get());
    super.add(DecoderMfhi.get());
    super.add(DecoderMflo.get());
    super.add(DecoderMtc0.get());
    super.add(DecoderMthi.get());
    super.add(DecoderMtlo.get());
    // DecoderMult and DecoderMultu are added here directly rather than through DecoderMultiply,
    // which this group does not include.
    super.add(DecoderMult.get());
    super.add(DecoderMultu.get());
    super.add(DecoderNor.get());
    super.add(DecoderOr.get());
    super.add(DecoderOri.get());
    super.add(DecoderSll.get());
    super.add(DecoderSllv.get());
    super.add(DecoderSlt.get());
    super.add(DecoderSlti.get());
    super.add(DecoderSltiu.get());
    super.add(DecoderSltu.get());
    super.add(DecoderSra.get());
    super.add(DecoderSrav.get());
    super.add(DecoderSrl.get());
    super.add(DecoderSrlv.get());
    super.add(DecoderSub.get());
    super.add(DecoderSubu.get());
    super.add(DecoderSw.get());
    super.add(DecoderSwc0.get());
    super.add(DecoderSyscall.get());
    super.add(DecoderXor.get());
    // A decoder that is not added in this constructor is not part of this group.
    super.add(DecoderXori.get());
  }
}
