/*
 * Decodes the field layout that the subf decoders share. The image is read left to right: a fixed
 * six-bit prefix, the rd, ra and rb registers, the OE_op bit, a fixed nine-bit code and the Rc_op
 * bit. Each step must succeed, or decode returns null. The resulting subf_general carries all five
 * values, and DecoderSubf and DecoderSubf_d read its register fields back.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.subf_general;

public final class DecoderSubf_general extends DecoderItem
{
  /**
   * Lazily created singleton shared by every caller of get().
   */
  private static DecoderSubf_general instance = null;

  public static DecoderSubf_general get()
  {
    if (null == instance)
      instance = new DecoderSubf_general();

    return instance;
  }

  private DecoderSubf_general()
  {
    // The mask is 6 ones, 16 zeros, 9 ones and a final zero (6+16+9+1 = 32). This leaves the
    // register fields, the OE_op bit and the Rc_op bit free, so every OE_op/Rc_op combination
    // passes isOpcMatch.
    super(32, true, "01111100000000000000000001010000", "11111100000000000000001111111110");
  }

  @Override
  public DecoderResult decode(BitVector image)
  {
    if (!isOpcMatch(image))
      return null;

    // Rewinds the cursor, because the reads below consume the image one field after another.
    resetPosition();

    // Create the temporary variables for this context
    final TempVars vars = TempVars.newFactory().create();

    // Declare non-primitive return arguments
    Immediate Rc_op = null;
    Immediate OE_op = null;
    R rd = null;
    R ra = null;
    R rb = null;

    // Initialize non-primitive arguments and check operation concatenations
    if (!matchNextOpc(image, BitVector.valueOf("011111", 2, 6)))
      return null;
    // A register read returns null when it fails, which aborts the decode.
    rd = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rd)
      return null;
    ra = (R) readNextPrimitive(image, DecoderR.get());
    if (null == ra)
      return null;
    rb = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rb)
      return null;
    OE_op = readNextImmediate(image, TypeDefs.BIT);
    // The nine-bit code here equals the pattern's bits just above the lowest bit.
    if (!matchNextOpc(image, BitVector.valueOf("000101000", 2, 9)))
      return null;
    // Rc_op is taken from the image's final bit.
    Rc_op = readNextImmediate(image, TypeDefs.BIT);

    return newResult(new subf_general(Rc_op, OE_op, rd, ra, rb));
  }
}
