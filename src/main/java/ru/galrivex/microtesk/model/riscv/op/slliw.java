/*
 * Models the RISC-V slliw instruction. It shifts the low 32 bits of integer register rs1 left by a
 * 5-bit immediate and sign-extends the 32-bit result into rd. Info builds the op from named
 * arguments, and Info_instruction, reached through the "#root" shortcut, builds it wrapped in an
 * instruction. syntax prints the assembly form with the shift amount in hexadecimal, image
 * assembles the encoding bits, and action performs the shift on a processing element.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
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
import ru.galrivex.microtesk.model.riscv.mode.X;

/**
 *
slliw
Shift Left Logical Immediate Word
slliw rd, rs1, shamt

Description:

Logical Shift Left Word Immediate

Human Readable:

rd := SignExt(rs1[31:0] << shamt[4:0])

Arguments:
* rd (GPR) [11:7]
* rs1 (GPR) [19:15]
* imm (shamt_w) [24:20]

 *
 */

public final class slliw extends IsaPrimitive {

private static final class Info extends IsaPrimitiveInfoAnd { 

Info() { 
super(IsaPrimitiveKind.OP, "slliw", slliw.class, null); 
addArgument("rd", X.INFO); 
addArgument("rs1", X.INFO); 
// The shift amount is a 5-bit unsigned immediate, which limits it to the range 0..31.
addArgument("imm", Type.CARD(5)); 
addShortcut(new Info_instruction(), "#root"); 
} 

@Override 
public IsaPrimitive create(Map<String, IsaPrimitive> args) { 
final X rd = (X) getArgument("rd", args); 
final X rs1 = (X) getArgument("rs1", args); 
// The immediate is cast to Immediate and the registers to X; a primitive of another kind throws
// ClassCastException.
final Immediate imm = (Immediate) getArgument("imm", args); 
return new slliw(rd, rs1, imm); 
} 
};

private static final class Info_instruction extends IsaPrimitiveInfoAnd { 

Info_instruction() { 
super(IsaPrimitiveKind.OP, "slliw", instruction.class, null); 
addArgument("rd", X.INFO); 
addArgument("rs1", X.INFO); 
addArgument("imm", Type.CARD(5)); 
} 

@Override 
public IsaPrimitive create(Map<String, IsaPrimitive> args) { 
final X rd = (X) getArgument("rd", args); 
final X rs1 = (X) getArgument("rs1", args); 
final Immediate imm = (Immediate) getArgument("imm", args); 
// Wraps the new slliw in an instruction instead of returning the op itself.
return new instruction(new slliw(rd, rs1, imm)); 
} 
};

public static final IsaPrimitiveInfoAnd INFO = new Info();

public final X rd;
public final X rs1;
public final Immediate imm;
public slliw(

X rd,
X rs1,
Immediate imm
) {
this.rd = rd;
this.rs1 = rs1;
this.imm = imm;
// Registers rd, rs1 and imm with the base class under the names declared in Info.
addArgument("rd", rd);addArgument("rs1", rs1);addArgument("imm", imm);}

@Override 
public String syntax(TemporaryVariables tempVars) { 
final PE pe = null;
final TempVars vars = (TempVars) tempVars;
// The immediate is printed in hexadecimal, so a shift of 12 appears as 0xc.
return String.format("slliw %s, %s, 0x%x", rd.text(vars), rs1.text(vars), imm.access().load().bigIntegerValue(false));
} 

@Override 
public String image(TemporaryVariables tempVars) { 
final PE pe = null;
final TempVars vars = (TempVars) tempVars;
// Only the immediate's string form is width-padded, to five characters with leading spaces. The
// rs1 and rd images go in as they are, between seven zero bits, funct3 "001" and the opcode.
return String.format("0000000%5s%s001%s0011011", imm.access().load().toString(), rs1.image(vars), rd.image(vars));
} 
@Override
public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
final PE pe = (PE) procElem;
final TempVars vars = (TempVars) tempVars;
// The shift works on the 32-bit slice, so bits pushed past bit 31 are lost, and the 5-bit amount
// is zero-extended to WORD before use. Sign extension then copies bit 31 into every higher bit of
// XWORD. Example: a low word of 0x40000000 shifted by 1 gives 0x80000000, whose bit 31 is set, so
// all the upper bits become ones.
rd.access(pe, vars).store(Data.signExtend(TypeDefs.XWORD, rs1.access(pe, vars).bitField(31, 0).load().shiftLeft(Data.zeroExtend(TypeDefs.WORD, imm.access().load()))));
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
