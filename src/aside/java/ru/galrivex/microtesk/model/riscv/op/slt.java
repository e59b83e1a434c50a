/*
 * Models slt, a register-register compare that writes 1 or 0 into rd, as a primitive with assembly
 * text, binary encoding and execution. Its Info descriptor builds the op from named operands, and
 * through a "#root" shortcut it also builds the op as a wrapped instruction. sltz reuses this
 * class with a fixed second operand for both its encoding and its behaviour, so changes here carry
 * over to sltz.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.X;

// SLT(Set Less Than)
// Place the value 1 in register x[rd] if x[rs1] is less than x[rs2], considering both as signed
// integers and the value 0 where the condition does not hold.
public final class slt extends IsaPrimitive {

  /**
   * Declares rd, rs1 and rs2 as register-mode operands; the Info_instruction shortcut lets the
   * same arguments yield an instruction wrapper instead of the bare op.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "slt", slt.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> _args) {
      final X rd = (X) getArgument("rd", _args);
      final X rs1 = (X) getArgument("rs1", _args);
      final X rs2 = (X) getArgument("rs2", _args);
      return new slt(rd, rs1, rs2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "slt", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> _args) {
      // Same lookups as Info.create; only the returned object differs.
      final X rd = (X) getArgument("rd", _args);
      final X rs1 = (X) getArgument("rs1", _args);
      final X rs2 = (X) getArgument("rs2", _args);
      return new instruction(new slt(rd, rs1, rs2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs1;
  public final X rs2;

  public slt(final X _rd, final X _rs1, final X _rs2) {
    rd = _rd;
    rs1 = _rs1;
    rs2 = _rs2;

    // Registers operands under the same names the descriptors declare.
    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
  }

  @Override
  public String syntax(final TemporaryVariables _vars) {
    final TempVars vars__ = (TempVars) _vars;
    return String.format("slt %s, %s, %s", rd.text(vars__), rs1.text(vars__), rs2.text(vars__));
  }

  @Override
  public String image(final TemporaryVariables _vars) {
    final TempVars vars__ = (TempVars) _vars;
    // Encodes as funct7 0000000, rs2, rs1, funct3 010, rd, opcode 0110011; it differs from sltu
    // only in funct3.
    return String.format("0000000%s%s010%s0110011", rs2.image(vars__), rs1.image(vars__), rd.image(vars__));
  }

  @Override
  public void action(final ProcessingElement _pe, final TemporaryVariables _vars) {
    final PE pe__ = (PE) _pe;
    final TempVars vars__ = (TempVars) _vars;
    // Both values are cast to XINT before the comparison, which makes the test signed: with rs1
    // all ones (-1) and rs2 = 0, -1 < 0 holds and rd gets 1, while the same bits read as unsigned
    // would not be less than 0.
    if (Data.cast(TypeDefs.XINT, rs1.access(pe__, vars__).load()).compareTo(Data.cast(TypeDefs.XINT, rs2.access(pe__, vars__).load())) < 0) {
      // The flag is written as a full XWORD value of 1 or 0 rather than into a single bit.
      rd.access(pe__, vars__).store(Data.valueOf(TypeDefs.XWORD, 1));
    } else {
      rd.access(pe__, vars__).store(Data.valueOf(TypeDefs.XWORD, 0));
    }
  }
}
