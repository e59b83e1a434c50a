/*
 * Models the RISC-V flt.s instruction, a strict less-than comparison of the low 32 bits of two
 * floating registers, with 0 or 1 written to an integer register. Info creates the op from a map
 * of named arguments, and Info_instruction, reached through the "#root" shortcut, wraps it in an
 * instruction. syntax and image turn the stored operands into assembly text and encoding bits.
 * action works through the shared temporaries temp_fps and temp_fps2 and ends either by marking a
 * NaN flag bit or by calling the common flag routine.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;

/**
 *
flt.s
Floatingpoint less than
flt.s rd, rs1, rs2

Description:

Performs singleprecision floatingpoint less than
comparison between floating point registers rs1
and rs2 and records the Boolean result in integer
register rd.

Arguments:
* rd (GPR)
* rs1 (FPR)
* rs2 (FPR)

 *
 */

public final class flt_s extends IsaPrimitive {

/**
 * The argument names declared here must match the keys read back in create and the names the
 * constructor registers.
 */
private static final class Info extends IsaPrimitiveInfoAnd { 

Info() { 
super(IsaPrimitiveKind.OP, "flt_s", flt_s.class, null); 
addArgument("rd", X.INFO); 
addArgument("rs1", F.INFO); 
addArgument("rs2", F.INFO); 
addShortcut(new Info_instruction(), "#root"); 
} 

@Override 
public IsaPrimitive create(Map<String, IsaPrimitive> args) { 
// Each cast assumes the declared argument kinds; a primitive of another kind raises
// ClassCastException.
final X rd = (X) getArgument("rd", args); 
final F rs1 = (F) getArgument("rs1", args); 
final F rs2 = (F) getArgument("rs2", args); 
return new flt_s(rd, rs1, rs2); 
} 
};

private static final class Info_instruction extends IsaPrimitiveInfoAnd { 

Info_instruction() { 
super(IsaPrimitiveKind.OP, "flt_s", instruction.class, null); 
addArgument("rd", X.INFO); 
addArgument("rs1", F.INFO); 
addArgument("rs2", F.INFO); 
} 

@Override 
public IsaPrimitive create(Map<String, IsaPrimitive> args) { 
final X rd = (X) getArgument("rd", args); 
final F rs1 = (F) getArgument("rs1", args); 
final F rs2 = (F) getArgument("rs2", args); 
// This path produces an instruction that wraps the new flt_s, not the op on its own.
return new instruction(new flt_s(rd, rs1, rs2)); 
} 
};

public static final IsaPrimitiveInfoAnd INFO = new Info();

public final X rd;
public final F rs1;
public final F rs2;
public flt_s(

X rd,
F rs1,
F rs2
) {
this.rd = rd;
this.rs1 = rs1;
this.rs2 = rs2;
// Registers the operands with the base class under the names Info uses for them.
addArgument("rd", rd);addArgument("rs1", rs1);addArgument("rs2", rs2);}

@Override 
public String syntax(TemporaryVariables tempVars) { 
final PE pe = null;
final TempVars vars = (TempVars) tempVars;
return String.format("flt.s %s, %s, %s", rd.text(vars), rs1.text(vars), rs2.text(vars));
} 

@Override 
public String image(TemporaryVariables tempVars) { 
final PE pe = null;
final TempVars vars = (TempVars) tempVars;
// The funct7 and opcode match those of fle.s; only funct3 "001" here, against "000" there,
// separates the two encodings. The image has 32 characters when each register image is five
// characters long.
return String.format("1010000%5s%5s%3s%5s1010011", rs2.image(vars), rs1.image(vars), "001", rd.image(vars));
} 
@Override
public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
final PE pe = (PE) procElem;
final TempVars vars = (TempVars) tempVars;
// rd starts at 0, so it stays 0 unless the strict comparison below succeeds.
rd.access(pe, vars).store(Data.valueOf(TypeDefs.XWORD, 0));
// Bits 31..0 of each floating register are reinterpreted as FLOAT32, and any higher bits are
// ignored.
vars.temp_fps.access().store(Data.cast(TypeDefs.FLOAT32, rs1.access(pe, vars).bitField(31, 0).load()));
vars.temp_fps2.access().store(Data.cast(TypeDefs.FLOAT32, rs2.access(pe, vars).bitField(31, 0).load()));
if((vars.temp_fps.access().load().compareTo(vars.temp_fps2.access().load())) < 0) {
rd.access(pe, vars).store(Data.valueOf(TypeDefs.XWORD, 1));
}
// Checked after the comparison, so a NaN in either operand overrides the stored result with 0.
if(vars.temp_fps.access().load().isNan() || vars.temp_fps2.access().load().isNan()) {
// A NaN operand gives 0, whatever the comparison above stored.
rd.access(pe, vars).store(Data.valueOf(TypeDefs.XWORD, 0));
// The same bit 4 is set in FFLAGS_EXCEP and in FCSR_EXCEP, keeping both in step.
pe.FFLAGS_EXCEP.access().bitField(4, 4).store(Data.valueOf(Type.CARD(1), 1));
pe.FCSR_EXCEP.access().bitField(4, 4).store(Data.valueOf(Type.CARD(1), 1));
}
else {
// When neither operand is NaN, flag updates come from the shared process_float_exception_flags
// routine.
new process_float_exception_flags().execute(pe, vars);
}
}

@Override 
public void init(TemporaryVariables tempVars) {
final PE pe = null;
final TempVars vars = (TempVars) tempVars;
}

@Override 
public void decode(TemporaryVariables tempVars) {
final PE pe = null;
final TempVars vars = (TempVars) tempVars;
}
}
