/*
 * Models the RISC-V flt.d instruction, a strict less-than comparison of two double-precision
 * registers with the result written to an integer register. Info builds an instance from named
 * arguments, and its "#root" shortcut Info_instruction builds the same op wrapped in an
 * instruction. syntax and image render the assembly text and the encoding bits from the stored
 * operands. action copies both operands into the shared temporaries temp_fpd and temp_fpd2,
 * compares them, and then either sets flag bits for NaN input or hands off to the common
 * flag-processing routine.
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
flt.d
Doubleprecision floatingpoint less than
flt.d rd, rs1, rs2

Description:

Performs doubleprecision floatingpoint less than
comparison between floating point registers rs1
and rs2 and records the Boolean result in integer
register rd.

Arguments:
* rd (GPR)
* rs1 (FPR)
* rs2 (FPR)

 *
 */

public final class flt_d extends IsaPrimitive {

/**
 * The three argument names here are the keys that create later reads from the map, so any rename
 * must change both places.
 */
private static final class Info extends IsaPrimitiveInfoAnd { 

Info() { 
super(IsaPrimitiveKind.OP, "flt_d", flt_d.class, null); 
addArgument("rd", X.INFO); 
addArgument("rs1", F.INFO); 
addArgument("rs2", F.INFO); 
addShortcut(new Info_instruction(), "#root"); 
} 

@Override 
public IsaPrimitive create(Map<String, IsaPrimitive> args) { 
// The casts rely on the argument kinds declared in the constructor; a mismatched primitive throws
// ClassCastException.
final X rd = (X) getArgument("rd", args); 
final F rs1 = (F) getArgument("rs1", args); 
final F rs2 = (F) getArgument("rs2", args); 
return new flt_d(rd, rs1, rs2); 
} 
};

private static final class Info_instruction extends IsaPrimitiveInfoAnd { 

Info_instruction() { 
super(IsaPrimitiveKind.OP, "flt_d", instruction.class, null); 
addArgument("rd", X.INFO); 
addArgument("rs1", F.INFO); 
addArgument("rs2", F.INFO); 
} 

@Override 
public IsaPrimitive create(Map<String, IsaPrimitive> args) { 
final X rd = (X) getArgument("rd", args); 
final F rs1 = (F) getArgument("rs1", args); 
final F rs2 = (F) getArgument("rs2", args); 
// Returns an instruction wrapping a new flt_d, not the bare op.
return new instruction(new flt_d(rd, rs1, rs2)); 
} 
};

public static final IsaPrimitiveInfoAnd INFO = new Info();

public final X rd;
public final F rs1;
public final F rs2;
public flt_d(

X rd,
F rs1,
F rs2
) {
this.rd = rd;
this.rs1 = rs1;
this.rs2 = rs2;
// Registers each operand with the base class under the name Info declared for it.
addArgument("rd", rd);addArgument("rs1", rs1);addArgument("rs2", rs2);}

@Override 
public String syntax(TemporaryVariables tempVars) { 
final PE pe = null;
final TempVars vars = (TempVars) tempVars;
return String.format("flt.d %s, %s, %s", rd.text(vars), rs1.text(vars), rs2.text(vars));
} 

@Override 
public String image(TemporaryVariables tempVars) { 
final PE pe = null;
final TempVars vars = (TempVars) tempVars;
// The layout is funct7 "1010001", rs2, rs1, funct3 "001", rd and the opcode, 32 characters when
// each register image is five characters long.
return String.format("1010001%5s%5s%3s%5s1010011", rs2.image(vars), rs1.image(vars), "001", rd.image(vars));
} 
@Override
public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
final PE pe = (PE) procElem;
final TempVars vars = (TempVars) tempVars;
// All 64 bits of each floating register are reinterpreted as FLOAT64 and stored in the shared
// scratch temporaries before any comparison.
vars.temp_fpd.access().store(Data.cast(TypeDefs.FLOAT64, rs1.access(pe, vars).bitField(63, 0).load()));
vars.temp_fpd2.access().store(Data.cast(TypeDefs.FLOAT64, rs2.access(pe, vars).bitField(63, 0).load()));
// 0 is the default result, and only a true strict comparison replaces it.
rd.access(pe, vars).store(Data.valueOf(TypeDefs.XWORD, 0));
// The test is strictly below zero, so equal values such as 2.0 and 2.0 give 0 and leave rd at 0.
if((vars.temp_fpd.access().load().compareTo(vars.temp_fpd2.access().load())) < 0) {
rd.access(pe, vars).store(Data.valueOf(TypeDefs.XWORD, 1));
}
// This runs after the comparison, so a NaN in either operand forces rd back to 0 whatever the
// comparison stored.
if(vars.temp_fpd.access().load().isNan() || vars.temp_fpd2.access().load().isNan()) {
// A NaN operand gives 0, whatever the comparison above stored.
rd.access(pe, vars).store(Data.valueOf(TypeDefs.XWORD, 0));
// Bit 4 of both FFLAGS_EXCEP and FCSR_EXCEP is set to 1, so both registers record the same flag.
pe.FFLAGS_EXCEP.access().bitField(4, 4).store(Data.valueOf(Type.CARD(1), 1));
pe.FCSR_EXCEP.access().bitField(4, 4).store(Data.valueOf(Type.CARD(1), 1));
}
else {
// Without NaN input, the shared process_float_exception_flags routine handles the flags.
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
