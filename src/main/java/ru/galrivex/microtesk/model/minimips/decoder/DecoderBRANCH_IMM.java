/*
 * Decodes the immediate field of a branch into a BRANCH_IMM mode value, reading it as
 * TypeDefs.SHORT. DecoderBRANCH_OFFSET holds it as a member, so the beq and bne decoders reach it
 * when they read an offset.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.model.minimips.mode.BRANCH_IMM;

public final class DecoderBRANCH_IMM extends DecoderItem {
  private static DecoderBRANCH_IMM instance = null;

  /**
   * Creates the one instance on the first call and returns that same object afterwards, so every
   * caller shares one decoder and its read position.
   */
  public static DecoderBRANCH_IMM get() {
    if (null == instance)
      instance = new DecoderBRANCH_IMM();

    return instance;
  }

  /**
   * Default constructor.
   */
  private DecoderBRANCH_IMM() {
    super(
        16,
        true,
        null,
        null
        );
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if(!isOpcMatch(image)) 
        return null;
    
    // Rewinds the shared read position so the immediate is taken from the start of the given image
    // on each call, not from where a previous decode stopped.
    resetPosition();
    
    Immediate imm = null;
    
    imm = readNextImmediate(image, TypeDefs.SHORT);

    return newResult(new BRANCH_IMM(imm));
  }
}
