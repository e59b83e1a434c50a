/*
 * Builds the shifted operand for a 32-bit register. rm is a 32-bit register, shift selects the
 * shift kind and imm6 the amount. action writes the outcome, zero-extended to DWORD, into the
 * shared temporary tmps.shiftRegValue, the same temporary the 64-bit ShiftReg uses. The left,
 * logical-right and arithmetic-right cases pass through temp_dword, which action overwrites.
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
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class ShiftReg_32 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "ShiftReg_32", ShiftReg_32.class, null);
      addArgument("rm", REG_32.INFO);
      addArgument("shift", Type.CARD(2));
      addArgument("imm6", Type.CARD(6));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final REG_32 rmArg = (REG_32)getArgument("rm", args);
      final Immediate shiftArg = (Immediate)getArgument("shift", args);
      final Immediate imm6Arg = (Immediate)getArgument("imm6", args);
      return new ShiftReg_32(rmArg, shiftArg, imm6Arg);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG_32 rm;
  public final Immediate shift;
  public final Immediate imm6;

  public ShiftReg_32(REG_32 rm, Immediate shift, Immediate imm6) {
    this.modifier = Primitive.Modifier.INTERNAL;
    this.rm = rm;
    this.shift = shift;
    this.imm6 = imm6;
    this.addArgument("rm", rm);
    this.addArgument("shift", shift);
    this.addArgument("imm6", imm6);
  }

  // Shifts the 32-bit rm by imm6 according to shift (0: LSL, 1: LSR, 2: ASR, 3: ROR); register 31 reads as zero
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars tmps = (TempVars)tempVars;

		// Index 31 takes priority over every other case and produces a DWORD zero without reading
		// rm.
		if (this.rm.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31))) {
			tmps.shiftRegValue.access().store(Data.valueOf(TypeDefs.DWORD, 0));
		} else if(this.imm6.access().load().equals(Data.valueOf(Type.CARD(6), 0))) {
			// A zero amount returns rm zero-extended, so the upper bits of shiftRegValue are
			// cleared even though no shift happens.
			tmps.shiftRegValue.access().store(Data.zeroExtend(TypeDefs.DWORD, this.rm.access(pe, tmps).load()));
		} else {
		  if(this.shift.access().load().equals(Data.valueOf(Type.CARD(2), 0))){
	        // For LSL, rm goes into bits imm6+31..imm6 of a cleared temp_dword and only bits 31..0
	        // are kept, so bits pushed past bit 31 are lost; for example, imm6 = 8 and rm =
	        // 0x12345678 give 0x34567800.
	        tmps.temp_dword.access().store(Data.valueOf(TypeDefs.DWORD, 0));
	        tmps.temp_dword.access().bitField(this.imm6.access().load().add(Data.valueOf(Type.CARD(6), 31)), this.imm6.access().load()).store(this.rm.access(pe, tmps).load());
	        tmps.shiftRegValue.access().store(Data.zeroExtend(TypeDefs.DWORD,tmps.temp_dword.access().bitField(31, 0).load()));        
	      }
	      else if(this.shift.access().load().equals(Data.valueOf(Type.CARD(2), 1))){
	        // LSR takes the 32-bit window that starts at bit imm6 of the zero-extended rm; for
	        // example, imm6 = 8 and rm = 0x80000001 give 0x00800000.
	        tmps.temp_dword.access().store(Data.zeroExtend(TypeDefs.DWORD, this.rm.access(pe, tmps).load()));
	        tmps.shiftRegValue.access().store(Data.zeroExtend(TypeDefs.DWORD,tmps.temp_dword.access().bitField(this.imm6.access().load().add(Data.valueOf(Type.CARD(6), 31)), this.imm6.access().load()).load()));
	      }
	      else if(this.shift.access().load().equals(Data.valueOf(Type.CARD(2), 2))){
	        // ASR uses the same window over the sign-extended rm, so the top imm6 bits of the
	        // 32-bit result copy bit 31 of rm. For example, imm6 = 8 and rm = 0x80000001 give
	        // 0xFF800000, which is then zero-extended, not sign-extended, into shiftRegValue.
	        tmps.temp_dword.access().store(Data.signExtend(TypeDefs.DWORD,this.rm.access(pe, tmps).load()));
	        tmps.shiftRegValue.access().store(Data.zeroExtend(TypeDefs.DWORD, tmps.temp_dword.access().bitField(this.imm6.access().load().add(Data.valueOf(Type.CARD(6), 31)), this.imm6.access().load()).load()));
	      }
	      else if(this.shift.access().load().equals(Data.valueOf(Type.CARD(2), 3))){
	    	  // The rotation is applied to rm before the zero-extension, so it happens at the
	    	  // width of rm and not at the width of the DWORD.
	    	  tmps.shiftRegValue.access().store(Data.zeroExtend(TypeDefs.DWORD,this.rm.access(pe, tmps).load().rotateRight(this.imm6.access().load())));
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
