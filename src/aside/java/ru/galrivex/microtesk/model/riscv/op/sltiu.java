/*
 * Models sltiu, which compares a register with a 12-bit immediate and writes 1 or 0 into rd, along
 * with its assembly text and binary encoding. Its descriptors, fields and output mirror slti's. It
 * differs only in the funct3 bits and in how the operands are prepared for the comparison. Info
 * builds the bare op from a map with two register modes and an Immediate, and the "#root" shortcut
 * builds the op wrapped in an instruction.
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

// SLTIU(Set Less Than Immediate Unsigned)
// Place the value 1 in register x[rd] if x[rs1] is less than the immediate, considering
// both as unsigned integers and the value 0 where the condition does not hold.
public final class sltiu extends IsaPrimitive {

  /**
   * The argument order rd, rs1, imm matches the constructor and the syntax string.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "sltiu", sltiu.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> _args) {
      final X rd = (X) getArgument("rd", _args);
      final X rs1 = (X) getArgument("rs1", _args);
      // Each lookup uses a name declared in the constructor above, and an entry of the wrong class
      // fails its cast.
      final Immediate imm = (Immediate) getArgument("imm", _args);
      return new sltiu(rd, rs1, imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "sltiu", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> _args) {
      final X rd = (X) getArgument("rd", _args);
      final X rs1 = (X) getArgument("rs1", _args);
      final Immediate imm = (Immediate) getArgument("imm", _args);
      return new instruction(new sltiu(rd, rs1, imm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs1;
  public final Immediate imm;

  public sltiu(final X _rd, final X _rs1, final Immediate _imm) {
    rd = _rd;
    rs1 = _rs1;
    imm = _imm;

    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("imm", imm);
  }

  @Override
  public String syntax(final TemporaryVariables _vars) {
    final TempVars vars__ = (TempVars) _vars;
    // Prints the immediate through print_imm12, the same helper slti uses, so immediates look
    // alike in the assembly text of both ops.
    return String.format("sltiu %s, %s, %s", rd.text(vars__), rs1.text(vars__), new print_imm12(imm).text(vars__));
  }

  @Override
  public String image(final TemporaryVariables _vars) {
    final TempVars vars__ = (TempVars) _vars;
    // Same I-type layout as slti except for funct3 011; the immediate's string form is
    // right-aligned to 12 characters in the top field.
    return String.format("%12s%s011%s0010011", imm.access().load().toString(), rs1.image(vars__), rd.image(vars__));
  }

  @Override
  public void action(final ProcessingElement _pe, final TemporaryVariables _vars) {
    final PE pe__ = (PE) _pe;
    final TempVars vars__ = (TempVars) _vars;
    // Unlike slti, neither side is cast to XINT: rs1 is compared as loaded, and the immediate is
    // first sign-extended to XWORD. Twelve one bits therefore become an XWORD with every bit set,
    // which read as unsigned is the largest value, so the test holds for any rs1 below it.
    if (rs1.access(pe__, vars__).load().compareTo(Data.signExtend(TypeDefs.XWORD, imm.access().load())) < 0) {
      rd.access(pe__, vars__).store(Data.valueOf(TypeDefs.XWORD, 1));
    } else {
      rd.access(pe__, vars__).store(Data.valueOf(TypeDefs.XWORD, 0));
    }
  }
}
