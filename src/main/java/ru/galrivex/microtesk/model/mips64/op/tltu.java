package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;

/**
 * This class describes primitive tltu.
 * <p><b>
 * tltu
 * </b>
 * <br>
 * <table cellspacing="1" cellpadding="3" border="0" bgcolor="#CCCCFF" align="left">
 * <tr bgcolor="#AAAAFF" align="center">
 * <td><b>31...26</b></td>
 * <td><b>25...21</b></td>
 * <td><b>20...16</b></td>
 * <td><b>15...6</b></td>
 * <td><b>5...0</b></td>
 * </tr>
 * <tr>
 * <td>&nbsp;000000&nbsp;</td>
 * <td>&nbsp;<i>rs</i>&nbsp;</td>
 * <td>&nbsp;<i>rt</i>&nbsp;</td>
 * <td>&nbsp;0000000000&nbsp;</td>
 * <td>&nbsp;110001&nbsp;</td>
 * </tr>
 * </table>
 * <p>
 */
public final class tltu extends IsaPrimitive {
  /**
   * This class describes primitive tltu.info.
   * <p>
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    /**
     * Constructs an information object of primitive tltu.info.
     */
    Info() {
      super(
        IsaPrimitiveKind.OP,
        "tltu",
        tltu.class,
        null);

      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);

      // The shortcut under "#root" pairs this operation with Info_instruction, which wraps a new
      // tltu in an instruction.
      addShortcut(
          new Info_instruction(),
          "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      // Each argument is cast to R, so an argument of another kind fails here with
      // ClassCastException.
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);
      return new tltu(rs, rt);
    }
  }

  /**
   * This class describes primitive tltu.instruction.
   * <p>
   * Instruction of MIPS64 processor.
   * <p><b>
   * tltu
   * </b>
   * <br>
   * <table cellspacing="1" cellpadding="3" border="0" bgcolor="#CCCCFF" align="left">
   * <tr bgcolor="#AAAAFF" align="center">
   * <td><b>31...26</b></td>
   * <td><b>25...21</b></td>
   * <td><b>20...16</b></td>
   * <td><b>15...6</b></td>
   * <td><b>5...0</b></td>
   * </tr>
   * <tr>
   * <td>&nbsp;000000&nbsp;</td>
   * <td>&nbsp;<i>rs</i>&nbsp;</td>
   * <td>&nbsp;<i>rt</i>&nbsp;</td>
   * <td>&nbsp;0000000000&nbsp;</td>
   * <td>&nbsp;110001&nbsp;</td>
   * </tr>
   * </table>
   * <p> 
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    /**
     * Constructs an information object of primitive tltu.instruction.
     */
    Info_instruction() {
      super(
        IsaPrimitiveKind.OP,
        "tltu",
        instruction.class,
        null);

      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);

    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);
      return new instruction(new tltu(rs, rt));
    }
  }

  /**
   * A static instance of the corresponding primitive information object.
   */
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  // Attributes
  public final R rs;
  public final R rt;
  public tltu(R rs, R rt) {
    // These checks run only with assertions enabled. Otherwise any R is stored as given.
    assert R.INFO.isSupported(rs);
    assert R.INFO.isSupported(rt);
    this.rs = rs;
    this.rt = rt;
  }
  @Override
  public void init(TemporaryVariables tempVars) {
    final TempVars __tempVars = (TempVars) tempVars;
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars __tempVars = (TempVars) tempVars;
    init(__tempVars);
    return String.format(
        "tltu %s, %s",
        rs.syntax(__tempVars), rt.syntax(__tempVars));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars __tempVars = (TempVars) tempVars;
    init(__tempVars);
    // The layout matches tlt except for function 110011, the only bits that tell the two encodings
    // apart. %5s relies on five-character register images.
    return String.format(
        "000000%5s%5s0000000000110011",
        rs.image(__tempVars), rt.image(__tempVars));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars __tempVars = (TempVars) tempVars;
    init(__tempVars);

    // tltu rs, rt

    if (rs.access(pe, __tempVars).bitField(63, 0).load().compareTo(rt.access(pe, __tempVars).bitField(63, 0).load()) < 0) {
      // The raw 64-bit fields are compared with no LONG cast, unlike tlt, so the ordering follows
      // compareTo on the loaded data. Equal values give zero and never trap.
      Execution.exception("Trap");
    }
  }
}
