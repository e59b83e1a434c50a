/*
 * Models sltu, which compares two registers without the signed cast that slt applies and writes 1
 * or 0 into rd, along with its assembly text and encoding. Info builds the op from three named
 * register modes, and its "#root" shortcut yields the op inside an instruction. snez reuses this
 * class, with the index-0 register as the first source, for both its encoding and its execution,
 * so behaviour changed here also changes snez.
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

// SLTU(Set Less Than Unsigned)
// Place the value 1 in register x[rd] if x[rs1] is less than x[rs2], considering both as unsigned
// integers, and the value 0 where the condition does not hold.
public final class sltu extends IsaPrimitive {

  /**
   * Declares rd, rs1 and rs2 in the order the constructor takes them.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "sltu", sltu.class, null);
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
      return new sltu(rd, rs1, rs2);
    }
  }

  /**
   * Only instantiated by Info's constructor as a shortcut; it returns an instruction wrapping a
   * fresh sltu.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "sltu", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> _args) {
      final X rd = (X) getArgument("rd", _args);
      final X rs1 = (X) getArgument("rs1", _args);
      final X rs2 = (X) getArgument("rs2", _args);
      return new instruction(new sltu(rd, rs1, rs2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs1;
  public final X rs2;

  public sltu(final X _rd, final X _rs1, final X _rs2) {
    rd = _rd;
    rs1 = _rs1;
    rs2 = _rs2;

    // Registers each operand under the name used in both descriptors.
    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
  }

  @Override
  public String syntax(final TemporaryVariables _vars) {
    final TempVars vars__ = (TempVars) _vars;
    return String.format("sltu %s, %s, %s", rd.text(vars__), rs1.text(vars__), rs2.text(vars__));
  }

  @Override
  public String image(final TemporaryVariables _vars) {
    final TempVars vars__ = (TempVars) _vars;
    // The encoding matches slt's apart from funct3 011: funct7 0000000, rs2, rs1, 011, rd, opcode
    // 0110011.
    return String.format("0000000%s%s011%s0110011", rs2.image(vars__), rs1.image(vars__), rd.image(vars__));
  }

  @Override
  public void action(final ProcessingElement _pe, final TemporaryVariables _vars) {
    final PE pe__ = (PE) _pe;
    final TempVars vars__ = (TempVars) _vars;
    // The loaded values are compared directly, without the XINT cast that slt uses. Read as
    // unsigned, rs1 all ones against rs2 = 1 is not less, so rd gets 0, where slt would store 1.
    if (rs1.access(pe__, vars__).load().compareTo(rs2.access(pe__, vars__).load()) < 0) {
      rd.access(pe__, vars__).store(Data.valueOf(TypeDefs.XWORD, 1));
    } else {
      rd.access(pe__, vars__).store(Data.valueOf(TypeDefs.XWORD, 0));
    }
  }
}
