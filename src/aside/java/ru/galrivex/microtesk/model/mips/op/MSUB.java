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
 * Instruction MSUB: Multiply and Subtract Word to HI and LO.
 * 
 * Arithmetic
 * Action:	{(HI, LO) ← (HI, LO) − (rs ×rt)}
 * Format:	MSUB rs, rt
 * Descr:	The 64-bit doubleword result of multiplying GPR rs by GPR rt is subtracted from the 64-bit value formed by concatenating special registers HI and LO. The least significant 32 bits of the result are stored into special register LO and the most significant 32 bits of the result are stored into special register HI. 
 * 			GPR rs and GPR rt are multiplied using a two’s complement algorithm. No integer overflow exception occurs under any circumstances.
 * Types:	Special2 
 * Example:	MSUB s1,s2
 */

public final class MSUB extends Operation {
	   
  public static final String NAME = "MSUB";
  public static final IOperation.IInfo INFO = new Operation.Info(MSUB.class, NAME);

  private final IAddressingMode rs;
  private final IAddressingMode rt;
  
  public MSUB(final IAddressingMode rs,
                final IAddressingMode rt) {
    assert REG_IND_ZERO.INFO.isSupported(rs);
    assert REG_IND_ZERO.INFO.isSupported(rt);        
    this.rs = rs;
    this.rt = rt;
    
  }

  @Override
  public String syntax() {
    return String.format("MSUB %s, %s", rs.syntax(), rt.syntax());
  }

  @Override
  public String image() {
// Shares the leading 011100 with MADD; the tail's low six bits 000100 select MSUB.
return String.format("011100%s%s0000000000000100", rs.image(), rt.image());
  }

  @Override
  public void action() {
	  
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
	    // The product overwrites the rs copy in TMP_SDWORD, and the subtraction reads it from
	    // there, so that temporary must stay untouched until then.
	    Shared.TMP_SDWORD.access().store(DataEngine.execute(EOperatorID.MUL, Shared.TMP_SDWORD.access().load(), Shared.tmp_div.access().load()));
	    // HI fills bits 63..32 and LO bits 31..0, and both are read before either is rewritten at
	    // the end.
	    Shared.tmp_double_word.access().bitField(63, 32).store(Shared.HI.access().load());
	    Shared.tmp_double_word.access().bitField(31, 0).store(Shared.LO.access().load());
	    // The subtraction runs on a 64-bit INT, so a product larger than (HI, LO) wraps below
	    // zero. Example: HI = 0, LO = 5, rs = 2, rt = 3 give 5 - 6 = -1, so tmp_double_word
	    // becomes all ones.
	    Shared.tmp_double_word.access().store(DataEngine.execute(EOperatorID.MINUS, DataEngine.coerce(new Type(ETypeID.INT, 64), Shared.tmp_double_word.access().load()), Shared.TMP_SDWORD.access().load()));
	    Shared.HI.access().store(Shared.tmp_double_word_A0.access().load());
	    Shared.LO.access().store(Shared.tmp_double_word_A1.access().load());
}
  // multsize is 0 when the upper 16 bits of rs are all zeros or all ones, 1 otherwise.
  public void sizecheck(){
    
    Shared.tmp_signed_word.access().store(rs.access().load());
    Shared.tmp_signed_word.access().store(DataEngine.execute(EOperatorID.BIT_AND, Shared.tmp_signed_word.access().load(), DataEngine.valueOf(new Type(ETypeID.INT, 32), -65536)));
    	// The non-short-circuit | evaluates both comparisons, with the same result as ||. Example:
    	// rs = -5 masks to -65536, giving multsize 0; rs = 0x00012345 gives 1.
    	if(((DataEngine.intValue(Shared.tmp_signed_word.access().load()) == 0)|(DataEngine.intValue(Shared.tmp_signed_word.access().load()) == -65536))){
    		Shared.multsize.access().store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 0));
    	}else{
    		Shared.multsize.access().store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 1));
    	}
}
}
