/*
 * Models a double-precision multiply-add. The low 64 bits of rs1 and rs2 are reinterpreted as
 * FLOAT64 and multiplied, the low 64 bits of rs3 are added, and the result is written into the FR
 * destination. Info builds a bare fmadd_d, and its "#root" shortcut Info_instruction builds the
 * same operation wrapped in an instruction. The intermediate result passes through the shared
 * temporary temp_fpd, which flt_d also writes, so it holds this value only until the next
 * operation that uses it.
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
import ru.galrivex.microtesk.model.riscv.mode.FR;

public final class fmadd_d extends IsaPrimitive {
  /**
   * Descriptor for the bare form with four FR arguments. Registering Info_instruction under
   * "#root" lets the same map also produce the instruction-wrapped form.
   */
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "fmadd_d", fmadd_d.class, null);
      addArgument("rd", FR.INFO);
      addArgument("rs1", FR.INFO);
      addArgument("rs2", FR.INFO);
      addArgument("rs3", FR.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final FR rd = getArgument("rd", args);
      final FR rs1 = getArgument("rs1", args);
      final FR rs2 = getArgument("rs2", args);
      final FR rs3 = getArgument("rs3", args);
      return new fmadd_d(rd, rs1, rs2, rs3);
    }
  }

  /**
   * Lists the same four arguments as Info, but create returns the fmadd_d inside an instruction
   * object.
   */
  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "fmadd_d", instruction.class, null);
      addArgument("rd", ru.galrivex.microtesk.model.riscv.mode.FR.INFO);
      addArgument("rs1", ru.galrivex.microtesk.model.riscv.mode.FR.INFO);
      addArgument("rs2", ru.galrivex.microtesk.model.riscv.mode.FR.INFO);
      addArgument("rs3", ru.galrivex.microtesk.model.riscv.mode.FR.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final FR rd = getArgument("rd", args);
      final FR rs1 = getArgument("rs1", args);
      final FR rs2 = getArgument("rs2", args);
      final FR rs3 = getArgument("rs3", args);
      return new instruction(new fmadd_d(rd, rs1, rs2, rs3));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final FR rd;
  public final FR rs1;
  public final FR rs2;
  public final FR rs3;

  /**
   * All four operands must be FR registers, which the asserts check only when Java assertions are
   * enabled. Each operand is then recorded by name for lookup.
   */
  public fmadd_d(final FR rd, final FR rs1, final FR rs2, final FR rs3) {
    assert FR.INFO.isSupported(rd);
    assert FR.INFO.isSupported(rs1);
    assert FR.INFO.isSupported(rs2);
    assert FR.INFO.isSupported(rs3);
    this.rd = rd;
    this.rs1 = rs1;
    this.rs2 = rs2;
    this.rs3 = rs3;
    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
    addArgument("rs3", rs3);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars t = (TempVars)tempVars;
    return String.format("fmadd.d %s, %s, %s, %s", rd.text(t), rs1.text(t), rs2.text(t), rs3.text(t));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars t = (TempVars)tempVars;
    // rs3 comes first, followed by the 2-character literal "01", then rs2, rs1, a field built from
    // a CARD(3) zero, rd and the opcode. The widths are 5+2+5+5+3+5+7 = 32.
    return String.format("%5s%2s%5s%5s%3s%5s%7s", rs3.image(t), "01", rs2.image(t), rs1.image(t), Data.valueOf(Type.CARD(3), 0).toString(), rd.image(t), "1000011");
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars t = (TempVars)tempVars;
    // The product is formed by multiply(), and rs3 is then added with a separate add() call. For
    // example, 2.0 * 3.0 + 1.0 stores 7.0 in temp_fpd.
    t.temp_fpd.access().store(Data.cast(TypeDefs.FLOAT64, rs1.access(pe, t).bitField(63, 0).load()).multiply(Data.cast(TypeDefs.FLOAT64, rs2.access(pe, t).bitField(63, 0).load())).add(Data.cast(TypeDefs.FLOAT64, rs3.access(pe, t).bitField(63, 0).load())));
    // Zeroing rd first makes any bits above 63 equal to 0 after the low 64 bits are copied in from
    // temp_fpd.
    rd.access(pe, t).store(Data.valueOf(TypeDefs.XWORD, 0));
    rd.access(pe, t).bitField(63, 0).store(t.temp_fpd.access().bitField(63, 0).load());
  }
}
