package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.subfme_general;

/**
 * Decoder for the 'subfme_general' instruction.
 * 
 */

public final class DecoderSubfme_general extends DecoderItem {

  /** Returns instance of this singleton. (Lazy initialization) */
  public static DecoderSubfme_general get() {
    if (null == instance) {
      instance = new DecoderSubfme_general();
    }

    return instance;
  }

  private static DecoderSubfme_general instance = null;

  private DecoderSubfme_general() {
    // Unlike the specific subfme decoders, bits 21 and 31 are masked out here. All four flag
    // combinations match and are returned as OE_op and Rc_op.
    super(   32,   // Bit width of the instruction.
          true,   // True for a primitive.
             "01111100000000000000000111010000",   // Values of the opcode fields.
             "11111100000000001111101111111110");   // Bitmask of the opcode fields.
  }

  /** Decodes instruction attributes from the image. */
  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) return null;
    resetPosition();

    // reading temporary attributes
    TempVars tempVars0 = TempVars.newFactory().create(); 
  
    // reading instruction attributes
  Immediate Rc_op=null;
  Immediate OE_op=null;
  R rd=null;
  R ra=null;
   // Fields are consumed in order: 6-bit opcode, rd, ra, five zero bits, OE_op, a 9-bit value,
   // then Rc_op. Each step advances the position, so reordering them misreads the image.
   if ( ! matchNextOpc(image, BitVector.valueOf("011111", 2, 6))) return null;
          rd = (R) readNextPrimitive(image, DecoderR.get());
          if (null == rd) return null;
          ra = (R) readNextPrimitive(image, DecoderR.get());
          if (null == ra) return null;
          if ( ! matchNextOpc(image, BitVector.valueOf("00000", 2, 5))) return null;
  OE_op = readNextImmediate(image, TypeDefs.BIT);
  // This 9-bit value is what separates subfme from subfze, whose layout is otherwise identical.
  if ( ! matchNextOpc(image, BitVector.valueOf("011101000", 2, 9))) return null;
  Rc_op = readNextImmediate(image, TypeDefs.BIT);
  return newResult(
      new subfme_general(Rc_op,OE_op,rd,ra));
  }
}
