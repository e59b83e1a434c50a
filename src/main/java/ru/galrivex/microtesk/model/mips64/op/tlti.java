package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

/**
 * This class describes primitive tlti.
 * <p><b>
 * tlti
 * </b>
 * <br>
 * <table cellspacing="1" cellpadding="3" border="0" bgcolor="#CCCCFF" align="left">
 * <tr bgcolor="#AAAAFF" align="center">
 * <td><b>31...26</b></td>
 * <td><b>25...21</b></td>
 * <td><b>20...16</b></td>
 * <td><b>15...0</b></td>
 * </tr>
 * <tr>
 * <td>&nbsp;000001&nbsp;</td>
 * <td>&nbsp;<i>rs</i>&nbsp;</td>
 * <td>&nbsp;01010&nbsp;</td>
 * <td>&nbsp;<i>immediate</i>&nbsp;</td>
 * </tr>
 * </table>
 * <p>
 */
public final class tlti extends IsaPrimitive {
  /**
   * This class describes primitive tlti.info.
   * <p>
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    /**
     * Constructs an information object of primitive tlti.info.
     */
    Info() {
      super(
        IsaPrimitiveKind.OP,
        "tlti",
        tlti.class,
        null);

      addArgument("rs", R.INFO);
      // The immediate is declared as a 16-bit CARD. Its sign is applied only in action.
      addArgument("immediate", Type.CARD(16));

      addShortcut(
          new Info_instruction(),
          "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rs = (R) getArgument("rs", args);
      // Casting through Object lets the compiler accept the conversion from IsaPrimitive. An
      // argument of the wrong kind still fails at run time with ClassCastException.
      final Immediate immediate = (Immediate) getArgument("immediate", args);
      return new tlti(rs, immediate);
    }
  }

  /**
   * This class describes primitive tlti.instruction.
   * <p>
   * Instruction of MIPS64 processor.
   * <p><b>
   * tlti
   * </b>
   * <br>
   * <table cellspacing="1" cellpadding="3" border="0" bgcolor="#CCCCFF" align="left">
   * <tr bgcolor="#AAAAFF" align="center">
   * <td><b>31...26</b></td>
   * <td><b>25...21</b></td>
   * <td><b>20...16</b></td>
   * <td><b>15...0</b></td>
   * </tr>
   * <tr>
   * <td>&nbsp;000001&nbsp;</td>
   * <td>&nbsp;<i>rs</i>&nbsp;</td>
   * <td>&nbsp;01010&nbsp;</td>
   * <td>&nbsp;<i>immediate</i>&nbsp;</td>
   * </tr>
   * </table>
   * <p> 
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    /**
     * Constructs an information object of primitive tlti.instruction.
     */
    Info_instruction() {
      super(
        IsaPrimitiveKind.OP,
        "tlti",
        instruction.class,
        null);

      addArgument("rs", R.INFO);
      addArgument("immediate", Type.CARD(16));

    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rs = (R) getArgument("rs", args);
      final Immediate immediate = (Immediate) getArgument("immediate", args);
      return new instruction(new tlti(rs, immediate));
    }
  }

  /**
   * A static instance of the corresponding primitive information object.
   */
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  // Attributes
  public final R rs;
  public final Immediate immediate;
  public tlti(R rs, Immediate immediate) {
    assert R.INFO.isSupported(rs);
    // This is checked only with assertions enabled, and then a null immediate throws from getType.
    assert Type.CARD(16).equals(immediate.getType());
    this.rs = rs;
    this.immediate = immediate;
  }
  @Override
  public void init(TemporaryVariables tempVars) {
    final TempVars __tempVars = (TempVars) tempVars;
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars __tempVars = (TempVars) tempVars;
    init(__tempVars);
    // The immediate is printed from its 16-bit field as loaded. The sign extension used by action
    // is not applied here.
    return String.format(
        "tlti %s, %d",
        rs.syntax(__tempVars), immediate.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars __tempVars = (TempVars) tempVars;
    init(__tempVars);
    // The rt field is fixed at 01010, which with opcode 000001 selects tlti. %16s keeps a
    // 32-character word only if the immediate text is exactly 16 characters.
    return String.format(
        "000001%5s01010%16s",
        rs.image(__tempVars), immediate.access().load().toString());
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars __tempVars = (TempVars) tempVars;
    init(__tempVars);

    // tlti rs, immediate

    if (Data.cast(TypeDefs.LONG, rs.access(pe, __tempVars).bitField(63, 0).load()).compareTo(Data.cast(TypeDefs.LONG, Data.signExtend(TypeDefs.LONG, immediate.access().load()))) < 0) {
      // The immediate is sign-extended to LONG and compared signed. 0xFFFF becomes -1, so rs = 0
      // does not trap but rs = -2 does.
      Execution.exception("Trap");
    }
  }
}
