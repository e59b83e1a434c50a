/*
 * Models slti, which compares a register with a 12-bit immediate as signed numbers and writes 1 or
 * 0 into rd. Info builds it from a map holding two register modes and an Immediate, and its
 * "#root" shortcut builds the same op inside an instruction. The immediate is kept as its raw 12
 * bits. Text output goes through print_imm12, the encoding copies the loaded value's string form,
 * and only execution sign-extends it.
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

// SLTI(Set Less Than Immediate)
// Place the value 1 in register x[rd] if x[rs1] is less than imm, considering both as signed
// integers and the value 0 where the condition does not hold.
public final class slti extends IsaPrimitive {

  /**
   * The immediate is declared as a 12-bit CARD type rather than a register mode, so its map entry
   * must be an Immediate.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "slti", slti.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> _args) {
      final X rd = (X) getArgument("rd", _args);
      final X rs1 = (X) getArgument("rs1", _args);
      // Cast to Immediate here, so a register mode stored under "imm" would throw
      // ClassCastException.
      final Immediate imm = (Immediate) getArgument("imm", _args);
      return new slti(rd, rs1, imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "slti", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> _args) {
      final X rd = (X) getArgument("rd", _args);
      final X rs1 = (X) getArgument("rs1", _args);
      final Immediate imm = (Immediate) getArgument("imm", _args);
      return new instruction(new slti(rd, rs1, imm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs1;
  public final Immediate imm;

  public slti(final X _rd, final X _rs1, final Immediate _imm) {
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
    // The immediate is printed through a print_imm12 wrapper created on each call rather than
    // through its own text.
    return String.format("slti %s, %s, %s", rd.text(vars__), rs1.text(vars__), new print_imm12(imm).text(vars__));
  }

  @Override
  public String image(final TemporaryVariables _vars) {
    final TempVars vars__ = (TempVars) _vars;
    // I-type layout: the immediate fills the top field, followed by rs1, funct3 010, rd and opcode
    // 0010011; %12s right-aligns the immediate's string to a width of 12.
    return String.format("%12s%s010%s0010011", imm.access().load().toString(), rs1.image(vars__), rd.image(vars__));
  }

  @Override
  public void action(final ProcessingElement _pe, final TemporaryVariables _vars) {
    final PE pe__ = (PE) _pe;
    final TempVars vars__ = (TempVars) _vars;
    // rs1 is cast to XINT and the 12-bit immediate is sign-extended to XINT, so both sides compare
    // as signed. An immediate of twelve one bits means -1, and rs1 = 0 then gives rd = 0 because 0
    // < -1 is false.
    if (Data.cast(TypeDefs.XINT, rs1.access(pe__, vars__).load()).compareTo(Data.signExtend(TypeDefs.XINT, imm.access().load())) < 0) {
      rd.access(pe__, vars__).store(Data.valueOf(TypeDefs.XWORD, 1));
    } else {
      rd.access(pe__, vars__).store(Data.valueOf(TypeDefs.XWORD, 0));
    }
  }
}
