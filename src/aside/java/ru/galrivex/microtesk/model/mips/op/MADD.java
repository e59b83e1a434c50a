/*
 * Models signed MADD. action() multiplies the two register operands and adds the product to the
 * 64-bit pair HI:LO. syntax() and image() render the same operands as assembly text and as a
 * binary word. Intermediate values live in Shared temporaries, so action() overwrites them and
 * depends on its step order. sizecheck() separately sets Shared.multsize from rs.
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
 * Instruction MADD: Multiply and add word to HI and LO.
 * 
 * Arithmetic
 * Action: {(HI, LO) ← (HI, LO) + (rs * rt)}
 * Format: MADD rs, rt
 * Types: Special 11100T
 * 
 */

public final class MADD extends Operation {

  public static final String NAME = "MADD";
  public static final IOperation.IInfo INFO = new Operation.Info(MADD.class, NAME);

  private final IAddressingMode rs;
  private final IAddressingMode rt;
  
  public MADD(final IAddressingMode rs,
                final IAddressingMode rt) {
    assert REG_IND_ZERO.INFO.isSupported(rs);
    assert REG_IND_ZERO.INFO.isSupported(rt);        
    this.rs = rs;
    this.rt = rt;
    
  }

  @Override
  public String syntax() {
    return String.format("MADD %s, %s", rs.syntax(), rt.syntax());
  }

  @Override
  public String image() {
// The fixed tail leaves the rd and sa fields zero and puts function code 000000 in the low six
// bits, while rs.image() and rt.image() fill the two register fields.
return String.format("011100%s%s0000000000000000", rs.image(), rt.image());
  }

  @Override
  public void action() {
	  
	  // TMP_SDWORD first holds rs and tmp_div holds rt, and the MUL step below then overwrites
	  // TMP_SDWORD with the product, so these stores must come before it.
	  Shared.TMP_SDWORD.access().store(rs.access().load());
	    if ((DataEngine.intValue(rs.access().load()) < 0)) {
	      ;
	    }
	    ;
	    Shared.tmp_div.access().store(rt.access().load());
	    if ((DataEngine.intValue(rt.access().load()) < 0)) {
	      ;
	    }
	    ;
	    Shared.TMP_SDWORD.access().store(DataEngine.execute(EOperatorID.MUL, Shared.TMP_SDWORD.access().load(), Shared.tmp_div.access().load()));
	    // HI goes to bits 63..32 and LO to bits 31..0, so tmp_double_word holds the accumulator as
	    // one 64-bit value.
	    Shared.tmp_double_word.access().bitField(63, 32).store(Shared.HI.access().load());
	    Shared.tmp_double_word.access().bitField(31, 0).store(Shared.LO.access().load());
	    // Coercing to a 64-bit INT makes the addition signed; for example HI:LO = 0:5 plus a
	    // product of -2 gives HI 0, LO 3.
	    Shared.tmp_double_word.access().store(DataEngine.execute(EOperatorID.PLUS, DataEngine.coerce(new Type(ETypeID.INT, 64), Shared.tmp_double_word.access().load()), Shared.TMP_SDWORD.access().load()));
	    // The halves are read back through tmp_double_word_A0 and tmp_double_word_A1 as Shared
	    // defines them, not sliced here.
	    Shared.HI.access().store(Shared.tmp_double_word_A0.access().load());
	    Shared.LO.access().store(Shared.tmp_double_word_A1.access().load());
}
  // multsize is 0 when the upper 16 bits of rs are all zeros or all ones, 1 otherwise.
  public void sizecheck(){
    
    Shared.tmp_signed_word.access().store(rs.access().load());
    // Example: rs = 0x00012345 masks to 0x00010000, which is neither 0 nor -65536, so multsize
    // becomes 1.
    Shared.tmp_signed_word.access().store(DataEngine.execute(EOperatorID.BIT_AND, Shared.tmp_signed_word.access().load(), DataEngine.valueOf(new Type(ETypeID.INT, 32), -65536)));
    	if(((DataEngine.intValue(Shared.tmp_signed_word.access().load()) == 0)|(DataEngine.intValue(Shared.tmp_signed_word.access().load()) == -65536))){
    		Shared.multsize.access().store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 0));
    	}else{
    		Shared.multsize.access().store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 1));
    	}
}


}
