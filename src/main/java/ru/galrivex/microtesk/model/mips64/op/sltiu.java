/*
 * Models a set-on-less-than against a constant that, unlike slti, does not cast its operands to
 * LONG. rt receives 1 when the loaded rs value compares below the immediate sign-extended to
 * DWORD, and 0 otherwise. Info and its "#root" shortcut Info_instruction build the bare and the
 * instruction-wrapped forms from rt, rs and a SHORT immediate. action reads and writes registers
 * of the processing element and leaves TempVars unused.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class sltiu extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "sltiu", sltiu.class, null);
      addArgument("rt", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("immediate", TypeDefs.SHORT);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final R rs = (R) getArgument("rs", args);
      final Immediate immediate = (Immediate) getArgument("immediate", args);
      return new sltiu(rt, rs, immediate);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "sltiu", instruction.class, null);
      addArgument("rt", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("immediate", TypeDefs.SHORT);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final R rs = (R) getArgument("rs", args);
      final Immediate immediate = (Immediate) getArgument("immediate", args);
      return new instruction(new sltiu(rt, rs, immediate));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final R rt;
  public final R rs;
  public final Immediate immediate;

  /**
   * Any assertion failure here comes from a register that R.INFO rejects or from an immediate that
   * is not SHORT, and it is raised only when assertions are enabled.
   */
  public sltiu(final R rt, final R rs, final Immediate immediate) {
    assert R.INFO.isSupported(rt);
    assert R.INFO.isSupported(rs);
    assert TypeDefs.SHORT.equals((immediate.getType()));
    this.rt = rt;
    this.rs = rs;
    this.immediate = immediate;
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Uses the same hexadecimal immediate format as slti, only with its own mnemonic.
    return String.format("sltiu %s, %s, 0x%x",
        rt.syntax(vars),
        rs.syntax(vars),
        immediate.access().load().bigIntegerValue(false));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // The only difference from slti's layout is the opcode prefix; rs, rt and the immediate are in
    // the same positions.
    return String.format(
        "001011%5s%5s%16s",
        rs.image(vars),
        rt.image(vars),
        immediate.access().load().toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // No LONG cast is applied here: the loaded rs value is compared with Data.compareTo against
    // the immediate sign-extended to DWORD. The sign extension still matters, because an immediate
    // of 0xFFFF becomes a DWORD of all ones rather than 0xFFFF.
    if (rs.access(pe, vars).load().compareTo(
        Data.signExtend(TypeDefs.DWORD, immediate.access().load())) < 0) {
      // rt receives a full DWORD of 1 or 0, so every earlier bit of rt is overwritten.
      rt.access(pe, vars).store(Data.valueOf(TypeDefs.DWORD, 1));
    } else {
      rt.access(pe, vars).store(Data.valueOf(TypeDefs.DWORD, 0));
    }
  }
}
