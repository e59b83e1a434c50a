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
 * Instruction MSUBU: Multiply and Subtract Word to HI and LO.
 * 
 * Arithmetic
 * Action:	{(HI, LO) ← (HI, LO) − (rs ×rt)}
 * Format:	MSUBU rs, rt
 * Descr:	The 64-bit doubleword result of multiplying unsigned GPR rs by unsigned GPR rt is subtracted from the the 64-bit value formed by concatenating special registers HI and LO. The least significant 32 bits of the result are stored into special register LO and the most significant 32 bits of the result are stored into special register HI. 
 * 			No integer overflow exception occurs under any circumstances.
 * Types:	Special2 
 * Example:	MSUBU s1,s2
 */

public final class MSUBU extends Operation {
	   
  public static final String NAME = "MSUBU";
  public static final IOperation.IInfo INFO = new Operation.Info(MSUBU.class, NAME);

  private final IAddressingMode rs;
  private final IAddressingMode rt;
  
  public MSUBU(final IAddressingMode rs,
                final IAddressingMode rt) {
    assert REG_IND_ZERO.INFO.isSupported(rs);
    assert REG_IND_ZERO.INFO.isSupported(rt);        
    this.rs = rs;
    this.rt = rt;
    
  }

  @Override
  public String syntax() {
    return String.format("MSUBU %s, %s", rs.syntax(), rt.syntax());
  }

  @Override
  public String image() {

// Same layout as MSUB; the tail's low six bits 000101 select MSUBU.
return String.format("011100%s%s0000000000000101", rs.image(), rt.image());
  }

  @Override
  public void action() {

	    // Operands are coerced to 32-bit CARD first, so a register holding -1 is multiplied as
	    // 0xFFFFFFFF. MSUB skips this coercion.
	    Shared.TMP_SDWORD.access().store(DataEngine.execute(EOperatorID.MUL, DataEngine.coerce(new Type(ETypeID.CARD, 32), rs.access().load()), DataEngine.coerce(new Type(ETypeID.CARD, 32), rt.access().load())));
	    // HI and LO are packed into bits 63..32 and 31..0 before being overwritten below.
	    Shared.tmp_double_word.access().bitField(63, 32).store(Shared.HI.access().load());
	    Shared.tmp_double_word.access().bitField(31, 0).store(Shared.LO.access().load());
	    // The subtraction is on a 64-bit INT. Example: (HI, LO) = (0, 0) with product 1 gives -1,
	    // all ones in tmp_double_word.
	    Shared.tmp_double_word.access().store(DataEngine.execute(EOperatorID.MINUS, DataEngine.coerce(new Type(ETypeID.INT, 64), Shared.tmp_double_word.access().load()), Shared.TMP_SDWORD.access().load()));
	    Shared.HI.access().store(Shared.tmp_double_word_A0.access().load());
	    Shared.LO.access().store(Shared.tmp_double_word_A1.access().load());
}
  // multsize is 0 when the upper 16 bits of rs are all zeros, 1 otherwise.
  public void sizecheck(){
	    Shared.tmp_signed_word.access().store(rs.access().load());
	    Shared.tmp_signed_word.access().store(DataEngine.execute(EOperatorID.BIT_AND, Shared.tmp_signed_word.access().load(), DataEngine.valueOf(new Type(ETypeID.INT, 32), -65536)));
	    	// Only a zero masked value counts as small here; rs = -5 masks to 0xFFFF0000 and gives
	    	// multsize 1.
	    	if((DataEngine.intValue(Shared.tmp_signed_word.access().load()) == 0)){
	    		Shared.multsize.access().store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 0));
	    	}else{
	    		Shared.multsize.access().store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 1));
	    	}
}
}
