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
 * This class describes primitive tltiu.
 * <p><b>
 * tltiu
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
 * <td>&nbsp;01011&nbsp;</td>
 * <td>&nbsp;<i>immediate</i>&nbsp;</td>
 * </tr>
 * </table>
 * <p>
 */
public final class tltiu extends IsaPrimitive {
  /**
   * This class describes primitive tltiu.info.
   * <p>
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    /**
     * Constructs an information object of primitive tltiu.info.
     */
    Info() {
      super(
        IsaPrimitiveKind.OP,
        "tltiu",
        tltiu.class,
        null);

      addArgument("rs", R.INFO);
      addArgument("immediate", Type.CARD(16));

      // The shortcut under "#root" pairs this operation with Info_instruction, which wraps a new
      // tltiu in an instruction.
      addShortcut(
          new Info_instruction(),
          "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rs = (R) getArgument("rs", args);
      final Immediate immediate = (Immediate) getArgument("immediate", args);
      return new tltiu(rs, immediate);
    }
  }

  /**
   * This class describes primitive tltiu.instruction.
   * <p>
   * Instruction of MIPS64 processor.
   * <p><b>
   * tltiu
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
   * <td>&nbsp;01011&nbsp;</td>
   * <td>&nbsp;<i>immediate</i>&nbsp;</td>
   * </tr>
   * </table>
   * <p> 
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    /**
     * Constructs an information object of primitive tltiu.instruction.
     */
    Info_instruction() {
      super(
        IsaPrimitiveKind.OP,
        "tltiu",
        instruction.class,
        null);

      addArgument("rs", R.INFO);
      addArgument("immediate", Type.CARD(16));

    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rs = (R) getArgument("rs", args);
      final Immediate immediate = (Immediate) getArgument("immediate", args);
      return new instruction(new tltiu(rs, immediate));
    }
  }

  /**
   * A static instance of the corresponding primitive information object.
   */
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  // Attributes
  public final R rs;
  public final Immediate immediate;
  public tltiu(R rs, Immediate immediate) {
    assert R.INFO.isSupported(rs);
    // This is checked only with assertions enabled. It requires the immediate to be exactly
    // CARD(16).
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
        "tltiu %s, %d",
        rs.syntax(__tempVars), immediate.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars __tempVars = (TempVars) tempVars;
    init(__tempVars);
    // The rt field 01011 is what separates tltiu from tlti (01010) under the shared opcode 000001.
    // The %16s width assumes a 16-character immediate image.
    return String.format(
        "000001%5s01011%16s",
        rs.image(__tempVars), immediate.access().load().toString());
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars __tempVars = (TempVars) tempVars;
    init(__tempVars);

    // tltiu rs, immediate

    if (rs.access(pe, __tempVars).bitField(63, 0).load().compareTo(Data.signExtend(TypeDefs.DWORD, immediate.access().load())) < 0) {
      // Unlike tlti, neither side is cast to LONG. The loaded 64-bit field is compared with the
      // immediate sign-extended to DWORD, so 0x8000 becomes 0xFFFFFFFFFFFF8000 before the
      // comparison.
      Execution.exception("Trap");
    }
  }
}
