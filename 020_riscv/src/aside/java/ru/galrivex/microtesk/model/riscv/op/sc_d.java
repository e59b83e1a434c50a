/*
 * Models the sc.d operation over registers rd, rs2 and rs1. Info builds the bare operation from a
 * named-argument map, and its shortcut Info_instruction builds it wrapped in an instruction.
 * syntax prints rd, rs2 and then rs1 in parentheses as the address. image concatenates constant
 * and register fields into a bit string. action delegates the memory write to store_data and
 * afterwards stores 0 into rd.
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

public final class sc_d extends IsaPrimitive {

  /**
   * Registers three X arguments in the order rd, rs2, rs1. create reads them back by these names,
   * so the names must match exactly.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "sc_d", sc_d.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);

      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs2 = (X) getArgument("rs2", args);
      final X rs1 = (X) getArgument("rs1", args);

      return new sc_d(rd, rs2, rs1);
    }
  }

  /**
   * Same arguments as Info, but create returns the operation inside an instruction, which is why
   * instruction.class is given as the product type.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "sc_d", instruction.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs2 = (X) getArgument("rs2", args);
      final X rs1 = (X) getArgument("rs1", args);

      return new instruction(new sc_d(rd, rs2, rs1));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs2;
  public final X rs1;

  /**
   * Both the asserts and the base-class registration follow the rd, rs2, rs1 order used by Info.
   */
  public sc_d(final X rd, final X rs2, final X rs1) {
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

    return String.format("sc.d %s, %s, (%s)", rd.syntax(vars), rs2.syntax(vars),
        rs1.syntax(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    // Fields from most significant: constant 00011, two single bits both 0, rs2, rs1, constant
    // 011, rd, then constant 0101111. Only the 011 field differs from sc_w's encoding.
    return String.format("%5s%1s%1s%5s%5s%3s%5s0101111", "00011", "0", "0", rs2.image(vars),
        rs1.image(vars), "011", rd.image(vars));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Passes three immediates to store_data: the constant 8, the current rs1 value as the address
    // and the full rs2 value as data. sc_w passes 4 and only the low 32 bits of rs2.
    new store_data(new Immediate(Data.valueOf(Type.CARD(4), 8)),
        new Immediate(rs1.access(pe, vars)), new Immediate(rs2.access(pe, vars)))
            .execute(pe, vars);
    // rd receives 0 after every store, whatever store_data did, because no branch depends on its
    // outcome.
    rd.access(pe, vars).store(Data.valueOf(TypeDefs.XWORD, 0));
  }
}
