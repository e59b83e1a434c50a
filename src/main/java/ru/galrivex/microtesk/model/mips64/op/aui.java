/*
 * Adds the immediate shifted left by 16 to rs, keeps the low 32 bits of the sum, and stores them
 * sign-extended into rt. Info and its "#root" shortcut Info_instruction build the bare or
 * instruction-wrapped form. action uses the shared temporaries vars.temp and vars.temp64 as
 * scratch, so any earlier contents of those two are overwritten on every execution.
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

public final class aui extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "aui", aui.class, null);
      addArgument("rt", R.INFO);
      addArgument("rs", R.INFO);
      // The immediate is of type TypeDefs.SHORT, which the constructor asserts; the sign extension
      // in action depends on reading it as signed.
      addArgument("immediate", TypeDefs.SHORT);
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      R rt = getArgument("rt", args);
      R rs = getArgument("rs", args);
      Immediate immediate = getArgument("immediate", args);
      return new aui(rt, rs, immediate);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "aui", instruction.class, null);
      addArgument("rt", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("immediate", TypeDefs.SHORT);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      R rt = getArgument("rt", args);
      R rs = getArgument("rs", args);
      Immediate immediate = getArgument("immediate", args);
      return new instruction(new aui(rt, rs, immediate));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final R rt;
  public final R rs;
  public final Immediate immediate;

  public aui(R rt, R rs, Immediate immediate) {
    assert R.INFO.isSupported(rt);
    assert R.INFO.isSupported(rs);
    assert TypeDefs.SHORT.equals(immediate.getType());
    this.rt = rt;
    this.rs = rs;
    this.immediate = immediate;
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("aui %s, %s, 0x%x", rt.syntax(vars), rs.syntax(vars), immediate
        .access().load().bigIntegerValue(false));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
    init(vars);
    // Same layout as andi, with the prefix 001111: rs, then rt, then the sixteen-character
    // immediate.
    return String.format("001111%5s%5s%16s", rs.image(vars), rt.image(vars), immediate
        .access().load().toString());
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    init(vars);
    // The immediate is sign-extended before the shift, so 0xFFFF becomes -1 and then -65536 after
    // the shift by 16, while 0x0001 becomes 0x10000.
    vars.temp.access().store(Data.signExtend(TypeDefs.WORD, immediate.access().load()));
    // The shifted value is sign-extended again to DWORD before the add, so a negative immediate
    // subtracts from rs across its full width.
    vars.temp64.access().store(
        rs.access(pe, vars).load().add(
            Data.signExtend(
                TypeDefs.DWORD,
                vars.temp.access().load().shiftLeft(
                    Data.valueOf(TypeDefs.WORD, 16)))));
    // Only sum bits 31..0 survive, sign-extended. For example, rs 0x7FFF0000 plus immediate 1
    // gives 0x80000000, so bit 31 is set and every bit of rt above 31 becomes one.
    rt.access(pe, vars).store(
        Data.signExtend(TypeDefs.DWORD, vars.temp64.access().bitField(31, 0).load()));
  }
}
