/*
 * Decodes a 32-bit roundl_fmt image: a fixed prefix 010001, a format field through
 * DecoderFMT_FORMAT, five zero bits, fs and fd through DecoderFR, and the suffix 001000. Each
 * failed step returns null.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FR;
import ru.galrivex.microtesk.model.mips64.op.roundl_fmt;

public final class DecoderRoundl_fmt                      
    extends DecoderItem {
  private static DecoderRoundl_fmt instance = null;
  public static DecoderRoundl_fmt get() {
    if (null == instance) {
      instance = new DecoderRoundl_fmt();
    }
    return instance;
  }
  private DecoderRoundl_fmt() {
    // The mask is the same as in DecoderRecip_fmt, and the pattern differs from it only in the
    // last 6 bits, 001000 against 010101; the format and register fields stay outside the mask.
    super(32, true, 
      "01000100000000000000000000001000",
      "11111100000111110000000000111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();
    
    IsaPrimitive op_fmt = null; 
    FR fd = null; 
    FR fs = null; 
    
    if (!matchNextOpc(image, BitVector.valueOf("010001", 2, 6))) {
      return null;
    }

    op_fmt = readNextPrimitive(image, DecoderFMT_FORMAT.get());
    if (null == op_fmt) {
      return null;
    } 

    // The field between the format and fs must be all zeros; any other value rejects the image
    // even when the initial check passed, which is possible because the mask already fixes these
    // bits.
    if (!matchNextOpc(image, BitVector.valueOf("00000", 2, 5))) {
      return null;
    }

    fs = (FR) readNextPrimitive(image, DecoderFR.get());
    if (null == fs) {
      return null;
    } 

    fd = (FR) readNextPrimitive(image, DecoderFR.get());
    if (null == fd) {
      return null;
    } 

    if (!matchNextOpc(image, BitVector.valueOf("001000", 2, 6))) {
      return null;
    }

    // fs is read before fd, but fd is passed before fs, after op_fmt.
    return newResult(new roundl_fmt( 
      op_fmt, 
      fd, 
      fs));
  }
}
