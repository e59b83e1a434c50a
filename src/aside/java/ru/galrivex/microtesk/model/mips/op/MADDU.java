/*
 * Models unsigned MADDU. action() multiplies rs and rt as 32-bit unsigned values and adds the
 * product to the 64-bit pair HI:LO, and syntax() and image() give the text and binary forms. It
 * uses the same Shared temporaries and step order as MADD, and sizecheck() only sets
 * Shared.multsize from rs.
 */
package ru.galrivex.microtesk.model.mips.op;

import ru.galrivex.microtesk.model.api.data.DataEngine;
import ru.galrivex.microtesk.model.api.data.EOperatorID;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.IOperation;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;
import ru.galrivex.microtesk.model.api.type.ETypeID;
import ru.galrivex.microtesk.model.api.type.Type;
import ru.galrivex.microtesk.model.mips.mode.REG_IND_ZERO;
import ru.galrivex.microtesk.model.mips.shared.Shared;

/**
 * Instruction MADDU: Multiply and add unsigned word to HI and LO.
 * 
 * Arithmetic
 * Action: {(HI, LO) ← (HI, LO) + (rs * rt)}
 * Format: MADDU rs, rt
 * Types: Special 11100T
 * 
 */

public final class MADDU extends Operation {
	   
  public static final String NAME = "MADDU";
  public static final IOperation.IInfo INFO = new Operation.Info(MADDU.class, NAME);

  private final IAddressingMode rs;
  private final IAddressingMode rt;
  
  public MADDU(final IAddressingMode rs,
                final IAddressingMode rt) {
    assert REG_IND_ZERO.INFO.isSupported(rs);
    assert REG_IND_ZERO.INFO.isSupported(rt);        
    this.rs = rs;
    this.rt = rt;
    
  }

  @Override
  public String syntax() {
    return String.format("MADDU %s, %s", rs.syntax(), rt.syntax());
  }

  @Override
  public String image() {

// Same layout as MADD, except that the low six bits carry function code 000001.
return String.format("011100%s%s0000000000000001", rs.image(), rt.image());
  }

  @Override
  public void action() {

	    // Coercing both operands to 32-bit CARD makes the multiply unsigned, so an rs of -1 counts
	    // as 4294967295; the product goes straight into TMP_SDWORD with no separate operand copy.
	    Shared.TMP_SDWORD.access().store(DataEngine.execute(EOperatorID.MUL, DataEngine.coerce(new Type(ETypeID.CARD, 32), rs.access().load()), DataEngine.coerce(new Type(ETypeID.CARD, 32), rt.access().load())));
	    // HI fills bits 63..32 and LO fills bits 31..0 before the sum.
	    Shared.tmp_double_word.access().bitField(63, 32).store(Shared.HI.access().load());
	    Shared.tmp_double_word.access().bitField(31, 0).store(Shared.LO.access().load());
	    // The accumulator is coerced to a 64-bit INT and the product added, then the result is
	    // written back to HI and LO through tmp_double_word_A0 and tmp_double_word_A1.
	    Shared.tmp_double_word.access().store(DataEngine.execute(EOperatorID.PLUS, DataEngine.coerce(new Type(ETypeID.INT, 64), Shared.tmp_double_word.access().load()), Shared.TMP_SDWORD.access().load()));
	    Shared.HI.access().store(Shared.tmp_double_word_A0.access().load());
	    Shared.LO.access().store(Shared.tmp_double_word_A1.access().load());
  }
  
  // multsize is 0 when the upper 16 bits of rs are all zeros, 1 otherwise.
  public void sizecheck(){
	    Shared.tmp_signed_word.access().store(rs.access().load());
	    Shared.tmp_signed_word.access().store(DataEngine.execute(EOperatorID.BIT_AND, Shared.tmp_signed_word.access().load(), DataEngine.valueOf(new Type(ETypeID.INT, 32), -65536)));
	    	// Unlike the signed check, only an all-zero upper half yields 0: rs = 0xFFFF8000 masks
	    	// to -65536 and sets multsize to 1.
	    	if((DataEngine.intValue(Shared.tmp_signed_word.access().load()) == 0)){
	    		Shared.multsize.access().store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 0));
	    	}else{
	    		Shared.multsize.access().store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 1));
	    	}
  }
}
