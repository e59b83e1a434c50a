/*
 * Computes a shifted copy of the register operand rm, using a 2-bit shift kind and a 7-bit amount
 * passed as arguments. action writes the result into the shared temporary tmps.shiftRegValue
 * instead of returning it, so whatever executes this operation must read that temporary before
 * another step overwrites it. The left, logical-right and arithmetic-right cases go through the
 * wide temporary temp_qword, which action also overwrites.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class ShiftReg extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "ShiftReg", ShiftReg.class, null);
      addArgument("rm", REG.INFO);
      // The shift kind is declared 2 bits wide and the amount 7 bits wide, so by type the amount
      // ranges over 0..127.
      addArgument("shift", Type.CARD(2));
      addArgument("imm7", Type.CARD(7));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final REG rmArg = (REG)getArgument("rm", args);
      final Immediate shiftArg = (Immediate)getArgument("shift", args);
      final Immediate imm7Arg = (Immediate)getArgument("imm7", args);
      return new ShiftReg(rmArg, shiftArg, imm7Arg);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rm;
  public final Immediate shift;
  public final Immediate imm7;

  public ShiftReg(REG rm, Immediate shift, Immediate imm7) {
    this.modifier = Primitive.Modifier.INTERNAL;
    this.rm = rm;
    this.shift = shift;
    this.imm7 = imm7;
    this.addArgument("rm", rm);
    this.addArgument("shift", shift);
    this.addArgument("imm7", imm7);
  }

  // Shifts rm by imm7 according to shift (0: LSL, 1: LSR, 2: ASR, 3: ROR); register 31 reads as zero
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars tmps = (TempVars)tempVars;

		// Register index 31 is checked first, so it yields zero whatever shift and imm7 hold, and
		// rm is not read in that case.
		if (this.rm.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31))) {
			tmps.shiftRegValue.access().store(Data.valueOf(TypeDefs.DWORD, 0));
		} else if(this.imm7.access().load().equals(Data.valueOf(Type.CARD(7), 0))) {
			// A zero amount copies rm unchanged for every shift kind and skips temp_qword.
			tmps.shiftRegValue.access().store(this.rm.access(pe, tmps).load());
		} else {
		  if(this.shift.access().load().equals(Data.valueOf(Type.CARD(2), 0))){
	        // For LSL, the temporary is cleared, rm is written into bits imm7+63..imm7, and only
	        // bits 63..0 are kept. Bits pushed past bit 63 are dropped and zeros fill in from
	        // below; for example, imm7 = 4 and rm = 0x1 give 0x10.
	        tmps.temp_qword.access().store(Data.valueOf(TypeDefs.QWORD, 0));
	        tmps.temp_qword.access().bitField(this.imm7.access().load().add(Data.valueOf(Type.CARD(7), 63)), this.imm7.access().load()).store(this.rm.access(pe, tmps).load());
	        tmps.shiftRegValue.access().store(tmps.temp_qword.access().bitField(63, 0).load());        
	      }
	      else if(this.shift.access().load().equals(Data.valueOf(Type.CARD(2), 1))){
	        // LSR reads the same bit window from the zero-extended rm, so the vacated high bits
	        // become 0; for example, imm7 = 4 and rm = 0xF0 give 0xF.
	        tmps.temp_qword.access().store(Data.zeroExtend(TypeDefs.QWORD, this.rm.access(pe, tmps).load()));
	        tmps.shiftRegValue.access().store(tmps.temp_qword.access().bitField(this.imm7.access().load().add(Data.valueOf(Type.CARD(7), 63)), this.imm7.access().load()).load());
	      }
	      else if(this.shift.access().load().equals(Data.valueOf(Type.CARD(2), 2))){
	        // ASR differs only by sign-extending first, so the upper bits of the window repeat the
	        // top bit of rm; for example, imm7 = 4 on an rm whose top bit is 1 gives a result
	        // whose top four bits are all 1.
	        tmps.temp_qword.access().store(Data.signExtend(TypeDefs.QWORD,this.rm.access(pe, tmps).load()));
	        tmps.shiftRegValue.access().store(tmps.temp_qword.access().bitField(this.imm7.access().load().add(Data.valueOf(Type.CARD(7), 63)), this.imm7.access().load()).load());
	      }
	      else if(this.shift.access().load().equals(Data.valueOf(Type.CARD(2), 3))){
	    	  // ROR needs no temporary, because rotateRight moves the bits shifted out at the
	    	  // bottom back in at the top.
	    	  tmps.shiftRegValue.access().store(this.rm.access(pe, tmps).load().rotateRight(this.imm7.access().load()));
	      }
		}

      
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe = null;
    @SuppressWarnings("unused")
    final TempVars tmps = (TempVars)tempVars;

  }

  public void decode(TemporaryVariables tempVars) {
    final PE pe = null;
    @SuppressWarnings("unused")
    final TempVars tmps = (TempVars)tempVars;

  }
}
