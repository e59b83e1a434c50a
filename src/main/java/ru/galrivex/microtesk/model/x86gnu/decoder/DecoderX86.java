/*
 * Assembles the operation decoders into one DecoderGroup that is built once and reached through
 * get(). Every member is itself a lazily created singleton. The group therefore holds the same
 * decoder objects that any other caller of, for example, DecoderSbb_r8i8.get() receives, and each
 * such decoder resets its own read position at the start of decode. The group adds no logic of its
 * own; the constructor only fixes which decoders belong and the order in which they are added.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

/**
 * Every operation decoder: the mov and jmp groups, then each other operation in name order.
 */
public final class DecoderX86 extends DecoderGroup {
  private static DecoderX86 instance = null;

  /**
   * The first call constructs the group, which calls get() on every member, so all member decoders
   * exist once this returns.
   */
  public static DecoderX86 get() {
    if (null == instance)
      instance = new DecoderX86();

    return instance;
  }

  private DecoderX86() {
    super(57, false, null);

    add(DecoderMov.get());
    add(DecoderJmp.get());
    // After mov and jmp, entries go by name. Within an operation the variants run r16i16, r16r16,
    // r8i8, r8r8 where all four exist, since '1' sorts before '8' and 'i' before 'r'.
    add(DecoderAdc_r16i16.get());
    add(DecoderAdc_r16r16.get());
    add(DecoderAdc_r8i8.get());
    add(DecoderAdc_r8r8.get());
    add(DecoderAdd_r16i16.get());
    add(DecoderAdd_r16r16.get());
    add(DecoderAdd_r8i8.get());
    add(DecoderAdd_r8r8.get());
    add(DecoderAnd_r16i16.get());
    add(DecoderAnd_r16r16.get());
    add(DecoderAnd_r8i8.get());
    add(DecoderAnd_r8r8.get());
    add(DecoderCmp_r16i16.get());
    add(DecoderCmp_r16r16.get());
    add(DecoderCmp_r8i8.get());
    add(DecoderCmp_r8r8.get());
    // The same ordering puts memory forms before register forms, e.g. Dec_m16, Dec_m8, Dec_r16,
    // Dec_r8.
    add(DecoderDec_m16.get());
    add(DecoderDec_m8.get());
    add(DecoderDec_r16.get());
    add(DecoderDec_r8.get());
    add(DecoderDiv_m16.get());
    add(DecoderDiv_m8.get());
    add(DecoderDiv_r16.get());
    add(DecoderDiv_r8.get());
    add(DecoderIdiv_m16.get());
    add(DecoderIdiv_m8.get());
    add(DecoderIdiv_r16.get());
    add(DecoderIdiv_r8.get());
    add(DecoderImul_m16.get());
    add(DecoderImul_m8.get());
    add(DecoderImul_r16.get());
    add(DecoderImul_r8.get());
    add(DecoderInc_r16.get());
    add(DecoderInc_r8.get());
    add(DecoderInt_.get());
    add(DecoderJa.get());
    add(DecoderJae.get());
    add(DecoderJbe.get());
    add(DecoderJc.get());
    add(DecoderJe.get());
    add(DecoderJg.get());
    add(DecoderJge.get());
    add(DecoderJl.get());
    add(DecoderJna.get());
    add(DecoderJnae.get());
    add(DecoderJnb.get());
    add(DecoderJnbe.get());
    add(DecoderJnc.get());
    add(DecoderJne.get());
    add(DecoderJng.get());
    add(DecoderJnl.get());
    add(DecoderJnle.get());
    add(DecoderJno.get());
    add(DecoderJnp.get());
    add(DecoderJns.get());
    add(DecoderJnz.get());
    add(DecoderJo.get());
    add(DecoderJp.get());
    add(DecoderJpe.get());
    add(DecoderJpo.get());
    add(DecoderJs.get());
    add(DecoderJz.get());
    add(DecoderLea_r16label.get());
    add(DecoderMul_r16.get());
    add(DecoderMul_r8.get());
    add(DecoderNeg_r16.get());
    add(DecoderNeg_r8.get());
    add(DecoderNot_m8.get());
    add(DecoderNot_r16.get());
    add(DecoderNot_r8.get());
    add(DecoderOr_r16i16.get());
    add(DecoderOr_r16r16.get());
    add(DecoderOr_r8i8.get());
    add(DecoderOr_r8r8.get());
    // PopA precedes Pop_r16 because 'A' sorts before '_' in character order.
    add(DecoderPopA.get());
    add(DecoderPop_r16.get());
    add(DecoderPop_rseg.get());
    add(DecoderPush_m16.get());
    add(DecoderPush_r16.get());
    add(DecoderPush_rseg.get());
    add(DecoderSbb_r16i16.get());
    add(DecoderSbb_r16r16.get());
    add(DecoderSbb_r8i8.get());
    add(DecoderSbb_r8r8.get());
    add(DecoderSub_r16i16.get());
    add(DecoderSub_r16r16.get());
    add(DecoderSub_r8r8.get());
    add(DecoderTest_r16i16.get());
    add(DecoderTest_r16r16.get());
    add(DecoderTest_r8i8.get());
    add(DecoderTest_r8r8.get());
    add(DecoderXchg_r16r16.get());
    add(DecoderXchg_r8m8.get());
    add(DecoderXchg_r8r8.get());
    add(DecoderXor_r16i16.get());
    add(DecoderXor_r16r16.get());
    add(DecoderXor_r8i8.get());
    add(DecoderXor_r8r8.get());
  }
}
