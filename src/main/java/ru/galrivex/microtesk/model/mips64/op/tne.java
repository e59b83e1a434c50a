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
 * This class describes primitive tne.
 * <p><b>
 * tne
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
 * <td>&nbsp;110110&nbsp;</td>
 * </tr>
 * </table>
 * <p>
 */
public final class tne extends IsaPrimitive {
  /**
   * This class describes primitive tne.info.
   * <p>
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    /**
     * Constructs an information object of primitive tne.info.
     */
    Info() {
      super(
        IsaPrimitiveKind.OP,
        "tne",
        tne.class,
        null);

      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);

      // The shortcut under "#root" pairs this operation with Info_instruction, which wraps a new
      // tne in an instruction.
      addShortcut(
          new Info_instruction(),
          "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      // Each argument is cast to R, so an argument of another kind fails here with
      // ClassCastException.
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);
      return new tne(rs, rt);
    }
  }

  /**
   * This class describes primitive tne.instruction.
   * <p>
   * Instruction of MIPS64 processor.
   * <p><b>
   * tne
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
   * <td>&nbsp;110110&nbsp;</td>
   * </tr>
   * </table>
   * <p> 
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    /**
     * Constructs an information object of primitive tne.instruction.
     */
    Info_instruction() {
      super(
        IsaPrimitiveKind.OP,
        "tne",
        instruction.class,
        null);

      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);

    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);
      return new instruction(new tne(rs, rt));
    }
  }

  /**
   * A static instance of the corresponding primitive information object.
   */
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  // Attributes
  public final R rs;
  public final R rt;
  public tne(R rs, R rt) {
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
        "tne %s, %s",
        rs.syntax(__tempVars), rt.syntax(__tempVars));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars __tempVars = (TempVars) tempVars;
    init(__tempVars);
    // Function 110110 distinguishes tne from tlt (110010) and tltu (110001) under opcode 000000.
    // %5s expects five-character register images.
    return String.format(
        "000000%5s%5s0000000000110110",
        rs.image(__tempVars), rt.image(__tempVars));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars __tempVars = (TempVars) tempVars;
    init(__tempVars);

    // tne rs, rt

    if (!rs.access(pe, __tempVars).bitField(63, 0).load().equals(rt.access(pe, __tempVars).bitField(63, 0).load())) {
      // Any differing bit in the 64-bit fields traps. Since only equality is tested, signedness
      // does not matter here.
      Execution.exception("Trap");
    }
  }
}
