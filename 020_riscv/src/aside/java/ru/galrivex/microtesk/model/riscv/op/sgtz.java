/*
 * Models sgtz as a pseudo-operation over rd and rs, built by Info or, wrapped in an instruction,
 * by its shortcut Info_instruction. image and action both construct an slt whose first source is
 * the X register with index 0 and whose second source is rs. The encoding and effect are therefore
 * that slt's, and only the printed text is specific to sgtz.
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
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class sgtz extends IsaPrimitive {

  /**
   * Registers rd and rs as X arguments. create fetches them by these same names.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "sgtz", sgtz.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs", X.INFO);

      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs = (X) getArgument("rs", args);

      return new sgtz(rd, rs);
    }
  }

  /**
   * Declares instruction.class as its product because create wraps the new sgtz in an instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "sgtz", instruction.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs", X.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs = (X) getArgument("rs", args);

      return new instruction(new sgtz(rd, rs));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs;

  /**
   * Operands are asserted to be X registers and kept both as fields and in the base-class argument
   * table.
   */
  public sgtz(final X rd, final X rs) {
    assert X.INFO.isSupported(rd);
    assert X.INFO.isSupported(rs);

    this.rd = rd;
    this.rs = rs;

    addArgument("rd", rd);
    addArgument("rs", rs);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    // Prints only rd and rs. The index-0 register that image and action add never appears in the
    // text.
    return String.format("sgtz %s, %s", rd.syntax(vars), rs.syntax(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    // Builds a register operand from a 5-bit immediate 0 and uses it as slt's first source, so the
    // encoding is that of slt rd, x0, rs.
    return String.format("%s",
        new slt(rd, new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), rs).image(vars));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Runs slt with the index-0 register first and rs second, so rd reflects whether that
    // register's value is less than rs.
    new slt(rd, new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), rs).execute(pe, vars);
  }
}
