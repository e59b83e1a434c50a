/*
 * Models a bitwise NOR of registers rs and rt into rd: action loads both sources, ORs them,
 * inverts the result and stores it in rd. Info builds the bare op, and Info_instruction builds the
 * same op wrapped in an instruction, both from the argument names rd, rs and rt.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class nor extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "nor", nor.class, null);
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);

      return new nor(rd, rs, rt);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "nor", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);

      return new instruction(new nor(rd, rs, rt));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final R rd;
  public final R rs;
  public final R rt;

  /**
   * Operand kinds are checked only when the JVM has assertions enabled.
   */
  public nor(final R rd, final R rs, final R rt) {
    assert R.INFO.isSupported(rd);
    assert R.INFO.isSupported(rs);
    assert R.INFO.isSupported(rt);

    this.rd = rd;
    this.rs = rs;
    this.rt = rt;
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;

  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    return String.format("nor %s, %s, %s", rd.syntax(vars__), rs.syntax(vars__), rt.syntax(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // The fields are 6+5+5+5+11 bits, making 32. The all-zero opcode comes first, then rs, rt and
    // rd, which is not the syntax order rd, rs, rt. Last come five zero bits and the function bits
    // 100111.
    return String.format("000000%5s%5s%5s00000100111", rs.image(vars__), rt.image(vars__),
        rd.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // Both sources are loaded before rd is stored, so rd may name the same register as rs or rt.
    // For rs=0b1010 and rt=0b0110, the OR is 0b1110. The NOT then leaves 0b0001 in the low four
    // bits and sets every higher bit.
    rd.access(pe__, vars__).store(
        rs.access(pe__, vars__).load().or(rt.access(pe__, vars__).load()).not());
  }
}
