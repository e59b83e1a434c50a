/*
 * Models the sc.w operation over registers rd, rs2 and rs1, built by Info or, wrapped in an
 * instruction, by its shortcut Info_instruction. syntax prints the registers with rs1 in
 * parentheses as the address. image emits the same field layout as sc_d but with 010 in the
 * three-bit field. action passes the low 32 bits of rs2, sign-extended, to store_data and then
 * clears rd.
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

public final class sc_w extends IsaPrimitive {

  /**
   * Registers the arguments as rd, rs2, rs1. create looks them up under these names and casts each
   * one to X.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "sc_w", sc_w.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);

      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs2 = (X) getArgument("rs2", args);
      final X rs1 = (X) getArgument("rs1", args);

      return new sc_w(rd, rs2, rs1);
    }
  }

  /**
   * Shortcut factory with the same arguments. Its product is instruction.class because create
   * wraps the new sc_w in an instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "sc_w", instruction.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs2 = (X) getArgument("rs2", args);
      final X rs1 = (X) getArgument("rs1", args);

      return new instruction(new sc_w(rd, rs2, rs1));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs2;
  public final X rs1;

  /**
   * The asserts check, when assertions are enabled, that each register belongs to the X operand
   * kind before the operands are stored and registered.
   */
  public sc_w(final X rd, final X rs2, final X rs1) {
    assert X.INFO.isSupported(rd);
    assert X.INFO.isSupported(rs2);
    assert X.INFO.isSupported(rs1);

    this.rd = rd;
    this.rs2 = rs2;
    this.rs1 = rs1;

    addArgument("rd", rd);
    addArgument("rs2", rs2);
    addArgument("rs1", rs1);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    return String.format("sc.w %s, %s, (%s)", rd.syntax(vars), rs2.syntax(vars),
        rs1.syntax(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    // Fields from most significant: constant 00011, two zero bits, rs2, rs1, 010, rd, then
    // constant 0101111. The 010 field is what tells this encoding apart from sc_d's 011.
    return String.format("%5s%1s%1s%5s%5s%3s%5s0101111", "00011", "0", "0", rs2.image(vars),
        rs1.image(vars), "010", rd.image(vars));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Takes only bits 31..0 of rs2 and sign-extends them to DWORD before handing them to
    // store_data with the constant 4. For rs2 = 0x1_8000_0000, the data passed is
    // 0xFFFFFFFF80000000.
    new store_data(new Immediate(Data.valueOf(Type.CARD(4), 4)),
        new Immediate(rs1.access(pe, vars)), new Immediate(
            Data.signExtend(TypeDefs.DWORD, rs2.access(pe, vars).bitField(31, 0).load())))
                .execute(pe, vars);
    // rd is set to 0 unconditionally once store_data returns.
    rd.access(pe, vars).store(Data.valueOf(TypeDefs.XWORD, 0));
  }
}
