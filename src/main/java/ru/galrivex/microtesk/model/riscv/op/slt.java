/*
 * Models a set-less-than over three registers: rd receives 1 when rs1 is below rs2 and 0
 * otherwise. Info creates the bare op from a named argument map, and Info_instruction, its "#root"
 * shortcut, wraps the same op in an instruction. The constructor registers the operands under the
 * names both factories look up. syntax and image give the assembly text and binary form, and
 * action reads the sources through the processing element and writes rd. sltz reuses this class
 * for both its image and its action.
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

public final class slt extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "slt", slt.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    /**
     * Each lookup is cast to X, so an argument of another kind fails here with ClassCastException.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final X rs2 = (X) getArgument("rs2", args);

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

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final X rs2 = (X) getArgument("rs2", args);

      return new instruction(new slt(rd, rs1, rs2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs1;
  public final X rs2;

  public slt(X rd, X rs1, X rs2) {
    this.rd = rd;
    this.rs1 = rs1;
    this.rs2 = rs2;
    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
  }

  public String syntax(TemporaryVariables tv) {
    final PE pe = null;
    final TempVars tvs = (TempVars) tv;
    return String.format("slt %s, %s, %s", rd.text(tvs), rs1.text(tvs), rs2.text(tvs));
  }

  @Override
  public String image(TemporaryVariables tv) {
    final PE pe = null;
    final TempVars tvs = (TempVars) tv;
    // The layout is the same as the other register-register ops: a fixed 7 bits, rs2, rs1, a 3-bit
    // constant, rd, then a fixed 7 bits. Only the 3-bit constant here differs from sltu's string.
    return String.format("0000000%s%s010%s0110011", rs2.image(tvs), rs1.image(tvs), rd.image(tvs));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tv) {
    final PE pe = (PE) procElem;
    final TempVars tvs = (TempVars) tv;

    // Both values are cast to XINT before compareTo, unlike sltu, which compares the loaded values
    // directly, so the cast type decides how a set top bit is ordered. For example, rs1 = 3 and
    // rs2 = 5 give a negative result and rd gets 1, while equal values give 0 because the test is
    // strict.
    if (Data.cast(TypeDefs.XINT, rs1.access(pe, tvs).load()).compareTo(Data.cast(TypeDefs.XINT, rs2.access(pe, tvs).load())) < 0) {
      // A full XWORD 1 or 0 is stored, so every other bit of rd is cleared.
      rd.access(pe, tvs).store(Data.valueOf(TypeDefs.XWORD, 1));
    } else {
      rd.access(pe, tvs).store(Data.valueOf(TypeDefs.XWORD, 0));
    }
  }

  @Override
  public void init(TemporaryVariables tv) {
    final PE pe = null;
    final TempVars tvs = (TempVars) tv;
  }

  public void decode(TemporaryVariables tv) {
    final PE pe = null;
    final TempVars tvs = (TempVars) tv;
  }
}
