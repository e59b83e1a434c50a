/*
 * Exposes one lazily created, shared 32-bit decoder group whose children are twelve immediate-form
 * decoders, each fetched from its own get() singleton.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

/**
 * Groups the immediate-operand data processing decoders: arithmetic, move, PC-relative address,
 * extract and logical (bitmask immediate).
 */
public final class DecoderArmV8DataProcessingImm extends DecoderGroup
{
  private static DecoderArmV8DataProcessingImm instance = null;

  public static DecoderArmV8DataProcessingImm get()
  {
    // The constructor runs only on the first call, so the twelve child singletons are also first
    // fetched at that point.
    if(null == instance)
      instance = new DecoderArmV8DataProcessingImm();
    return instance;
  }

  private DecoderArmV8DataProcessingImm()
  {
    super(32,true,null);
    add(DecoderArithmeticImm.get());
    add(DecoderMoveImm.get());
    add(DecoderPcAddrCalculation.get());
    add(DecoderExtractReg.get());
    add(DecoderAnd_bitmask.get());
    add(DecoderOrr_bitmask.get());
    add(DecoderEor_bitmask.get());
    add(DecoderAnds_bitmask.get());
    // The four _32 bitmask decoders are added after their counterparts, so the group holds both
    // forms of AND, ORR, EOR and ANDS.
    add(DecoderAnd_bitmask_32.get());
    add(DecoderOrr_bitmask_32.get());
    add(DecoderEor_bitmask_32.get());
    add(DecoderAnds_bitmask_32.get());
  }
}
