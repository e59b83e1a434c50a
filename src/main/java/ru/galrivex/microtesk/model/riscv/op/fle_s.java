/*
 * Models the RISC-V fle.s instruction. Info declares its three register arguments and builds an
 * instance from a name-to-argument map. Info_instruction, attached as the "#root" shortcut, wraps
 * the same op in an instruction. Each instance keeps its operands in final fields and serves three
 * requests: syntax gives the assembly text, image gives the encoding as a bit string, and action
 * runs the comparison on a processing element. The comparison uses the shared temporaries temp_fps
 * and temp_fps2 as scratch and sets flag bits when an operand is NaN.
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
fle.s
Floatingpoint less than or equal
fle.s rd, rs1, rs2

Description:

Performs singleprecision floatingpoint less than or
equal comparison between floating point registers
rs1 and rs2 and records the Boolean result in
integer register rd.

Arguments:
* rd (GPR)
* rs1 (FPR)
* rs2 (FPR)

 *
 */

public final class fle_s extends IsaPrimitive {

/**
 * The argument names declared here must match those read back in create and those the constructor
 * registers, because every lookup is by string.
 */
private static final class Info extends IsaPrimitiveInfoAnd { 

Info() { 
super(IsaPrimitiveKind.OP, "fle_s", fle_s.class, null); 
addArgument("rd", X.INFO); 
addArgument("rs1", F.INFO); 
addArgument("rs2", F.INFO); 
// Registering Info_instruction as the "#root" shortcut lets the framework build a whole
// instruction directly from these same three arguments.
addShortcut(new Info_instruction(), "#root"); 
} 

@Override 
public IsaPrimitive create(Map<String, IsaPrimitive> args) { 
// Each cast assumes the map holds primitives of the kinds declared in the constructor; a primitive
// of another kind fails with ClassCastException.
final X rd = (X) getArgument("rd", args); 
final F rs1 = (F) getArgument("rs1", args); 
final F rs2 = (F) getArgument("rs2", args); 
return new fle_s(rd, rs1, rs2); 
} 
};

private static final class Info_instruction extends IsaPrimitiveInfoAnd { 

Info_instruction() { 
super(IsaPrimitiveKind.OP, "fle_s", instruction.class, null); 
addArgument("rd", X.INFO); 
addArgument("rs1", F.INFO); 
addArgument("rs2", F.INFO); 
} 

@Override 
public IsaPrimitive create(Map<String, IsaPrimitive> args) { 
final X rd = (X) getArgument("rd", args); 
final F rs1 = (F) getArgument("rs1", args); 
final F rs2 = (F) getArgument("rs2", args); 
// The op is wrapped rather than returned, so this path yields an instruction whose inner operation
// is fle_s.
return new instruction(new fle_s(rd, rs1, rs2)); 
} 
};

public static final IsaPrimitiveInfoAnd INFO = new Info();

public final X rd;
public final F rs1;
public final F rs2;
public fle_s(

X rd,
F rs1,
F rs2
) {
this.rd = rd;
this.rs1 = rs1;
this.rs2 = rs2;
// Registers the operands with the base class under the same names that Info uses.
addArgument("rd", rd);addArgument("rs1", rs1);addArgument("rs2", rs2);}

@Override 
public String syntax(TemporaryVariables tempVars) { 
final PE pe = null;
final TempVars vars = (TempVars) tempVars;
return String.format("fle.s %s, %s, %s", rd.text(vars), rs1.text(vars), rs2.text(vars));
} 

@Override 
public String image(TemporaryVariables tempVars) { 
final PE pe = null;
final TempVars vars = (TempVars) tempVars;
// Fields run from high bits to low: seven fixed bits, rs2, rs1, funct3 "000", rd, then the
// seven-bit opcode. That gives 7+5+5+3+5+7 = 32 characters when each register image is five
// characters long; %5s pads a shorter image with spaces, not zeros.
return String.format("1010000%5s%5s%3s%5s1010011", rs2.image(vars), rs1.image(vars), "000", rd.image(vars));
} 
@Override
public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
final PE pe = (PE) procElem;
final TempVars vars = (TempVars) tempVars;
// rd is cleared before the comparison, so it holds 0 unless the less-or-equal test succeeds.
rd.access(pe, vars).store(Data.valueOf(TypeDefs.XWORD, 0));
// Only bits 31..0 of the floating register are read and reinterpreted as FLOAT32, so any higher
// bits play no part in the result.
vars.temp_fps.access().store(Data.cast(TypeDefs.FLOAT32, rs1.access(pe, vars).bitField(31, 0).load()));
vars.temp_fps2.access().store(Data.cast(TypeDefs.FLOAT32, rs2.access(pe, vars).bitField(31, 0).load()));
// compareTo at or below zero means rs1 <= rs2. For example, 1.5 against 1.5 compares as 0, so rd
// becomes 1.
if((vars.temp_fps.access().load().compareTo(vars.temp_fps2.access().load())) <= 0) {
rd.access(pe, vars).store(Data.valueOf(TypeDefs.XWORD, 1));
}
// The NaN check comes after the comparison, so its store of 0 replaces whatever the comparison
// wrote.
if(vars.temp_fps.access().load().isNan() || vars.temp_fps2.access().load().isNan()) {
// A NaN operand gives 0, whatever the comparison above stored.
rd.access(pe, vars).store(Data.valueOf(TypeDefs.XWORD, 0));
// Bit 4 is set in both FFLAGS_EXCEP and FCSR_EXCEP, which keeps the two copies in step.
pe.FFLAGS_EXCEP.access().bitField(4, 4).store(Data.valueOf(Type.CARD(1), 1));
pe.FCSR_EXCEP.access().bitField(4, 4).store(Data.valueOf(Type.CARD(1), 1));
}
else {
// When neither operand is NaN, flag handling goes to the shared process_float_exception_flags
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
