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
 * This class describes primitive tnei.
 * <p><b>
 * tnei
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
 * <td>&nbsp;01110&nbsp;</td>
 * <td>&nbsp;<i>immediate</i>&nbsp;</td>
 * </tr>
 * </table>
 * <p>
 */
public final class tnei extends IsaPrimitive {
  /**
   * This class describes primitive tnei.info.
   * <p>
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    /**
     * Constructs an information object of primitive tnei.info.
     */
    Info() {
      super(
        IsaPrimitiveKind.OP,
        "tnei",
        tnei.class,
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
      return new tnei(rs, immediate);
    }
  }

  /**
   * This class describes primitive tnei.instruction.
   * <p>
   * Instruction of MIPS64 processor.
   * <p><b>
   * tnei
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
   * <td>&nbsp;01110&nbsp;</td>
   * <td>&nbsp;<i>immediate</i>&nbsp;</td>
   * </tr>
   * </table>
   * <p> 
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    /**
     * Constructs an information object of primitive tnei.instruction.
     */
    Info_instruction() {
      super(
        IsaPrimitiveKind.OP,
        "tnei",
        instruction.class,
        null);

      addArgument("rs", R.INFO);
      addArgument("immediate", Type.CARD(16));

    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rs = (R) getArgument("rs", args);
      final Immediate immediate = (Immediate) getArgument("immediate", args);
      return new instruction(new tnei(rs, immediate));
    }
  }

  /**
   * A static instance of the corresponding primitive information object.
   */
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  // Attributes
  public final R rs;
  public final Immediate immediate;
  public tnei(R rs, Immediate immediate) {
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
    // The immediate is printed from its 16-bit field. The sign extension used by action is not
    // applied here.
    return String.format(
        "tnei %s, %d",
        rs.syntax(__tempVars), immediate.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars __tempVars = (TempVars) tempVars;
    init(__tempVars);
    // The rt field is fixed at 01110 under opcode 000001, distinguishing tnei from tlti (01010)
    // and tltiu (01011). The %16s width needs a 16-character immediate.
    return String.format(
        "000001%5s01110%16s",
        rs.image(__tempVars), immediate.access().load().toString());
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars __tempVars = (TempVars) tempVars;
    init(__tempVars);

    // tnei rs, immediate

    if (!rs.access(pe, __tempVars).bitField(63, 0).load().equals(Data.signExtend(TypeDefs.DWORD, immediate.access().load()))) {
      // The immediate is sign-extended to DWORD before equals, so 0x7FFF matches rs = 0x7FFF, but
      // 0x8000 matches only 0xFFFFFFFFFFFF8000. An rs of 0x8000 therefore traps.
      Execution.exception("Trap");
    }
  }
}
